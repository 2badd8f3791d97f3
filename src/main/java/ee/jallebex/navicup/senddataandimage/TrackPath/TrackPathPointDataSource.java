/*
 * Stores and loads TrackPathPoint rows through a TrackPathPointDB helper. It has the same contract
 * as TrackPathDataSource: call open before use and close afterwards. Points are written one at a
 * time with create or in bulk with createStart. findAll reads them back for one path or for all
 * paths. Each row carries the path_id of its path, and findAll filters on that column.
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

public class TrackPathPointDataSource {

    // Database fields
    private SQLiteDatabase database_trackpath_waypoint;
    private SQLiteOpenHelper dbhelper_trackpath_waypoint;
    /**
     * Projection for findAll; values are read by column name, not by position.
     */
    private static final String[] allColumns = {
            TrackPathPointDB.COLUMN_ID,
            TrackPathPointDB.COLUMN_PATH_ID,
            TrackPathPointDB.COLUMN_STAGE_ID,
            TrackPathPointDB.COLUMN_LATITUDE,
            TrackPathPointDB.COLUMN_LONGITUDE,
            TrackPathPointDB.COLUMN_DESCRIPTION,
            TrackPathPointDB.COLUMN_STATUS
    };

    public TrackPathPointDataSource(Context context) {
        dbhelper_trackpath_waypoint = new TrackPathPointDB(context);
    }

    public void open() {
        database_trackpath_waypoint = dbhelper_trackpath_waypoint.getWritableDatabase();
    }

    public void close() {
        database_trackpath_waypoint.close();
    }

    /**
     * Inserts one point and returns it with its ID set to the new row id, or to -1 if the insert
     * failed.
     */
    public TrackPathPoint create(TrackPathPoint waypoint) {

        ContentValues values = new ContentValues();

        values.put(TrackPathPointDB.COLUMN_STAGE_ID, waypoint.getStageID());
        values.put(TrackPathPointDB.COLUMN_PATH_ID, waypoint.getPathID());
        values.put(TrackPathPointDB.COLUMN_LATITUDE, waypoint.getLatitude());
        values.put(TrackPathPointDB.COLUMN_LONGITUDE, waypoint.getLongitude());
        values.put(TrackPathPointDB.COLUMN_DESCRIPTION, waypoint.getDescription());
        values.put(TrackPathPointDB.COLUMN_STATUS, waypoint.getStatus());

        long insertID = database_trackpath_waypoint.insert(TrackPathPointDB.TABLE_TRACKPATH_WAYPOINTS, null, values);

        waypoint.setID(insertID);
        return waypoint;
    }

    /**
     * Inserts all points inside one transaction, so the batch is committed once rather than once
     * per row. If anything in the loop throws, endTransaction runs without
     * setTransactionSuccessful and the whole batch is rolled back. An empty list commits an empty
     * transaction.
     */
    public void createStart(List<TrackPathPoint> waypoints) {

        database_trackpath_waypoint.beginTransaction();
        try {
            // One ContentValues object is reused for every point. Each pass overwrites all six
            // keys, so no value carries over from the previous point.
            ContentValues values = new ContentValues();

            for (TrackPathPoint point : waypoints) {
                values.put(TrackPathPointDB.COLUMN_STAGE_ID, point.getStageID());
                values.put(TrackPathPointDB.COLUMN_PATH_ID, point.getPathID());
                values.put(TrackPathPointDB.COLUMN_LATITUDE, point.getLatitude());
                values.put(TrackPathPointDB.COLUMN_LONGITUDE, point.getLongitude());
                values.put(TrackPathPointDB.COLUMN_DESCRIPTION, point.getDescription());
                values.put(TrackPathPointDB.COLUMN_STATUS, point.getStatus());
                database_trackpath_waypoint.insert(TrackPathPointDB.TABLE_TRACKPATH_WAYPOINTS, null, values);
            }

            // Reached only when the loop finishes without an exception; without this call,
            // endTransaction would roll the batch back.
            database_trackpath_waypoint.setTransactionSuccessful();
        } finally {
            database_trackpath_waypoint.endTransaction();
        }
    }

    /**
     * Returns the points of one path, or of every path when path_id is 0 or less, in the order the
     * query yields them. Returns an empty list when nothing matches.
     */
    public List<TrackPathPoint> findAll(Long path_id) {
        List<TrackPathPoint> waypoints = new ArrayList<TrackPathPoint>();
        String where = "";
        // A path_id of 0 or below adds no condition, so the query is unfiltered.
        if (path_id > 0) {
            where = "(" + TrackPathPointDB.COLUMN_PATH_ID + " = " + path_id + ")";
        }

        Log.v("", "where:" + path_id);
        Cursor cursor = database_trackpath_waypoint.query(TrackPathPointDB.TABLE_TRACKPATH_WAYPOINTS,
                allColumns, where, null, null, null, null);
        // An empty cursor skips the loop; in both cases the cursor is closed below.
        if (cursor.getCount() > 0) {

            TrackPathPoint trackpath_waypoint;
            while (cursor.moveToNext()) {
                trackpath_waypoint = new TrackPathPoint();
                trackpath_waypoint.setID(cursor.getLong(cursor.getColumnIndex(TrackPathPointDB.COLUMN_ID)));
                trackpath_waypoint.setPathID(cursor.getLong(cursor.getColumnIndex(TrackPathPointDB.COLUMN_PATH_ID)));
                trackpath_waypoint.setStageID(cursor.getLong(cursor.getColumnIndex(TrackPathPointDB.COLUMN_STAGE_ID)));
                trackpath_waypoint.setLatitude(cursor.getDouble(cursor.getColumnIndex(TrackPathPointDB.COLUMN_LATITUDE)));
                trackpath_waypoint.setLongitude(cursor.getDouble(cursor.getColumnIndex(TrackPathPointDB.COLUMN_LONGITUDE)));
                trackpath_waypoint.setDescription(cursor.getString(cursor.getColumnIndex(TrackPathPointDB.COLUMN_DESCRIPTION)));
                trackpath_waypoint.setStatus(cursor.getInt(cursor.getColumnIndex(TrackPathPointDB.COLUMN_STATUS)));
                waypoints.add(trackpath_waypoint);
            }
        }
        // Close cursor
        cursor.close();
        return waypoints;
    }

    /**
     * Deletes every point of every path, and returns true only if any row was removed.
     */
    public boolean removeAll() {
        return database_trackpath_waypoint.delete(TrackPathPointDB.TABLE_TRACKPATH_WAYPOINTS, null, null) > 0;
    }
}
