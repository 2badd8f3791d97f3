/*
 * Defines the local SQLite events table and creates it through SQLiteOpenHelper's lifecycle
 * callbacks. RacesDataSource builds its projection and ContentValues from the column-name
 * constants declared here. When the stored schema version is older than DATABASE_VERSION,
 * onUpgrade throws the table away and rebuilds it empty.
 */
package ee.jallebex.navicup.senddataandimage.Races;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/*
 EVENTS DATABASE
 */
public class RacesDB extends SQLiteOpenHelper {
    public static final String TABLE_EVENTS = "events";
    /**
     * Local autoincrement row key, read back as Races.appDbID. COLUMN_EVENT_ID holds the event's
     * own id.
     */
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_EVENT_ID = "raceID";
    public static final String COLUMN_EVENT_URL = "raceURL";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DESC = "descr";
    public static final String COLUMN_START = "start";
    public static final String COLUMN_CENTER_LAT = "center_lat";
    public static final String COLUMN_CENTER_LNG = "center_lng";
    public static final String COLUMN_LANGUAGES = "languages";
    public static final String COLUMN_PLAY_TTS_IF_NO_AUDIO = "playTtsIfNoAudio";
    public static final String COLUMN_ALWAYS_ACTIVE = "always_active";
    public static final String COLUMN_RADIUS = "radius";
    public static final String COLUMN_AVG_DATA = "avg_data";
    public static final String COLUMN_IS_RECORD_PATH_BTN_ALLOWED = "isRecordPathBtnAllowed";
    public static final String COLUMN_GAME_END_TEXT = "gameEndText";
    public static final String COLUMN_MANUAL_DETECTION_DEFAULT_TYPE = "manualDetectionDefaultType";
    public static final String COLUMN_MANUAL_OBJECT_QRCODE = "manualObjectQrCode";
    public static final String COLUMN_MANUAL_OBJECT_NUMPAD = "manualObjectNumpad";
    public static final String COLUMN_MANUAL_OBJECT_LIST = "manualObjectList";
    public static final String COLUMN_SHOW_REG_EXTRA_FIELD = "showRegExtraField";
    public static final String COLUMN_MAPTICKET = "mapTicket";
    public static final String COLUMN_COMPANION_IMAGE_URL = "companionImageUrl";

    private static final String DATABASE_NAME = "events.db";
    /**
     * Raising this number makes every existing install run onUpgrade on its next open, which
     * deletes all stored events.
     */
    private static final int DATABASE_VERSION = 18;

    // Database creation sql statement
    private static final String TABLE_CREATE =
            "CREATE TABLE " + TABLE_EVENTS + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COLUMN_EVENT_ID + " INTEGER, " +
                    COLUMN_EVENT_URL + " TEXT, " +
                    COLUMN_NAME + " TEXT, " +
                    COLUMN_DESC + " TEXT, " +
                    COLUMN_START + " TEXT, " +
                    COLUMN_ALWAYS_ACTIVE + " INTEGER, " +
                    COLUMN_AVG_DATA + " TEXT, " +
                    COLUMN_LANGUAGES + " TEXT, " +
                    COLUMN_PLAY_TTS_IF_NO_AUDIO + " INTEGER, " +
                    COLUMN_CENTER_LAT + " REAL, " +
                    COLUMN_CENTER_LNG + " REAL, " +
                    COLUMN_RADIUS + " REAL, " +
                    COLUMN_IS_RECORD_PATH_BTN_ALLOWED + " BOOLEAN, " +
                    COLUMN_SHOW_REG_EXTRA_FIELD + " BOOLEAN, " +
                    COLUMN_MANUAL_DETECTION_DEFAULT_TYPE + " TEXT, " +
                    COLUMN_MANUAL_OBJECT_NUMPAD + " BOOLEAN, " +
                    COLUMN_MANUAL_OBJECT_QRCODE + " BOOLEAN, " +
                    COLUMN_MANUAL_OBJECT_LIST + " BOOLEAN, " +
                    COLUMN_MAPTICKET + " TEXT, " +
                    COLUMN_GAME_END_TEXT + " TEXT, " +
                    COLUMN_COMPANION_IMAGE_URL + " TEXT " +
                    ")";

    /**
     * Package-private, so only classes in this package, such as RacesDataSource, can create the
     * helper.
     */
    RacesDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Method is called during creation of the database
    @Override
    public void onCreate(SQLiteDatabase database) {
        // Runs only when events.db does not exist yet, on the first database open.
        database.execSQL(TABLE_CREATE);
    }

    // Method is called during an upgrade of the database,
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion,
                          int newVersion) {
        // Ignores oldVersion and newVersion: any upgrade drops the table together with its rows
        // and recreates it from TABLE_CREATE.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENTS);
        onCreate(database);
    }

}
