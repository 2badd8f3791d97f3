/*
 * Draws map marker titles as text on a transparent view laid over a Google map, each one a fixed
 * distance below its marker's screen position. Callers set the map with setSource and fill the
 * marker table with addMarker. Each draw converts coordinates through the map's current
 * projection, visits markers from highest to lowest priority, wraps each title into lines, and
 * records the box of every title drawn so that a later title touching one is skipped. Each line is
 * drawn twice, a white stroke and then the colored fill, and each completed draw schedules the
 * next so the labels follow camera moves.
 */
package ee.jallebex.navicup.senddataandimage.googlemapsfloatingmarkertitles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A transparent view laid over a map that draws each marker's title under the marker's position
 * on screen, following the camera. A title wraps to further lines up to the maximum text height;
 * titles that would overlap a title of higher priority are left out.
 */
public class FloatingMarkerTitlesOverlay extends View {
    /**
     * Gap in dp between the marker's point and the top of the first line, scaled by density when
     * drawing.
     */
    private static final float MARKER_OFFSET_DIP = 18f;
    /**
     * Line width limit in dp; at density 2 a line may be up to 280 pixels wide.
     */
    private static final float MAX_TEXT_WIDTH_DIP = 140f;

    /**
     * Keyed by the caller's id, so adding with an id already present replaces that marker;
     * insertion order settles ties in the priority sort, since List.sort is stable.
     */
    private final Map<Integer, MarkerInfo> markers = new LinkedHashMap<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Draws the outline behind each line; it is given the same text size and alignment as
     * textPaint so both draws line up.
     */
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private GoogleMap map;
    /**
     * In pixels; divided by the line height in onDraw to get how many lines a title may take.
     */
    private float maxTextHeight;

    public FloatingMarkerTitlesOverlay(Context context) {
        this(context, null);
    }

    public FloatingMarkerTitlesOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMarkerTitlesOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pixels per dp, read once; every size set later in dp is multiplied by it.
        density = context.getResources().getDisplayMetrics().density;
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(0xFFFFFFFF);
        outlinePaint.setStrokeWidth(3 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        outlinePaint.setTextAlign(Paint.Align.CENTER);
        // Defaults of 12 dp text and a 60 dp height; if the font spacing came to 14 dp, 60 / 14
        // would allow 4 lines.
        setTextSizeDIP(12);
        setMaxTextHeightDIP(60);
    }

    /** The map whose projection places the titles. */
    public void setSource(GoogleMap map) {
        // Until a map is set, onDraw draws nothing.
        this.map = map;
        invalidate();
    }

    public void setTextSizeDIP(int size) {
        textPaint.setTextSize(size * density);
        outlinePaint.setTextSize(size * density);
        invalidate();
    }

    public void setMaxTextHeightDIP(int height) {
        maxTextHeight = height * density;
        invalidate();
    }

    public void addMarker(int id, MarkerInfo markerInfo) {
        markers.put(id, markerInfo);
        invalidate();
    }

    public void clearMarkers() {
        markers.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here also skips the redraw request at the end, so redrawing stops until a
        // setter or addMarker calls invalidate again.
        if (map == null || markers.isEmpty()) {
            return;
        }
        Projection projection = map.getProjection();
        List<MarkerInfo> byPriority = new ArrayList<>(markers.values());
        // Highest priority first, so it claims its space before lower ones are checked for
        // overlap.
        byPriority.sort((a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        List<RectF> taken = new ArrayList<>();
        float lineHeight = textPaint.getFontSpacing();
        // At least one line even when the maximum height is below one line; for example 60 px over
        // a 16 px spacing gives 3 lines.
        int maxLines = Math.max(1, (int) (maxTextHeight / lineHeight));
        for (MarkerInfo info : byPriority) {
            if (!info.isVisible() || info.getTitle() == null || info.getTitle().isEmpty()) {
                continue;
            }
            Point point = projection.toScreenLocation(info.getCoordinates());
            List<String> lines = wrap(info.getTitle(), MAX_TEXT_WIDTH_DIP * density, maxLines);
            float width = 0;
            for (String line : lines) {
                width = Math.max(width, textPaint.measureText(line));
            }
            // The box starts below the marker and is as wide as the widest line, centred on x to
            // match the centred text alignment.
            float top = point.y + MARKER_OFFSET_DIP * density;
            RectF box = new RectF(point.x - width / 2, top, point.x + width / 2, top + lines.size() * lineHeight);
            // Titles wholly off the view or touching a box already drawn are skipped and claim no
            // space.
            if (!RectF.intersects(box, new RectF(0, 0, getWidth(), getHeight())) || overlaps(box, taken)) {
                continue;
            }
            taken.add(box);
            textPaint.setColor(info.getColor());
            // ascent is negative, so subtracting it puts the first baseline that far below the box
            // top.
            float baseline = top - textPaint.ascent();
            for (String line : lines) {
                // Outline first and fill on top, so the stroke shows only as a border around the
                // letters.
                canvas.drawText(line, point.x, baseline, outlinePaint);
                canvas.drawText(line, point.x, baseline, textPaint);
                baseline += lineHeight;
            }
        }
        // the camera may move at any time: draw again with the next frame
        postInvalidateOnAnimation();
    }

    private static boolean overlaps(RectF box, List<RectF> taken) {
        for (RectF other : taken) {
            if (RectF.intersects(box, other)) {
                return true;
            }
        }
        return false;
    }

    // Breaks the title at spaces into lines no wider than maxWidth; the last line is cut short.
    private List<String> wrap(String title, float maxWidth, int maxLines) {
        List<String> lines = new ArrayList<>();
        String rest = title.trim();
        // Stops once the title is used up or maxLines lines are made.
        while (!rest.isEmpty() && lines.size() < maxLines) {
            // breakText counts the characters that fit in maxWidth; at least one is taken so a
            // single over-wide character cannot stall the loop.
            int count = Math.max(1, textPaint.breakText(rest, true, maxWidth, null));
            // On any line before the last, the break moves back to the last space at or before
            // count; with no such space after position 0 the word is cut at count.
            if (count < rest.length() && lines.size() < maxLines - 1) {
                int space = rest.lastIndexOf(' ', count);
                if (space > 0) {
                    count = space;
                }
            } else if (count < rest.length()) {
                // On the last allowed line with text left over, one character is dropped to make
                // room for the ellipsis; if 20 characters fit, 19 plus "…" are kept.
                lines.add(rest.substring(0, Math.max(1, count - 1)) + "…");
                break;
            }
            lines.add(rest.substring(0, count).trim());
            rest = rest.substring(count).trim();
        }
        return lines;
    }
}
