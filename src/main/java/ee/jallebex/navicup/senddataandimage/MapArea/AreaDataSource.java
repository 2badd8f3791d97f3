/*
 * Stores and loads map areas in the areas table of AreaTable's database, converting between
 * DataObject.MapArea objects and rows. Callers must open() first, since every method uses the
 * connection it sets. After that they can clear the table with removeAll, insert areas one at a
 * time with create and read them back with findAll; close() releases the connection.
 */
package ee.jallebex.navicup.senddataandimage.MapArea;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;

import java.util.ArrayList;
import java.util.List;

public class AreaDataSource {

    private SQLiteDatabase database_area;
    private final SQLiteOpenHelper dbhelper_area;

    private static final String[] allColumns = {
        AreaTable.COLUMN_ID,
        AreaTable.COLUMN_AREA_ID,
        AreaTable.COLUMN_STAGE_ID,
        AreaTable.COLUMN_NAME,
        AreaTable.COLUMN_DESCR,
        AreaTable.COLUMN_COLOR,
        AreaTable.COLUMN_BORDER_COLOR,
        AreaTable.COLUMN_TRANSPARENT,
        AreaTable.COLUMN_RESTRICTED
    };

    public AreaDataSource(Context context) {
        dbhelper_area = new AreaTable(context);
    }

    public void open() {
        database_area = dbhelper_area.getWritableDatabase();
    }

    public void close() {
        database_area.close();
    }

    /**
     * Copies the area's current ID into area_id, then overwrites the object's ID with the local
     * row ID from insert, or -1 on failure. An area with ID 42 is stored with area_id 42 and comes
     * back with a row ID such as 1. Passing the same object to create a second time would store 1,
     * not 42.
     */
    public DataObject.MapArea create(DataObject.MapArea area) {
        ContentValues values = new ContentValues();
        values.put(AreaTable.COLUMN_AREA_ID, area.getID());
        values.put(AreaTable.COLUMN_STAGE_ID, area.getStageID());
        values.put(AreaTable.COLUMN_NAME, area.getName());
        values.put(AreaTable.COLUMN_DESCR, area.getDescr());
        values.put(AreaTable.COLUMN_COLOR, area.getColor());
        values.put(AreaTable.COLUMN_BORDER_COLOR, area.getBorderColor());
        values.put(AreaTable.COLUMN_TRANSPARENT, area.getTransparent());
        values.put(AreaTable.COLUMN_RESTRICTED, area.getRestricted());
        long insertID = database_area.insert(AreaTable.TABLE_AREAS,null, values);
        area.setID(insertID);
        return area;
    }

    public boolean removeAll() {
        // Also returns false when the table was already empty, not only on failure.
        return database_area.delete(AreaTable.TABLE_AREAS, null, null) > 0;
    }

    public List<DataObject.MapArea> findAll (String order) {
        List<DataObject.MapArea> areas = new ArrayList<>();
        // An empty selection adds no WHERE clause, so all rows are read; order is raw ORDER BY
        // text, or null.
        Cursor cursor = database_area.query(AreaTable.TABLE_AREAS, allColumns, "", null, null, null, order);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                @SuppressLint("Range") DataObject.MapArea area = new DataObject.MapArea();
                area.setID (cursor.getLong(cursor.getColumnIndex(AreaTable.COLUMN_ID)));
                // The value stored from the area's original ID comes back through setAreaID, while
                // setID above holds the local row ID.
                area.setAreaID (cursor.getLong(cursor.getColumnIndex(AreaTable.COLUMN_AREA_ID)));
                area.setStageID (cursor.getLong(cursor.getColumnIndex(AreaTable.COLUMN_STAGE_ID)));
                area.setName (cursor.getString(cursor.getColumnIndex(AreaTable.COLUMN_NAME)));
                area.setDescr(cursor.getString(cursor.getColumnIndex(AreaTable.COLUMN_DESCR)));
                area.setColor (cursor.getString(cursor.getColumnIndex(AreaTable.COLUMN_COLOR)));
                area.setBorderColor(cursor.getString(cursor.getColumnIndex(AreaTable.COLUMN_BORDER_COLOR)));
                // The transparent and restricted flags are stored as INTEGER and read back as int.
                area.setTransparent(cursor.getInt(cursor.getColumnIndex(AreaTable.COLUMN_TRANSPARENT)));
                area.setRestricted(cursor.getInt(cursor.getColumnIndex(AreaTable.COLUMN_RESTRICTED)));
                areas.add(area);
            }
        }
        cursor.close();
        return areas;
    }

}
