/*
 * Plain bean for one log row, with no logic of its own. MainActivity.sendUserLog puts the problem,
 * description and timestamp of each unsent row into the upload and passes the last row's ID on
 * once the batch is accepted.
 */
package ee.jallebex.navicup.senddataandimage.LogCustom;

/**
 * One row of the log table in log.db.
 */
public class LogCustom {
    private long ID;
    private String problem;
    private String description;
    /**
     * Kept as text and sent to the server unchanged.
     */
    private String timestamp;
    private int status;
    private double latitude;
    private double longitude;

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
}
