/*
 * Plain mutable holder for one track path row: every field has a getter and a setter, and there is
 * no other logic. TrackPathDataSource fills one from each cursor row in findAll and writes one out
 * in create, after which ID holds the new row id.
 */
package ee.jallebex.navicup.senddataandimage.TrackPath;

public class TrackPath {

    /**
     * Row id in the trackpaths table; create overwrites it with the id that the insert returns.
     */
    private long ID; // id
    private long path_id; // path id
    /**
     * Exposed as the event id through getEventID and setEventID, and stored in the race_id column.
     */
    private long race_id; // event id
    private long stage_id; // stage id
    private String name; // name
    private String description; // descr
    /**
     * After a round trip through TrackPathDataSource this holds the value without any #
     * characters, because create strips them before saving.
     */
    private String color; // color
    private int width; // width
    private double opacity; // opacity
    private String url; // url
    private double distance; // distance
    /**
     * create stores 0 in this column whatever the object holds; only updateTrackUserDist changes
     * it afterwards.
     */
    private double userDistance; // user distance
    /**
     * Saved in a BOOLEAN column and read back as true when the stored integer is greater than 0.
     */
    private boolean departure; // departure flag
    private int status; // status

    public String getColor() {
        return color;
    }

    public boolean getDeparture() {
        return departure;
    }

    public String getDescr() {
        return description;
    }

    public double getDistance() {
        return distance;
    }

    public long getEventID() {
        return race_id;
    }

    public long getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public double getOpacity() {
        return opacity;
    }

    public long getPathID() {
        return path_id;
    }

    public long getStageID() {
        return stage_id;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public double getUserDistance() {
        return userDistance;
    }

    public int getWidth() {
        return width;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDeparture(boolean departure) {
        this.departure = departure;
    }

    public void setDescr(String description) {
        this.description = description;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEventID(long event_id) {
        this.race_id = event_id;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    public void setPathID(long path_id) {
        this.path_id = path_id;
    }

    public void setStageID(long stage_id) {
        this.stage_id = stage_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserDistance(double userDistance) {
        this.userDistance = userDistance;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
