/*
 * Opens areas.db and defines its single areas table. Each row has a local auto-increment ID, area
 * and stage IDs, a name and description, fill and border colours as text, and transparent and
 * restricted flags as integers. AreaDataSource reads and writes rows through the column constants,
 * so renaming one changes both the schema and every query.
 */
package ee.jallebex.navicup.senddataandimage.MapArea;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AreaTable extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "areas.db";
    /**
     * Each database file keeps its own version, so raising this one triggers onUpgrade only for
     * areas.db and leaves log.db and area_points.db untouched.
     */
    private static final int DATABASE_VERSION  = 5;

    public static final String TABLE_AREAS = "areas";

    /**
     * The local row ID, kept separate from area_id.
     */
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_AREA_ID = "area_id";
    public static final String COLUMN_STAGE_ID = "stage_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DESCR = "descr";
    public static final String COLUMN_COLOR = "color";
    public static final String COLUMN_BORDER_COLOR = "border_color";
    public static final String COLUMN_TRANSPARENT = "transparent";
    public static final String COLUMN_RESTRICTED = "restricted";

    private static final String TABLE_CREATE = "CREATE TABLE " + TABLE_AREAS + " (" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_AREA_ID + " INTEGER, " +
            COLUMN_STAGE_ID + " INTEGER, " +
            COLUMN_NAME + " TEXT, "+
            COLUMN_DESCR + " TEXT, "+
            COLUMN_COLOR + " TEXT, "+
            COLUMN_BORDER_COLOR + " TEXT, "+
            COLUMN_TRANSPARENT + " INTEGER, "+
            COLUMN_RESTRICTED + " INTEGER "+
            ")";

    public AreaTable(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // Any version change drops and recreates the table empty, so every stored area is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AREAS);
        onCreate(db);
    }

    /**
     * Allows another file name, version, cursor factory or error handler while keeping the same
     * table layout.
     */
    public AreaTable(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
            DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }
}
