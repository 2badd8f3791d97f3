/*
 * Mutable data holder for a logged-in participant and the event settings attached to them, filled
 * through setters and read through getters. Most on/off options are ints rather than booleans, and
 * only isAdmin and isGalleryBtnAllowed turn them into booleans, true for exactly 1. UserDataSource
 * copies a subset of these fields into the SQLite users table and writes the generated row id back
 * through setID.
 */
package ee.jallebex.navicup.senddataandimage.User;

public class User {
    /**
     * Holds the row id from UserDataSource.create. SQLiteDatabase.insert returns -1 when the
     * insert fails, so -1 here means the row was not stored.
     */
    private long ID;
    private int classID;
    private String username;
    private String password;
    private String email;
    private int eventID;
    /**
     * Persisted to the race_url column.
     */
    private String eventUrl;
    private int connected_event_id;
    private int speedLimit;
    /**
     * Start and finish are kept as free-form strings and stored as TEXT without parsing.
     */
    private String start;
    private String finish;
    /**
     * A String here, yet written into the trackingi column, which the table declares INTEGER.
     */
    private String appTracking;
    /**
     * UserDataSource.create writes this value into the take_pictures column.
     */
    private int eventType;
    private int appRaidus;
    private int appGpsInterval;
    private int audioguide;
    /**
     * Kept as an int; isAdmin() treats only the value 1 as admin, so 2 or -1 count as not admin.
     */
    private int isAdmin;
    private int results;
    private int settings;
    private String languages;
    private int language;
    private String color;
    private String eventSecondaryColor;
    private float eventRating;
    private String message;
    private String uniqid;
    private String msg;
    private int status;
    private int option_show_names;
    private int option_user_locations;
    /**
     * A nested User, set and returned as the same reference.
     */
    private User user;
    /**
     * These fields have package access with no modifier, so other classes in this package can read
     * them directly besides through the getters.
     */
    float ttsRate;
    /**
     * Explicit null defaults; reference fields would be null anyway.
     */
    String iconUrl = null;
    String displayName = null;
    String chatStatus = null;
    String userColor = null;
    int isPrecisionDetection;
    private int disable_cluster;
    private String excludeMapsList;
    private int ticketDemoStatus;
    private int ticketEnd;
    private int calendar_end;
    private int galleryBtnStatus;
    private int show_record_path;
    private int highlight_sug_wp_icon;


    /**
     * Getter names differ from field names here and below, for example getAppAudioguide reads
     * audioguide and getAllowResults reads results.
     */
    public int getAppAudioguide() {
        return (audioguide);
    }

    public int getAdminStatus() {
        return (isAdmin);

    }
    /**
     * Returns true only for exactly 1; every other value, including 0, gives false.
     */
    public boolean isAdmin() {
        if (isAdmin == 1) return true;
        else return false;
    }

    public int getAllowResults() {
        return (results);
    }

    public int getAppRaidus() {
        return (appRaidus);
    }

    public int getAppGpsInterval() {
        return (appGpsInterval);
    }

    public String getAppTracking() {
        return (appTracking);
    }

    public int getEventType() {
        return (eventType);
    }

    public String getColor() {
        return (color);
    }

    public String getEventSecondaryColor() {
        return (eventSecondaryColor);
    }

    public float getEventRating() {
        return (eventRating);
    }

    public String getMessage() {
        return (message);
    }

    public String getFinish() {
        return (finish);
    }

    public String getStart() {
        return (start);
    }

    public long getID() {
        return (ID);
    }

    public int getSettings() {
        return (settings);
    }

    public String getUniqid() {
        return uniqid;
    }

    public String getLanguages() {
        return languages;
    }

    public int getLanguage() {
        return language;
    }

    /**
     * Persisted to the spee column by UserDataSource.create.
     */
    public int getSpeedLimit() { return speedLimit; }

    public void setSpeedLimit(int spee) { this.speedLimit = spee; }

    /**
     * The trailing semicolons after these one-line bodies are empty members and do nothing.
     */
    public int getDisableCluster() { return disable_cluster; };

    public String getExcludeMapsList() { return excludeMapsList; };

    public int getDemoTicketStatus() { return ticketDemoStatus; };

    public String getUsername() {
        return (username);
    }

    public String getPassword() {
        return (password);
    }

    public String getEmail() {
        return (email);
    }

    public String getEventUrl() {
        return (eventUrl);
    }

    public int getEventID() {
        return (eventID);
    }

    public int getConnectedEventID() {
        return (connected_event_id);
    }

    public int getClassID() {
        return (classID);
    }

    public int getEventOptionLocations() {
        return option_user_locations;
    }

    public int getEventOptionShowNames() {
        return option_show_names;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Never returns null or an empty string: both collapse to a single space, for example when the
     * value is shown as text. Any other value, including whitespace-only, is returned as is.
     */
    public String getMsg() {
        if (msg == null || msg.isEmpty()) {
            return " ";
        }
        return msg;
    }
    public int getPrecisionDetection() {
        return isPrecisionDetection;
    }
    /**
     * May be null until setUser is called.
     */
    public User getUser() {
        return user;
    }
    public String getUserIconUrl() {
        return iconUrl;
    }
    public String getUserDisplayName() {
        return displayName;
    }
    public String getChatStatus()
    {
        return  chatStatus;
    }
    public String getUserColor() {
        return userColor;
    }
    public int getTicketEnd() {
        return ticketEnd;
    }
    public int getCalendarEnd() {
        return calendar_end;
    }
    public float getTtsRate() {
        return ttsRate;
    }
    public int getGalleryBtnStatus() { return galleryBtnStatus; }
    /**
     * Same rule as isAdmin: true only when galleryBtnStatus is exactly 1.
     */
    public boolean isGalleryBtnAllowed() {
        if (galleryBtnStatus == 1) return true;
        else return false;
    }
    public int getShowRecordPath() { return show_record_path; }
    public int getHighLightSugWpIcon() { return highlight_sug_wp_icon; }

    /**
     * Takes a long to match SQLiteDatabase.insert's return type.
     */
    public void setID(long id) {
        this.ID = id;
    }

    public void setClassID(int classi) {
        this.classID = classi;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEventID(int eventid) {
        this.eventID = eventid;
    }
    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    public void setConnectedEventID(int connected_event_id) {
        this.connected_event_id = connected_event_id;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setAppTracking(String appTracking) {
        this.appTracking = appTracking;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEventSecondaryColor(String eventSecondaryColor) {
        this.eventSecondaryColor = eventSecondaryColor;
    }

    public void setEventRating(float eventRating) {
        this.eventRating = eventRating;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAppRaidus(int appRaidus) {
        this.appRaidus = appRaidus;
    }

    public void setAppGpsInterval(int appGpsInterval) {
        this.appGpsInterval = appGpsInterval;
    }

    public void setAppAudioguide(int audioguide) {
        this.audioguide = audioguide;
    }

    /**
     * Accepts any int; the boolean view is computed on each isAdmin() call, not stored.
     */
    public void setIsAdmin(int is_admin) {
        this.isAdmin = is_admin;
    }

    public void setAllowResults(int results) {
        this.results = results;
    }

    public void setSettings(int settings) {
        this.settings = settings;

    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public void setExcludeMapsList(String excludeMapsList) { this.excludeMapsList = excludeMapsList; }

    public void setDemoTicketStatus(int ticketDemoStatus) { this.ticketDemoStatus = ticketDemoStatus; }

    public void setLanguage(int language) {
        this.language = language;

    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setEventOptionLocations(int option_user_locations) {
        this.option_user_locations = option_user_locations;
    }

    public void setEventOptionShowNames(int option_show_names) {
        this.option_show_names = option_show_names;
    }

    /**
     * Sets the package-visible isPrecisionDetection field, which getPrecisionDetection returns
     * unchanged.
     */
    public void setPrecisionDetection(int is_precision_detection) {
        this.isPrecisionDetection = is_precision_detection;
    }
    public void setUserIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    public void setUserDisplayName(String displayName) {
        this.displayName = displayName;
    }
    public void setChatStatus(String chatStatus)
    {
        this.chatStatus = chatStatus;
    }

    public void setUserColor(String userColor) {
        this.userColor = userColor;
    }
    public void setDisableCluster(int disable_cluster) { this.disable_cluster = disable_cluster; }
    public void setTicketEnd(int ticketEnd) {
        this.ticketEnd = ticketEnd;
    }
    public void setCalendarEnd(int calendarEnd) {
        this.calendar_end = calendarEnd;
    }
    public void setTtsRate(float ttsRate) {
        this.ttsRate = ttsRate;
    }
    /**
     * Stores the reference as given; passing this object itself makes getUser return the same
     * instance.
     */
    public void setUser(User user) {
        this.user = user;
    }
    public void setGalleryBtnStatus(int galleryBtnStatus) { this.galleryBtnStatus = galleryBtnStatus; }
    public void setShowRecordPath(int show_record_path) { this.show_record_path = show_record_path; }
    public void setHighLightSugWpIcon(int highlight_sug_wp_icon) { this.highlight_sug_wp_icon = highlight_sug_wp_icon; }

    // also stored by the older login screens (EventPasswordActivity, RegistrationActivity)
    private int count_pictures;
    /**
     * Int flag read through getHasSplits, which returns the raw value rather than a boolean.
     */
    private int splits;
    private String ad_url;
    private String ad_link;
    public int getPictureCount() { return count_pictures; }
    public int getHasSplits() { return splits; }
    public void setPictureCount(int count_pictures) { this.count_pictures = count_pictures; }
    public void setHasSplits(int splits) { this.splits = splits; }
    public String getAdUrl() { return ad_url; }
    public String getAdLink() { return ad_link; }
}
