/*
 * Stand-in for CameraX (androidx.camera:camera-core), which this registry does not serve: a
 * bound camera of the device, as ProcessCameraProvider.bindToLifecycle returns it.
 */
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();
}
