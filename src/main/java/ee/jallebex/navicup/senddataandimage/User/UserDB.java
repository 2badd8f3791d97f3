/*
 * Opens the users.db SQLite file through Android's SQLiteOpenHelper and creates the single users
 * table on first use. Column names are public constants shared with UserDataSource, so a change in
 * one place must match the other. Any change to DATABASE_VERSION triggers onUpgrade, which drops
 * the table and rebuilds it empty.
 */
package ee.jallebex.navicup.senddataandimage.User;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDB extends SQLiteOpenHelper {

    //Setting db tabeli nimi
    public static final String TABLE_LOG = "users";

    //Nimed veergudele
    public static final String COLUMN_ID = "ID";
    /**
     * Column names do not always follow User's fields; the event id is stored as race_id and the
     * speed limit as spee.
     */
    public static final String COLUMN_USERNAME = "username";
    public static final String COLUMN_PASSWORD = "password";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_EVENT_ID = "race_id";
    public static final String COLUMN_EVENT_URL = "race_url";
    public static final String COLUMN_CONNECTED_EVENT_ID = "connected_event_id";
    public static final String COLUMN_SPEED = "spee";
    public static final String COLUMN_START = "start";
    public static final String COLUMN_FINISH = "finish";
    public static final String COLUMN_TRACKING = "trackingi";
    public static final String COLUMN_TAKE_PICTURES = "take_pictures";
    public static final String COLUMN_RADIUS = "radius";

    //DB versioon
    private static final int DATABASE_VERSION = 5;
    private static final String DATABASE_NAME = "users.db";

    //Loomisscript
    private static final String TABLE_CREATE =
            "CREATE TABLE " + TABLE_LOG + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COLUMN_USERNAME + " TEXT, " +
                    COLUMN_PASSWORD + " TEXT, " +
                    COLUMN_EMAIL + " TEXT, " +
                    COLUMN_EVENT_ID + " INTEGER, " +
                    COLUMN_EVENT_URL + " TEXT, " +
                    COLUMN_CONNECTED_EVENT_ID + " INTEGER, " +
                    COLUMN_SPEED + " INTEGER, " +
                    COLUMN_START + " TEXT, " +
                    COLUMN_FINISH + " TEXT, " +
                    COLUMN_TRACKING + " INTEGER, " +
                    COLUMN_TAKE_PICTURES + " INTEGER, " +
                    COLUMN_RADIUS + " INTEGER " +
                    ")";


    //konstruktor
    public UserDB(Context context) {
        // No database is opened here. The file is created or upgraded on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //Loob andmetabeli
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when users.db does not exist yet; AUTOINCREMENT makes SQLite assign the ID
        // column.
        db.execSQL(TABLE_CREATE);
    }

    /**
     * Every stored user row is lost on a version change, since the table is dropped rather than
     * migrated. A downgrade is not handled here and goes to SQLiteOpenHelper's default
     * onDowngrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOG);
        // Reuses the creation script so the rebuilt schema matches a fresh install.
        onCreate(db);
    }

    /**
     * Lets the caller choose the file name, version and error handler instead of the fixed
     * users.db and version 5.
     */
    public UserDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }
}
