/*
 * Stand-in for CameraX (androidx.camera:camera-core): the still-capture use case of a device
 * that sees nothing. A capture writes a plain one-colour JPEG of the chosen size to the file the
 * caller names and reports it saved on the caller's executor; unbound, it reports an error.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Size;

import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_INVALID_CAMERA = 4;

    /** The sensor's full frame (4:3); a 16:9 output is cut from it. */
    private static final Size SENSOR = new Size(800, 600);

    private final int captureMode;
    private final ResolutionSelector resolutionSelector;
    private final Size maxResolution;
    private int targetRotation;

    private ImageCapture(Builder builder) {
        captureMode = builder.captureMode;
        resolutionSelector = builder.resolutionSelector;
        maxResolution = builder.maxResolution;
    }

    /**
     * The rotation is only stored; the written JPEG carries no orientation, whereas CameraX
     * records it in the saved image's EXIF.
     */
    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Camera camera = getCamera();
        executor.execute(() -> {
            if (camera == null) {
                callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null));
                return;
            }
            Size size = outputSize();
            Bitmap frame = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
            boolean front = camera.getCameraInfo().getLensFacing() == CameraSelector.LENS_FACING_FRONT;
            frame.eraseColor(front ? Color.rgb(90, 110, 130) : Color.rgb(130, 110, 90));
            try (OutputStream out = new FileOutputStream(options.file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, captureMode == CAPTURE_MODE_MAXIMIZE_QUALITY ? 100 : 95, out);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ERROR_FILE_IO, "Failed to write " + options.file, e));
                return;
            }
            callback.onImageSaved(new OutputFileResults());
        });
    }

    /**
     * Sizes come from a fixed 800×600 frame, not from the device's supported outputs: 16:9 gives
     * 800×450, and a 640×480 maximum then scales that by min(0.8, 1.07) = 0.8 to 640×360.
     */
    private Size outputSize() {
        int width = SENSOR.getWidth();
        int height = SENSOR.getHeight();
        if (resolutionSelector != null && resolutionSelector.getAspectRatioStrategy() != null
                && resolutionSelector.getAspectRatioStrategy().getPreferredAspectRatio() == 1) {
            height = width * 9 / 16;
        }
        if (maxResolution != null && (width > maxResolution.getWidth() || height > maxResolution.getHeight())) {
            float scale = Math.min(maxResolution.getWidth() / (float) width, maxResolution.getHeight() / (float) height);
            width = Math.round(width * scale);
            height = Math.round(height * scale);
        }
        return new Size(width, height);
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** What onImageSaved receives; the callers read the file they named. */
    public static final class OutputFileResults {
    }

    public static final class Builder {
        private int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;
        private ResolutionSelector resolutionSelector;
        private Size maxResolution;

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            this.resolutionSelector = resolutionSelector;
            return this;
        }

        public Builder setMaxResolution(Size maxResolution) {
            this.maxResolution = maxResolution;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(this);
        }
    }
}
