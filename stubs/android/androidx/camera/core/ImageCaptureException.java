/*
 * Stand-in for CameraX (androidx.camera:camera-core): why a capture failed.
 */
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    /** One of ImageCapture's ERROR_ codes. */
    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
