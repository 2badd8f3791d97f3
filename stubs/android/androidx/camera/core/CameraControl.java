/*
 * Stand-in for CameraX (androidx.camera:camera-core): the controls of a bound camera.
 */
package androidx.camera.core;

public interface CameraControl {
    /** Switches the torch; the new state shows in CameraInfo.getTorchState(). */
    void enableTorch(boolean torch);
}
