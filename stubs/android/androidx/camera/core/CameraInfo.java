/*
 * Stand-in for CameraX (androidx.camera:camera-core): what a bound camera reports about itself.
 */
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    /** CameraSelector.LENS_FACING_FRONT or LENS_FACING_BACK. */
    int getLensFacing();

    boolean hasFlashUnit();

    /** TorchState.ON or TorchState.OFF. */
    LiveData<Integer> getTorchState();
}
