/*
 * Adds a silhouette outline to Picasso images: the source is drawn tinted with a chosen color over
 * a slightly larger copy of itself painted solid white. SRC_ATOP keeps each bitmap's alpha but
 * replaces its color, so only the opaque shape is outlined, not the bounding box.
 */
package ee.jallebex.navicup.senddataandimage.Tranform;

import com.squareup.picasso.Transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * A color of 0 (fully transparent) turns the transformation into a no-op.
 */
public class ColorFilter implements Transformation {
    private final int mColor;

    public ColorFilter(int color) {
        mColor = color;
    }

    @Override
    public String key() {
        // Picasso caches transformed bitmaps by this key, so each color gets its own cache entry.
        return "ColorFilter(color=" + mColor + ")";
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (mColor == 0) {
            return source;
        }
        // Get original Bitmap properties
        int targetWidth = source.getWidth();
        int targetHeight = source.getHeight();

        // The output is 6 px wider and taller. For a 100x80 source it is 106x86, leaving room for
        // the white rim.
        Bitmap output = Bitmap.createBitmap(targetWidth + 6, targetHeight + 6, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // The white copy is 105x85 and sits at (0,0). The tinted source drawn at (2,2) ends at
        // (102,82), which leaves a 2 px rim on the left and top and a 3 px rim on the right and
        // bottom.
        Bitmap border = Bitmap.createScaledBitmap(source, targetWidth + 5, targetHeight + 5, false);
        Paint paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        PorterDuffColorFilter colorFilterBorder = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        paintBorder.setColorFilter(colorFilterBorder);
        canvas.drawBitmap(border, 0, 0, paintBorder);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(mColor, PorterDuff.Mode.SRC_ATOP);
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(source, 2, 2, paint);

        // Picasso expects the input to be recycled when a different bitmap is returned.
        if (!source.isRecycled()) {
            source.recycle();
        }
        return output;
    }
}
