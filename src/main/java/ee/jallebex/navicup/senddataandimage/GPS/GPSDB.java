/*
 * SQLite schema helper for the single gps_data table that GPSDataSource reads and writes. Android
 * calls onCreate the first time the database file is opened. It calls onUpgrade when the stored
 * version is lower than DATABASE_VERSION.
 */
package ee.jallebex.navicup.senddataandimage.GPS;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GPSDB extends SQLiteOpenHelper {

    public static final String TABLE_GPS = "gps_data";

    public static final String COLUMN_ID = "ID"; //row id
    public static final String COLUMN_EVENT_ID = "eventID"; //event id

    public static final String COLUMN_SPEED = "speed";
    public static final String COLUMN_LAT = "latitude";
    public static final String COLUMN_LNG = "longitude";
    public static final String COLUMN_TS = "timestamp";
    public static final String COLUMN_ACCURACY = "accuracy";


    public static final String COLUMN_STATUS = "status";

    private static final String DATABASE_NAME = "gps_data.db";

    /**
     * Raising this number makes the next open run onUpgrade, which wipes every stored fix.
     */
    private static final int DATABASE_VERSION = 4;

    /**
     * Because ID is AUTOINCREMENT, each new row gets a larger id than any row inserted before it,
     * so updateEntry's "ID <= x" range follows insertion order.
     */
    private static final String TABLE_CREATE = "CREATE TABLE "+ TABLE_GPS + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_EVENT_ID + " INTEGER, "
            + COLUMN_LAT + " REAL, "
            + COLUMN_LNG + " REAL, "
            + COLUMN_TS + " TEXT, "
            + COLUMN_SPEED + " INTEGER, "
            + COLUMN_STATUS + " INTEGER, "
            + COLUMN_ACCURACY +
            " INTEGER )";

    public GPSDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public GPSDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades discard the old table and its rows instead of migrating them, then rebuild the
        // current schema.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GPS);
        onCreate(db);
    }
}
