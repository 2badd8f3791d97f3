/*
 * Holds event language values (event and user language, event ID, name, description) together with
 * code and name strings, a message and a status. No field is checked or linked to another: each
 * setter just stores its argument and each getter returns it.
 */
package ee.jallebex.navicup.senddataandimage.Language;

public class Language {

    private String eventLang;
    private String userLang;
    /**
     * Stays 0 until setEventID is called; the same holds for status.
     */
    private int eventID;
    private String eventName;
    private String eventDescr;

    private String codes;
    private String names;
    private String msg;
    private int status;

    public String getCodes() {
        return codes;
    }

    public String getEventDescr() {
        return eventDescr;
    }

    public int getEventID() {
        return eventID;
    }

    public String getEventLang() {
        return eventLang;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * An unset or null message comes back as the four-character text "null", so callers never get
     * a Java null from this getter, even after setMsg(null).
     */
    public String getMsg() {
        return msg == null ? "null" : msg;
    }

    public String getNames() {
        return names;
    }

    public int getStatus() {
        return status;
    }

    public String getUserLang() {
        return userLang;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public void setEventDescr(String eventDescr) {
        this.eventDescr = eventDescr;
    }

    public void setEventID(int eventID) {
        this.eventID = eventID;
    }

    public void setEventLang(String eventLang) {
        this.eventLang = eventLang;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserLang(String userLang) {
        this.userLang = userLang;
    }
}
