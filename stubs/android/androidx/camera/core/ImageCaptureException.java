/*
 * Stand-in for CameraX (androidx.camera:camera-core): why a capture failed.
 */
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    /** imageCaptureError: one of ImageCapture's ERROR_ codes. */
    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message + " (error " + imageCaptureError + ")", cause);
    }
}
