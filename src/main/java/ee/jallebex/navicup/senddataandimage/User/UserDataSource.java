/*
 * Maps User objects into the users table and clears it. open() must be called first to obtain a
 * writable database. create and removeAll use it, and close() ends it, so calling any of them
 * before open() dereferences a null field.
 */
package ee.jallebex.navicup.senddataandimage.User;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDataSource {
    SQLiteDatabase database;
    SQLiteOpenHelper dbhelper;

    /**
     * Same order as the columns in UserDB's create script.
     */
    private static final String[] allColumns = {
            UserDB.COLUMN_ID,
            UserDB.COLUMN_USERNAME,
            UserDB.COLUMN_PASSWORD,
            UserDB.COLUMN_EMAIL,
            UserDB.COLUMN_EVENT_ID,
            UserDB.COLUMN_EVENT_URL,
            UserDB.COLUMN_CONNECTED_EVENT_ID,
            UserDB.COLUMN_SPEED,
            UserDB.COLUMN_START,
            UserDB.COLUMN_FINISH,
            UserDB.COLUMN_TRACKING,
            UserDB.COLUMN_TAKE_PICTURES,
            UserDB.COLUMN_RADIUS
    };

    public UserDataSource(Context context) {
        dbhelper = new UserDB(context);
    }

    public void open() {
        // May run UserDB.onCreate or onUpgrade as a side effect, so the first open can wipe or
        // build the table.
        database = dbhelper.getWritableDatabase();
    }

    public void close() {

        database.close();

    }


    /**
     * Writes twelve fields; the id column is left for SQLite to fill. The passed object is changed
     * in place and returned, not copied.
     */
    public User create(User user) {

        ContentValues values = new ContentValues();
        values.put(UserDB.COLUMN_USERNAME, user.getUsername());
        values.put(UserDB.COLUMN_PASSWORD, user.getPassword());
        values.put(UserDB.COLUMN_EMAIL, user.getEmail());
        values.put(UserDB.COLUMN_EVENT_ID, user.getEventID());
        values.put(UserDB.COLUMN_EVENT_URL, user.getEventUrl());
        values.put(UserDB.COLUMN_CONNECTED_EVENT_ID, user.getConnectedEventID());
        values.put(UserDB.COLUMN_SPEED, user.getSpeedLimit());
        values.put(UserDB.COLUMN_START, user.getStart());
        values.put(UserDB.COLUMN_FINISH, user.getFinish());
        values.put(UserDB.COLUMN_TRACKING, user.getAppTracking());
        // The event type is stored in the take_pictures column and the app radius in radius.
        values.put(UserDB.COLUMN_TAKE_PICTURES, user.getEventType());
        values.put(UserDB.COLUMN_RADIUS, user.getAppRaidus());
        long insertId = database.insert(UserDB.TABLE_LOG, null, values);

        // Receives the new row id, or -1 if the insert failed.
        user.setID(insertId);

        return user;
    }

    public boolean removeAll() {
        // Null selection deletes every row. The result is true only if at least one row existed,
        // so an already empty table gives false.
        return database.delete(UserDB.TABLE_LOG, null, null) > 0;
    }
}
