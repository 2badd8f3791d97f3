/*
 * Declares the "waypoints" table in waypoints.db and creates it through SQLiteOpenHelper. The
 * COLUMN_ constants are the names other code uses in queries, and each one also appears in
 * TABLE_CREATE. Several constant names differ from their column strings; for example, COLUMN_TITLE
 * is "name" and COLUMN_DIS is "distance_m". A schema change only reaches existing installs when
 * DATABASE_VERSION is raised, and onUpgrade then drops the table and builds it again empty.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PointDB extends SQLiteOpenHelper {

    public static final String TABLE_WAYPOINTS = "waypoints";

    public static final String COLUMN_ID = "ID";
    /**
     * The stored column is "name", not "title".
     */
    public static final String COLUMN_TITLE = "name";
    public static final String COLUMN_DESCR = "description";
    public static final String COLUMN_NUMBER = "number";
    /**
     * Stored as INTEGER in TABLE_CREATE.
     */
    public static final String COLUMN_IS_RATED = "is_rated_by_user";
    public static final String COLUMN_ANSWER = "answer";
    public static final String COLUMN_ANSWER_TEXT = "answerText";
    public static final String COLUMN_ANSWER_TYPE = "answerType";
    public static final String COLUMN_ANSWER_DESCR = "answerDescr";
    public static final String COLUMN_ANSWER_OPTIONS = "answerOptions";
    public static final String COLUMN_QUESTION = "question";
    public static final String COLUMN_LAT = "latitude";
    public static final String COLUMN_LNG = "longitude";
    public static final String COLUMN_DIS = "distance_m";
    public static final String COLUMN_RATING = "rating";
    public static final String COLUMN_POINT_ID = "point_id";
    public static final String COLUMN_AREA_ID = "area_id";
    public static final String COLUMN_CLOSEST_POINT = "closest_point";
    public static final String COLUMN_CLOSE = "close";
    public static final String COLUMN_STAGE = "stage";
    public static final String COLUMN_CLASS = "class";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_EXTRA_STAGES = "extraStages";
    public static final String COLUMN_VALUE = "value";
    public static final String COLUMN_ICON = "icon";
    public static final String COLUMN_INDIVIDUAL = "individual";
    public static final String COLUMN_OPEN = "open";
    public static final String COLUMN_START = "start";
    public static final String COLUMN_FINISH = "finish";
    public static final String COLUMN_COLOR = "color";
    public static final String COLUMN_TS = "timestamp";
    public static final String COLUMN_SORT = "sort";
    /**
     * Declared BOOLEAN, which SQLite gives numeric affinity, so Java booleans put through
     * ContentValues are stored as 1 and 0.
     */
    public static final String COLUMN_FAVORITES = "favorites";
    public static final String COLUMN_LATEST_VISITS = "latest_visits";
    public static final String COLUMN_OBJECTS_MODE = "objects_mode";
    public static final String COLUMN_POINT_LANG = "point_lang";
    public static final String COLUMN_PLACE = "point_place";

    public static final String COLUMN_TYPE = "pointType";           //int
    public static final String COLUMN_PRIORITY = "priority";
    public static final String COLUMN_MAIN_PIC_URL = "mainPictureUrl"; //String
    public static final String COLUMN_COPYRIGHT_URL = "copyrightUrl";  // String
    public static final String COLUMN_COPYRIGHT_AUTHOR = "copyrightAuthor"; //String
    public static final String COLUMN_MAIN_AUDIO_URL = "mainAudioUrl";  //String
    public static final String COLUMN_VOICE_OVER_AUDIO = "voiceOverAudio";   //Integer
    public static final String COLUMN_MARKER_SIZE = "marker_size";           //Integer
    public static final String COLUMN_AREA_RADIUS = "areaRadius";            //Integer
    public static final String COLUMN_DETECT_RADIUS = "detectRadius";        //Integer
    public static final String COLUMN_DETECT_TYPE = "detectType";            //String
    public static final String COLUMN_IS_RENTAL = "isRentalPoint";           //Integer
    /**
     * Stored as INTEGER in TABLE_CREATE.
     */
    public static final String COLUMN_AREA_INFO_TRANSPARENCY = "areaInfoTransparency";
    public static final String COLUMN_COMPANION_TEXT = "companionText";       //String

    public static final String COLUMN_HIDDEN = "hidden";
    /**
     * Also declared BOOLEAN, so it holds 1 or 0 like favorites.
     */
    public static final String COLUMN_IN_AUDIO_QUEUE = "in_audio_queue";

    // Database creation sql statement
    private static final String TABLE_CREATE = "CREATE TABLE waypoints (" +
            "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "name TEXT, " +
            "description TEXT, " +
            "number INTEGER, " +
            "answer INTEGER, " +
            "answerText TEXT, " +
            "answerType TEXT, " +
            "answerDescr TEXT, " +
            "answerOptions TEXT, " +
            "question TEXT, " +
            "latitude REAL, " +
            "longitude REAL, " +
            "distance_m REAL, " +
            "point_id INTEGER, " +
            "area_id INTEGER, " +
            "stage INTEGER, " +
            "class INTEGER, " +
            "extraStages TEXT, " +
            "start INTEGER, " +
            "finish INTEGER, " +
            "color INTEGER, " +
            "timestamp INTEGER, " +
            "open INTEGER, " +
            "close INTEGER, " +
            "sort INTEGER, " +
            "pointType INTEGER, " +
            "status INTEGER, " +
            "mainPictureUrl TEXT, " +
            "copyrightUrl TEXT, " +
            "copyrightAuthor TEXT, " +
            "mainAudioUrl TEXT, " +
            "icon TEXT, " +
            "voiceOverAudio INTEGER, " +
            "value INTEGER, " +
            "marker_size INTEGER, " +
            "areaRadius INTEGER, " +
            "detectRadius INTEGER, " +
            "rating REAL, " +
            "is_rated_by_user INTEGER, " +
            "individual INTEGER, " +
            "favorites BOOLEAN, " +
            "latest_visits INTEGER, " +
            "point_lang TEXT, " +
            "point_place TEXT, " +
            "objects_mode INTEGER, " +
            "closest_point INTEGER, " +
            "hidden INTEGER, " +
            "in_audio_queue BOOLEAN, " +
            "detectType TEXT, " +
            "isRentalPoint INTEGER, " +
            "areaInfoTransparency INTEGER, " +
            "companionText TEXT, " +
            "priority INTEGER )";

    private static final String DATABASE_NAME = "waypoints.db";
    /**
     * Raising this value makes the next open drop and recreate the table, losing all waypoint
     * rows.
     */
    private static final int DATABASE_VERSION = 51;

    /**
     * Uses the fixed file name and version with the default cursor factory.
     */
    public PointDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Lets the caller choose the file name, version and corruption handler; a different name opens
     * a separate database file.
     */
    public PointDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
            DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Runs only on the first open of a new file, so column changes must go through a version
        // bump.
        database.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        //Что делать если версия увеличилась:
        //решение простое - удалить все таблицы, и создать новые
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WAYPOINTS);
        // Reusing onCreate keeps the rebuilt table identical to TABLE_CREATE; oldVersion is
        // ignored, so no rows are migrated.
        onCreate(db);
    }

}
