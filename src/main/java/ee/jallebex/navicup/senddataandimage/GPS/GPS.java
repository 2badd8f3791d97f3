/*
 * Plain holder for one location fix and its metadata, filled through setters and read through
 * getters with no checks or conversion. GPSDataSource writes event ID, latitude, longitude,
 * timestamp, speed, status and accuracy into the gps_data table. When it reads rows back it fills
 * only ID, latitude, longitude, timestamp, speed and accuracy; the remaining fields live only in
 * memory.
 */
package ee.jallebex.navicup.senddataandimage.GPS;

public class GPS {

    /**
     * Row id of the stored copy; GPSDataSource.create sets it from the insert result, which
     * Android returns as -1 when the insert fails.
     */
    private long ID;
    private int eventID;
    private double latitude;
    private double longitude;
    /**
     * Free text stored as-is in a TEXT column; nothing here parses or checks its format.
     */
    private String timestamp;
    private int speed;
    /**
     * Delivery state compared as plain integers: findAllNotSent picks rows with 1, and updateEntry
     * rewrites matching rows to 2.
     */
    private int status;

    private float accuracy;

    private int gpsAlwaysOn;

    private int batteryCharging;

    private int fakeStatus;

    private long time;

    private long timestampMillisecond;

    private double distance;

    public float getAccuracy() {
        return accuracy;
    }

    public double getDistance() {
        return distance;
    }

    public int getEventID() {
        return eventID;
    }

    public int getFakeStatus() {
        return fakeStatus;
    }

    public long getID() {
        return ID;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public long getTimestampMillisecond() {
        return timestampMillisecond;
    }

    /**
     * Returns the raw int rather than a boolean, so callers decide which values count as true.
     */
    public int isBatteryCharging() {
        return batteryCharging;
    }

    public int isGpsAlwaysOn() {
        return gpsAlwaysOn;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setBatteryCharging(int batteryCharging) {
        this.batteryCharging = batteryCharging;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEventID(int eventID) {
        this.eventID = eventID;
    }

    public void setFakeStatus(int fakeStatus) {
        this.fakeStatus = fakeStatus;
    }

    public void setGpsAlwaysOn(int gpsAlwaysOn) {
        this.gpsAlwaysOn = gpsAlwaysOn;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimestampMillisecond(long timestampMillisecond) {
        this.timestampMillisecond = timestampMillisecond;
    }


}
