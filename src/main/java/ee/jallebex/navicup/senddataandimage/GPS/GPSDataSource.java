/*
 * Wraps the gps_data table with an insert, a bulk status update, a full delete and event-scoped
 * queries. open must be called before any other method, since every query uses the handle it
 * stores, and close releases that handle through the helper. findAllNotSent returns rows with
 * status 1 in batches of up to 200. Passing an ID to updateEntry moves every row at or below it to
 * status 2, which takes those rows out of later batches.
 */
package ee.jallebex.navicup.senddataandimage.GPS;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class GPSDataSource {
    private static final String LOGTAG = "GPSDataSource";
    SQLiteOpenHelper dbhelper;
    SQLiteDatabase database;

    private static final String[] allColumns = {
            GPSDB.COLUMN_ID,
            GPSDB.COLUMN_EVENT_ID,
            GPSDB.COLUMN_LAT,
            GPSDB.COLUMN_LNG,
            GPSDB.COLUMN_TS,
            GPSDB.COLUMN_SPEED,
            GPSDB.COLUMN_STATUS,
            GPSDB.COLUMN_ACCURACY
    };

    public GPSDataSource(Context context){
        dbhelper = new GPSDB(context);
    }

    public void open(){
        database = dbhelper.getWritableDatabase();
    }

    public void close(){
        dbhelper.close();
    }

    public GPS create(GPS gps){
        ContentValues values = new ContentValues();
        values.put(GPSDB.COLUMN_EVENT_ID, gps.getEventID());
        values.put(GPSDB.COLUMN_LAT, gps.getLatitude());
        values.put(GPSDB.COLUMN_LNG, gps.getLongitude());
        values.put(GPSDB.COLUMN_TS, gps.getTimestamp());
        values.put(GPSDB.COLUMN_SPEED, gps.getSpeed());
        values.put(GPSDB.COLUMN_STATUS, gps.getStatus());
        values.put(GPSDB.COLUMN_ACCURACY, gps.getAccuracy());
        // insert returns the new row id, or -1 if the row could not be written, and that value
        // goes into the object unchecked. Only seven columns are written, so fields such as time
        // or distance are not stored.
        long ins = database.insert(GPSDB.TABLE_GPS, null, values);
        gps.setID(ins);
        return gps;
    }

    public boolean updateEntry(long GPSID){
        ContentValues values = new ContentValues();
        values.put(GPSDB.COLUMN_STATUS, 2);
        // The condition is a range with no event filter: with GPSID 50, rows 1 through 50 of every
        // event become status 2. Returns true when at least one row changed.
        return database.update(GPSDB.TABLE_GPS, values, GPSDB.COLUMN_ID + " <= " + GPSID, null) > 0;
    }

    public boolean removeAll() {
        // A null where clause deletes every row; the result is true only if something was removed.
        return database.delete(GPSDB.TABLE_GPS, null, null) > 0;
    }

    public List<GPS> findAllByEventID(final int eventID){
        // Filters on event ID alone, whatever the status.
        Cursor cursor = database.query(GPSDB.TABLE_GPS, allColumns,
                GPSDB.COLUMN_EVENT_ID + "=" + eventID, null, null, null, null);
        List<GPS> allGPS = new ArrayList<>();

        // The count check only skips the loop; an empty result gives an empty list, never null.
        if(cursor.getCount() > 0){
            while(cursor.moveToNext()){
                GPS gps = new GPS();
                // eventID and status are not read back, so the returned objects keep 0 for those
                // fields.
                gps.setID(cursor.getLong(cursor.getColumnIndex(GPSDB.COLUMN_ID)));
                gps.setLatitude(cursor.getDouble(cursor.getColumnIndex(GPSDB.COLUMN_LAT)));
                gps.setLongitude(cursor.getDouble(cursor.getColumnIndex(GPSDB.COLUMN_LNG)));
                gps.setTimestamp(cursor.getString(cursor.getColumnIndex(GPSDB.COLUMN_TS)));
                gps.setSpeed(cursor.getInt(cursor.getColumnIndex(GPSDB.COLUMN_SPEED)));
                gps.setAccuracy(cursor.getInt(cursor.getColumnIndex(GPSDB.COLUMN_ACCURACY)));

                allGPS.add(gps);
            }
        }

        cursor.close();
        return allGPS;
    }

    public List<GPS> findAllNotSent(final int eventID){
        List<GPS> allGPS = new ArrayList<>();

        final String where = GPSDB.COLUMN_STATUS + "=1 AND " + GPSDB.COLUMN_EVENT_ID + "=" + eventID;

        // The limit is passed as the string "200" and there is no ORDER BY. With 350 pending rows,
        // one call returns 200 of them in the order SQLite chooses, and the rest stay at status 1
        // for later calls.
        Cursor cursor = database.query(GPSDB.TABLE_GPS, allColumns,
                where, null, null, null, null, "200");

        if(cursor.getCount() > 0){
            while(cursor.moveToNext()){
                GPS gps = new GPS();
                gps.setID(cursor.getLong(cursor.getColumnIndex(GPSDB.COLUMN_ID)));
                gps.setLatitude(cursor.getDouble(cursor.getColumnIndex(GPSDB.COLUMN_LAT)));
                gps.setLongitude(cursor.getDouble(cursor.getColumnIndex(GPSDB.COLUMN_LNG)));
                gps.setTimestamp(cursor.getString(cursor.getColumnIndex(GPSDB.COLUMN_TS)));
                gps.setSpeed(cursor.getInt(cursor.getColumnIndex(GPSDB.COLUMN_SPEED)));
                gps.setAccuracy(cursor.getInt(cursor.getColumnIndex(GPSDB.COLUMN_ACCURACY)));

                allGPS.add(gps);
            }
        }

        cursor.close();
        return allGPS;
    }

    /**
     * Counts the same status=1 rows for the event without the 200 limit. It builds the full object
     * list and returns its size, which equals the cursor's row count.
     */
    public int findAllNotSentCount(final int eventID){
        List<GPS> allGPS = new ArrayList<>();

        final String where = GPSDB.COLUMN_STATUS + "=1 AND " + GPSDB.COLUMN_EVENT_ID + "=" + eventID;

        Cursor cursor = database.query(GPSDB.TABLE_GPS, allColumns,
                where, null, null, null, null);

        if(cursor.getCount() > 0){
            while(cursor.moveToNext()){
                GPS gps = new GPS();
                gps.setID(cursor.getLong(cursor.getColumnIndex(GPSDB.COLUMN_ID)));
                gps.setLatitude(cursor.getDouble(cursor.getColumnIndex(GPSDB.COLUMN_LAT)));
                gps.setLongitude(cursor.getDouble(cursor.getColumnIndex(GPSDB.COLUMN_LNG)));
                gps.setTimestamp(cursor.getString(cursor.getColumnIndex(GPSDB.COLUMN_TS)));
                gps.setSpeed(cursor.getInt(cursor.getColumnIndex(GPSDB.COLUMN_SPEED)));
                gps.setAccuracy(cursor.getInt(cursor.getColumnIndex(GPSDB.COLUMN_ACCURACY)));

                allGPS.add(gps);
            }
        }

        cursor.close();
        return allGPS.size();
    }

}
