package ee.jallebex.navicup.senddataandimage.googlemapsfloatingmarkertitles;

import com.google.android.gms.maps.model.LatLng;

/**
 * A title to float over a map position. Where titles overlap, the one with the higher priority is
 * drawn.
 */
public class MarkerInfo {
    private final LatLng coordinates;
    private final String title;
    private final int color;
    private final boolean visible;
    private final int priority;

    public MarkerInfo(LatLng coordinates, String title, int color, boolean visible, int priority) {
        this.coordinates = coordinates;
        this.title = title;
        this.color = color;
        this.visible = visible;
        this.priority = priority;
    }

    public LatLng getCoordinates() {
        return coordinates;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getPriority() {
        return priority;
    }
}
