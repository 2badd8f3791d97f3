/*
 * Stamps a drawable resource, scaled to 40x40, onto the bottom-left corner of a Picasso image. It
 * draws straight onto the incoming bitmap and returns that same bitmap.
 */
package ee.jallebex.navicup.senddataandimage.Tranform;

import com.squareup.picasso.Transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class OverlayWithBitmap implements Transformation {
    private final Context mContext;
    private final int mDrawableId;

    private final int OVERLAY_WIDTH = 40;
    private final int OVERLAY_HEIGHT = 40;

    public OverlayWithBitmap(Context context, int resourceId) {
        mContext = context;
        mDrawableId = resourceId;
    }

    /**
     * Decodes at the density-scaled size from the context's resources, so the pixel size can
     * differ from 40x40 and is corrected in transform.
     */
    public Bitmap drawableToBitmap(int mDrawableId) {
        return BitmapFactory.decodeResource(mContext.getResources(), mDrawableId);
    }

    @Override
    public String key() {
        // Cache key depends only on the resource id; the overlay size is fixed.
        return "OverlayWithBitmap(resourceId=" + mDrawableId + ")";
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // Resource id 0 means no overlay, and the source comes back untouched.
        if (mDrawableId == 0) {
            return source;
        }

        // non mutable source bitmap cannot be used
        Canvas canvas = new Canvas(source);

        Bitmap overlay = drawableToBitmap(mDrawableId);

        // Only a differently sized decode is rescaled, and that intermediate bitmap is recycled
        // because only the resized copy is drawn.
        if (overlay.getWidth() != OVERLAY_WIDTH || overlay.getHeight() != OVERLAY_HEIGHT) {
            Bitmap resizedOverlay = Bitmap.createScaledBitmap(overlay, OVERLAY_WIDTH, OVERLAY_HEIGHT, true);
            if (!overlay.isRecycled()) {
                overlay.recycle();
            }
            overlay = resizedOverlay;
        }


        // Left edge, flush with the bottom. On a 200x150 source the overlay's top is at y = 150 -
        // 40 = 110.
        canvas.drawBitmap(overlay, 0,canvas.getHeight() - overlay.getHeight(), null);
        // The same bitmap is returned, so it must not be recycled here.
        return source;
    }
}
