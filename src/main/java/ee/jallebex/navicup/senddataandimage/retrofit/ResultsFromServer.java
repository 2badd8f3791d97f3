/*
 * Shared reply type that many APIService calls parse into with Gson. Each server script fills only
 * the keys it returns, so the other fields stay null or zero. Field names are the JSON keys:
 * trackpaths is all lower case and ID is upper case, even though their getters are getTrackPaths
 * and getID.
 */
package ee.jallebex.navicup.senddataandimage.retrofit;

import ee.jallebex.navicup.senddataandimage.PaymentObject.PaymentObject;
import ee.jallebex.navicup.senddataandimage.Stage.Stage;
import ee.jallebex.navicup.senddataandimage.TrackPath.TrackPath;
import ee.jallebex.navicup.senddataandimage.Waypoints.Point;

import java.util.List;

public class ResultsFromServer {
    private List<Point> waypoints;
    private List<Stage> stages;
    private List<TrackPath> trackpaths;
    private int status;
    /**
     * rank has no private modifier, but Gson fills it in the same way; getRank and setRank reach
     * it.
     */
    int rank;
    /**
     * msg and message are separate keys, so a reply that uses one of them leaves the other null.
     */
    private String msg;
    private int rentId;
    private List<PaymentObject> paymentObjects;
    private String extra;
    private long timestamp;
    private String message;
    private String issue;
    private int ID;
    private List<DataObject.PointNearbyPictures> nearbyPics;

    public int getStatus() {
        return status;
    }

    public List<Stage> getStages() {
        return stages;
    }

    public List<TrackPath> getTrackPaths() {
        return trackpaths;
    }

    public List<Point> getWaypoints() {
        return waypoints;
    }

    public String getMsg() {
        return msg;
    }

    public int getRentId() {
        return rentId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }

    public String getIssue() {
        return issue;
    }

    public int getID() {
        return ID;
    }

    public String getExtra() {
        return extra;
    }

    public List<PaymentObject> getPaymentObjects() {
        return paymentObjects;
    }

    public void setStages(List<Stage> stages) {
        this.stages = stages;
    }

    public void setTrackPaths(List<TrackPath> trackpaths) {
        this.trackpaths = trackpaths;
    }

    public void setWaypoints(List<Point> waypoints) {
        this.waypoints = waypoints;
    }

    /**
     * Takes an int, which is widened into the long field, so this setter cannot store values
     * outside int range; Gson fills the field directly from the JSON and can store larger values.
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public void setPaymentObjects(List<PaymentObject> paymentObjects) {
        this.paymentObjects = paymentObjects;
    }

    public List<DataObject.PointNearbyPictures> getNearbyPics() {
        return nearbyPics;
    }

    public void setNearbyPics(List<DataObject.PointNearbyPictures> nearbyPics) {
        this.nearbyPics = nearbyPics;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
