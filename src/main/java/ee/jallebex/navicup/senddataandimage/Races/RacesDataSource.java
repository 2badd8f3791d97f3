/*
 * Reads and writes Races objects in the events table that RacesDB manages. Callers must call
 * open() before create, findFirstEvent or removeAll, because all three use the database handle
 * that open() sets; close() releases that handle. create copies a fixed subset of Races fields
 * into ContentValues, and makeObj maps the same columns back onto a new Races. The map ticket is
 * stored as Gson JSON text. Fields outside that subset are never stored.
 */
package ee.jallebex.navicup.senddataandimage.Races;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;

public class RacesDataSource {
    /**
     * Null until open() runs. close() and every query dereference it, so calling them earlier
     * throws NullPointerException.
     */
    private SQLiteDatabase database_event; // database object
    private final SQLiteOpenHelper dbhelper_event; // database openhelper object

    /**
     * Projection used for queries. makeObj finds each column by name, so reordering this array
     * does not change the mapping.
     */
    private static final String[] allColumns_event = {
            RacesDB.COLUMN_ID,
            RacesDB.COLUMN_EVENT_ID,
            RacesDB.COLUMN_EVENT_URL,
            RacesDB.COLUMN_NAME,
            RacesDB.COLUMN_DESC,
            RacesDB.COLUMN_START,
            RacesDB.COLUMN_ALWAYS_ACTIVE,
            RacesDB.COLUMN_AVG_DATA,
            RacesDB.COLUMN_LANGUAGES,
            RacesDB.COLUMN_PLAY_TTS_IF_NO_AUDIO,
            RacesDB.COLUMN_CENTER_LAT,
            RacesDB.COLUMN_CENTER_LNG,
            RacesDB.COLUMN_RADIUS,
            RacesDB.COLUMN_IS_RECORD_PATH_BTN_ALLOWED,
            RacesDB.COLUMN_SHOW_REG_EXTRA_FIELD,
            RacesDB.COLUMN_MANUAL_DETECTION_DEFAULT_TYPE,
            RacesDB.COLUMN_MANUAL_OBJECT_NUMPAD,
            RacesDB.COLUMN_MANUAL_OBJECT_QRCODE,
            RacesDB.COLUMN_MANUAL_OBJECT_LIST,
            RacesDB.COLUMN_MAPTICKET,
            RacesDB.COLUMN_GAME_END_TEXT,
            RacesDB.COLUMN_COMPANION_IMAGE_URL
    };

    //Constructor
    public RacesDataSource(Context context) {
        dbhelper_event = new RacesDB(context);
    }

    // Function which converts data received from database query to an event class object
    private Races makeObj(Cursor cursor) {
        // Reads only the first row, so the cursor must be non-empty before this is called, as
        // findFirstEvent checks.
        cursor.moveToFirst();
        Races event = new Races();
        event.setAppDbID(cursor.getLong(cursor.getColumnIndex(RacesDB.COLUMN_ID)));
        event.setID(cursor.getInt(cursor.getColumnIndex(RacesDB.COLUMN_EVENT_ID)));
        event.setUrl(cursor.getString(cursor.getColumnIndex(RacesDB.COLUMN_EVENT_URL)));
        event.setName(cursor.getString(cursor.getColumnIndex(RacesDB.COLUMN_NAME)));
        event.setDescr(cursor.getString(cursor.getColumnIndex(RacesDB.COLUMN_DESC)));
        event.setStart(cursor.getString(cursor.getColumnIndex(RacesDB.COLUMN_START)));
        // Boolean columns come back as integers, and any value above 0 counts as true.
        event.setIsAlwaysActive(cursor.getInt(cursor.getColumnIndex(RacesDB.COLUMN_ALWAYS_ACTIVE)) > 0);
        event.setAvgData(cursor.getString(cursor.getColumnIndex(RacesDB.COLUMN_AVG_DATA)));
        event.setLanguages(cursor.getString(cursor.getColumnIndex(RacesDB.COLUMN_LANGUAGES)));
        // Copied as the raw int, so a stored 1 makes getPlayTtsIfNoAudio true.
        event.setPlayTtsIfNoAudio(cursor.getInt(cursor.getColumnIndex(RacesDB.COLUMN_PLAY_TTS_IF_NO_AUDIO)));
        event.setCenterLat(cursor.getDouble(cursor.getColumnIndex(RacesDB.COLUMN_CENTER_LAT)));
        event.setCenterLng(cursor.getDouble(cursor.getColumnIndex(RacesDB.COLUMN_CENTER_LNG)));
        event.setRadius(cursor.getDouble(cursor.getColumnIndex(RacesDB.COLUMN_RADIUS)));
        event.setIsRecordPathBtnAllowed(cursor.getInt(cursor.getColumnIndex(RacesDB.COLUMN_IS_RECORD_PATH_BTN_ALLOWED)) > 0);
        event.setShowRegExtraField(cursor.getInt(cursor.getColumnIndex(RacesDB.COLUMN_SHOW_REG_EXTRA_FIELD)) > 0);
        event.setManualDetectionDefaultType(cursor.getString(cursor.getColumnIndex(RacesDB.COLUMN_MANUAL_DETECTION_DEFAULT_TYPE)));
        event.setManualObjectNumpad(cursor.getInt(cursor.getColumnIndex(RacesDB.COLUMN_MANUAL_OBJECT_NUMPAD)) > 0);
        event.setManualObjectQrcode(cursor.getInt(cursor.getColumnIndex(RacesDB.COLUMN_MANUAL_OBJECT_QRCODE)) > 0);
        event.setManualObjectList(cursor.getInt(cursor.getColumnIndex(RacesDB.COLUMN_MANUAL_OBJECT_LIST)) > 0);
        // The ticket is stored as JSON. A null ticket is written by create as the text null, which
        // Gson parses back to null.
        event.setMapTicket(new Gson().fromJson(cursor.getString(cursor.getColumnIndex(RacesDB.COLUMN_MAPTICKET)), DataObject.MapTicket.class));
        event.setGameEndText(cursor.getString(cursor.getColumnIndex(RacesDB.COLUMN_GAME_END_TEXT)));
        event.setCompanionImageUrl(cursor.getString(cursor.getColumnIndex(RacesDB.COLUMN_COMPANION_IMAGE_URL)));
        return event;
    }

    // Close database
    public void close() {
        // Closes the handle obtained in open(), so open() must run again before any further query.
        database_event.close();
    }

    // Function to add a new event into the database
    public Races create(Races event) {
        ContentValues values = new ContentValues();
        values.put(RacesDB.COLUMN_EVENT_ID, event.getID());
        values.put(RacesDB.COLUMN_EVENT_URL, event.getUrl());
        values.put(RacesDB.COLUMN_NAME, event.getName());
        values.put(RacesDB.COLUMN_DESC, event.getDescr());
        values.put(RacesDB.COLUMN_START, event.getStart());
        values.put(RacesDB.COLUMN_ALWAYS_ACTIVE, event.isAlwaysActive());
        values.put(RacesDB.COLUMN_AVG_DATA, event.getAvgData());
        values.put(RacesDB.COLUMN_LANGUAGES, event.getLanguages());
        values.put(RacesDB.COLUMN_PLAY_TTS_IF_NO_AUDIO, event.getPlayTtsIfNoAudio());
        values.put(RacesDB.COLUMN_CENTER_LAT, event.getCenterLat());
        values.put(RacesDB.COLUMN_CENTER_LNG, event.getCenterLng());
        values.put(RacesDB.COLUMN_RADIUS, event.getRadius());
        values.put(RacesDB.COLUMN_IS_RECORD_PATH_BTN_ALLOWED, event.isRecordPathBtnAllowed());
        values.put(RacesDB.COLUMN_SHOW_REG_EXTRA_FIELD, event.showRegExtraField());
        values.put(RacesDB.COLUMN_MANUAL_DETECTION_DEFAULT_TYPE, event.getManualDetectionDefaultType());
        values.put(RacesDB.COLUMN_MANUAL_OBJECT_NUMPAD, event.getManualObjectNumpad());
        values.put(RacesDB.COLUMN_MANUAL_OBJECT_QRCODE, event.getManualObjectQrcode());
        values.put(RacesDB.COLUMN_MANUAL_OBJECT_LIST, event.getManualObjectList());
        values.put(RacesDB.COLUMN_MAPTICKET, new Gson().toJson(event.getMapTicket()));
        values.put(RacesDB.COLUMN_GAME_END_TEXT, event.getGameEndText());
        values.put(RacesDB.COLUMN_COMPANION_IMAGE_URL, event.getCompanionImageUrl());

        // insert returns -1 on failure, so the id is copied only on success; on failure the event
        // keeps its previous appDbID.
        long insertId = database_event.insert(RacesDB.TABLE_EVENTS, null, values);
        if (insertId > 0) event.setAppDbID(insertId);
        return event;
    }

    // Function for getting the first stored event
    public Races findFirstEvent() {
        Races event = new Races();
        // No ordering is given, so with a limit of 1 the row picked is whichever SQLite returns
        // first, not necessarily the oldest.
        Cursor cursor = database_event.query(RacesDB.TABLE_EVENTS, allColumns_event, "", null, null, null, null, "1");

        // On an empty table this returns a fresh Races with default fields instead of null.
        if (cursor.getCount() > 0) {
            event = makeObj(cursor);
        }
        cursor.close();
        return event;
    }

    // Open database
    public void open() {
        // Through RacesDB, this creates the table or runs onUpgrade on first access when needed.
        database_event = dbhelper_event.getWritableDatabase();
    }

    // Function for removing all events from database
    public boolean removeAll() {
        // A null where clause deletes every row, and the method returns false when the table was
        // already empty. AUTOINCREMENT keeps later row ids from reusing deleted ones.
        int result = database_event.delete(RacesDB.TABLE_EVENTS, null, null);
        return result > 0;
    }


}
