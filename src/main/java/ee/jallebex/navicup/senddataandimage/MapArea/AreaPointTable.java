/*
 * Opens area_points.db and defines its one table of points. Each point has an auto-increment ID,
 * area and stage IDs, and a latitude and longitude. AreaPointDataSource reads and writes it
 * through the column constants.
 */
package ee.jallebex.navicup.senddataandimage.MapArea;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AreaPointTable extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "area_points.db";
    /**
     * Raising this version makes onUpgrade wipe every stored point on devices that hold an older
     * file.
     */
    private static final int DATABASE_VERSION  = 4;

    public static final String TABLE_AREAS_POINTS = "area_points";

    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_AREA_ID = "area_id";
    public static final String COLUMN_STAGE_ID = "stage_id";
    public static final String COLUMN_LATITUDE = "latitude";
    public static final String COLUMN_LONGITUDE = "longitude";

    private static final String TABLE_CREATE = "CREATE TABLE " + TABLE_AREAS_POINTS + " (" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_AREA_ID + " INTEGER, " +
            COLUMN_STAGE_ID + " INTEGER, " +
            COLUMN_LATITUDE + " REAL, " +
            COLUMN_LONGITUDE + " REAL "+
            ")";

    public AreaPointTable(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // No migration is done: the table is dropped and recreated empty, so no points remain
        // until they are inserted again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AREAS_POINTS);
        onCreate(db);
    }

    /**
     * Allows another file name, version, cursor factory or error handler; the table layout stays
     * the same.
     */
    public AreaPointTable(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
            DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }
}
