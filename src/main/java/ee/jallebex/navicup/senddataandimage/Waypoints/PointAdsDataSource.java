/*
 * Reads and writes PointAds objects in the pointads table. A caller must call open() before any
 * other method and close() afterwards, because every query goes through database_pointads, which
 * stays null until open() runs. create inserts a row and writes the generated ID back into the
 * passed object. findAll, findByID and findByPointID each copy cursor rows column by column into
 * new PointAds. removeAll empties the table and resets its autoincrement counter, and
 * updateLastShowTime changes the lastShow value of one row.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class PointAdsDataSource {

    /**
     * Assigned by open(); until then any query, insert, update or delete here throws
     * NullPointerException.
     */
    SQLiteDatabase database_pointads;
    SQLiteOpenHelper dbhelper_pointads;

    /**
     * Projection shared by every query; the order does not matter because values are read back by
     * name through getColumnIndex.
     */
    private static final String[] allColumns = {
            PointAdsDB.COLUMN_ID,
            PointAdsDB.COLUMN_REALID,
            PointAdsDB.COLUMN_TEXT,
            PointAdsDB.COLUMN_RADIUS,
            PointAdsDB.COLUMN_DISCOUNT,
            PointAdsDB.COLUMN_EVENTID,
            PointAdsDB.COLUMN_POINTID,
            PointAdsDB.COLUMN_POINTNAME,
            PointAdsDB.COLUMN_POINTDATA,
            PointAdsDB.COLUMN_AREA_RADIUS,
            PointAdsDB.COLUMN_LAST_SHOW,
            PointAdsDB.COLUMN_LAT,
            PointAdsDB.COLUMN_LNG
    };

    public PointAdsDataSource(Context context) {
        dbhelper_pointads = new PointAdsDB(context);
    }

    public void open() {
        // The first call creates or upgrades the file through PointAdsDB's onCreate or onUpgrade.
        database_pointads = dbhelper_pointads.getWritableDatabase();
    }

    public void close() {
        database_pointads.close();
    }

    public PointAds create(PointAds pointAds) {
        // lastShow is not put, so a new row starts with no last-show value until
        // updateLastShowTime sets one.
        ContentValues values = new ContentValues();
        values.put(PointAdsDB.COLUMN_REALID, pointAds.getRealID());
        values.put(PointAdsDB.COLUMN_TEXT, pointAds.getText());
        values.put(PointAdsDB.COLUMN_RADIUS, pointAds.getRadius());
        values.put(PointAdsDB.COLUMN_DISCOUNT, pointAds.getDiscount());
        values.put(PointAdsDB.COLUMN_EVENTID, pointAds.getEventID());
        values.put(PointAdsDB.COLUMN_POINTID, pointAds.getPointID());
        values.put(PointAdsDB.COLUMN_POINTNAME, pointAds.getPointName());
        values.put(PointAdsDB.COLUMN_POINTDATA, pointAds.getPointData());
        values.put(PointAdsDB.COLUMN_AREA_RADIUS, pointAds.getAreaRadius());
        values.put(PointAdsDB.COLUMN_LAT, pointAds.getLatitude());
        values.put(PointAdsDB.COLUMN_LNG, pointAds.getLongitude());

        // insert returns the new row ID, or -1 if the row was not written; either value is stored
        // on the object.
        long insertID = database_pointads.insert(PointAdsDB.MAIN_TABLE, null, values);

        pointAds.setID(insertID);
        return pointAds;
    }

    public List<PointAds> findAll(boolean excludeEventPoints) {
        List<PointAds> pointAds = new ArrayList<PointAds>();

        // Stays empty when excludeEventPoints is false; an empty selection adds no WHERE clause,
        // so every row comes back.
        String exclude = "";
        if(excludeEventPoints){
            // Leaves out rows whose eventID is 910; under SQL comparison rules, rows with a NULL
            // eventID are left out as well.
            exclude = PointAdsDB.COLUMN_EVENTID+"!=910";
        }

        // try-with-resources closes the cursor even if a getter throws.
        try (Cursor cursor = database_pointads.query(
                PointAdsDB.MAIN_TABLE, allColumns,exclude, null, null, null, null)) {
            // The cursor starts before the first row; with no matches the loop never runs and an
            // empty list, not null, is returned.
            while (cursor.moveToNext()) {
                PointAds entry = new PointAds();
                entry.setID(cursor.getLong(cursor.getColumnIndex(PointAdsDB.COLUMN_ID)));
                entry.setRealID(cursor.getLong(cursor.getColumnIndex(PointAdsDB.COLUMN_REALID)));
                entry.setText(cursor.getString(cursor.getColumnIndex(PointAdsDB.COLUMN_TEXT)));
                entry.setRadius(cursor.getInt(cursor.getColumnIndex(PointAdsDB.COLUMN_RADIUS)));
                entry.setDiscount(cursor.getString(cursor.getColumnIndex(PointAdsDB.COLUMN_DISCOUNT)));
                entry.setEventID(cursor.getLong(cursor.getColumnIndex(PointAdsDB.COLUMN_EVENTID)));
                entry.setPointID(cursor.getLong(cursor.getColumnIndex(PointAdsDB.COLUMN_POINTID)));
                entry.setPointName(cursor.getString(cursor.getColumnIndex(PointAdsDB.COLUMN_POINTNAME)));
                entry.setPointData(cursor.getString(cursor.getColumnIndex(PointAdsDB.COLUMN_POINTDATA)));
                entry.setAreaRadius(cursor.getInt(cursor.getColumnIndex(PointAdsDB.COLUMN_AREA_RADIUS)));
                entry.setLastShow(cursor.getLong(cursor.getColumnIndex(PointAdsDB.COLUMN_LAST_SHOW)));
                entry.setLatitude(cursor.getDouble(cursor.getColumnIndex(PointAdsDB.COLUMN_LAT)));
                entry.setLongitude(cursor.getDouble(cursor.getColumnIndex(PointAdsDB.COLUMN_LNG)));

                pointAds.add(entry);
            }
        }
        return pointAds;
    }

    public boolean removeAll() {
        // A null where clause deletes every row, and i is the number of rows deleted.
        int i = database_pointads.delete(PointAdsDB.MAIN_TABLE, null, null);
        if (i > 0) {
            String tableName = PointAdsDB.MAIN_TABLE;
            // Deleting the table's entry in SQLITE_SEQUENCE resets AUTOINCREMENT, so the next
            // insert gets ID 1 again; this only happens when rows were deleted, so an already
            // empty table returns false.
            database_pointads.delete("SQLITE_SEQUENCE", "NAME = ?", new String[] {tableName});
            return true;
        } else {
            return false;
        }
    }

    //findByID
    public PointAds findByID(long id)
    {
        // When no row matches, this blank object is returned instead of null, so callers must
        // check its fields to tell a hit from a miss.
        PointAds entry = new PointAds(); //empty entry

        // id is a long, so it is concatenated straight into the selection and needs no quoting.
        try (Cursor cursor = database_pointads.query(
                PointAdsDB.MAIN_TABLE,
                allColumns,
                PointAdsDB.COLUMN_ID + "=" + id, null, null, null, null)) {

            if (cursor.moveToFirst()) {
                entry.setID(cursor.getLong(cursor.getColumnIndex(PointAdsDB.COLUMN_ID)));
                entry.setRealID(cursor.getLong(cursor.getColumnIndex(PointAdsDB.COLUMN_REALID)));
                entry.setText(cursor.getString(cursor.getColumnIndex(PointAdsDB.COLUMN_TEXT)));
                entry.setRadius(cursor.getInt(cursor.getColumnIndex(PointAdsDB.COLUMN_RADIUS)));
                entry.setDiscount(cursor.getString(cursor.getColumnIndex(PointAdsDB.COLUMN_DISCOUNT)));
                entry.setEventID(cursor.getLong(cursor.getColumnIndex(PointAdsDB.COLUMN_EVENTID)));
                entry.setPointID(cursor.getLong(cursor.getColumnIndex(PointAdsDB.COLUMN_POINTID)));
                entry.setPointName(cursor.getString(cursor.getColumnIndex(PointAdsDB.COLUMN_POINTNAME)));
                entry.setPointData(cursor.getString(cursor.getColumnIndex(PointAdsDB.COLUMN_POINTDATA)));
                entry.setAreaRadius(cursor.getInt(cursor.getColumnIndex(PointAdsDB.COLUMN_AREA_RADIUS)));
                entry.setLastShow(cursor.getLong(cursor.getColumnIndex(PointAdsDB.COLUMN_LAST_SHOW)));
                entry.setLatitude(cursor.getDouble(cursor.getColumnIndex(PointAdsDB.COLUMN_LAT)));
                entry.setLongitude(cursor.getDouble(cursor.getColumnIndex(PointAdsDB.COLUMN_LNG)));
            }
        }

        return entry;
    }

    //find point by pointID
    public PointAds findByPointID(long pointID)
    {
        PointAds entry = new PointAds(); //empty entry

        // The argument is matched against the realID column, not the pointID column.
        try (Cursor cursor = database_pointads.query(
                PointAdsDB.MAIN_TABLE,
                allColumns,
                PointAdsDB.COLUMN_REALID + "=" + pointID, null, null, null, null)) {

            // If several rows share the realID, only the first one the query returns is copied.
            if (cursor.moveToFirst()) {
                entry.setID(cursor.getLong(cursor.getColumnIndex(PointAdsDB.COLUMN_ID)));
                entry.setRealID(cursor.getLong(cursor.getColumnIndex(PointAdsDB.COLUMN_REALID)));
                entry.setText(cursor.getString(cursor.getColumnIndex(PointAdsDB.COLUMN_TEXT)));
                entry.setRadius(cursor.getInt(cursor.getColumnIndex(PointAdsDB.COLUMN_RADIUS)));
                entry.setDiscount(cursor.getString(cursor.getColumnIndex(PointAdsDB.COLUMN_DISCOUNT)));
                entry.setEventID(cursor.getLong(cursor.getColumnIndex(PointAdsDB.COLUMN_EVENTID)));
                entry.setPointID(cursor.getLong(cursor.getColumnIndex(PointAdsDB.COLUMN_POINTID)));
                entry.setPointName(cursor.getString(cursor.getColumnIndex(PointAdsDB.COLUMN_POINTNAME)));
                entry.setPointData(cursor.getString(cursor.getColumnIndex(PointAdsDB.COLUMN_POINTDATA)));
                entry.setAreaRadius(cursor.getInt(cursor.getColumnIndex(PointAdsDB.COLUMN_AREA_RADIUS)));
                entry.setLastShow(cursor.getLong(cursor.getColumnIndex(PointAdsDB.COLUMN_LAST_SHOW)));
                entry.setLatitude(cursor.getDouble(cursor.getColumnIndex(PointAdsDB.COLUMN_LAT)));
                entry.setLongitude(cursor.getDouble(cursor.getColumnIndex(PointAdsDB.COLUMN_LNG)));
            }
        }

        return entry;
    }

    //update pointads last show time
    public boolean updateLastShowTime(PointAds pointAds, long lastShow) {
        // Only lastShow changes; the row is found by the local ID from getID, so the object must
        // come from create or one of the find methods.
        ContentValues values = new ContentValues();
        values.put(PointAdsDB.COLUMN_LAST_SHOW,lastShow);

        int i = database_pointads.update(PointAdsDB.MAIN_TABLE,
                values,
                PointAdsDB.COLUMN_ID+" = "+pointAds.getID(),
                null);

        // update returns the number of rows changed, so false means no row has that ID.
        if(i>0)
        {
            return true;
        }else
        {
            return false;
        }
    }

}
