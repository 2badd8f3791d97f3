/*
 * Gives the rest of the app its only access to the pictures table: insert, status update, delete
 * and several lookups, each turning rows into Picture objects. open() must be called first,
 * because it sets the database field that every other method uses; close() releases the helper's
 * connection. The status column carries sending state: findAllNotSent selects rows with status 1,
 * and updateEntry sets a row to 2. A picture counts as a duplicate when a row already has the same
 * point id and timestamp, and create refuses to insert it.
 */
package ee.jallebex.navicup.senddataandimage.Picture;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import ee.jallebex.navicup.senddataandimage.Waypoints.Point;

import java.util.ArrayList;
import java.util.List;

public class PictureDataSource {

    private final static String LOGTAG = "PictureDataSource";
    // Database fields
    SQLiteDatabase database;
    /**
     * The helper owns the connection; the database field above stays null until open() assigns it.
     */
    SQLiteOpenHelper dbhelper;

    /**
     * Reads look up each column by name with getColumnIndex, so the order here does not affect how
     * rows are mapped.
     */
    private static final String[] allColumns =
            { PictureDB.COLUMN_ID,
              PictureDB.COLUMN_LOCATION,
              PictureDB.COLUMN_STATUS,
              PictureDB.COLUMN_POINT_NAME,
              PictureDB.COLUMN_POINT_ID,
              PictureDB.COLUMN_TS,
              PictureDB.COLUMN_REPLACE_TIME,
              PictureDB.COLUMN_LAT,
              PictureDB.COLUMN_LNG,
              PictureDB.COLUMN_ALLOW_PUBLIC
            };

    /**
     * Only builds the helper; no file is opened until open().
     */
    public PictureDataSource(Context context) {
        dbhelper = new PictureDB(context);
    }

    /**
     * The first call creates the file, or upgrades it if its stored version differs, which drops
     * all rows.
     */
    public void open() {
        database = dbhelper.getWritableDatabase();
    }

    public void close() {
        dbhelper.close();
    }

    /**
     * Returns null when a row with the same point id and timestamp already exists. Otherwise it
     * returns the same object with the new row id set. SQLiteDatabase.insert returns -1 on
     * failure, and that value is then stored as the id.
     */
    public Picture create (Picture p){
        if (selectEntryByPicture(p))
            return null;
        ContentValues values = new ContentValues();
        values.put(PictureDB.COLUMN_LOCATION, p.getLocation());
        values.put(PictureDB.COLUMN_STATUS, p.getStatus());
        values.put(PictureDB.COLUMN_POINT_NAME, p.getPointName());
        values.put(PictureDB.COLUMN_POINT_ID, p.getPointID());
        values.put(PictureDB.COLUMN_TS, p.getTimestamp());
        values.put(PictureDB.COLUMN_REPLACE_TIME, p.getReplace());
        values.put(PictureDB.COLUMN_LAT, p.getLatitude());
        values.put(PictureDB.COLUMN_LNG, p.getLongitude());
        values.put(PictureDB.COLUMN_ALLOW_PUBLIC, p.getAllowPublic());
        long insertID = database.insert(PictureDB.TABLE_PICTURES, null, values);
        p.setID(insertID);
        return p;
    }

    /**
     * Sets status to 2 for the row with this primary key. It returns true only if a row was
     * changed, so an unknown id gives false.
     */
    public boolean updateEntry(long rowId) {
        boolean success=false;

        ContentValues values = new ContentValues();
        values.put(PictureDB.COLUMN_STATUS, 2);

        success = (database.update(PictureDB.TABLE_PICTURES , values, PictureDB.COLUMN_ID + " = " + rowId, null) > 0);

        return success;
    }

    /**
     * True only if a row with this primary key existed and was removed.
     */
    public boolean deleteEntry(long rowID)
    {
        return (database.delete(PictureDB.TABLE_PICTURES,PictureDB.COLUMN_ID + " = " + rowID, null) > 0);
    }

    /**
     * A null or empty list returns false without querying. For example, [3, 7] is joined into the
     * clause "point_id IN (3,7)", and the result is true if any row matches any of those ids.
     */
    public boolean findPointsByIds(List<Integer> pointIDs) {
        if (pointIDs == null || pointIDs.isEmpty()) return false;
        String ids = TextUtils.join(",", pointIDs);
        Cursor cursor = database.query(PictureDB.TABLE_PICTURES,allColumns, PictureDB.COLUMN_POINT_ID + " IN " + "(" + ids + ")", null, null, null, null);
        try{
            // Only the row count is needed, so the cursor is never moved.
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns every row. There is no ORDER BY, so the order is whatever SQLite yields.
     */
    public List<Picture> findAll() {
        List<Picture> pictures = new ArrayList<Picture>();
        Cursor cursor = database.query(PictureDB.TABLE_PICTURES,
                allColumns, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                Picture picture = new Picture();
                picture.setID(cursor.getLong(cursor.getColumnIndex(PictureDB.COLUMN_ID)));
                picture.setLocation(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_LOCATION)));
                picture.setStatus(cursor.getInt(cursor.getColumnIndex(PictureDB.COLUMN_STATUS)));
                picture.setPointName(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_POINT_NAME)));
                picture.setPointID(cursor.getInt(cursor.getColumnIndex(PictureDB.COLUMN_POINT_ID)));
                picture.setTimestamp(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_TS)));
                picture.setReplace(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_REPLACE_TIME)));
                picture.setLatitude(cursor.getDouble(cursor.getColumnIndex(PictureDB.COLUMN_LAT)));
                picture.setLongitude(cursor.getDouble(cursor.getColumnIndex(PictureDB.COLUMN_LNG)));
                picture.setAllowPublic(cursor.getInt(cursor.getColumnIndex(PictureDB.COLUMN_ALLOW_PUBLIC)));
                pictures.add(picture);
            }
        } finally {
            cursor.close();
        }
        return pictures;
    }

    /**
     * Returns only rows with status 1. A positive limit becomes the LIMIT clause (5 becomes "5").
     * Zero or a negative value passes null, so all matching rows are returned.
     */
    public List<Picture> findAllNotSent(int limit) {
        List<Picture> pictures = new ArrayList<>();
        String limitQuery = limit > 0 ? String.valueOf(limit) : null;
        Cursor cursor = database.query(PictureDB.TABLE_PICTURES,
                allColumns, "status=" + 1, null, null, null, null, limitQuery);
        try {
            while (cursor.moveToNext()) {
                Picture picture = new Picture();
                picture.setID(cursor.getLong(cursor.getColumnIndex(PictureDB.COLUMN_ID)));
                picture.setLocation(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_LOCATION)));
                picture.setStatus(cursor.getInt(cursor.getColumnIndex(PictureDB.COLUMN_STATUS)));
                picture.setPointName(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_POINT_NAME)));
                picture.setPointID(cursor.getInt(cursor.getColumnIndex(PictureDB.COLUMN_POINT_ID)));
                picture.setTimestamp(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_TS)));
                picture.setReplace(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_REPLACE_TIME)));
                picture.setLatitude(cursor.getDouble(cursor.getColumnIndex(PictureDB.COLUMN_LAT)));
                picture.setLongitude(cursor.getDouble(cursor.getColumnIndex(PictureDB.COLUMN_LNG)));
                picture.setAllowPublic(cursor.getInt(cursor.getColumnIndex(PictureDB.COLUMN_ALLOW_PUBLIC)));

                pictures.add(picture);
            }
        } finally {
            cursor.close();
        }
        return pictures;
    }

    /**
     * Matches the point_id column, not the primary key. It returns every picture attached to that
     * point, or an empty list.
     */
    public List<Picture> selectEntry(long rowId) {

        List<Picture> pictures = new ArrayList<>();


        Cursor cursor = database.query(PictureDB.TABLE_PICTURES, allColumns, PictureDB.COLUMN_POINT_ID + " = " + rowId, null, null, null, null, null);
        try {

            while(cursor.moveToNext()) {
                Picture picture = new Picture();
                picture.setID(cursor.getLong(cursor.getColumnIndex(PictureDB.COLUMN_ID)));
                picture.setLocation(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_LOCATION)));
                picture.setStatus(cursor.getInt(cursor.getColumnIndex(PictureDB.COLUMN_STATUS)));
                picture.setPointName(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_POINT_NAME)));
                picture.setPointID(cursor.getInt(cursor.getColumnIndex(PictureDB.COLUMN_POINT_ID)));
                picture.setTimestamp(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_TS)));
                picture.setReplace(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_REPLACE_TIME)));
                picture.setLatitude(cursor.getDouble(cursor.getColumnIndex(PictureDB.COLUMN_LAT)));
                picture.setLongitude(cursor.getDouble(cursor.getColumnIndex(PictureDB.COLUMN_LNG)));
                picture.setAllowPublic(cursor.getInt(cursor.getColumnIndex(PictureDB.COLUMN_ALLOW_PUBLIC)));

                pictures.add(picture);
            }
        } finally {
            cursor.close();
        }

        return pictures;
    }

    /**
     * Looks up by primary key, so at most one row matches. Returns null when no row has this id.
     */
    public Picture selectEntryByID(long rowID) {
        Picture pic = null;
        Cursor cursor = database.query(PictureDB.TABLE_PICTURES, allColumns, PictureDB.COLUMN_ID + " = " + rowID, null, null, null, null, null);
        try {
            if(cursor.moveToFirst()) {
                pic = new Picture();
                pic.setID(cursor.getLong(cursor.getColumnIndex(PictureDB.COLUMN_ID)));
                pic.setLocation(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_LOCATION)));
                pic.setStatus(cursor.getInt(cursor.getColumnIndex(PictureDB.COLUMN_STATUS)));
                pic.setPointName(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_POINT_NAME)));
                pic.setPointID(cursor.getInt(cursor.getColumnIndex(PictureDB.COLUMN_POINT_ID)));
                pic.setTimestamp(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_TS)));
                pic.setReplace(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_REPLACE_TIME)));
                pic.setLatitude(cursor.getDouble(cursor.getColumnIndex(PictureDB.COLUMN_LAT)));
                pic.setLongitude(cursor.getDouble(cursor.getColumnIndex(PictureDB.COLUMN_LNG)));
                pic.setAllowPublic(cursor.getInt(cursor.getColumnIndex(PictureDB.COLUMN_ALLOW_PUBLIC)));
            }
        } finally {
            cursor.close();
        }

        return pic;
    }

    /**
     * Same filter as selectEntry, but the point id is read from the given Point, which therefore
     * must not be null.
     */
    public List<Picture> selectFinish(Point point){
        List<Picture> pictures = new ArrayList<Picture>();

        Cursor cursor = database.query(PictureDB.TABLE_PICTURES,
                allColumns, PictureDB.COLUMN_POINT_ID + " = " + point.getPointID(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                Picture picture = new Picture();
                picture.setID(cursor.getLong(cursor.getColumnIndex(PictureDB.COLUMN_ID)));
                picture.setLocation(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_LOCATION)));
                picture.setStatus(cursor.getInt(cursor.getColumnIndex(PictureDB.COLUMN_STATUS)));
                picture.setPointName(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_POINT_NAME)));
                picture.setPointID(cursor.getInt(cursor.getColumnIndex(PictureDB.COLUMN_POINT_ID)));
                picture.setTimestamp(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_TS)));
                picture.setReplace(cursor.getString(cursor.getColumnIndex(PictureDB.COLUMN_REPLACE_TIME)));
                picture.setLatitude(cursor.getDouble(cursor.getColumnIndex(PictureDB.COLUMN_LAT)));
                picture.setLongitude(cursor.getDouble(cursor.getColumnIndex(PictureDB.COLUMN_LNG)));
                picture.setAllowPublic(cursor.getInt(cursor.getColumnIndex(PictureDB.COLUMN_ALLOW_PUBLIC)));
                pictures.add(picture);
            }
        } finally {
            cursor.close();
        }

        return pictures;
    }


    /**
     * Deletes every row. Returns false when the table was already empty.
     */
    public boolean removeAll()
    {
        return (database.delete(PictureDB.TABLE_PICTURES, null, null) > 0);
    }

    /**
     * Returns false for a null picture. Otherwise it reports whether a row with the same point id
     * and timestamp exists, which is how create detects duplicates.
     */
    public boolean selectEntryByPicture(Picture picture) {
        if (picture == null) return false;
        // For point id 4 this builds "point_id = 4 AND timestamp = ?".
        String selection = PictureDB.COLUMN_POINT_ID + " = " + picture.getPointID()
                + " AND " + PictureDB.COLUMN_TS + " = ?";
        // timestamp is bound as an argument; a missing one is compared as the text "null"
        String[] selectionArgs = { String.valueOf(picture.getTimestamp()) };

        Cursor cursor = database.query(PictureDB.TABLE_PICTURES,allColumns, selection, selectionArgs, null, null, null);
        try{
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }
}
