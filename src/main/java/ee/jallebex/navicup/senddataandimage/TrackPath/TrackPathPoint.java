/*
 * A plain holder for one track path point. It links the point to a stage and a path by id and
 * carries its coordinates, text and status; getters and setters store values unchecked.
 */
package ee.jallebex.navicup.senddataandimage.TrackPath;

/**
 * One point of a track path, a row of the trackpaths table in trackpath_waypoints.db.
 */
public class TrackPathPoint {
    private long ID;
    /**
     * Ids of the stage and the path this point belongs to; a point is placed by both values.
     */
    private long stageID;
    private long pathID;
    /**
     * Primitive doubles, so unset coordinates read as 0.0.
     */
    private double latitude;
    private double longitude;
    private String description;
    /**
     * Stored as an int; the setter accepts any value.
     */
    private int status;

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public long getStageID() {
        return stageID;
    }

    public void setStageID(long stageID) {
        this.stageID = stageID;
    }

    public long getPathID() {
        return pathID;
    }

    public void setPathID(long pathID) {
        this.pathID = pathID;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
