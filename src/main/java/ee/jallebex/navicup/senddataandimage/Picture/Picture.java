/*
 * A plain holder for one picture record. Each field has a getter and setter pair with no checks,
 * so every value, null strings included, is stored exactly as given.
 */
package ee.jallebex.navicup.senddataandimage.Picture;

/**
 * One row of the pictures table in pictures.db: a picture file waiting for or done with upload.
 */
public class Picture {
    /**
     * Row id, kept as a long so it can hold a database row id.
     */
    private long ID;
    private String location;
    private int status;
    private String pointName;
    /**
     * Numeric id of the point, stored next to its name in pointName.
     */
    private int pointID;
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String timestamp;
    private String replace;
    /**
     * Latitude and longitude are primitive doubles, so a picture whose coordinates were never set
     * reads as 0.0 and 0.0, not null.
     */
    private double latitude;
    private double longitude;
    /**
     * Stored as an int, not a boolean; the setter takes any value.
     */
    private int allowPublic;

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public int getPointID() {
        return pointID;
    }

    public void setPointID(int pointID) {
        this.pointID = pointID;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getReplace() {
        return replace;
    }

    public void setReplace(String replace) {
        this.replace = replace;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getAllowPublic() {
        return allowPublic;
    }

    public void setAllowPublic(int allowPublic) {
        this.allowPublic = allowPublic;
    }
}
