/*
 * Reads and writes TrackPath rows through a TrackPathDB helper. Callers must call open before any
 * query or update, because every method uses the database handle that open sets, and should call
 * close afterwards. create maps a TrackPath into ContentValues and inserts it. findAll builds a
 * filtered query and turns each cursor row back into a TrackPath. The update methods change a
 * single column, selected by row id.
 */
package ee.jallebex.navicup.senddataandimage.TrackPath;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TrackPathDataSource {

    // Database fields
    private SQLiteDatabase database_trackpath;
    private SQLiteOpenHelper dbhelper_trackpath;
    /**
     * Projection for findAll; cursor values are looked up by column name, so the order here does
     * not matter.
     */
    private static final String[] allColumns = {
            TrackPathDB.COLUMN_ID,
            TrackPathDB.COLUMN_PATH_ID,
            TrackPathDB.COLUMN_EVENT_ID,
            TrackPathDB.COLUMN_STAGE_ID,
            TrackPathDB.COLUMN_NAME,
            TrackPathDB.COLUMN_DESCR,
            TrackPathDB.COLUMN_COLOR,
            TrackPathDB.COLUMN_WIDTH,
            TrackPathDB.COLUMN_OPACITY,
            TrackPathDB.COLUMN_URL,
            TrackPathDB.COLUMN_DISTANCE,
            TrackPathDB.COLUMN_USER_DISTANCE,
            TrackPathDB.COLUMN_DEPARTURE,
            TrackPathDB.COLUMN_STATUS
    };

    public TrackPathDataSource(Context context) {
        dbhelper_trackpath = new TrackPathDB(context);
    }

    /**
     * Until this runs, database_trackpath is null, so every other method throws a
     * NullPointerException.
     */
    public void open() {
        database_trackpath = dbhelper_trackpath.getWritableDatabase();
    }

    public void close() {
        database_trackpath.close();
    }

    /**
     * Inserts a new row and returns the same object with its ID replaced by the new row id.
     * SQLiteDatabase.insert returns -1 on failure, and that value is then stored as the ID.
     */
    public TrackPath create(TrackPath trackpath) {

        ContentValues values = new ContentValues();

        values.put(TrackPathDB.COLUMN_EVENT_ID, trackpath.getEventID());
        values.put(TrackPathDB.COLUMN_STAGE_ID, trackpath.getStageID());
        values.put(TrackPathDB.COLUMN_PATH_ID, trackpath.getID());
        values.put(TrackPathDB.COLUMN_NAME, trackpath.getName());
        values.put(TrackPathDB.COLUMN_DESCR, trackpath.getDescr());
        values.put(TrackPathDB.COLUMN_URL, trackpath.getUrl());
        values.put(TrackPathDB.COLUMN_DISTANCE, trackpath.getDistance());
        // A new row always starts with a user distance of 0; updateTrackUserDist sets the real
        // value later.
        values.put(TrackPathDB.COLUMN_USER_DISTANCE, 0);
        // Every # is removed, so "#FF0000" is stored as "FF0000". A null color is stored as an
        // empty string.
        values.put(TrackPathDB.COLUMN_COLOR, trackpath.getColor() != null ? trackpath.getColor().replace("#", "") : "");
        values.put(TrackPathDB.COLUMN_WIDTH, trackpath.getWidth());
        values.put(TrackPathDB.COLUMN_OPACITY, trackpath.getOpacity());
        values.put(TrackPathDB.COLUMN_DEPARTURE, trackpath.getDeparture());
        values.put(TrackPathDB.COLUMN_STATUS, trackpath.getStatus());

        long insertID = database_trackpath.insert(TrackPathDB.TABLE_TRACKPATH, null, values);

        trackpath.setID(insertID);
        return trackpath;
    }

    /**
     * Returns the rows that match the filter, or an empty list. stages is pasted into an SQL IN
     * list as it stands, so it must already be a comma-separated list of ids such as "3,5". func
     * is only written to the log.
     */
    public List<TrackPath> findAll(Long event, String stages, String func) {
        List<TrackPath> trackpaths = new ArrayList<TrackPath>();
        String where = "";
        // With a nonzero event and non-null stages, both event and stage must match: event 7 with
        // stages "3,5" gives (race_id = 7 AND stage_id IN (3,5)). With event 0, only non-empty
        // stages filter by stage. In every other case no condition is set.
        if (event != 0 && stages != null) {
            where = "(" + TrackPathDB.COLUMN_EVENT_ID + " = " + event + " AND " + TrackPathDB.COLUMN_STAGE_ID + " IN (" + stages + "))";
        } else if (stages != null && !stages.isEmpty()) {
            where = TrackPathDB.COLUMN_STAGE_ID + " IN (" + stages + ")";
        }
        Log.v("", "wheree: " + where + ", func: " + func);
        Cursor cursor = database_trackpath.query(TrackPathDB.TABLE_TRACKPATH,
                allColumns, where, null, null, null, null);

        TrackPath trackpath;

        try {
            // An empty result skips the loop; the finally block still closes the cursor.
            if (cursor.getCount() > 0) {
                Log.v("", "count: " + cursor.getCount());
                while (cursor.moveToNext()) {
                    trackpath = new TrackPath();
                    trackpath.setID(cursor.getLong(cursor.getColumnIndex(TrackPathDB.COLUMN_ID)));
                    trackpath.setPathID(cursor.getLong(cursor.getColumnIndex(TrackPathDB.COLUMN_PATH_ID)));
                    trackpath.setStageID(cursor.getInt(cursor.getColumnIndex(TrackPathDB.COLUMN_STAGE_ID)));
                    trackpath.setName(cursor.getString(cursor.getColumnIndex(TrackPathDB.COLUMN_NAME)));
                    trackpath.setDescr(cursor.getString(cursor.getColumnIndex(TrackPathDB.COLUMN_DESCR)));
                    trackpath.setUrl(cursor.getString(cursor.getColumnIndex(TrackPathDB.COLUMN_URL)));
                    trackpath.setDistance(cursor.getDouble(cursor.getColumnIndex(TrackPathDB.COLUMN_DISTANCE)));
                    trackpath.setUserDistance(cursor.getDouble(cursor.getColumnIndex(TrackPathDB.COLUMN_USER_DISTANCE)));
                    trackpath.setColor(cursor.getString(cursor.getColumnIndex(TrackPathDB.COLUMN_COLOR)));
                    trackpath.setOpacity(cursor.getDouble(cursor.getColumnIndex(TrackPathDB.COLUMN_OPACITY)));
                    trackpath.setWidth(cursor.getInt(cursor.getColumnIndex(TrackPathDB.COLUMN_WIDTH)));
                    // SQLite keeps the BOOLEAN value as an integer, so any stored value above 0
                    // reads back as true.
                    trackpath.setDeparture(cursor.getInt(cursor.getColumnIndex(TrackPathDB.COLUMN_DEPARTURE)) > 0);
                    trackpath.setStatus(cursor.getInt(cursor.getColumnIndex(TrackPathDB.COLUMN_STATUS)));
                    trackpaths.add(trackpath);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return trackpaths;
    }

    /**
     * Deletes every row, and returns true only if at least one row was removed.
     */
    public boolean removeAll() {
        return database_trackpath.delete(TrackPathDB.TABLE_TRACKPATH, null, null) > 0;
    }

    /**
     * Sets the departure flag and returns true if any row changed. An id of 0 produces no where
     * clause, so the flag is set on every row; for example, updateDeparture(0, false) clears it
     * everywhere.
     */
    public boolean updateDeparture(long id, boolean departure) {
        ContentValues values = new ContentValues();
        values.put(TrackPathDB.COLUMN_DEPARTURE, departure);
        String where;
        if (id == 0) {
            where = null;
        } else {
            where = TrackPathDB.COLUMN_ID + " = " + id;
        }
        return database_trackpath.update(TrackPathDB.TABLE_TRACKPATH, values, where, null) > 0;
    }

    /**
     * Stores the distance on the row whose ID equals id, and returns false when no row has that
     * id.
     */
    public boolean updateTrackUserDist(long id, double user_distance) {
        ContentValues values = new ContentValues();
        values.put(TrackPathDB.COLUMN_USER_DISTANCE, user_distance);
        return database_trackpath.update(TrackPathDB.TABLE_TRACKPATH, values, TrackPathDB.COLUMN_ID + " = " + id, null) > 0;
    }
}
