/*
 * Holds one event's settings as mutable fields, with a no-argument constructor, a getter for every
 * field and a setter for every field except subName. RacesDataSource fills a subset of these
 * fields from the local events table and writes the same subset back. Any field outside that
 * subset comes back at its Java default after a round trip. Two getters compute values instead of
 * returning a field: the close-marker coordinates fall back to the center when the close point is
 * zero, and getSubName turns null into an empty string. getPlayTtsIfNoAudio turns the stored int
 * into a boolean.
 */
package ee.jallebex.navicup.senddataandimage.Races;

import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;

import java.util.List;

public class Races {
    /**
     * The event's own id. RacesDataSource stores it in the raceID column, separate from the local
     * row key held in appDbID.
     */
    private int ID;
    /**
     * Local SQLite row id. RacesDataSource.makeObj fills it on read, and create sets it only when
     * the insert returns a positive id; otherwise it keeps its previous value, which is 0 for a
     * fresh object.
     */
    private long appDbID;
    private int regType;
    private String url;
    private String name;
    /**
     * open, closed, start and finish are kept as raw strings and never parsed here; start is the
     * only one RacesDataSource persists.
     */
    private String open;
    private String closed;
    private String start;
    private String finish;
    private String descr;
    private String notRequiredEmail;
    /**
     * getTopics and setTopics hand over the same list reference, so a caller's later changes to
     * that list show up inside this object.
     */
    private List<Integer> topics;
    /**
     * Zero means there is no close point, and getCloseMarkerLat and getCloseMarkerLng then use the
     * center instead. These two fields are not persisted, so events built by
     * RacesDataSource.makeObj fall back to the center.
     */
    private double closePointLat;
    private double closePointLng;
    private double centerLat;
    private double centerLng;
    private double radius;
    private double distance;
    private String languages;
    /**
     * Kept as an int. getPlayTtsIfNoAudio reports true only for exactly 1, so 2 or -1 read as
     * false.
     */
    private int playTtsIfNoAudio;
    private String appPicture;
    private boolean hidden;
    private int status;
    private int type;
    private int priority;
    private String avgData;
    private String languageNames;
    private String languageCodes;
    private String mapType;
    /**
     * Package-private, unlike the other fields, so classes in this package can assign it without
     * the accessors. RacesDataSource persists it as Gson JSON text.
     */
    DataObject.MapTicket mapTicket;
    private String rentalTermsText;
    private String language;
    private boolean isSuggested;
    /**
     * Not persisted by RacesDataSource. The same holds for regType, topics, status, type, priority
     * and the other fields that have no column in RacesDB.
     */
    private List<DataObject.Companion> companions;
    private boolean alwaysActive;
    private String regPw;
    private String subName;
    /**
     * Has no setter in this class.
     */
    private String gameEndText;

    /**
     * The four manual_* fields keep snake_case names while their accessors use camelCase.
     * RacesDataSource reads and writes them only through the accessors.
     */
    private String manual_detection_default_type;
    private boolean manual_object_qrcode;
    private boolean manual_object_numpad;
    private boolean manual_object_list;
    private boolean isRecordPathBtnAllowed;
    private String companionImageUrl;

    private boolean showRegExtraField;

    public Races() {
    }

    public long getAppDbID() {
        return appDbID;
    }

    public int getID() {
        return ID;
    }

    public int getRegType() {
        return regType;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getOpen() {
        return open;
    }

    public String getClosed() {
        return closed;
    }

    public String getStart() {
        return start;
    }

    public String getFinish() {
        return finish;
    }

    public String getDescr() {
        return descr;
    }

    public List<Integer> getTopics() {
        return topics;
    }

    public double getClosePointLat() {
        return closePointLat;
    }

    public double getClosePointLng() {
        return closePointLng;
    }

    public String getLanguages() { return languages;}

    /**
     * Converts the stored int to a boolean: 1 gives true and any other value gives false.
     * RacesDataSource.create writes this boolean, which SQLite keeps as 1 or 0, and makeObj reads
     * that int back, so the value survives a round trip.
     */
    public boolean getPlayTtsIfNoAudio() {
        return playTtsIfNoAudio == 1;
    }

    public double getCenterLat() {
        return centerLat;
    }

    public double getCenterLng() {
        return centerLng;
    }

    public double getRadius() {
        return radius;
    }

    public double getDistance() {
        return distance;
    }

    public String getAppPicture() {
        return appPicture;
    }

    public boolean getHidden() {
        return hidden;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isAlwaysActive() {
        return alwaysActive;
    }

    public String getNotRequiredEmail() {
        return notRequiredEmail;
    }

    public String getRegPw() {
        return regPw;
    }

    public String getGameEndText() {
        return gameEndText;
    }

    public String getManualDetectionDefaultType() {
        return manual_detection_default_type;
    }

    public boolean getManualObjectQrcode() {
        return manual_object_qrcode;
    }

    public boolean getManualObjectNumpad() {
        return manual_object_numpad;
    }

    public boolean getManualObjectList() {
        return manual_object_list;
    }

    public boolean isRecordPathBtnAllowed() {
        return isRecordPathBtnAllowed;
    }

    public boolean showRegExtraField() {
        return showRegExtraField;
    }

    public String getCompanionImageUrl() {
        return companionImageUrl;
    }

    public void setAppDbID(long appDbID) {
        this.appDbID = appDbID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setRegType(int regType) {
        this.regType = regType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setTopics(List<Integer> topics) {
        this.topics = topics;
    }

    public void setClosePointLat(double closePointLat) {
        this.closePointLat = closePointLat;
    }

    public void setClosePointLng(double closePointLng) {
        this.closePointLng = closePointLng;
    }

    public void setLanguages(String languages) { this.languages = languages; }

    public void setPlayTtsIfNoAudio(int playTtsIfNoAudio) {
        this.playTtsIfNoAudio = playTtsIfNoAudio;
    }

    public void setCenterLat(double centerLat) {
        this.centerLat = centerLat;
    }

    public void setCenterLng(double centerLng) {
        this.centerLng = centerLng;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setAppPicture(String appPicture) {
        this.appPicture = appPicture;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Falls back to the center when no close point is set. For example, closePointLat 0 with
     * centerLat 58.37 gives 58.37, while closePointLat 58.40 gives 58.40. A close point at exactly
     * latitude 0 is also treated as unset.
     */
    public double getCloseMarkerLat() {
        return (closePointLat == 0 ? centerLat : closePointLat);
    }

    /**
     * Uses the same fallback as getCloseMarkerLat, checked on its own. A zero longitude paired
     * with a non-zero latitude therefore mixes the close-point latitude with the center longitude.
     */
    public double getCloseMarkerLng() {
        return (closePointLng == 0 ? centerLng : closePointLng);
    }

    public String getLanguageNames() {
        return languageNames;
    }

    public void setLanguageNames(String languageNames) {
        this.languageNames = languageNames;
    }

    public String getLanguageCodes() {
        return languageCodes;
    }

    public void setLanguageCodes(String languageCodes) {
        this.languageCodes = languageCodes;
    }

    public String getMapType() {
        return mapType;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    public DataObject.MapTicket getMapTicket() {
        return mapTicket;
    }

    public void setMapTicket(DataObject.MapTicket mapTicket) {
        this.mapTicket = mapTicket;
    }


    public String getRentalTermsText() {
        return rentalTermsText;
    }

    public void setRentalTermsText(String rentalTermsText) {
        this.rentalTermsText = rentalTermsText;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRegPw(String regPw) {
        this.regPw = regPw;
    }

    public boolean isSuggested() {
        return isSuggested;
    }

    public void setIsSuggested(boolean isSuggested) {
        this.isSuggested = isSuggested;
    }

    public void setAvgData(String avgData) {
        this.avgData = avgData;
    }

    public String getAvgData() {
        return avgData;
    }

    public void setNotRequiredEmail(String notRequiredEmail) {
        this.notRequiredEmail = notRequiredEmail;
    }

    /**
     * This setter and setIsSuggested carry an Is prefix, while their getters are isAlwaysActive
     * and isSuggested.
     */
    public void setIsAlwaysActive(boolean alwaysActive) {this.alwaysActive = alwaysActive;}

    public void setGameEndText(String gameEndText) {
        this.gameEndText = gameEndText;
    }


    public void setManualDetectionDefaultType(String manual_detection_default_type) {
        this.manual_detection_default_type = manual_detection_default_type;
    }

    public void setManualObjectQrcode(boolean manual_object_qrcode) {
        this.manual_object_qrcode = manual_object_qrcode;
    }

    public void setManualObjectNumpad(boolean manual_object_numpad) {
        this.manual_object_numpad = manual_object_numpad;
    }

    public void setManualObjectList(boolean manual_object_list) {
        this.manual_object_list = manual_object_list;
    }
    public void setIsRecordPathBtnAllowed(boolean isRecordPathBtnAllowed) {
        this.isRecordPathBtnAllowed = isRecordPathBtnAllowed;
    }

    public void setShowRegExtraField(boolean showRegExtraField) {
        this.showRegExtraField = showRegExtraField;
    }
    public void setCompanionImageUrl(String companionImageUrl) {
        this.companionImageUrl = companionImageUrl;
    }


    /**
     * Stores the caller's list reference without copying it; getCompanions returns that same
     * reference.
     */
    public void setCompanions(List<DataObject.Companion> companion) {
        this.companions = companion;
    }

    public List<DataObject.Companion> getCompanions() {
        return companions;
    }

    /** The event's second name line; "" when it has none (EventPasswordActivity's info header). */
    public String getSubName() {
        return subName == null ? "" : subName;
    }
}
