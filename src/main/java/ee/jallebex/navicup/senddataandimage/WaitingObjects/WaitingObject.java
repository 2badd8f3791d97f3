/*
 * Room entity that holds one suggested point until it is sent. The table name defaults to the
 * class name, and Room reads and writes the private fields through their getters and setters.
 * Coordinates are boxed and may be null, and the sending flag records whether an upload is under
 * way.
 */
package ee.jallebex.navicup.senddataandimage.WaitingObjects;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A suggested new point that could not be sent yet; kept in TrailmarkData.db until it goes out.
 */
@Entity
public class WaitingObject {
    /**
     * With autoGenerate, an ID of 0 on insert lets SQLite assign the next id, so new objects must
     * not have one set.
     */
    @PrimaryKey(autoGenerate = true)
    private int ID;
    private String name;
    private String descr;
    /**
     * The user's email, stored as given with no format check.
     */
    private String userEmail;
    private String classUrl;
    private String stageUrl;
    /**
     * Path of the attached image; may be null when no image was chosen.
     */
    private String imgPath;
    /**
     * Boxed Doubles, so a point without coordinates stores NULL rather than 0.0.
     */
    private Double latitude;
    private Double longitude;
    private String langCode;
    /**
     * Room stores the flag as INTEGER 0 or 1.
     */
    private boolean sending;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getClassUrl() {
        return classUrl;
    }

    public void setClassUrl(String classUrl) {
        this.classUrl = classUrl;
    }

    public String getStageUrl() {
        return stageUrl;
    }

    public void setStageUrl(String stageUrl) {
        this.stageUrl = stageUrl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public boolean isSending() {
        return sending;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }
}
