/*
 * Stand-in for CameraX (androidx.camera:camera-core): what Preview, ImageCapture and
 * ImageAnalysis share. A use case works only while ProcessCameraProvider has it bound to a camera.
 */
package androidx.camera.core;

public abstract class UseCase {
    private Camera camera;

    /** The camera this use case is bound to, or null when unbound. */
    public Camera getCamera() {
        return camera;
    }

    /** Called by ProcessCameraProvider when it binds (a camera) or unbinds (null) this use case. */
    public void setCamera(Camera camera) {
        this.camera = camera;
    }
}
