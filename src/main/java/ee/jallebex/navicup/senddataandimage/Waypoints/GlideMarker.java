/*
 * Adapts a Google Maps marker into a Glide target, so that a loaded bitmap becomes the marker's
 * icon. When Glide delivers the resource, onResourceReady casts it to Bitmap and sets the icon.
 * The instance then removes itself from the shared static set, and it does the same when a load
 * fails or is cleared. Equality and hash code follow the wrapped marker, so the set holds at most
 * one target per marker.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import java.util.HashSet;
import java.util.Set;

public class GlideMarker implements Target {

    private Marker mMarker;
    /**
     * Shared by every instance; within this class entries are only ever removed, never added.
     */
    public static Set<Target> protectedFromGarbageCollectorTargets = new HashSet<>();

    public GlideMarker(Marker mMarker) {
        this.mMarker = mMarker;
    }

    /**
     * Two targets are equal when their markers are equal. The marker must be non-null here and in
     * hashCode, or both throw NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GlideMarker) {
            Marker marker = ((GlideMarker) obj).mMarker;
            return mMarker.equals(marker);

        }

        return false;
    }

    @Override
    public int hashCode() {
        return mMarker.hashCode();
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) { }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {

        protectedFromGarbageCollectorTargets.remove(this);
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The resource must be a Bitmap; any other type fails this cast with ClassCastException.
        onResourceReady( (Bitmap) resource, transition);
    }

    public void onResourceReady(@NonNull Bitmap _icon, @Nullable Transition transition) {
        if (_icon != null && mMarker != null) {
            // An IllegalArgumentException from the icon update is printed and swallowed, and the
            // target is still removed from the set afterwards.
            try {
                mMarker.setIcon(BitmapDescriptorFactory.fromBitmap( _icon));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            protectedFromGarbageCollectorTargets.remove(this);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

        protectedFromGarbageCollectorTargets.remove(this);
    }

    @Override
    public void setRequest(@Nullable Request request) { }

    @Nullable
    @Override
    public Request getRequest() {
        return null;
    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {}

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {}

    @Override
    public void onStart() { }

    @Override
    public void onStop() {}

    @Override
    public void onDestroy() {}

}
