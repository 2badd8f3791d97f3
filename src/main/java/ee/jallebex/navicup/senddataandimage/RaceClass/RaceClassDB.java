/*
 * Defines the local SQLite schema for race classes: one table with an auto-incrementing ID, text
 * name, description, URL and detect type, and an integer class_id column. RaceClassDataSource
 * opens it through this helper.
 */
package ee.jallebex.navicup.senddataandimage.RaceClass;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RaceClassDB extends SQLiteOpenHelper {
    
    public static final String TABLE_EVENT_CLASSES = "raceClasses";
    /**
     * The constant is named for an event ID, but the column it creates and queries is class_id.
     */
    public static final String COLUMN_EVENT_ID = "class_id";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DESCRIPTION = "descriptions";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_DETECT_TYPE = "detectType";

    private static final String DATABASE_NAME = "race_classes.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, which deletes every stored
     * race class.
     */
    private static final int DATABASE_VERSION = 5;

    // Database creation sql statement
    private static final String TABLE_CREATE = "CREATE TABLE "
            + TABLE_EVENT_CLASSES + " (" + COLUMN_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_NAME
            + " TEXT, " + COLUMN_DESCRIPTION + " TEXT, " + COLUMN_URL + " TEXT, "
            + COLUMN_EVENT_ID
            + " INTEGER, " + COLUMN_DETECT_TYPE + " TEXT )";

    public RaceClassDB(Context context) {
         super(context, DATABASE_NAME, null, DATABASE_VERSION);
   }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades keep no data: the table is dropped and rebuilt empty, so all rows are lost on
        // any version change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENT_CLASSES);
        onCreate(db);
    }

}
