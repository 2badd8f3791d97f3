/*
 * Runs a CameraX screen that previews the chosen lens, takes one JPEG and hands its path back
 * through shared preferences. onCreate loads the preferences and binds the views, then calls
 * startCamera once the camera permission is held. startCamera binds preview, capture and analysis
 * use cases to the activity lifecycle and wires the flash and lens-switch buttons through
 * startFunctions. An orientation listener keeps the capture rotation in step with the device, and
 * onResume and onPause switch it on and off. A tap on the capture button saves the image in a
 * per-event folder, stores its absolute path under "imageuri" and finishes with RESULT_OK; the
 * back button finishes with RESULT_CANCELED.
 */
package ee.jallebex.navicup.senddataandimage.CameraX;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import ee.jallebex.navicup.senddataandimage.Custom.KeyCode;
import ee.jallebex.navicup.senddataandimage.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RentalCameraActivity extends AppCompatActivity {

    private final String TAG = "RentalCameraLog";
    ProgressBar loadingPb;
    PreviewView cameraPreview;
    ImageButton captureBtn, cameraFlashTgl, cameraSwitchBtn;
    /**
     * Runs the takePicture callbacks off the main thread, one at a time.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final int REQUEST_CODE_PERMISSIONS = 1001;
    private final String[] REQUIRED_PERMISSIONS = new String[]{android.Manifest.permission.CAMERA};
    /**
     * Upper bound passed to ImageCapture; the camera may choose a smaller size.
     */
    private final Size DEFAULT_MAX_RESOLUTION = new Size(1920, 1080);

    /**
     * Loaded in onCreate; getAuthPreferences returns this same instance, so it is null until
     * onCreate has run.
     */
    private SharedPreferences auth;
    /**
     * Read once in onCreate together with dbUsername; getImageFile uses both to name the image
     * folder.
     */
    private int dbEventID;
    private String dbUsername;

    /**
     * Set by each successful bind in startCamera and reset to null when getting the provider
     * fails; startFunctions returns early while it is null.
     */
    Camera camera = null;
    OrientationEventListener orientationEventListener = null;

    /**
     * Current lens; the switch button flips it and startCamera reads it when building the
     * selector.
     */
    int cameraLensFacing = CameraSelector.LENS_FACING_BACK;

    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String ITEM_NAME = "ITEM_NAME";
    public static final int CONFIRM_PIC = 9191;

    /**
     * Returns false at the first missing permission; with the single CAMERA entry this reduces to
     * checking the camera grant.
     */
    private boolean allPermissionsGranted(){
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Camera Start Function
     */
    private void startCamera(){
        // The provider arrives asynchronously; the listener runs on the main executor because it
        // touches views and binds use cases to this activity's lifecycle.
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                CameraSelector cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(cameraLensFacing)
                        .build();
                Preview preview = new Preview.Builder()
                        .build();
                preview.setSurfaceProvider(cameraPreview.getSurfaceProvider());

                ImageCapture imageCapture = new ImageCapture.Builder()
                        .setCaptureMode(1)
                        .setMaxResolution(DEFAULT_MAX_RESOLUTION)
                        .build();

                // Bound without an analyzer; the orientation listener still updates its target
                // rotation.
                ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                        .build();

                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                // Unbinding first lets a repeat call from the lens switch replace the old use
                // cases instead of adding to them.
                cameraProvider.unbindAll();
                camera = cameraProvider.bindToLifecycle(this,
                        cameraSelector,
                        preview,
                        imageCapture,
                        imageAnalysis);
                // Wires the flash and lens buttons against the camera just bound, so a lens switch
                // rewires them for the new camera.
                startFunctions();

                // Maps device tilt in degrees to a target rotation so saved images come out
                // upright. Each quadrant spans ±45°: 90 gives ROTATION_270, while 330 or 10 give
                // ROTATION_0. ORIENTATION_UNKNOWN (-1) also falls through to ROTATION_0. The
                // listener of an earlier call is switched off first.
                if (orientationEventListener != null) orientationEventListener.disable();
                orientationEventListener = new OrientationEventListener(this, 3) {
                    @Override
                    public void onOrientationChanged(int orientation) {
                        int rotation;

                        if (orientation >= 45 && orientation < 135) {
                            rotation = Surface.ROTATION_270;
                        } else if (orientation >= 135 && orientation < 225) {
                            rotation = Surface.ROTATION_180;
                        } else if (orientation >= 225 && orientation < 315) {
                            rotation = Surface.ROTATION_90;
                        } else {
                            rotation = Surface.ROTATION_0;
                        }

                        imageAnalysis.setTargetRotation(rotation);
                        imageCapture.setTargetRotation(rotation);
                    }
                };
                orientationEventListener.enable();

                // Each startCamera call replaces this listener, so a tap always captures with the
                // use case bound last.
                captureBtn.setOnClickListener(view -> {
                    loadingPb.setVisibility(View.VISIBLE);
                    // The target path is fixed before capture, so the same File is the one stored
                    // in preferences once saving succeeds.
                    File imageFile = getImageFile();

                    imageCapture.takePicture(
                            new ImageCapture.OutputFileOptions.Builder(imageFile).build(), executor,
                            new ImageCapture.OnImageSavedCallback() {
                                @Override
                                public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                                    // commit writes synchronously, so the stored path is on disk
                                    // before the caller receives RESULT_OK.
                                    SharedPreferences.Editor editor = getAuthPreferences(RentalCameraActivity.this).edit();
                                    editor.putString("imageuri", imageFile.getAbsolutePath());
                                    editor.commit();
                                    RentalCameraActivity.this.setResult(Activity.RESULT_OK);
                                    RentalCameraActivity.this.finish();
                                }

                                @Override
                                public void onError(@NonNull ImageCaptureException exception) {
                                    // Only the stack trace is printed; the activity stays open, no
                                    // result is set and no path is stored.
                                    exception.printStackTrace();
                                }
                            });
                });

            } catch (ExecutionException | InterruptedException e) { camera = null; }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Builds <app pictures dir>/<eventID>-<username>/<timestamp>.jpg; for example, event 42 and
     * user anna give the folder 42-anna, and the defaults from onCreate give 0-.
     */
    public File getImageFile(){
        File imageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), (dbEventID + "-" + dbUsername));

        // createDirectories also succeeds when the folder already exists; older APIs call mkdirs
        // only after an existence check. Failures are only printed, so the returned path can point
        // into a folder that does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Files.createDirectories(imageDir.toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if(!imageDir.exists())
            imageDir.mkdirs();

        // The timestamp has one-second resolution, so two captures within the same second map to
        // the same file name; Locale.UK keeps the digits Western whatever the device locale.
        @SuppressLint("SimpleDateFormat")
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.UK);
        return  new File(imageDir, formatter.format(new Date()) + ".jpg");
    }

    /**
     * Reads the instance field directly; the result is null before that activity's onCreate has
     * run.
     */
    static SharedPreferences getAuthPreferences(RentalCameraActivity mainActivity) {
        return mainActivity.auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // packageName + "_preferences" is the file name Android uses for default shared
        // preferences, so values written through the default preferences elsewhere are visible
        // here.
        auth = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        setContentView(R.layout.activity_rental_camera);
        // Views must be bound before startCamera, which uses the preview view and the capture
        // button.
        initialiseViews();

        // Missing values fall back to 0 and an empty name, which still produce a folder name in
        // getImageFile.
        dbEventID = auth.getInt(KeyCode.EVENT_ID, 0);
        dbUsername = auth.getString("username", "");

        if(allPermissionsGranted()){
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS,
                    REQUEST_CODE_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Rechecks the actual grant state instead of reading grantResults; a denial shows a
            // toast and closes the screen.
            if(allPermissionsGranted()){
                startCamera();
            } else{
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
                this.finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until startCamera has bound the camera once.
        if(orientationEventListener != null) orientationEventListener.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops sensor updates while the screen is not in the foreground.
        if(orientationEventListener != null) orientationEventListener.disable();
    }

    /**
     * Binds the views; the back button cancels taking a photo
     */
    private void initialiseViews() {
        cameraPreview = findViewById(R.id.camera_preview);
        loadingPb = findViewById(R.id.loading_pb);
        captureBtn = findViewById(R.id.cap_btn);
        cameraFlashTgl = findViewById(R.id.flash_switch);
        // Hidden until startFunctions finds a flash unit on the bound camera.
        cameraFlashTgl.setVisibility(View.GONE);
        cameraSwitchBtn = findViewById(R.id.cam_flip_btn);

        ImageButton cancelCameraTv = findViewById(R.id.back_btn);
        cancelCameraTv.setOnClickListener(view -> {
            // The caller receives RESULT_CANCELED with no data, and no image path is stored.
            this.setResult(Activity.RESULT_CANCELED, null);
            this.finish();
        });
    }

    /**
     * Flash and camera switch functionality
     */
    public void startFunctions() {
        // Nothing to wire when getting the provider failed.
        if (camera == null)
            return;

        CameraInfo cameraInfo = camera.getCameraInfo();

        if (cameraInfo.hasFlashUnit()) {
            cameraFlashTgl.setVisibility(View.VISIBLE);
            cameraFlashTgl.setOnClickListener(view -> {
                // Reads the torch state at tap time, requests the opposite state and shows the
                // icon for the state just requested.
                boolean isFlashOn = cameraInfo.getTorchState().getValue() == 1;
                camera.getCameraControl().enableTorch(!isFlashOn);
                cameraFlashTgl.setImageResource((!isFlashOn) ? R.drawable.camera_flash_on_icon : R.drawable.camera_flash_off_icon);
            });
        }

        cameraSwitchBtn.setOnClickListener(view -> {
            // Flips between back and front, then rebinds; unbindAll in startCamera releases the
            // previous lens.
            cameraLensFacing = (cameraLensFacing == CameraSelector.LENS_FACING_BACK) ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
            startCamera();
        });
    }
}
