/*
 * Stand-in for CameraX (androidx.camera:camera-core): the analysis use case; no frames arrive,
 * only the target rotation is kept.
 */
package androidx.camera.core;

public final class ImageAnalysis extends UseCase {
    private int targetRotation;

    private ImageAnalysis() {
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
