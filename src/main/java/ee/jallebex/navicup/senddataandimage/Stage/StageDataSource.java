/*
 * Stores Stage objects in the local "stages" SQLite table through the StageDB helper and reads
 * them back. Call open() before any other method, because every insert, query and update goes
 * through the database field it sets, and call close() when finished. Each read runs a query with
 * the shared allColumns projection and copies every column of each cursor row into a new Stage.
 * Each write fills ContentValues and reports success as "at least one row affected". A stored
 * stage has two identifiers: the row ID column assigned by SQLite and the stage_id column, which
 * holds the ID the Stage carried when create() was called.
 */
package ee.jallebex.navicup.senddataandimage.Stage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class StageDataSource {

    /**
     * Created in the constructor and used only by open() to obtain the database.
     */
    private SQLiteOpenHelper dbhelper;
    /**
     * Stays null until open() runs, and every other method dereferences it, so calling any of them
     * before open() throws a NullPointerException.
     */
    private SQLiteDatabase database;

    /**
     * Projection shared by every query. The read methods look up columns by name, so any name left
     * out here makes getColumnIndexOrThrow throw and makes getColumnIndex return -1.
     */
    private static final String[] allColumns = {"ID", "name", "descriptions", "url", "class_id", "stage_id", "start",
            "stage_open", "stage_close", "icon_url", "always_visible", "on_map_status", "filter", "time_mode",
            "floorPlans", "status"};

    public StageDataSource(final Context context) {
        this.dbhelper = new StageDB(context);
    }

    /** Opens the connection to database */
    public void open() {
        // getWritableDatabase lets the helper create or upgrade the schema on first use before the
        // handle is returned.
        database = dbhelper.getWritableDatabase();
    }

    /** Closes the connection */
    public void close() {
        database.close();
    }

    /** Deletes all rows from the stages table */
    public boolean removeAll() {
        // With a null where clause, delete removes every row and returns how many it removed, so
        // false means the table was already empty.
        return database.delete(
                "stages",
                null,
                null
        ) > 0;
    }

    /**
     * Creates new object in database
     * @param stage stage to be added
     * @return Stage
     */
    public Stage create(final Stage stage) {

        // The ID column is not put, so SQLite assigns the row ID during insert.
        ContentValues values = new ContentValues();
        values.put("name", stage.getName());
        values.put("descriptions", stage.getDescriptions());
        values.put("url", stage.getUrl());
        values.put("class_id", stage.getClassID());
        values.put("stage_id", stage.getID());
        values.put("start", stage.getStart());
        values.put("stage_open", stage.getStage_open());
        values.put("stage_close", stage.getStage_close());
        values.put("icon_url", stage.getIconUrl());
        values.put("always_visible", stage.getAlwaysVisible());
        values.put("on_map_status", stage.getOnMapStatus());
        // Every new row gets filter 1 whatever the Stage holds, so findByFilter(1) returns it
        // until changeFilterStatusBulk or toggleFilterStatus changes it.
        values.put("filter", 1);
        values.put("time_mode", stage.getTimeMode());
        values.put("floorPlans", stage.getFloorPlans());
        values.put("status", stage.getStatus());

        // insert returns the new row ID, or -1 if the insert fails, and that value becomes the
        // object's ID below.
        long insertId = database.insert(
                "stages",
                null,
                values
        );
        // the server-side ID becomes the stage ID, the row ID becomes the object ID
        stage.setStageID(stage.getID().intValue());
        // This must run after setStageID, which reads getID(); swapping the two lines would store
        // the row ID in both fields. getID() is a Long, so a null ID throws on intValue(), and a
        // value beyond the int range is truncated.
        stage.setID(insertId);
        return stage;
    }

    /**
     * Matches on the row ID column, not stage_id, and returns true only if that row exists.
     */
    public boolean updateOnMapStatus(final int onMapStatus, final long id)
    {
        ContentValues values = new ContentValues();
        values.put("on_map_status", onMapStatus);
        return database.update(
                "stages",
                values,
                "ID = " + id,
                null
        ) > 0;
    }

    /**
     * Uses only the stage's class ID, so every row sharing that class_id is updated, not just this
     * stage.
     */
    public boolean updateOnMapStatusByClassID(final int onMapStatus, final Stage stage)
    {
        return updateOnMapStatusByClassID(onMapStatus, stage.getClassID());
    }
    /**
     * The class ID is written into the where clause as a number, so all rows with that class_id
     * get the new value in one update.
     */
    public boolean updateOnMapStatusByClassID(final int onMapStatus, final long classID)
    {
        ContentValues values = new ContentValues();
        values.put("on_map_status", onMapStatus);
        return database.update(
                "stages",
                values,
                "class_id = " + classID,
                null
        ) > 0;
    }

    /**
     * onMapStatus is the current value, and the new value is its opposite: 1 becomes 0, and any
     * other value, for example 0 or 2, becomes 1.
     */
    public boolean toggleOnMapStatus(final int onMapStatus, final long id)
    {
        return updateOnMapStatus(
                onMapStatus == 1
                        ? 0
                        : 1
                , id
        );
    }

    /**
     * Finds stages with given class ID
     * @param classID classID of stages
     * @return List<Stage> list of stages
     */
    public List<Stage> findAllByClassID(final Long classID) {
        // A class ID of 0 returns an empty list without querying, even if rows have class_id 0. A
        // null classID throws on unboxing here.
        if(classID == 0) return new ArrayList<>();

        List<Stage> stages = new ArrayList<>();

        // The class ID is passed as a bound argument, and try-with-resources closes the cursor
        // even if a column lookup throws.
        try (Cursor cursor = database.query("stages",
                allColumns,
                "class_id = ?",
                new String[]{String.valueOf(classID)},
                null,
                null,
                null)
        ) {

            while (cursor.moveToNext()) {
                Stage stage = new Stage();
                // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing
                // from allColumns.
                stage.setID(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
                stage.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                stage.setDescriptions(cursor.getString(cursor.getColumnIndexOrThrow(
                        "descriptions"))
                );
                stage.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
                // class_id is read back as an int, although the class-ID update methods take a
                // long.
                stage.setClassID(cursor.getInt(cursor.getColumnIndexOrThrow("class_id")));
                stage.setStageID(cursor.getInt(cursor.getColumnIndexOrThrow("stage_id")));
                stage.setStart(cursor.getString(cursor.getColumnIndexOrThrow("start")));
                stage.setStage_open(cursor.getString(cursor.getColumnIndexOrThrow("stage_open")));
                stage.setStage_close(cursor.getString(cursor.getColumnIndexOrThrow("stage_close")));
                stage.setIconUrl(cursor.getString(cursor.getColumnIndexOrThrow("icon_url")));
                stage.setAlwaysVisible(cursor.getInt(cursor.getColumnIndexOrThrow("always_visible")));
                stage.setOnMapStatus(cursor.getInt(cursor.getColumnIndexOrThrow("on_map_status")));
                stage.setFilter(cursor.getInt(cursor.getColumnIndexOrThrow("filter")));
                stage.setTimeMode(cursor.getInt(cursor.getColumnIndexOrThrow("time_mode")));
                stage.setFloorPlans(cursor.getString(cursor.getColumnIndexOrThrow("floorPlans")));
                stage.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
                stages.add(stage);
            }
        }
        return stages;
    }

    /** Finds object from database with given id parameter
     *
     * @param id object id to be searched for
     * @return List<Stage> arraylist of single stage or all stages, if id 0 is given
     */
    public List<Stage> findAll(Long id) {

        List<Stage> stages = new ArrayList<>();
        String whereSQL = "";

        // An id of 0 leaves the selection empty, so the query returns every row; for example
        // findAll(5L) builds "(ID = 5)" and yields at most one stage. A null id throws on
        // unboxing.
        if (id != 0) {
            whereSQL = "(ID = " + id + ")";
        }


        // An empty selection string adds no WHERE clause to the built query.
        try (Cursor cursor = database.query("stages",
                allColumns,
                whereSQL,
                null,
                null,
                null,
                null)
        ) {

            while (cursor.moveToNext()) {
                Stage stage = new Stage();
                // Unlike findAllByClassID, this method and the other list readers below use
                // getColumnIndex, which returns -1 instead of throwing when a name is absent.
                stage.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                stage.setName(cursor.getString(cursor.getColumnIndex("name")));
                stage.setDescriptions(cursor.getString(cursor.getColumnIndex("descriptions")));
                stage.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                stage.setClassID(cursor.getInt(cursor.getColumnIndex("class_id")));
                stage.setStageID(cursor.getInt(cursor.getColumnIndex("stage_id")));
                stage.setStart(cursor.getString(cursor.getColumnIndex("start")));
                stage.setStage_open(cursor.getString(cursor.getColumnIndex("stage_open")));
                stage.setStage_close(cursor.getString(cursor.getColumnIndex("stage_close")));
                stage.setIconUrl(cursor.getString(cursor.getColumnIndex("icon_url")));
                stage.setAlwaysVisible(cursor.getInt(cursor.getColumnIndex("always_visible")));
                stage.setOnMapStatus(cursor.getInt(cursor.getColumnIndex("on_map_status")));
                stage.setFilter(cursor.getInt(cursor.getColumnIndex("filter")));
                stage.setTimeMode(cursor.getInt(cursor.getColumnIndex("time_mode")));
                stage.setFloorPlans(cursor.getString(cursor.getColumnIndex("floorPlans")));
                stage.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                stages.add(stage);
            }
        }
        return stages;
    }

    /**
     * Finds the stage with given stage ID
     * @param stageID stage ID to search for
     * @return Stage the found stage, or null if there is none
     */
    public Stage findByID(int stageID){
        // Matches the stage_id column, not the row ID column, so callers pass the ID the stage had
        // before create().
        try (Cursor cursor = database.query("stages",
                allColumns,
                "stage_id = ?",
                new String[]{String.valueOf(stageID)},
                null,
                null,
                null)
        ) {
            // Only the first matching row is mapped, and any further rows with the same stage_id
            // are ignored.
            if (cursor.moveToFirst())
            {
                Stage stage = new Stage();
                stage.setID(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
                stage.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                stage.setDescriptions(cursor.getString(cursor.getColumnIndexOrThrow("descriptions")));
                stage.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
                stage.setClassID(cursor.getInt(cursor.getColumnIndexOrThrow("class_id")));
                stage.setStageID(cursor.getInt(cursor.getColumnIndexOrThrow("stage_id")));
                stage.setStart(cursor.getString(cursor.getColumnIndexOrThrow("start")));
                stage.setStage_open(cursor.getString(cursor.getColumnIndexOrThrow("stage_open")));
                stage.setStage_close(cursor.getString(cursor.getColumnIndexOrThrow("stage_close")));
                stage.setIconUrl(cursor.getString(cursor.getColumnIndexOrThrow("icon_url")));
                stage.setAlwaysVisible(cursor.getInt(cursor.getColumnIndexOrThrow("always_visible")));
                stage.setOnMapStatus(cursor.getInt(cursor.getColumnIndexOrThrow("on_map_status")));
                stage.setFilter(cursor.getInt(cursor.getColumnIndexOrThrow("filter")));
                stage.setTimeMode(cursor.getInt(cursor.getColumnIndexOrThrow("time_mode")));
                stage.setFloorPlans(cursor.getString(cursor.getColumnIndexOrThrow("floorPlans")));
                stage.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));

                return stage;
            } else {
                return null;
            }
        }
    }

    /**
     * Find all stages which are on map (on_map_status value in database) or,
     * if requested, are always visible
     *
     * @param isVisibleStatusInOR true, if always visible stages are included regardless of the on_map_status field
     * @return stages list of Stage
     */
    public List<Stage> findAllOnMap(boolean isVisibleStatusInOR){
        List<Stage> stageList = new ArrayList<>();
        // By default only rows with on_map_status 1 match. For example, a row with on_map_status 0
        // and always_visible 1 is returned only when isVisibleStatusInOR is true.
        String whereSQL = "(on_map_status = 1)";

        if (isVisibleStatusInOR) {
            whereSQL = "(on_map_status = 1 " +
                    "OR always_visible = 1)";
        }

        try (Cursor cursor = database.query("stages",
                allColumns,
                whereSQL,
                null,
                null,
                null,
                null)
        ) {

            while (cursor.moveToNext()) {
                Stage stage = new Stage();
                stage.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                stage.setName(cursor.getString(cursor.getColumnIndex("name")));
                stage.setDescriptions(cursor.getString(cursor.getColumnIndex("descriptions")));
                stage.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                stage.setClassID(cursor.getInt(cursor.getColumnIndex("class_id")));
                stage.setStageID(cursor.getInt(cursor.getColumnIndex("stage_id")));
                stage.setStart(cursor.getString(cursor.getColumnIndex("start")));
                stage.setStage_open(cursor.getString(cursor.getColumnIndex("stage_open")));
                stage.setStage_close(cursor.getString(cursor.getColumnIndex("stage_close")));
                stage.setIconUrl(cursor.getString(cursor.getColumnIndex("icon_url")));
                stage.setAlwaysVisible(cursor.getInt(cursor.getColumnIndex("always_visible")));
                stage.setOnMapStatus(cursor.getInt(cursor.getColumnIndex("on_map_status")));
                stage.setFilter(cursor.getInt(cursor.getColumnIndex("filter")));
                stage.setTimeMode(cursor.getInt(cursor.getColumnIndex("time_mode")));
                stage.setFloorPlans(cursor.getString(cursor.getColumnIndex("floorPlans")));
                stage.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                stageList.add(stage);
            }
        }
        return stageList;
    }

    /**
     * Find all stages which have floor plans.
     *
     * @return stages list of Stage
     */
    public List<Stage> findAllWithFloorPlan(){
        List<Stage> stageList = new ArrayList<>();
        // Under SQL comparison rules, a NULL floorPlans makes "!= ''" unknown rather than true, so
        // rows with NULL as well as empty floor plans are left out.
        String whereSQL = "floorPlans != ?";
        String [] whereAgs = {""};

        try (Cursor cursor = database.query("stages",
                allColumns,
                whereSQL,
                whereAgs,
                null,
                null,
                null)
        ) {

            while (cursor.moveToNext()) {
                Stage stage = new Stage();
                stage.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                stage.setName(cursor.getString(cursor.getColumnIndex("name")));
                stage.setDescriptions(cursor.getString(cursor.getColumnIndex("descriptions")));
                stage.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                stage.setClassID(cursor.getInt(cursor.getColumnIndex("class_id")));
                stage.setStageID(cursor.getInt(cursor.getColumnIndex("stage_id")));
                stage.setStart(cursor.getString(cursor.getColumnIndex("start")));
                stage.setStage_open(cursor.getString(cursor.getColumnIndex("stage_open")));
                stage.setStage_close(cursor.getString(cursor.getColumnIndex("stage_close")));
                stage.setIconUrl(cursor.getString(cursor.getColumnIndex("icon_url")));
                stage.setAlwaysVisible(cursor.getInt(cursor.getColumnIndex("always_visible")));
                stage.setOnMapStatus(cursor.getInt(cursor.getColumnIndex("on_map_status")));
                stage.setFilter(cursor.getInt(cursor.getColumnIndex("filter")));
                stage.setTimeMode(cursor.getInt(cursor.getColumnIndex("time_mode")));
                stage.setFloorPlans(cursor.getString(cursor.getColumnIndex("floorPlans")));
                stage.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                stageList.add(stage);
            }
        }
        return stageList;
    }

    /**
     * Finds all stages from database according to given filter param
     * @param filter filter value to match
     * @return List<Stage> arraylist of stages with the given filter value
     */
    public List<Stage> findByFilter(int filter) {

        List<Stage> stages = new ArrayList<>();
        // The filter value is written into the where clause as an integer literal, so filter 0
        // builds "(filter = 0)".
        String whereSQL = "(filter = " + filter + ")";


        try (Cursor cursor = database.query("stages",
                allColumns,
                whereSQL,
                null,
                null,
                null,
                null)
        ) {

            while (cursor.moveToNext()) {
                Stage stage = new Stage();
                stage.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                stage.setName(cursor.getString(cursor.getColumnIndex("name")));
                stage.setDescriptions(cursor.getString(cursor.getColumnIndex("descriptions")));
                stage.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                stage.setClassID(cursor.getInt(cursor.getColumnIndex("class_id")));
                stage.setStageID(cursor.getInt(cursor.getColumnIndex("stage_id")));
                stage.setStart(cursor.getString(cursor.getColumnIndex("start")));
                stage.setStage_open(cursor.getString(cursor.getColumnIndex("stage_open")));
                stage.setStage_close(cursor.getString(cursor.getColumnIndex("stage_close")));
                stage.setIconUrl(cursor.getString(cursor.getColumnIndex("icon_url")));
                stage.setAlwaysVisible(cursor.getInt(cursor.getColumnIndex("always_visible")));
                stage.setOnMapStatus(cursor.getInt(cursor.getColumnIndex("on_map_status")));
                stage.setFilter(cursor.getInt(cursor.getColumnIndex("filter")));
                stage.setTimeMode(cursor.getInt(cursor.getColumnIndex("time_mode")));
                stage.setFloorPlans(cursor.getString(cursor.getColumnIndex("floorPlans")));
                stage.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                stages.add(stage);
            }
        }
        return stages;
    }

    /**
     * Uses only the stage's class ID, so the new filter value goes to every stage in that class.
     */
    public boolean changeFilterStatusBulk(final int onFilterStatus, final Stage st){
        return changeFilterStatusBulk(onFilterStatus, st.getClassID());
    }

    /**
     * Sets filter on every row whose class_id matches, and returns false when no row has that
     * class ID.
     */
    public boolean changeFilterStatusBulk(final int onFilterStatus, final long classID)
    {
        ContentValues values = new ContentValues();
        values.put("filter", onFilterStatus);
        boolean b = database.update(
                "stages",
                values,
                "class_id = " + classID,
                null
        ) > 0;
        return b;
    }

    /**
     * filterMode is the current value, and 1 becomes 0 while any other value becomes 1. stageID is
     * matched against the row ID column, not stage_id.
     */
    public boolean toggleFilterStatus(final int filterMode, final long stageID)
    {
        ContentValues values = new ContentValues();
        values.put("filter", filterMode == 1 ? 0 : 1);
        boolean b = database.update(
                "stages",
                values,
                "ID = " + stageID,
                null
        ) > 0;
        return b;
    }

    /**
     * Passes no where clause, so every row in the table gets the given on_map_status, for example
     * 0 to take all stages off the map. The result is true if the table has at least one row.
     */
    public boolean resetOnMapStatus(final int onMapStatus)
    {
        ContentValues values = new ContentValues();
        values.put("on_map_status", onMapStatus);
        boolean b = database.update(
                "stages",
                values,
                null,
                null
        ) > 0;
        return b;
    }
}
