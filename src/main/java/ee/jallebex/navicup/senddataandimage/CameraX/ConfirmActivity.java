/*
 * Shows a just-captured photo so the user can keep or discard it, after optionally stamping it
 * with a downloaded filter, a logo and caption text. onCreate reads the photo path and overlay
 * settings from the launching intent, decodes and EXIF-rotates the photo, and composites the
 * overlays once Glide delivers the remote images. It then rewrites the JPEG in place and displays
 * it through loadPictureFile. Once the image shows, the file is copied into the shared Pictures
 * collection and a 20-second countdown starts that confirms on its own. Cancel deletes the file,
 * confirm returns OK with the sharing choice, and a share button hands the file to other apps.
 */
package ee.jallebex.navicup.senddataandimage.CameraX;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import ee.jallebex.navicup.senddataandimage.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class ConfirmActivity extends AppCompatActivity {

    TextView centerTextView;
    ProgressBar loadingPb;
    /**
     * Points at the photo being confirmed, and is null when the intent gave no usable path. The
     * share button and startAutoSaveTimer both check it for null before using it.
     */
    File pictureFile = null;
    /**
     * Mirrors the before-share checkbox and is returned to the caller as "picture_allow_sharing"
     * on confirm.
     */
    boolean allowSharingPicture = false;
    /**
     * Non-null only while an auto-confirm countdown is pending; cancelAutoSaveTimer clears and
     * nulls it.
     */
    Handler autoSaveTimer;

    /**
     * Returns a mutable ARGB copy with the text drawn over a translucent band at the top or
     * bottom. All sizes scale with image height: for a 1000 px tall image the text is 25 px,
     * padding 20 px, corner radius 30 px. With text bounds 18 px high, rectHeight is 58, so the
     * top baseline sits at y=38 and the bottom baseline at 1000-29+9=980.
     */
    private Bitmap overlayTextOnImage(Bitmap image, String text, boolean isTop, int orientation) {
        Bitmap larger = image.copy(Bitmap.Config.ARGB_8888, true);
        Paint backgroundPaint = new Paint();
        // The colour string is in #AARRGGBB form, so this is black at about half opacity.
        backgroundPaint.setColor(Color.parseColor("#80000000"));
        backgroundPaint.setAntiAlias(true);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(larger.getHeight() * 0.025f);
        String overlayText = text;
        // Orientation 2 wraps the text in a marker character on each side. It otherwise draws like
        // any other value that is not 1, including the default 0.
        if (orientation == 2)
            overlayText = "\u2b28 " + overlayText + " \u2b28";
        Rect bounds = new Rect();
        textPaint.getTextBounds(overlayText, 0, overlayText.length(), bounds);
        int padding = (int) (larger.getHeight() * 0.02f);
        int cornerRadius = (int) (larger.getHeight() * 0.03f);
        int rectHeight = bounds.height() + padding * 2;
        Canvas canvas = new Canvas(larger);
        float x, y;
        if (isTop) {
            y = rectHeight - padding;
            // Orientation 1 draws a band across the full width. Every other value draws a rounded
            // box that hugs the text with padding on each side.
            if (orientation == 1) {
                canvas.drawRect(0, 0, larger.getWidth(), rectHeight, backgroundPaint);
                x = (larger.getWidth() - bounds.width()) / 2;
            } else {
                // x is the left edge of the rounded box. Adding padding afterwards moves the text
                // start inside it.
                x = (larger.getWidth() - bounds.width() - padding * 2) / 2;
                canvas.drawRoundRect(x, padding, (larger.getWidth() + bounds.width() + padding * 2) / 2, rectHeight, cornerRadius, cornerRadius, backgroundPaint);
                x += padding;
            }
        } else {
            // Centres the text baseline vertically in the bottom band. The divisions are integer,
            // so odd heights lose half a pixel.
            y = larger.getHeight() - rectHeight / 2 + bounds.height() / 2;
            if (orientation == 1) {
                canvas.drawRect(0, larger.getHeight() - rectHeight, larger.getWidth(), larger.getHeight(), backgroundPaint);
                x = (larger.getWidth() - bounds.width()) / 2;
            } else {
                x = (larger.getWidth() - bounds.width() - padding * 2) / 2;
                canvas.drawRoundRect(x, larger.getHeight() - rectHeight, (larger.getWidth() + bounds.width() + padding * 2) / 2, larger.getHeight() - padding, cornerRadius, cornerRadius, backgroundPaint);
                x += padding;
            }
        }
        canvas.drawText(overlayText, x, y, textPaint);
        return larger;
    }

    /**
     * Deletes the captured file before finishing, so a cancelled photo does not stay on disk.
     * Result code 0 equals RESULT_CANCELED.
     */
    private void pictureCancel() {
        cancelAutoSaveTimer();
        if (pictureFile != null && pictureFile.exists())
            pictureFile.delete();
        setResult(0, new Intent());
        finish();
    }

    /**
     * Keeps the file and reports the checkbox state. It is also reached from the auto-save
     * countdown, and from onCreate when the image file is missing.
     */
    private void pictureConfirm() {
        cancelAutoSaveTimer();
        Intent intent = new Intent();
        intent.putExtra("picture_allow_sharing", allowSharingPicture);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Does nothing below Android 10, since RELATIVE_PATH and IS_PENDING exist only from that API
     * level. The row is inserted as pending so other apps do not see a half-written file. Clearing
     * IS_PENDING after the copy publishes it under Pictures/<app name>.
     */
    private void saveImageToGallery(File imageFile) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            return;
        ContentValues values;
        values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFile.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + getString(R.string.app_name));
        values.put(MediaStore.MediaColumns.IS_PENDING, true);
        ContentResolver resolver = getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                Files.copy(imageFile.toPath(), outputStream);
                values.put(MediaStore.MediaColumns.IS_PENDING, false);
                resolver.update(uri, values, null, null);
            } catch (IOException e) {
                // Saving to the gallery is best effort
            }
        }
    }

    /**
     * Swaps the loading spinner for a centred message. The activity stays open, so the user can
     * still cancel or confirm.
     */
    private void showError(String text) {
        centerTextView.setText(text);
        centerTextView.setVisibility(View.VISIBLE);
        loadingPb.setVisibility(View.GONE);
    }

    public void cancelAutoSaveTimer() {
        if (autoSaveTimer != null) {
            // Passing null removes every pending callback on this handler, including the queued
            // auto-confirm.
            autoSaveTimer.removeCallbacksAndMessages(null);
            autoSaveTimer = null;
        }
    }

    /**
     * Glide decodes within a 1920×1080 bound without upscaling. Both caches are skipped, so a file
     * just rewritten at the same path is read fresh. Both listeners return false, letting Glide
     * still place the result or error into the view.
     */
    public void loadPictureFile(String imagePath, ImageView pictureIv) {
        Glide.with(this)
                .load(imagePath)
                .apply(new RequestOptions()
                        .override(1920, 1080)
                        .downsample(DownsampleStrategy.AT_MOST))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        showError("Failed to load image, please try again!");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable image, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loadingPb.setVisibility(View.GONE);
                        // Trigger gallery save
                        saveImageToGallery(pictureFile);
                        startAutoSaveTimer("#3");
                        return false;
                    }
                })
                .into(pictureIv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_picture_confirmation);
        loadingPb = findViewById(R.id.loading);
        loadingPb.setVisibility(View.VISIBLE);
        centerTextView = findViewById(R.id.textTv);
        centerTextView.setVisibility(View.GONE);
        findViewById(R.id.cancel_button).setOnClickListener(v -> pictureCancel());
        ((CheckBox) findViewById(R.id.before_share_checkBox)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            allowSharingPicture = isChecked;
        });
        findViewById(R.id.confirm_button).setOnClickListener(v -> pictureConfirm());
        findViewById(R.id.share_buttonCf).setOnClickListener(v -> {
            if (pictureFile == null) {
                Toast.makeText(ConfirmActivity.this, "No picture to share!", Toast.LENGTH_LONG).show();
                return;
            }
            Context ctx = getApplicationContext();
            // The authority is built from the package name plus ".provider" and must match a
            // provider declared in the manifest. Otherwise getUriForFile throws.
            Uri imageUri = FileProvider.getUriForFile(
                    this,
                    ctx.getPackageName() + ".provider",
                    pictureFile
            );
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setType("image/*");
            // Lets the receiving app read the content URI without needing file access of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share Image"));
        });
        Intent intent = getIntent();
        String itemName = intent.getStringExtra("ITEM_NAME");
        TextView itemNameTv = findViewById(R.id.item_nameCf);
        if (!TextUtils.isEmpty(itemName)) {
            itemNameTv.setText(itemName);
            itemNameTv.setVisibility(View.VISIBLE);
        } else
            itemNameTv.setVisibility(View.GONE);
        // Without IMAGE_PATH there is nothing to confirm, so the activity cancels at once.
        if (intent.hasExtra("IMAGE_PATH")) {
            String imagePath = intent.getStringExtra("IMAGE_PATH");
            pictureFile = TextUtils.isEmpty(imagePath) ? null : new File(imagePath);
            // A missing file shows an error but still finishes with RESULT_OK. pictureFile is null
            // here, so no file is deleted.
            if (pictureFile == null || !pictureFile.exists()) {
                pictureFile = null;
                showError("Failed to capture picture, please try again!");
                pictureConfirm();
                return;
            }
            ImageView pictureIv = findViewById(R.id.imageView);
            // A filter URL takes priority. The filter is stretched over the whole photo, and logo
            // and caption settings are ignored.
            String filterUrl = intent.hasExtra("FILTER_URL") ? intent.getStringExtra("FILTER_URL") : "";
            if (filterUrl != null && !filterUrl.isEmpty()) {
                Glide.with(this)
                        .asBitmap()
                        .load(filterUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap overlayBitmap, Transition<? super Bitmap> transition) {
                                // Runs on the main thread when Glide delivers the filter. The
                                // photo is re-decoded and rotated here so the overlay matches the
                                // upright orientation.
                                Bitmap originBitmap = BitmapFactory.decodeFile(pictureFile.getAbsolutePath());
                                originBitmap = rotateBitmapIfRequired(originBitmap, pictureFile.getAbsolutePath());
                                Bitmap result = overlayImages(originBitmap, overlayBitmap, true);
                                // Overwrites the captured file itself, so the displayed, shared
                                // and gallery-copied image all include the overlay.
                                saveBitmapToFile(result, imagePath);
                                loadPictureFile(imagePath, pictureIv);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                showError("Failed to load image, please try again!");
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });
            } else {
                // Without an ORIENTATION extra the value stays 0, which takes the rounded-box
                // caption style. The fallback of 1 applies only when the extra exists but is not
                // an int.
                int orientation = 0;
                if (intent.hasExtra("ORIENTATION"))
                    orientation = intent.getIntExtra("ORIENTATION", 1);
                String pointName = intent.getStringExtra("SETTINGS_POINT_NAME");
                String event = intent.getStringExtra("SETTINGS_EVENT_NAME");
                String companyImageUrl = intent.getStringExtra("SETTINGS_COMPANION_IMAGE_URL");
                Bitmap decodedBitmap = BitmapFactory.decodeFile(pictureFile.getAbsolutePath());
                Bitmap bitmap = rotateBitmapIfRequired(decodedBitmap, pictureFile.getAbsolutePath());
                // If decoding fails, nothing is rewritten or displayed. The spinner keeps showing
                // until the user cancels or confirms.
                if (bitmap != null) {
                    if (!TextUtils.isEmpty(companyImageUrl)) {
                        // Copied into an effectively final local so the Glide callback can capture
                        // it.
                        int finalOrientation = orientation;
                        Glide.with(this)
                                .asBitmap()
                                .load(companyImageUrl)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap overlayBitmap, Transition<? super Bitmap> transition) {
                                        // Logo goes in the bottom-left corner first. The event
                                        // caption is drawn afterwards, so it lands over the logo's
                                        // area.
                                        Bitmap result = overlayImages(bitmap, overlayBitmap, false);
                                        if (!TextUtils.isEmpty(pointName))
                                            result = overlayTextOnImage(result, pointName, true, finalOrientation);
                                        if (!TextUtils.isEmpty(event))
                                            result = overlayTextOnImage(result, event, false, finalOrientation);
                                        saveBitmapToFile(result, imagePath);
                                        loadPictureFile(imagePath, pictureIv);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        showError("Failed to load image, please try again!");
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {
                                    }
                                });
                    } else {
                        // Only rewritten when some text was drawn
                        Bitmap textBitmap = null;
                        // Each caption builds on the previous result, so both a point name and an
                        // event end up on one bitmap.
                        if (!TextUtils.isEmpty(pointName))
                            textBitmap = overlayTextOnImage(bitmap, pointName, true, orientation);
                        if (!TextUtils.isEmpty(event))
                            textBitmap = overlayTextOnImage(textBitmap != null ? textBitmap : bitmap, event, false, orientation);
                        if (textBitmap != null)
                            saveBitmapToFile(textBitmap, imagePath);
                        // Delays display by 500 ms after the synchronous rewrite. Unlike the Glide
                        // branches, this path always loads the file even when no text was drawn.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> loadPictureFile(imagePath, pictureIv), 500);
                    }
                }
            }
        } else
            pictureCancel();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown so the activity cannot auto-confirm while it is in the background.
        // It is not restarted when the user returns.
        cancelAutoSaveTimer();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each touch-down that reaches the activity restarts the 20-second countdown. Touches
        // consumed by buttons or other child views never get here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startAutoSaveTimer("#2");
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * With full=false, the overlay is scaled to 20% of the photo width, keeping its aspect ratio,
     * and placed 20 px from the bottom-left. For a 1000 px wide photo and a 400×200 logo, that is
     * 200×100 drawn at (20, height-120). With full=true, it is stretched to the photo's exact size
     * at the origin.
     */
    public Bitmap overlayImages(Bitmap originalBitmap, Bitmap smallBitmap, boolean full) {
        int newWidth = full ? originalBitmap.getWidth() : (int) (originalBitmap.getWidth() * 0.2);  // 20% of original width
        int newHeight = full ? originalBitmap.getHeight() : (int) ((float) smallBitmap.getHeight() * (newWidth / (float) smallBitmap.getWidth()));  // Keep aspect ratio

        Bitmap scaledSmallBitmap = Bitmap.createScaledBitmap(smallBitmap, newWidth, newHeight, true);
        // The output uses the photo's pixel config. The photo is drawn first so the overlay lands
        // on top.
        Bitmap overlayedBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        Canvas canvas = new Canvas(overlayedBitmap);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(originalBitmap, 0, 0, paint);  // Draw original bitmap
        if (!full)
            canvas.drawBitmap(scaledSmallBitmap, 20, originalBitmap.getHeight() - newHeight - 20, paint);  // Draw scaled small bitmap in the bottom-left corner
        else
            canvas.drawBitmap(scaledSmallBitmap, 0, 0, paint);
        return overlayedBitmap;
    }

    /**
     * Only the three pure rotation EXIF values are applied. Mirrored, undefined or unreadable
     * orientations return the bitmap unchanged, and an IOException reading EXIF also returns it as
     * is.
     */
    public Bitmap rotateBitmapIfRequired(Bitmap bitmap, String imagePath) {
        try {
            ExifInterface ei = new ExifInterface(imagePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                default:
                    return bitmap;
            }
            // Filtering is on so the rotated pixels are smoothed. For 90 and 270 degrees, width
            // and height swap in the result.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    public void saveBitmapToFile(Bitmap bitmap, String filePath) {
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            // JPEG at quality 90 matches the captured photo's format. The file at filePath is
            // overwritten whatever its extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            // A failed write leaves the original file in place
        }
    }

    /**
     * Any earlier countdown is cancelled first, so repeated calls never stack timers. Without a
     * picture no timer is set, and the auto-confirm fires 20000 ms after the last call.
     */
    public void startAutoSaveTimer(String origin) {
        cancelAutoSaveTimer();
        if (pictureFile == null)
            return;
        autoSaveTimer = new Handler(Looper.getMainLooper());
        autoSaveTimer.postDelayed(() -> {
            Toast.makeText(ConfirmActivity.this, "Auto save", Toast.LENGTH_LONG).show();
            pictureConfirm();
        }, 20000);
    }
}
