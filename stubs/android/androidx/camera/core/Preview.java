/*
 * Stand-in for CameraX (androidx.camera:camera-core): the preview use case. Nothing is really
 * seen: the frames have nowhere to come from, so the surface provider is only kept.
 */
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Where the preview would be drawn (PreviewView hands one out). */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
