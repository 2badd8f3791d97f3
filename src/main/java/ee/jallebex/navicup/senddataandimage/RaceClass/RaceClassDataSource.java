/*
 * Reads and writes race class rows in the table RaceClassDB defines, mapping each row to and from
 * a RaceClass object. Callers must call open() before any other method, since the database field
 * stays null until then, and close() when done. Each query closes its cursor before returning.
 */
package ee.jallebex.navicup.senddataandimage.RaceClass;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class RaceClassDataSource {

     private SQLiteDatabase database;
     private final SQLiteOpenHelper dbhelper;

     private static final String[] allColumns = {RaceClassDB.COLUMN_ID, RaceClassDB.COLUMN_NAME, RaceClassDB.COLUMN_DESCRIPTION, RaceClassDB.COLUMN_URL, RaceClassDB.COLUMN_EVENT_ID, RaceClassDB.COLUMN_DETECT_TYPE};

     public RaceClassDataSource(Context context) {
         dbhelper = new RaceClassDB(context);
     }

     public void open() {
         database = dbhelper.getWritableDatabase();
     }

         public void close() {
             database.close();
     }

     /**
      * The caller's ID is written explicitly rather than left to AUTOINCREMENT, so inserting an
      * existing ID fails; insert() then returns -1, which is ignored here, and the same object is
      * returned either way.
      */
     public RaceClass create(RaceClass raceClass) {
         ContentValues values = new ContentValues();
         values.put(RaceClassDB.COLUMN_ID, raceClass.getID());
         values.put(RaceClassDB.COLUMN_NAME, raceClass.getName());
         values.put(RaceClassDB.COLUMN_DESCRIPTION, raceClass.getDescriptions());
         values.put(RaceClassDB.COLUMN_URL, raceClass.getUrl());
         values.put(RaceClassDB.COLUMN_EVENT_ID, raceClass.getEventID());
         values.put(RaceClassDB.COLUMN_DETECT_TYPE, raceClass.getDetectType());
        database.insert(RaceClassDB.TABLE_EVENT_CLASSES, null, values);
         return raceClass;
     }

     /**
      * Returns false when the table was already empty, because delete() then reports zero rows.
      */
     public boolean removeAll() {
         return database.delete(RaceClassDB.TABLE_EVENT_CLASSES, null, null) > 0;
     }


    /**
     * An IDin of 0 leaves the selection empty, so the query has no WHERE clause and returns every
     * row; any other value limits it to that ID. IDin is unboxed for the comparison, so it must
     * not be null. An empty table gives an empty list.
     */
    public List<RaceClass> findAll(Long IDin) {
        List<RaceClass> items = new ArrayList<RaceClass>();
        String whereClause = "";
        if (IDin != 0L)
            whereClause = "(" + RaceClassDB.COLUMN_ID + " = " + IDin + ")";
        Cursor cursor = database.query(RaceClassDB.TABLE_EVENT_CLASSES,
                allColumns, whereClause, null, null, null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                RaceClass item = new RaceClass();
                // Columns are looked up by name, so the order of allColumns does not matter.
                item.setID(cursor.getLong(cursor.getColumnIndex(RaceClassDB.COLUMN_ID)));
                item.setName(cursor.getString(cursor.getColumnIndex(RaceClassDB.COLUMN_NAME)));
                item.setDescriptions(cursor.getString(cursor.getColumnIndex(RaceClassDB.COLUMN_DESCRIPTION)));
                item.setUrl(cursor.getString(cursor.getColumnIndex(RaceClassDB.COLUMN_URL)));
                item.setEventID(cursor.getInt(cursor.getColumnIndex(RaceClassDB.COLUMN_EVENT_ID)));
                item.setDetectType(cursor.getString(cursor.getColumnIndex(RaceClassDB.COLUMN_DETECT_TYPE)));
                items.add(item);
            }
        }
        cursor.close();
        return items;
    }

    /**
     * Never returns null: with no matching row the result is a new RaceClass with unset fields, so
     * a null check cannot detect a miss.
     */
    public RaceClass findByID(long ID) {
        String whereClause = RaceClassDB.COLUMN_ID + "=" + ID;
        Cursor cursor = database.query(RaceClassDB.TABLE_EVENT_CLASSES,
                allColumns, whereClause, null, null, null, null);
        RaceClass raceClass = new RaceClass();

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            raceClass.setID(cursor.getLong(cursor.getColumnIndex(RaceClassDB.COLUMN_ID)));
            raceClass.setName(cursor.getString(cursor.getColumnIndex(RaceClassDB.COLUMN_NAME)));
            raceClass.setDescriptions(cursor.getString(cursor.getColumnIndex(RaceClassDB.COLUMN_DESCRIPTION)));
            raceClass.setUrl(cursor.getString(cursor.getColumnIndex(RaceClassDB.COLUMN_URL)));
            raceClass.setEventID(cursor.getInt(cursor.getColumnIndex(RaceClassDB.COLUMN_EVENT_ID)));
            raceClass.setDetectType(cursor.getString(cursor.getColumnIndex(RaceClassDB.COLUMN_DETECT_TYPE)));
        }
        cursor.close();
        return raceClass;
    }

 }
