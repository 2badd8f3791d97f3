/*
 * A plain holder for one event class. Getters and setters store values unchecked, and toString
 * exposes the name.
 */
package ee.jallebex.navicup.senddataandimage.RaceClass;

/**
 * One class (category) of an event, as the server sends it and as raceClasses stores it.
 */
public class RaceClass {
    /**
     * A boxed Long, so it is null until setID is called.
     */
    private Long ID;
    private String name;
    private String descriptions;
    private String url;
    private String detectType;
    /**
     * The event this class belongs to.
     */
    private int eventID;

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDetectType() {
        return detectType;
    }

    public void setDetectType(String detectType) {
        this.detectType = detectType;
    }

    public int getEventID() {
        return eventID;
    }

    public void setEventID(int eventID) {
        this.eventID = eventID;
    }

    /**
     * Spinners show the class through its name.
     */
    @Override
    public String toString() {
        // Returns null when no name was set.
        return name;
    }
}
