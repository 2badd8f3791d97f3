/*
 * Opens and versions the SQLite file trackpaths.db, which holds the single trackpaths table; its
 * column names are exported as constants so the data source can build queries from them. The table
 * is created on first open. When DATABASE_VERSION is raised, onUpgrade drops the table and
 * recreates it empty, so every stored row is lost on a schema change.
 */
package ee.jallebex.navicup.senddataandimage.TrackPath;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TrackPathDB extends SQLiteOpenHelper {

    // table
    public static final String TABLE_TRACKPATH = "trackpaths";
    // columns
    public static final String COLUMN_ID = "ID"; // id
    public static final String COLUMN_PATH_ID = "path_id"; // path id
    /**
     * The column is named race_id, while the constant and the TrackPath accessors call it the
     * event id.
     */
    public static final String COLUMN_EVENT_ID = "race_id"; // event id
    public static final String COLUMN_STAGE_ID = "stage_id"; // stage id
    public static final String COLUMN_NAME = "name"; // name
    public static final String COLUMN_DESCR = "descr"; // descr
    public static final String COLUMN_COLOR = "color"; // color
    public static final String COLUMN_WIDTH = "width"; // width
    public static final String COLUMN_OPACITY = "opacity"; // opacity
    public static final String COLUMN_URL = "url"; // url
    public static final String COLUMN_DISTANCE = "distance"; // distance
    public static final String COLUMN_USER_DISTANCE = "user_distance"; // user_distance
    public static final String COLUMN_DEPARTURE = "departure"; // departure
    public static final String COLUMN_STATUS = "status"; // status

    // database
    private static final String DATABASE_NAME = "trackpaths.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which wipes the
     * table.
     */
    private static final int DATABASE_VERSION = 10;
    // Database creation sql statement
    private static final String TABLE_CREATE = "CREATE TABLE " +
            TABLE_TRACKPATH + " (" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_PATH_ID + " INTEGER, " +
            COLUMN_EVENT_ID + " INTEGER, " +
            COLUMN_STAGE_ID + " INTEGER, " +
            COLUMN_NAME + " TEXT, " +
            COLUMN_DESCR + " TEXT, " +
            COLUMN_COLOR + " TEXT, " +
            COLUMN_WIDTH + " INTEGER, " +
            COLUMN_OPACITY + " REAL, " +
            COLUMN_URL + " TEXT, " +
            COLUMN_DISTANCE + " REAL, " +
            COLUMN_USER_DISTANCE + " REAL, " +
            COLUMN_DEPARTURE + " BOOLEAN, " +
            COLUMN_STATUS + " INTEGER" +
            ")";

    public TrackPathDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file has no schema yet. The AUTOINCREMENT ID column is the row id
        // that insert returns to the data source's create.
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // drop trackpaths table
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRACKPATH);
        // Recreating right after the drop leaves an empty table with the current columns, whatever
        // oldVersion and newVersion are.
        onCreate(db);
    }

    /**
     * Lets a caller choose the file name, cursor factory, version and error handler instead of
     * using the fixed name and version.
     */
    public TrackPathDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
            DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }
}
