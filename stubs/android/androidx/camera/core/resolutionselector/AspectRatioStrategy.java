/*
 * Stand-in for CameraX (androidx.camera:camera-core): the preferred aspect ratio of the output,
 * 0 for 4:3 and 1 for 16:9, and what to do when the camera lacks it.
 */
package androidx.camera.core.resolutionselector;

public final class AspectRatioStrategy {
    private final int preferredAspectRatio;
    private final int fallbackRule;

    public AspectRatioStrategy(int preferredAspectRatio, int fallbackRule) {
        this.preferredAspectRatio = preferredAspectRatio;
        this.fallbackRule = fallbackRule;
    }

    public int getPreferredAspectRatio() {
        return preferredAspectRatio;
    }
}
