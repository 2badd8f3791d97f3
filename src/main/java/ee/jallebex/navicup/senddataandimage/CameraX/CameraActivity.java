/*
 * Runs a CameraX camera screen that shows a live preview, saves a JPEG into a folder for the
 * current event and user, and sends it to ConfirmActivity, whose result it passes back to its own
 * caller. onCreate reads the stored preferences and intent extras, wires the views, requests the
 * camera permission, starts the camera and asks the server for filters, which FilterCallback later
 * loads by writing straight into this activity's fields. The text labels, the companion image and
 * the filter overlay exclude each other through clearCameraScreen, and their on/off flags survive
 * recreation through onSaveInstanceState.
 */
package ee.jallebex.navicup.senddataandimage.CameraX;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.core.TorchState;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.util.concurrent.ListenableFuture;

import ee.jallebex.navicup.senddataandimage.MainLoginActivity;
import ee.jallebex.navicup.senddataandimage.R;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CameraActivity extends AppCompatActivity {

    private final String TAG = "CameraXLog";
    /**
     * Intent extra keys for the captured file path and the item name sent to ConfirmActivity.
     */
    public static final String IMAGE_PATH = "IMAGE_PATH", ITEM_NAME = "ITEM_NAME";

    /**
     * Preferences opened in onCreate; FilterCallback reaches them through getAuthPreferences.
     */
    private SharedPreferences auth;
    private int dbEventID;
    private String dbUsername;
    ConstraintLayout cameraLayout;
    PreviewView cameraPreview;
    ProgressBar loadingPb;
    ImageButton captureBtn, flashTglBtn, cameraSwitchBtn, filterBtn;
    /**
     * Capture callbacks run on this one background thread, not on the UI thread, which is why
     * onError posts its UI work back with runOnUiThread.
     */
    private final Executor cameraExecutor = Executors.newSingleThreadExecutor();

    private final int REQUEST_CODE_PERMISSIONS = 1001;
    private final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    Camera camera = null;
    OrientationEventListener orientationEventListener = null;

    /**
     * Returns false at the first permission that is not granted; with only CAMERA in the list,
     * this is the camera check alone.
     */
    private boolean allPermissionsGranted() {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * cameraLensFacing is flipped by the switch button and read on every startCamera call.
     * orientation is taken once in onCreate and picks the portrait or horizontal filter URL and
     * event-name view.
     */
    int cameraLensFacing = CameraSelector.LENS_FACING_BACK, orientation = Configuration.ORIENTATION_PORTRAIT;
    ImageView companionImageView, filterView;

    TextView itemNameView, topPointNameView, bottomEventNameView;
    RecyclerView filterOptions;
    /**
     * An empty string means "not available": the matching checkbox is disabled and the overlay is
     * never shown.
     */
    String latestFilterUrl = "", pointName = "", eventName = "", companionImageUrl = "";
    /**
     * The settings flags record which overlays the user turned on. shouldShowItemName records
     * whether itemNameView may reappear when the top point-name label is switched off.
     */
    boolean shouldShowItemName = false, settingsPointName = false, settingsEventName = false, settingsCompanion = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        // The event id and username name the picture folder in getImageFile, and "image_name" is
        // the point name shown on screen.
        auth = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        dbEventID = auth.getInt("auth_eventId", 0);
        dbUsername = auth.getString("username", "");
        pointName = auth.getString("image_name", "");

        Intent eventIntent = getIntent();
        if (eventIntent != null) {
            // A missing extra becomes "" so the later isEmpty checks treat it as absent.
            eventName = eventIntent.hasExtra("EVENT_NAME") ? eventIntent.getStringExtra("EVENT_NAME") : "";

            // Retrieve the companion image URL from the intent
            companionImageUrl = eventIntent.hasExtra("COMPANION_IMAGE_URL") ? eventIntent.getStringExtra("COMPANION_IMAGE_URL") : "";
        }

        cameraLayout = findViewById(R.id.clCameraLayout);
        cameraPreview = findViewById(R.id.cameraPreview);
        loadingPb = findViewById(R.id.cameraLoadingPb);
        captureBtn = findViewById(R.id.cameraCaptureBtn);
        flashTglBtn = findViewById(R.id.cameraFlashTglBtn);
        // Stays hidden until startFunctions finds that the bound camera has a flash unit.
        flashTglBtn.setVisibility(View.GONE);
        cameraSwitchBtn = findViewById(R.id.cameraSwitchBtn);

        ImageButton exitCameraBtn = findViewById(R.id.exitCameraBtn);
        // Closing returns RESULT_CANCELED with no data, so the caller gets no picture.
        exitCameraBtn.setOnClickListener(view -> {
            setResult(RESULT_CANCELED, null);
            finish();
        });

        // The orientation must be read before the preview constraints are set and before the
        // event-name view is chosen below.
        orientation = getResources().getConfiguration().orientation;
        adjustAspectRatioBasedOnOrientation();

        topPointNameView = findViewById(R.id.topPointNameView);
        if(!TextUtils.isEmpty(pointName)) topPointNameView.setText(pointName);

        // The layout holds two event-name views. Landscape uses the horizontal one and puts
        // diamond marks around the name.
        bottomEventNameView = findViewById(orientation == Configuration.ORIENTATION_PORTRAIT ? R.id.bottomEventNameView : R.id.bottomEventNameView_horizontal);
        if(!TextUtils.isEmpty(eventName)) bottomEventNameView.setText(orientation == Configuration.ORIENTATION_PORTRAIT ? eventName : "⬨ " + eventName + " ⬨");

        companionImageView = findViewById(R.id.companionImageView);
        if(!TextUtils.isEmpty(companionImageUrl)) {
            // Loads the image at 230 px wide and its original height. The drawable is set now, but
            // whether it shows depends on settingsCompanion. The empty onLoadCleared leaves the
            // last drawable in place.
            Glide.with(getApplicationContext())
                    .load(companionImageUrl)
                    .override(230, SIZE_ORIGINAL)
                    .centerInside()
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            companionImageView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }

        ImageButton cameraSettingsBtn = findViewById(R.id.cameraSettingsBtn);
        cameraSettingsBtn.setOnClickListener(view -> {
            // Each click inflates a fresh dialog view, and every checkbox starts from the current
            // flag values.
            View v = LayoutInflater.from(CameraActivity.this).inflate(R.layout.popup_camera_settings, null);
            final MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_MaterialComponents)
                    .setView(v);
            CheckBox pointNameCheckBox = v.findViewById(R.id.cbPointName);
            // The listener is removed before setChecked so that setting the starting state does
            // not fire the handler and clear the filter overlay.
            pointNameCheckBox.setOnCheckedChangeListener(null); // Remove previous listener
            pointNameCheckBox.setChecked(settingsPointName); // Set initial state
            pointNameCheckBox.setEnabled(!TextUtils.isEmpty(pointName)); // Set enabled/disabled
            pointNameCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                settingsPointName = isChecked;
                topPointNameView.setVisibility(isChecked ? VISIBLE : GONE);

                // The top label and itemNameView show the same point name, so only one is visible
                // at a time.
                if(settingsPointName) itemNameView.setVisibility(GONE);
                else if(shouldShowItemName) itemNameView.setVisibility(VISIBLE);

                // Toggling any setting, on or off, clears latestFilterUrl and hides the filter
                // overlay.
                clearCameraScreen("settings");
            });

            CheckBox eventNameCheckBox = v.findViewById(R.id.cbEventName);
            eventNameCheckBox.setOnCheckedChangeListener(null);
            eventNameCheckBox.setChecked(settingsEventName);
            eventNameCheckBox.setEnabled(!TextUtils.isEmpty(eventName)); // Set enabled/disabled
            eventNameCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                settingsEventName = isChecked;
                bottomEventNameView.setVisibility(isChecked ? VISIBLE : GONE);
                clearCameraScreen("settings");
            });

            CheckBox cbCompanion = v.findViewById(R.id.cbCompanion);
            cbCompanion.setOnCheckedChangeListener(null); // Remove previous listener
            cbCompanion.setChecked(settingsCompanion); // Set initial state
            cbCompanion.setEnabled(!TextUtils.isEmpty(companionImageUrl)); // Set enabled/disabled
            cbCompanion.setOnCheckedChangeListener((buttonView, isChecked) -> {
                settingsCompanion = isChecked;
                // The companion image uses INVISIBLE rather than GONE, so it keeps its space in
                // the layout when hidden.
                companionImageView.setVisibility(isChecked ? VISIBLE : INVISIBLE);
                clearCameraScreen("settings");
            });

            AlertDialog companionDialog = alertDialogBuilder.create();
            companionDialog.show();
        });


        filterBtn = findViewById(R.id.filterBtn);
        filterBtn.setOnClickListener(view -> filterOptions.setVisibility(filterOptions.getVisibility() == GONE ? VISIBLE : GONE));
        filterView = findViewById(R.id.filterView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CameraActivity.this, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end fills the vertical filter list from the bottom up.
        linearLayoutManager.setStackFromEnd(true);
        filterOptions = findViewById(R.id.rvFilterOptions);
        filterOptions.setLayoutManager(linearLayoutManager);
        filterOptions.setVisibility(GONE);

        // The request is asynchronous. FilterCallback fills the list and may turn overlays on
        // after onCreate has set up the views below.
        getFilters();

        itemNameView = findViewById(R.id.cameraItemNameView);
        // shouldShowItemName follows whether a point name exists, and clearCameraScreen and the
        // checkbox use it to restore the label.
        if(TextUtils.isEmpty(pointName)) {
            shouldShowItemName = false;
            itemNameView.setVisibility(GONE);
        } else {
            shouldShowItemName = true;
            itemNameView.setVisibility(VISIBLE);
            itemNameView.setText(pointName);
        }

        // Without the permission yet, the camera starts from onRequestPermissionsResult once the
        // user answers.
        if (allPermissionsGranted()) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }

        // Restored flags make a view visible only when its text or URL exists. latestFilterUrl is
        // restored into the field, so it is sent to ConfirmActivity on the next capture.
        if(savedInstanceState != null) {
            latestFilterUrl = savedInstanceState.getString("latestFilterUrl", "");

            settingsPointName = savedInstanceState.getBoolean("settingsPointName", false);
            if(settingsPointName && !TextUtils.isEmpty(pointName)) {
                topPointNameView.setVisibility(VISIBLE);
                itemNameView.setVisibility(GONE);
            }
            settingsEventName = savedInstanceState.getBoolean("settingsEventName", false);
            if(settingsEventName && !TextUtils.isEmpty(eventName)) bottomEventNameView.setVisibility(VISIBLE);

            settingsCompanion = savedInstanceState.getBoolean("settingsCompanion", false);
            if(settingsCompanion && !TextUtils.isEmpty(companionImageUrl)) companionImageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Clones the current constraints, changes only cameraPreview and applies them back. Portrait
     * fills the width and takes its height from 9:16. Landscape fills the height, takes its width
     * from 16:9 and is pinned to the parent's end.
     */
    private void adjustAspectRatioBasedOnOrientation() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(cameraLayout);

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Set the aspect ratio and constraints for landscape
            constraintSet.setDimensionRatio(R.id.cameraPreview, "16:9");
            constraintSet.constrainWidth(R.id.cameraPreview, ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.constrainHeight(R.id.cameraPreview, ViewGroup.LayoutParams.MATCH_PARENT);
            constraintSet.connect(R.id.cameraPreview, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Set the aspect ratio and constraints for portrait
            constraintSet.setDimensionRatio(R.id.cameraPreview, "9:16");
            constraintSet.constrainWidth(R.id.cameraPreview, ViewGroup.LayoutParams.MATCH_PARENT);
            constraintSet.constrainHeight(R.id.cameraPreview, ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.clear(R.id.cameraPreview, ConstraintSet.END);
        }
        constraintSet.applyTo(cameraLayout);
    }

    /**
     * Static accessors that give FilterCallback the private preferences and the private
     * applyFilter.
     */
    static SharedPreferences getAuthPreferences(CameraActivity activity) {
        return activity.auth;
    }

    static void applyFilterToActivity(CameraActivity activity, CameraFilter filter) {
        activity.applyFilter(filter);
    }

    private void getFilters() {
        // Starts as an empty list that FilterCallback fills and hands to the adapter. The event id
        // is read again from the same preference key as dbEventID.
        List<CameraFilter> filters = new ArrayList<>();

        RestClient.get().getCameraFilters(auth.getInt("auth_eventId", 0), MainLoginActivity.APP_VER).enqueue(new FilterCallback(this, filters));
    }

    private void applyFilter(CameraFilter filter) {
        clearCameraScreen("filter");
        // A filter is always applied after all settings overlays are switched off. An empty URL,
        // as in the entry FilterCallback appends with empty URLs, hides the overlay instead of
        // loading it.
        latestFilterUrl = orientation == Configuration.ORIENTATION_PORTRAIT ? filter.getImgUrl() : filter.getHorizontalImgUrl();

        if(latestFilterUrl.isEmpty()) {
            filterView.setVisibility(GONE);
        } else {
            filterView.setVisibility(VISIBLE);
            Glide.with(getApplicationContext())
                    .load(latestFilterUrl)
                    .into(filterView);
        }
    }

    /**
     * The "filter" argument switches off the three settings overlays and their flags. Any other
     * value clears the filter overlay, which keeps the two kinds of overlay apart.
     */
    private void clearCameraScreen(String screen) {
        if(screen.equals("filter")) {
            settingsPointName = false;
            topPointNameView.setVisibility(GONE);
            if(shouldShowItemName) itemNameView.setVisibility(VISIBLE);

            settingsEventName = false;
            bottomEventNameView.setVisibility(GONE);

            settingsCompanion = false;
            companionImageView.setVisibility(INVISIBLE);
        } else {
            latestFilterUrl = "";
            filterView.setVisibility(GONE);
        }
    }

    /**
     * Called after permission is confirmed and again on each lens switch. The listener runs on the
     * main thread once the camera provider is ready.
     */
    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        cameraProviderFuture.addListener(() -> {
            try {
                CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(cameraLensFacing).build();

                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(cameraPreview.getSurfaceProvider());

                ResolutionSelector resolutionSelector = new ResolutionSelector.Builder()
                        .setAspectRatioStrategy(new AspectRatioStrategy(1, 1))
                        .build();
                ImageCapture imageCapture = new ImageCapture.Builder()
                        .setCaptureMode(1)
                        .setResolutionSelector(resolutionSelector)
                        .build();
                ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                        .build();

                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                // Unbinding first makes a lens switch replace the previously bound use cases
                // instead of adding to them.
                cameraProvider.unbindAll();
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);

                // camera is set just above; startFunctions returns early if it is null.
                startFunctions();

                // Each startCamera call makes a new listener tied to the new use cases, so the old
                // one is disabled first so it stops updating the old ones.
                if (orientationEventListener != null) orientationEventListener.disable();
                orientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                    @Override
                    public void onOrientationChanged(int orientation) {
                        int rotation;
                        // Maps device degrees to a surface rotation. For example, 100 gives
                        // ROTATION_270 and 200 gives ROTATION_180. Values from 315 to 359, values
                        // from 0 to 44, and ORIENTATION_UNKNOWN (-1) all fall through to
                        // ROTATION_0.
                        if (orientation >= 45 && orientation < 135) {
                            rotation = Surface.ROTATION_270;
                        } else if (orientation >= 135 && orientation < 225) {
                            rotation = Surface.ROTATION_180;
                        } else if (orientation >= 225 && orientation < 315) {
                            rotation = Surface.ROTATION_90;
                        } else {
                            rotation = Surface.ROTATION_0;
                        }

                        // Only the output rotation of analysis and capture follows the device; the
                        // preview is not changed here.
                        imageAnalysis.setTargetRotation(rotation);
                        imageCapture.setTargetRotation(rotation);
                    }
                };
                orientationEventListener.enable();

                // The click handler is replaced on every startCamera call, so it always captures
                // with the current imageCapture.
                captureBtn.setOnClickListener(view -> {
                    // The button stays disabled and the spinner shown until onError runs or
                    // ConfirmActivity returns RESULT_CANCELED.
                    captureBtn.setEnabled(false);
                    loadingPb.setVisibility(VISIBLE);
                    File imageFile = getImageFile();
                    ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(imageFile).build();

                    imageCapture.takePicture(outputFileOptions, cameraExecutor, new ImageCapture.OnImageSavedCallback() {
                        @Override
                        public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                            // commit writes synchronously, so the stored path is in place before
                            // ConfirmActivity starts.
                            SharedPreferences.Editor editor = auth.edit();
                            editor.putString("imageuri", imageFile.getAbsolutePath());
                            editor.commit();

                            Intent confirmActivity = new Intent(CameraActivity.this, ConfirmActivity.class);
                            confirmActivity.putExtra(IMAGE_PATH, imageFile.getAbsolutePath());
                            // The item name is read again from the same "image_name" key that
                            // filled pointName.
                            confirmActivity.putExtra(ITEM_NAME, auth.getString("image_name", ""));
                            confirmActivity.putExtra("FILTER_URL", latestFilterUrl);
                            confirmActivity.putExtra("ORIENTATION", orientation);
                            // Each settings extra is added only when its overlay is on, so for an
                            // overlay that is off the extra is simply absent.
                            if(settingsPointName) confirmActivity.putExtra("SETTINGS_POINT_NAME", pointName);
                            if(settingsEventName) confirmActivity.putExtra("SETTINGS_EVENT_NAME", eventName);
                            if(settingsCompanion) confirmActivity.putExtra("SETTINGS_COMPANION_IMAGE_URL", companionImageUrl);

                            startActivityForResult(confirmActivity, CONFIRM_PIC);
                        }
                        @Override
                        public void onError(@NonNull ImageCaptureException error) {
                            // This callback runs on cameraExecutor, so the UI reset is posted to
                            // the main thread.
                            runOnUiThread(() -> showCaptureError());
                        }

                        private void showCaptureError() {
                            loadingPb.setVisibility(GONE);
                            captureBtn.setEnabled(true);
                            Toast.makeText(CameraActivity.this, "Failed to capture image", Toast.LENGTH_SHORT).show();
                        }
                    });
                });
            }
            catch (ExecutionException | InterruptedException e) {
                // A null camera makes startFunctions and onDestroy skip their camera calls.
                camera = null;
            }
        }, ContextCompat.getMainExecutor(this));
    }

    public void startFunctions() {
        if(camera == null) return;

        // Wires the flash and switch buttons to the camera bound last; it is called after every
        // bind.
        CameraInfo cameraInfo = camera.getCameraInfo();
        if (cameraInfo.hasFlashUnit()) {
            flashTglBtn.setVisibility(VISIBLE);

            flashTglBtn.setOnClickListener(view -> {
                // The icon is chosen from the state before the toggle. For example, a torch that
                // was ON is turned off and gets the off icon.
                boolean torchEnabled = cameraInfo.getTorchState().getValue() == TorchState.ON;

                camera.getCameraControl().enableTorch(!torchEnabled);

                flashTglBtn.setImageResource(torchEnabled ? R.drawable.ic_baseline_flash_light_off_24 : R.drawable.ic_baseline_flash_light_on_24);
            });
        } else {
            // With no flash unit, the button is hidden and its old listener removed, so it cannot
            // act on a camera bound earlier.
            flashTglBtn.setVisibility(GONE);
            flashTglBtn.setOnClickListener(null);
        }

        cameraSwitchBtn.setOnClickListener(view -> {
            // Flips between back and front lens, then rebinds everything with startCamera.
            cameraLensFacing = cameraLensFacing == CameraSelector.LENS_FACING_BACK ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;

            startCamera();
        });
    }

    public File getImageFile() {
        // The folder is "<eventId>-<username>" inside the app's own Pictures directory; for
        // example, event 12 and user "demo" give "12-demo".
        File pictureDirectory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), dbEventID+"-"+dbUsername);

        // On API 26 and above a directory error is only printed, and the File is returned anyway.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                java.nio.file.Files.createDirectories(pictureDirectory.toPath());
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } else {
            if (!pictureDirectory.exists())
                pictureDirectory.mkdirs();
        }

        // Locale.UK fixes the digits and format, so the name is the capture time to the second
        // plus ".jpg".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.UK);
        String imageFileName = simpleDateFormat.format(new Date());
        return new File(pictureDirectory, imageFileName + ".jpg");
    }

    /**
     * Request code that links the ConfirmActivity result to onActivityResult.
     */
    public static final int CONFIRM_PIC = 9191;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK ends this screen with newMapObject set and the sharing choice. RESULT_CANCELED
        // re-enables capture for another try. Any other result code is ignored.
        if (requestCode == CONFIRM_PIC) {
            if (resultCode == RESULT_OK) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("newMapObject", true);
                // Missing result data counts as sharing not allowed.
                resultIntent.putExtra("picture_allow_sharing", data != null && data.getBooleanExtra("picture_allow_sharing", false));
                setResult(RESULT_OK, resultIntent);
                finish();
            } else if (resultCode == RESULT_CANCELED) {
                loadingPb.setVisibility(GONE);
                captureBtn.setEnabled(true);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the camera permission is denied, the activity shows a toast and closes.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera();
            } else {
                Toast.makeText(CameraActivity.this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // These four values are the ones onCreate reads back from savedInstanceState.
        outState.putString("latestFilterUrl", latestFilterUrl);
        outState.putBoolean("settingsPointName", settingsPointName);
        outState.putBoolean("settingsEventName", settingsEventName);
        outState.putBoolean("settingsCompanion", settingsCompanion);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The orientation listener works only while the screen is in the foreground, matching the
        // disable in onPause.
        if(orientationEventListener != null) orientationEventListener.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(orientationEventListener != null) orientationEventListener.disable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Switches the torch off so it does not stay lit after the screen closes.
        if(camera != null) camera.getCameraControl().enableTorch(false);
    }
}
