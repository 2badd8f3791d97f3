/*
 * Opens the log.db SQLite file and defines its one log table. Each row holds a problem, a
 * description, timestamp text, an integer status and a latitude and longitude. Data sources read
 * and write rows through the public column constants.
 */
package ee.jallebex.navicup.senddataandimage.LogCustom;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LogCustomDB extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "log.db";
    /**
     * Raising this number makes onUpgrade run on devices that hold an older file, which wipes all
     * stored log rows.
     */
    private static final int DATABASE_VERSION  = 4;

    public static final String TABLE_LOG = "log";

    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_PROBLEM = "problem";
    public static final String COLUMN_DESC = "description";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_LAT = "latitude";
    public static final String COLUMN_LNG = "longitude";

    private static final String TABLE_CREATE = "CREATE TABLE " + TABLE_LOG + " (" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_PROBLEM + " TEXT, " +
            COLUMN_DESC + " TEXT, " +
            COLUMN_TIMESTAMP + " TEXT, " +
            COLUMN_STATUS + " INTEGER, "+
            COLUMN_LAT + " REAL, " +
            COLUMN_LNG + " REAL "+
            ")";

    public LogCustomDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // Upgrades do not migrate: the table is dropped and rebuilt empty, so every existing entry
        // is lost, whatever its status.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOG);
        onCreate(db);
    }

    /**
     * Lets a caller choose another file name, version, cursor factory or error handler; onCreate
     * and onUpgrade still build the same log table.
     */
    public LogCustomDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
            DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }
}
