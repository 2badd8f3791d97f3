/*
 * Adapts a Google Maps marker into a Picasso target, so that a loaded bitmap is set as the marker
 * icon. The target removes itself from its shared static set after a non-null load or after a
 * failure. Equality and hash code follow the marker, as in GlideMarker.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

public class PicassoMarker implements Target {

    private Marker mMarker;
    /**
     * A separate set from GlideMarker's; this class only removes from it.
     */
    public static Set<Target> protectedFromGarbageCollectorTargets = new HashSet<>();

    public PicassoMarker(Marker marker) {
        mMarker = marker;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PicassoMarker) {
            Marker marker = ((PicassoMarker) obj).mMarker;
            return mMarker.equals(marker);

        }

        return false;
    }

    @Override
    public int hashCode() {
        return mMarker.hashCode();
    }


    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

        // A null bitmap or marker skips both the icon update and the removal from the set.
        if (bitmap != null && mMarker != null) {

            try {
                mMarker.setIcon(BitmapDescriptorFactory.fromBitmap( bitmap));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            protectedFromGarbageCollectorTargets.remove(this);
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        protectedFromGarbageCollectorTargets.remove(this);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

}
