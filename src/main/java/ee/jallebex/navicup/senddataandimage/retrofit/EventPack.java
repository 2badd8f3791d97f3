/*
 * Holds the whole reply of getAllEventData. Gson fills the private fields by name from the JSON,
 * so each field name must match its JSON key, such as trackPathPoints or sameTopicEvents. A key
 * missing from the reply leaves its list null and status at 0, so a caller must check for null
 * before iterating. Getters and setters hand over the stored references without copying, so
 * changing a returned list changes the pack's own list.
 */
package ee.jallebex.navicup.senddataandimage.retrofit;

import ee.jallebex.navicup.senddataandimage.Event.CompanionEntity;
import ee.jallebex.navicup.senddataandimage.RaceClass.RaceClass;
import ee.jallebex.navicup.senddataandimage.Races.Races;
import ee.jallebex.navicup.senddataandimage.Rental.RentalDataObject;
import ee.jallebex.navicup.senddataandimage.Stage.Stage;
import ee.jallebex.navicup.senddataandimage.TrackPath.TrackPath;
import ee.jallebex.navicup.senddataandimage.TrackPath.TrackPathPoint;
import ee.jallebex.navicup.senddataandimage.Waypoints.Point;

import java.util.List;

public class EventPack {
    /**
     * Stays 0 when the reply has no status key, because Gson leaves an int at its default.
     */
    private int status;
    private Races event;
    private CompanionEntity companion;
    private List<RaceClass> classes;
    private List<TrackPath> trackPaths;
    private List<TrackPathPoint> trackPathPoints;
    private List<DataObject.MapAreaWaypoints> areaPoints;
    private List<DataObject.MapArea> areas;
    private List<Point> points;
    private List<Stage> stages;
    /**
     * Two separate lists of the same type: events and sameTopicEvents, read from their own keys.
     */
    private List<Races> events;
    private List<Races> sameTopicEvents;
    private List<DataObject.SimpleClass> topics;
    private String msg;
    /**
     * The only field that holds vehicles; its JSON key is "vehicles", and both getVehicles and
     * getRentalVehicles read it.
     */
    private List<RentalDataObject.Vehicle> vehicles;

    public int getStatus() {
        return status;
    }

    public Races getEvent() {
        return event;
    }

    public CompanionEntity getCompanion() {
        return companion;
    }

    public List<RaceClass> getClasses() {
        return classes;
    }

    public List<TrackPath> getTrackPaths() {
        return trackPaths;
    }

    public List<TrackPathPoint> getTrackPathPoints() {
        return trackPathPoints;
    }

    public List<DataObject.MapAreaWaypoints> getAreaPoints() {
        return areaPoints;
    }

    public List<DataObject.MapArea> getAreas() {
        return areas;
    }

    public List<Point> getPoints() {
        return points;
    }

    public List<Stage> getStages() {
        return stages;
    }

    public List<Races> getEvents() {
        return events;
    }

    public List<Races> getSameTopicEvents() {
        return sameTopicEvents;
    }

    public List<DataObject.SimpleClass> getTopics() {
        return topics;
    }

    public List<RentalDataObject.Vehicle> getVehicles() {
        return vehicles;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the same list as getVehicles, so the two can be used interchangeably.
     */
    public List<RentalDataObject.Vehicle> getRentalVehicles() {
        return vehicles;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setEvent(Races event) {
        this.event = event;
    }

    public void setCompanion(CompanionEntity companion) {
        this.companion = companion;
    }

    public void setClasses(List<RaceClass> classes) {
        this.classes = classes;
    }

    public void setTrackPaths(List<TrackPath> trackPaths) {
        this.trackPaths = trackPaths;
    }

    public void setTrackPathPoints(List<TrackPathPoint> trackPathPoints) {
        this.trackPathPoints = trackPathPoints;
    }

    public void setAreaPoints(List<DataObject.MapAreaWaypoints> areaPoints) {
        this.areaPoints = areaPoints;
    }

    public void setAreas(List<DataObject.MapArea> areas) {
        this.areas = areas;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }

    public void setStages(List<Stage> stages) {
        this.stages = stages;
    }

    public void setEvents(List<Races> events) {
        this.events = events;
    }

    /**
     * The parameter name differs, but the value is stored in sameTopicEvents, the key that Gson
     * reads.
     */
    public void setSameTopicEvents(List<Races> simpleEvents) {
        this.sameTopicEvents = simpleEvents;
    }

    public void setTopics(List<DataObject.SimpleClass> simpleClasses) {
        this.topics = simpleClasses;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Writes the vehicles field, so getVehicles sees the new list too.
     */
    public void setRentalVehicles(List<RentalDataObject.Vehicle> vehicles) {
        this.vehicles = vehicles;
    }
}
