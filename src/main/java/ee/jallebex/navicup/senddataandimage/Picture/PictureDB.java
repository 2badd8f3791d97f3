/*
 * Defines the single SQLite table that stores picture records and creates it when the database
 * file is first opened. The column-name constants are shared with PictureDataSource, which builds
 * every query from them. On any version change, onUpgrade discards all stored rows instead of
 * migrating them.
 */
package ee.jallebex.navicup.senddataandimage.Picture;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PictureDB extends SQLiteOpenHelper{
    public static final String TABLE_PICTURES = "pictures";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_LOCATION = "location";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_POINT_NAME = "point_name";
    public static final String COLUMN_POINT_ID = "point_id";
    public static final String COLUMN_TS = "timestamp";
    public static final String COLUMN_REPLACE_TIME = "replace_time";
    public static final String COLUMN_LAT = "latitude";
    public static final String COLUMN_LNG = "longitude";
    public static final String COLUMN_ALLOW_PUBLIC = "allow_public";

    private final static String LOGTAG = "PictureDBLog";

    private static final String DATABASE_NAME = "pictures.db";
    /**
     * Changing this number makes Android call onUpgrade on the next open, which deletes every
     * stored picture.
     */
    private static final int DATABASE_VERSION = 6;

    // Database creation sql statement
    private static final String TABLE_CREATE = "CREATE TABLE "
            + TABLE_PICTURES + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_LOCATION + " TEXT, "
            + COLUMN_STATUS + " INTEGER, "
            + COLUMN_POINT_NAME + " TEXT, "
            + COLUMN_POINT_ID + " INTEGER, "
            + COLUMN_TS + " TEXT, "
            + COLUMN_REPLACE_TIME + " TEXT, "
            + COLUMN_LAT + " REAL, "
            + COLUMN_LNG + " REAL, "
            + COLUMN_ALLOW_PUBLIC + " INTEGER" + " )" ;


    /**
     * Uses the fixed file name and version with the default cursor factory.
     */
    public PictureDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Lets the caller pick the file name, version and error handler, so a second database separate
     * from pictures.db can be opened.
     */
    public PictureDB(Context context, String name,
                     SQLiteDatabase.CursorFactory factory, int version,
                     DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    /**
     * Android calls this only when the database file does not exist yet, inside the open call.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        // Main table.
        database.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops all stored pictures and recreates the table
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PICTURES);
        // Reusing onCreate keeps the recreated table identical to TABLE_CREATE.
        onCreate(db);
    }

}
