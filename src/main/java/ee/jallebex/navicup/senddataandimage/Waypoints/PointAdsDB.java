/*
 * Defines the single "pointads" table and opens it through SQLiteOpenHelper, which runs onCreate
 * on the first open and onUpgrade when the stored version is below DATABASE_VERSION.
 * PointAdsDataSource uses the column constants to build queries and ContentValues, so each
 * constant must match the literal name written in TABLE_CREATE. An upgrade drops the table and
 * creates it again, so every stored row, including last-show times, is lost whenever the version
 * is raised.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PointAdsDB extends SQLiteOpenHelper {

    public static final String MAIN_TABLE = "pointads";

    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_REALID = "realID";
    public static final String COLUMN_TEXT = "text";
    public static final String COLUMN_EVENTID = "eventID";
    public static final String COLUMN_POINTID = "pointID";
    public static final String COLUMN_POINTNAME = "pointName";
    public static final String COLUMN_POINTDATA = "pointData";
    public static final String COLUMN_DISCOUNT = "discount";
    public static final String COLUMN_RADIUS = "radius";
    public static final String COLUMN_AREA_RADIUS = "areaRadius";
    public static final String COLUMN_LAST_SHOW = "lastShow";   //Time when the notification for this point was last shown
    public static final String COLUMN_LAT = "latitude";     //Latitude for points
    public static final String COLUMN_LNG = "longitude";    //Longitude for points

    private static final String DATABASE_NAME = "pointads.db";
    /**
     * Raising this number makes the next open run onUpgrade, which empties the table; any schema
     * change needs it raised, because onCreate only runs on a fresh file.
     */
    private static final int DATABASE_VERSION = 6;

    // Database creation sql statement
    private static final String TABLE_CREATE = "CREATE TABLE pointads (" +
            "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "realID INTEGER, " +
            "text TEXT, " +
            "radius INTEGER, " +
            "discount TEXT, " +
            "eventID INTEGER, " +
            "pointID INTEGER, " +
            "pointName TEXT, " +
            "pointData TEXT, " +
            "areaRadius INTEGER, " +
            "lastShow INTEGER, " +
            "latitude REAL, " +
            "longitude REAL )";

    /**
     * Uses the fixed file name and version with the default cursor factory.
     */
    public PointAdsDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Lets the caller choose the file name, version and corruption handler; a different name opens
     * a separate database file.
     */
    public PointAdsDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
            DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Runs only when the database file is first created.
        database.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // oldVersion and newVersion are not checked, so every upgrade path drops the table and
        // rebuilds it empty through onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + MAIN_TABLE);
        onCreate(db);
    }

}
