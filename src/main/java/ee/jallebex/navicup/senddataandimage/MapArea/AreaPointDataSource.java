/*
 * Stores and loads area points in AreaPointTable's database; each point is a latitude and
 * longitude tied to an area ID and a stage ID. Callers must open() first. create inserts one
 * point, findAll reads all points or only those of one area, and removeAll clears the table.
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

public class AreaPointDataSource {

    private SQLiteDatabase database_area_point;
    private final SQLiteOpenHelper dbhelper_area_point;
    private static final String[] allColumns = {
        AreaPointTable.COLUMN_ID,
        AreaPointTable.COLUMN_AREA_ID,
        AreaPointTable.COLUMN_STAGE_ID,
        AreaPointTable.COLUMN_LATITUDE,
        AreaPointTable.COLUMN_LONGITUDE
    };

    public AreaPointDataSource(Context context) {
        dbhelper_area_point = new AreaPointTable(context);
    }

    public void open() {
        database_area_point = dbhelper_area_point.getWritableDatabase();
    }

    public void close() {
        database_area_point.close();
    }

    /**
     * Unlike AreaDataSource.create, this does not store the object's own ID; the ID is replaced by
     * the new row ID, or -1 if the insert failed.
     */
    public DataObject.MapAreaWaypoints create(DataObject.MapAreaWaypoints area) {
        ContentValues values = new ContentValues();
        values.put(AreaPointTable.COLUMN_AREA_ID, area.getAreaID());
        values.put(AreaPointTable.COLUMN_STAGE_ID, area.getStageID());
        values.put(AreaPointTable.COLUMN_LATITUDE, area.getLatitude());
        values.put(AreaPointTable.COLUMN_LONGITUDE, area.getLongitude());
        long insertID = database_area_point.insert(AreaPointTable.TABLE_AREAS_POINTS, null, values);
        area.setID(insertID);
        return area;
    }

    public boolean removeAll() {
        return database_area_point.delete(AreaPointTable.TABLE_AREAS_POINTS, null, null) > 0;
    }

    public List<DataObject.MapAreaWaypoints> findAll() {
        // Zero means no area filter, so this overload returns every stored point.
        return findAll(Long.valueOf(0));
    }

    /**
     * The comparison unboxes areaID, so passing null throws a NullPointerException. For areaID 7
     * the selection is "area_id = 7"; for 0 it is empty and matches all rows.
     */
    public List<DataObject.MapAreaWaypoints> findAll(Long areaID) {
        List<DataObject.MapAreaWaypoints> areas = new ArrayList<>();
        String selection = areaID==0 ? "" : AreaPointTable.COLUMN_AREA_ID + " = " + areaID;
        // The last argument is an empty limit, so there is no row cap. No ORDER BY is given, so
        // SQLite decides the row order.
        Cursor cursor = database_area_point.query(AreaPointTable.TABLE_AREAS_POINTS, allColumns, selection, null, null, null, null, "");
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                @SuppressLint("Range") DataObject.MapAreaWaypoints area = new DataObject.MapAreaWaypoints();
                area.setID(cursor.getLong(cursor.getColumnIndex(AreaPointTable.COLUMN_ID)));
                area.setAreaID(cursor.getLong(cursor.getColumnIndex(AreaPointTable.COLUMN_AREA_ID)));
                area.setStageID(cursor.getLong(cursor.getColumnIndex(AreaPointTable.COLUMN_STAGE_ID)));
                area.setLatitude(cursor.getDouble(cursor.getColumnIndex(AreaPointTable.COLUMN_LATITUDE)));
                area.setLongitude(cursor.getDouble(cursor.getColumnIndex(AreaPointTable.COLUMN_LONGITUDE)));
                areas.add(area);
            }
        }
        cursor.close();
        return areas;
    }

}
