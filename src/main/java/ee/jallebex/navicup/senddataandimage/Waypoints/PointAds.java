/*
 * Holds one record linked to a point through pointID and pointName, with its coordinates, radii,
 * text, discount string and a nested point JSON string. PointAdsAdapter reads text for filtering,
 * discount for the badge, and pointData for the title, distance, dates and image.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

import java.util.List;

public class PointAds {

    private long ID;
    private long eventID;
    private long pointID;
    private String pointName;
    private double latitude;
    private double longitude;
    private int radius;
    private String text;
    private long lastShow;
    /**
     * Kept as a string. PointAdsAdapter parses it as an integer: an unparsable value hides the
     * badge, 0 shows the present drawable, and 15 shows "-15%".
     */
    private String discount;
    private int status;
    private long realID;
    private int areaRadius;
    /**
     * msg and data have no setters, so they are only filled reflectively and otherwise read as
     * null.
     */
    private String msg;
    /**
     * Point JSON that PointAdsAdapter decodes with Gson; null, empty or malformed content leaves
     * the row without a title, distance or dates.
     */
    private String pointData;
    private List<PointAds> data;

    public int getAreaRadius() {
        return areaRadius;
    }
    public List<PointAds> getData() {
        return data;
    }
    public String getDiscount() {
        return discount;
    }
    public long getEventID() {
        return eventID;
    }
    public long getID() {
        return ID;
    }
    public long getLastShow() {
        return lastShow;
    }
    public double getLatitude() {
        return latitude;
    }
    public double getLongitude() {
        return longitude;
    }
    public String getMsg() {
        return msg;
    }
    public String getPointData() {
        return pointData;
    }
    public long getPointID() {
        return pointID;
    }
    public String getPointName() {
        return pointName;
    }
    public int getRadius() {
        return radius;
    }
    public long getRealID() {
        return realID;
    }
    public int getStatus() {
        return status;
    }
    public String getText() {
        // Must be non-null for PointAdsAdapter.filter, which lowercases it on any search of three
        // or more characters.
        return text;
    }

    public void setAreaRadius(int areaRadius) {
        this.areaRadius = areaRadius;
    }
    public void setDiscount(String discount) {
        this.discount = discount;
    }
    public void setEventID(long eventID) {
        this.eventID = eventID;
    }
    public void setID(long ID) {
        this.ID = ID;
    }
    public void setLastShow(long lastShow) {
        this.lastShow = lastShow;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    public void setPointData(String pointData) {
        this.pointData = pointData;
    }
    public void setPointID(long pointID) {
        this.pointID = pointID;
    }
    public void setPointName(String pointName) {
        this.pointName = pointName;
    }
    public void setRadius(int radius) {
        this.radius = radius;
    }
    public void setRealID(long realID) { this.realID = realID; }
    public void setText(String text) {
        this.text = text;
    }



}
