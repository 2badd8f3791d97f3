/*
 * Holds shared string key constants and a version number, with no behavior. Some keys are used as
 * SharedPreferences keys elsewhere, such as CLASSID, USERNAME and EMAIL in ResultsActivity.
 */
package ee.jallebex.navicup.senddataandimage;

public class MainLoginActivity {
    public static final String IMAGE_NAME = "image_name";
    public static final String IMAGE_POINT_ID = "image_point_id";

    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";

    /**
     * The constant's name is plural, but its value is the singular "message".
     */
    public static final String MESSAGES = "message";
    public static final String IMAGEURI = "imageuri";
    public static final String IMAGEURITIME = "imageuritime";

    /**
     * One declaration lists many constants separated by commas. Each string is the literal used
     * for lookups, so changing one means data saved under the old string is no longer found
     * through the constant.
     */
    public static final String  USERNAME    = "username",
                                PASSWORD    = "password",
                                STATUS      = "isOnline",
                                CLASSID     = "classID",
                                APP_COLOR   = "app_color",
                                LANGUAGE    = "language",
                                USER_COLOR  = "userColor",
                                TRACKING  = "app_tracking",
                                RADIUS = "app_radius",
                                GPS_INTERVAL = "app_gps_interval",
                                SPEEDLIMIT = "speed_limit",
                                START = "start",
                                FINISH = "finish",
                                REPLACE = "replace",
                                CON_OPTION_LOCATIONS = "con_option_locations",
                                EVENT_RATING = "event_rating",
                                LANGUAGES = "languages",
                                AUDIOGUIDE = "app_audioguide",
                                DISABLE_CLUSTER = "disable_cluster",
                                EMAIL = "email",
                                SHOW_RECORD_PATH = "show_record_path",
                                CALENDAR_END = "calendar_end",
                                HIGHLIGHT_SUG_WP_ICON = "highlight_sug_wp_icon";

    /**
     * Unlike the keys this is not final, so it can be reassigned at run time.
     */
    public static int APP_VER = 1425;
}
