/*
 * Wraps the log table with insert, delete, lookup and status updates. open() must run before any
 * other call, since every method uses the database field it sets, and close() ends that
 * connection. findAllNotSent reads rows with status 1, and updateEntry sets status 2 on every row
 * up to a given ID, so a caller can fetch pending rows and then mark them in one step.
 */
package ee.jallebex.navicup.senddataandimage.LogCustom;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class LogCustomDataSource {

    SQLiteDatabase database;
    SQLiteOpenHelper dbhelper;
    private static final String[] allColumns = {
        LogCustomDB.COLUMN_ID,
        LogCustomDB.COLUMN_PROBLEM,
        LogCustomDB.COLUMN_DESC,
        LogCustomDB.COLUMN_TIMESTAMP,
        LogCustomDB.COLUMN_STATUS,
        LogCustomDB.COLUMN_LAT,
        LogCustomDB.COLUMN_LNG
    };

    public LogCustomDataSource(Context context) {
        dbhelper = new LogCustomDB(context);
    }

    public void open() {
        database = dbhelper.getWritableDatabase();
    }

    public void close() {
        database.close();
    }

    /**
     * Returns the same object that was passed in, with its ID replaced by the new row ID, or -1 if
     * the insert failed.
     */
    public LogCustom create(LogCustom log) {
        ContentValues values = new ContentValues();
        values.put(LogCustomDB.COLUMN_PROBLEM, log.getProblem());
        values.put(LogCustomDB.COLUMN_DESC, log.getDescription());
        values.put(LogCustomDB.COLUMN_TIMESTAMP, log.getTimestamp());
        values.put(LogCustomDB.COLUMN_STATUS, log.getStatus());
        values.put(LogCustomDB.COLUMN_LAT, log.getLatitude());
        values.put(LogCustomDB.COLUMN_LNG, log.getLongitude());
        long insertID = database.insert(LogCustomDB.TABLE_LOG,null, values);
        log.setID(insertID);
        return log;
    }

    public boolean deleteEntry(long rowID) {
        // True only if a row with exactly that ID existed and was removed.
        return database.delete(LogCustomDB.TABLE_LOG, LogCustomDB.COLUMN_ID + " = " + rowID, null) > 0;
    }

    /**
     * Returns the description of the newest matching row (highest ID), or null when no row
     * matches. A null argument becomes the text "null" through String.valueOf, so it matches only
     * rows stored with that text.
     */
    public String find_last (String problem){
        String descr = null;
        Cursor cursor = database.query(LogCustomDB.TABLE_LOG, allColumns, "problem=?", new String[]{String.valueOf(problem)}, null, null, LogCustomDB.COLUMN_ID + " DESC","1");
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            @SuppressLint("Range") String text = cursor.getString(cursor.getColumnIndex(LogCustomDB.COLUMN_DESC));
            descr = text;
        }
        cursor.close();
        return descr;
    }

    public boolean updateEntry(long rowID) {

        ContentValues updatevalues = new ContentValues();
        updatevalues.put("status", 2);
        // Marks every row with an ID up to and including rowID, not just one. For rowID 10, rows
        // 3, 7 and 10 would all change. Returns true if any row changed.
        return database.update("log", updatevalues, "ID <= " + rowID, null) > 0;
    }

    public boolean removeAll() {
        return database.delete("log", null, null) > 0;
    }


    public List<LogCustom> findAllNotSent(String order) {
        List<LogCustom> logs = new ArrayList<>();
        // order is passed straight through as ORDER BY text, for example "ID ASC"; null leaves the
        // order to SQLite.
        Cursor cursor = database.query(LogCustomDB.TABLE_LOG, allColumns, "status=1", null, null, null, order);
        if (cursor.getCount() > 0) {
            // Starting from the position before the first row, moveToNext visits each row once.
            while (cursor.moveToNext()) {
                @SuppressLint("Range") LogCustom log = new LogCustom();
                log.setID (cursor.getLong(cursor.getColumnIndex(LogCustomDB.COLUMN_ID)));
                log.setProblem(cursor.getString(cursor.getColumnIndex(LogCustomDB.COLUMN_PROBLEM)));
                log.setDescription(cursor.getString(cursor.getColumnIndex(LogCustomDB.COLUMN_DESC)));
                log.setTimestamp(cursor.getString(cursor.getColumnIndex(LogCustomDB.COLUMN_TIMESTAMP)));
                log.setStatus(cursor.getInt(cursor.getColumnIndex(LogCustomDB.COLUMN_STATUS)));
                log.setLatitude(cursor.getDouble(cursor.getColumnIndex(LogCustomDB.COLUMN_LAT)));
                log.setLongitude(cursor.getDouble(cursor.getColumnIndex(LogCustomDB.COLUMN_LNG)));
                logs.add(log);
            }
        }
        cursor.close();
        return logs;
    }
}
