/*
 * Opens and versions trackpath_waypoints.db, an SQLite file separate from trackpaths.db. Its
 * single table holds the points of each track path, keyed by path_id and stage_id. The table is
 * also named trackpaths, but it lives in this file, so it does not clash with the path table.
 * Raising DATABASE_VERSION makes onUpgrade drop the table and recreate it empty, which discards
 * all stored points.
 */
package ee.jallebex.navicup.senddataandimage.TrackPath;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TrackPathPointDB extends SQLiteOpenHelper{

    // table
    public static final String TABLE_TRACKPATH_WAYPOINTS = "trackpaths";
    // columns
    public static final String COLUMN_ID = "ID"; // id
    public static final String COLUMN_PATH_ID = "path_id"; // path_id
    public static final String COLUMN_STAGE_ID = "stage_id"; // stage_id
    public static final String COLUMN_LATITUDE = "latitude"; // latitude
    public static final String COLUMN_LONGITUDE = "longitude"; // longitude
    public static final String COLUMN_DESCRIPTION = "description"; // description
    public static final String COLUMN_STATUS = "status"; // status

    // database
    private static final String DATABASE_NAME = "trackpath_waypoints.db";
    /**
     * Version of this file only; it is independent of the TrackPathDB version.
     */
    private static final int DATABASE_VERSION = 2;
    // Database creation sql statement
    private static final String TABLE_CREATE = "CREATE TABLE " +
            TABLE_TRACKPATH_WAYPOINTS + " (" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_PATH_ID + " INTEGER, " +
            COLUMN_STAGE_ID + " INTEGER, " +
            COLUMN_LATITUDE + " REAL, " +
            COLUMN_LONGITUDE + " REAL, " +
            COLUMN_DESCRIPTION + " TEXT, " +
            COLUMN_STATUS + " INTEGER " +
            ")";

    public TrackPathPointDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // drop waypoints table
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRACKPATH_WAYPOINTS);
        // Recreates the schema at once, so the database opened after an upgrade has the table
        // again, empty.
        onCreate(db);
    }

    /**
     * Variant that takes the file name, cursor factory, version and error handler from the caller.
     */
    public TrackPathPointDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
            DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }
}
