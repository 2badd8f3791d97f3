/*
 * Creates and versions the SQLite file that stores stages, with one table whose columns match
 * Stage's fields. SQLiteOpenHelper calls onCreate the first time the file is opened and onUpgrade
 * when the stored version is lower than DATABASE_VERSION. The upgrade drops the table and creates
 * it again, so every stored stage is lost on each version bump. The column name constants are
 * public so that other code can build queries with the same names.
 */
package ee.jallebex.navicup.senddataandimage.Stage;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StageDB extends SQLiteOpenHelper {

    public static final String TABLE_STAGES = "stages";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DESCRIPTION = "descriptions";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_CLASS_ID = "class_id";
    public static final String COLUMN_STAGE_ID = "stage_id";
    public static final String COLUMN_START= "start";
    public static final String COLUMN_OPEN= "stage_open";
    public static final String COLUMN_CLOSE= "stage_close";
    public static final String COLUMN_ICON_URL= "icon_url";
    public static final String COLUMN_ALWAYS_VISIBLE= "always_visible";
    public static final String COLUMN_ON_MAP= "on_map_status";
    public static final String COLUMN_FILTER= "filter";
    public static final String COLUMN_TIME_MODE= "time_mode";
    public static final String COLUMN_FLOOR_PLANS= "floorPlans";
    public static final String COLUMN_STATUS= "status";

    private static final String DATABASE_NAME = "stages.db";
    /**
     * Raise this whenever TABLE_CREATE changes; existing installs get the new schema only through
     * onUpgrade, which discards all rows.
     */
    private static final int DATABASE_VERSION = 7;

    private static final String TABLE_CREATE =
            "CREATE TABLE " + TABLE_STAGES + " (" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_NAME + " TEXT, " + COLUMN_DESCRIPTION + " TEXT, " +
            COLUMN_URL + " TEXT, " + COLUMN_CLASS_ID + " INTEGER, " +
            COLUMN_STAGE_ID + " INTEGER, " + COLUMN_START + " TEXT, " +
            COLUMN_OPEN + " TEXT, " + COLUMN_CLOSE + " TEXT, " +
            COLUMN_ICON_URL + " TEXT, " + COLUMN_ALWAYS_VISIBLE + " INTEGER, " +
            COLUMN_ON_MAP + " INTEGER, " + COLUMN_FILTER + " INTEGER, " +
            COLUMN_TIME_MODE + " INTEGER, " + COLUMN_FLOOR_PLANS + " TEXT, " +
            COLUMN_STATUS + " INTEGER )";

    public StageDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Lets the caller choose the file name, version, cursor factory and error handler; the same
     * drop-and-recreate upgrade still applies.
     */
    public StageDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps this from failing when the table is absent, and onCreate then runs the
        // same statement as a fresh install.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_STAGES);
        onCreate(db);
    }
}
