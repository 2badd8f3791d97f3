/*
 * Reads and writes rows of the local SQLite table "waypoints" and turns them into Point objects
 * for the rest of the app. The constructor builds a database helper, open() obtains a writable
 * handle from it, and every query or update after that runs on that single handle until close()
 * releases it. Most finders build a WHERE clause from their arguments, often with a time window on
 * the open and close columns and a status = 1 test, run one query, copy each cursor row into a new
 * Point field by field and close the cursor. Writes go through create, createStart and a set of
 * small update methods, some keyed by the table's own ID column and others by point_id. Several
 * finders also build latitude/longitude bounding boxes or measure distances from an Android
 * Location.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.util.SparseArray;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance owns one database handle, shared by every method. Nothing here reopens that handle
 * after close(), so callers must pair open() and close() around their use of the object.
 */
public class PointDataSource {

    /**
     * Projection passed to nearly every query. Any column read through getColumnIndex must appear
     * here: a column missing from the projection makes getColumnIndex return -1, and the get call
     * that follows then fails. The status column is absent because it is only used inside WHERE
     * clauses, and a selection may refer to any table column whatever the projection holds.
     */
    private static final String[] allColumns = {"ID", "name", "description", "number", "answer", "answerText",
            "answerType", "answerDescr", "answerOptions", "question", "latitude", "longitude", "distance_m", "point_id",
            "area_id", "stage", "class", "extraStages", "start", "finish", "color", "timestamp", "open", "close",
            "sort", "pointType", "mainPictureUrl", "copyrightUrl", "copyrightAuthor", "mainAudioUrl", "icon",
            "voiceOverAudio", "value", "marker_size", "areaRadius", "detectRadius", "rating", "is_rated_by_user",
            "individual", "favorites", "latest_visits", "point_lang", "point_place", "objects_mode", "closest_point",
            "hidden", "in_audio_queue", "detectType", "isRentalPoint", "areaInfoTransparency", "companionText",
            "priority"};

    // Database fields
    private SQLiteDatabase database_waypoint;
    /**
     * Helper that owns the database file; open() asks it for a writable handle and stores that in
     * database_waypoint, which stays null until then.
     */
    private final SQLiteOpenHelper dbhelper_waypoint;

    /**
     * Only builds the helper; no database is opened here, so callers must still call open() before
     * any query or update.
     */
    public PointDataSource(Context context) {
        dbhelper_waypoint = new PointDB(context);
    }

    /**
     * Helper method to create a Point object from a Cursor.
     *
     * @param cursor The Cursor containing Point data.
     * @return A Point object populated with data from the Cursor.
     */
    private Point createPointFromCursor(Cursor cursor) {
        // Shared row-to-Point mapper used by findAllAudioQueues, findAllStages, findByNumber and
        // findFirstUnvisitedPointWithPriority. It reads neither number, extraStages, timestamp nor
        // areaRadius, so those fields are not set on the returned Point. The cursor must already
        // sit on a row, and each column read here must be in its projection.
        Point point = new Point();
        // ID is the table's own row key, read as a long and separate from point_id below; the
        // update methods keyed on ID (updateColor, updateEntry, updateWaypoint and others) need
        // this value.
        point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
        point.setName(cursor.getString(cursor.getColumnIndex("name")));
        point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
        point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
        point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
        point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
        point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
        point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
        point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
        // Coordinates come back as doubles. distance_m below is the value last written by create,
        // createStart, updateEntry or resetDistance, not a distance worked out now.
        point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
        point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
        point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
        point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
        point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
        point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
        point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
        point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
        point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
        point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
        // open and close are read as ints; the time filters elsewhere in this class compare these
        // columns with seconds since the epoch.
        point.setOpen(cursor.getInt(cursor.getColumnIndex("open")));
        point.setClose(cursor.getInt(cursor.getColumnIndex("close")));
        point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
        point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
        point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
        point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
        point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
        point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
        point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
        point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
        point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
        point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
        point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
        point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
        point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
        point.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
        // favorites is stored as an integer, so any positive value maps to true, and 0 or NULL
        // maps to false.
        point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
        point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
        point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
        point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
        point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
        point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
        point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
        // This mapper, findByID's and getRentalPoints' are the only ones here that copy
        // in_audio_queue; as with favorites, any positive value counts as true.
        point.setIsInAudioQueue(cursor.getInt(cursor.getColumnIndex("in_audio_queue")) > 0);
        point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
        point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
        point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
        point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
        point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

        return point;
    }

    /**
     * Returns the straight-line distance in meters from mLocation to the given coordinates,
     * measured by Location.distanceTo. A null mLocation gives 0 rather than an error, and create
     * and updateEntry store that 0 in distance_m as it is.
     */
    public double calculateDistanceByFinalDestination(double latitude, double longitude, Location mLocation) {
        // Calculate view distance
        double distance = 0;

        // A temporary Location is built because distanceTo takes a Location, not raw coordinates;
        // only its latitude and longitude matter for the result.
        Location location_nav = new Location("");
        location_nav.setLatitude(latitude);
        location_nav.setLongitude(longitude);

        if (mLocation != null) {
            distance = mLocation.distanceTo(location_nav);
        }

        return distance;
    }

    /**
     * Closes the handle obtained in open(). Later calls on this object need open() again, and
     * calling close() before open() would reach a null handle.
     */
    public void close() {
        database_waypoint.close();
    }

    /**
     * Counts rows, restricted to one stage when mode is positive; mode 0 or below counts the whole
     * table. For mode 3 the filter is "stage = 3".
     */
    public int countAll(int mode) {
        String where = null;
        if (mode > 0) {
            where = "stage = " + mode;
        }
        // All columns are fetched only so the cursor can report its row count; no row data is
        // read.
        Cursor cursor = database_waypoint.query("waypoints", allColumns, where, null, null, null, null);

        int number = cursor.getCount();
        cursor.close();

        return number;
    }

    /**
     * Counts rows whose favorites value is above 0, the same test the mappers use to set the
     * favorited flag.
     */
    public int countAllFavorited() {
        String where = "favorites > 0";
        Cursor cursor = database_waypoint.query("waypoints", allColumns, where, null, null, null, null);

        int number = cursor.getCount();
        cursor.close();

        return number;
    }

    /**
     * Counts rows with color 0, optionally within one stage. countAllVisited counts color != 0, so
     * for the same mode the two results add up to countAll(mode) as long as no row has a NULL
     * color, which matches neither test.
     */
    public int countAllNotVisited(int mode) {
        String where = "color = 0";

        // The stage test is appended with AND, so mode 2 gives "color = 0 AND stage = 2".
        if (mode > 0) {
            where += " AND stage = " + mode;
        }
        Cursor cursor = database_waypoint.query("waypoints", allColumns, where, null, null, null, null);

        int number = cursor.getCount();
        cursor.close();

        return number;
    }

    /**
     * Counts rows with any color other than 0; mode limits the count to one stage just as in
     * countAll.
     */
    public int countAllVisited(int mode) {
        String where = "color != 0";

        if (mode > 0) {
            where += " AND stage = " + mode;
        }
        Cursor cursor = database_waypoint.query("waypoints", allColumns, where, null, null, null, null);

        int number = cursor.getCount();
        cursor.close();

        return number;
    }

    /**
     * Counts visited rows across all stages by passing mode 0.
     */
    public int countAllVisited() {
        return countAllVisited(0);
    }

    /**
     * Inserts or updates one point keyed by point_id and returns the same Point instance. Every
     * column in allColumns except ID and timestamp is written, plus status = 1. When the lookup
     * finds a row with a non-null name, that row is updated in place and keeps its stored color.
     * Otherwise a new row is inserted and its row ID is set on the point.
     */
    public Point create(Point point, Location mLocation) {
        ContentValues cv = new ContentValues();
        cv.put("name", point.getName());
        cv.put("description", point.getDescr());
        cv.put("number", point.getNumber());
        cv.put("answer", point.getAnswer());
        cv.put("answerText", point.getAnswerText());
        cv.put("answerType", point.getAnswerType());
        cv.put("answerDescr", point.getAnswerDescr());
        cv.put("answerOptions", point.getAnswerOptions());
        cv.put("question", point.getQuestion());
        cv.put("latitude", point.getLatitude());
        cv.put("longitude", point.getLongitude());
        // A non-zero distance on the incoming point is stored unchanged. A zero distance is
        // replaced by the distance from mLocation, which is itself 0 when mLocation is null.
        // Example: distance 0 and a point 120 m from mLocation stores 120.
        cv.put("distance_m", point.getDistance() != 0 ? point.getDistance() : calculateDistanceByFinalDestination(point.getLatitude(), point.getLongitude(), mLocation));
        cv.put("point_id", point.getPointID());
        cv.put("area_id", point.getAreaID());
        cv.put("stage", point.getStageID());
        cv.put("class", point.getClassID());
        // extraStages is written as the point holds it; findAll later splits it on commas and
        // parses each entry as an int, so the text must keep that shape.
        cv.put("extraStages", point.getExtraStages());
        cv.put("start", point.getStart());
        cv.put("finish", point.getFinish());
        cv.put("color", point.getColor());
        cv.put("open", point.getOpen());
        cv.put("close", point.getClose());
        cv.put("sort", point.getSort());
        cv.put("pointType", point.getPointType());
        // Rows written here start with status 1, the value that the box searches and several other
        // finders require. updateWaypointStatus is the only method in this class that changes it
        // afterwards.
        cv.put("status", 1);
        cv.put("mainPictureUrl", point.getMainPictureUrl());
        cv.put("copyrightUrl", point.getCopyrightUrl());
        cv.put("copyrightAuthor", point.getCopyrightAuthor());
        cv.put("mainAudioUrl", point.getMainAudioUrl());
        cv.put("icon", point.getIcon());
        cv.put("voiceOverAudio", point.getVoiceOverAudio());
        cv.put("value", point.getValue());
        cv.put("marker_size", point.getMarkerSize());
        cv.put("areaRadius", point.getAreaRadius());
        cv.put("detectRadius", point.getDetectRadius());
        cv.put("rating", point.getRating());
        cv.put("is_rated_by_user", point.getIs_rated_by_user());
        cv.put("individual", point.getIndividual());
        // Boolean values put into ContentValues are stored by SQLite as 1 or 0, which matches both
        // the favorites = 1 and favorites > 0 filters used elsewhere.
        cv.put("favorites", point.getFavorited());
        cv.put("latest_visits", point.getLatestVisits());
        cv.put("point_lang", point.getPointLang());
        cv.put("point_place", point.getPlace());
        cv.put("objects_mode", point.getObjectsMode());
        cv.put("closest_point", point.getClosestPoint());
        cv.put("hidden", point.getHidden());
        cv.put("in_audio_queue", point.isInAudioQueue());
        cv.put("detectType", point.getDetectType());
        cv.put("isRentalPoint", point.getIsRentalPoint());
        cv.put("areaInfoTransparency", point.getAreaInfoTransparency());
        cv.put("companionText", point.getCompanionText());
        cv.put("priority", point.getPriority());

        long insertID;
        // The lookup goes by point_id through findByID, which hands back a Point object in every
        // case. When no row matches, that object is the one it constructed, with no fields read
        // from the table.
        Point null_point = findByID(point.getPointID());
        if (null_point != null) {
            // A null name on the looked-up point sends the incoming point to a fresh insert, and
            // the new row ID is written back into the caller's Point so later ID-keyed updates
            // reach that row.
            if (null_point.getName() == null) {
                insertID = database_waypoint.insert("waypoints", null, cv);
                point.setID(insertID);
            } else {
                // We don't have to overwrite point color if already exists!
                cv.put("color", null_point.getColor());

                // Updates by the stored row's ID with the stored color put back into cv, so a
                // point's color survives a refresh of its other data. The caller's Point is not
                // given the stored ID on this path.
                updateWaypoint(cv, null_point.getID());
            }
        } else {
            insertID = database_waypoint.insert("waypoints", null, cv);
            point.setID(insertID);
        }

        return point;
    }

    /**
     * Bulk insert of a list of points without the existence check and distance calculation that
     * create performs. Each point's distance is stored as given, and the Points do not receive
     * their new row IDs.
     */
    public void createStart(List<Point> points) {
        // All inserts share one transaction, so they commit together; an exception thrown part way
        // leaves endTransaction below to roll back every insert of this call.
        database_waypoint.beginTransaction();
        try {
            // One ContentValues serves every point. This works because each pass puts the same set
            // of keys, so no value from an earlier point carries into the next row.
            ContentValues cv = new ContentValues();

            for (Point point : points) {
                cv.put("name", point.getName());
                cv.put("description", point.getDescr());
                cv.put("number", point.getNumber());
                cv.put("answer", point.getAnswer());
                cv.put("answerText", point.getAnswerText());
                cv.put("answerType", point.getAnswerType());
                cv.put("answerDescr", point.getAnswerDescr());
                cv.put("answerOptions", point.getAnswerOptions());
                cv.put("question", point.getQuestion());
                cv.put("latitude", point.getLatitude());
                cv.put("longitude", point.getLongitude());
                // Unlike create, the stored distance is the point's own value even when it is 0;
                // no location is consulted here.
                cv.put("distance_m", point.getDistance());
                cv.put("point_id", point.getPointID());
                cv.put("area_id", point.getAreaID());
                cv.put("stage", point.getStageID());
                cv.put("class", point.getClassID());
                cv.put("extraStages", point.getExtraStages());
                cv.put("start", point.getStart());
                cv.put("finish", point.getFinish());
                // The incoming color is written as is. There is no lookup of an existing row here,
                // so no stored color is carried over.
                cv.put("color", point.getColor());
                cv.put("open", point.getOpen());
                cv.put("close", point.getClose());
                cv.put("sort", point.getSort());
                cv.put("pointType", point.getPointType());
                cv.put("status", 1);
                cv.put("mainPictureUrl", point.getMainPictureUrl());
                cv.put("copyrightUrl", point.getCopyrightUrl());
                cv.put("copyrightAuthor", point.getCopyrightAuthor());
                cv.put("mainAudioUrl", point.getMainAudioUrl());
                cv.put("icon", point.getIcon());
                cv.put("voiceOverAudio", point.getVoiceOverAudio());
                cv.put("value", point.getValue());
                cv.put("marker_size", point.getMarkerSize());
                cv.put("areaRadius", point.getAreaRadius());
                cv.put("detectRadius", point.getDetectRadius());
                cv.put("rating", point.getRating());
                cv.put("is_rated_by_user", point.getIs_rated_by_user());
                cv.put("individual", point.getIndividual());
                cv.put("favorites", point.getFavorited());
                cv.put("latest_visits", point.getLatestVisits());
                cv.put("point_lang", point.getPointLang());
                cv.put("point_place", point.getPlace());
                cv.put("objects_mode", point.getObjectsMode());
                cv.put("closest_point", point.getClosestPoint());
                cv.put("hidden", point.getHidden());
                cv.put("in_audio_queue", point.isInAudioQueue());
                cv.put("detectType", point.getDetectType());
                cv.put("isRentalPoint", point.getIsRentalPoint());
                cv.put("areaInfoTransparency", point.getAreaInfoTransparency());
                cv.put("companionText", point.getCompanionText());
                cv.put("priority", point.getPriority());

                // ID is not among the values, so SQLite assigns a new row ID for each insert; the
                // returned ID is not kept.
                database_waypoint.insert("waypoints", null, cv);
            }
            // Reached only when every insert ran without throwing; without this call,
            // endTransaction discards the whole batch.
            database_waypoint.setTransactionSuccessful();
        } finally {
            database_waypoint.endTransaction();
        }
    }

    /**
     * All outdoor points that pass the openOnly filter, without stage filtering and with no ORDER
     * BY: this passes a null order, openOnly true and no stages.
     */
    public List<Point> findAll() {
        return findAll(null, true, null);
    }

    /**
     * Returns points whose areaRadius is at least 1, with the smallest open value first and then
     * the smallest stored distance.
     */
    public List<Point> findAllAreaInfo() {
        List<Point> points = new ArrayList<>();

        // No time or status filter applies, so closed and inactive area points are included. Ties
        // on open fall back to distance_m; after resetDistance every distance is 0, and the order
        // among such ties is then up to SQLite.
        Cursor cursor = database_waypoint.query(
                "waypoints",
                allColumns,
                "areaRadius >= 1",
                null, null, null,
                "open ASC, distance_m ASC",
                null
        );

        // The try/finally closes the cursor even when a getter throws part way through the rows.
        try {
            while (cursor.moveToNext()) {
                Point point = new Point();
                point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                point.setOpen(cursor.getInt(cursor.getColumnIndex("open")));
                point.setClose(cursor.getInt(cursor.getColumnIndex("close")));
                point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                // Unlike most mappers in this class, this one copies areaRadius, which the WHERE
                // clause guarantees is at least 1.
                point.setAreaRadius(cursor.getInt(cursor.getColumnIndex("areaRadius")));
                point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                point.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
                point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

                points.add(point);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }

    /**
     * Returns points whose in_audio_queue is 1 and areaRadius is 0, in no defined order.
     * updateAudioQueueStatus, create and createStart are the methods here that write the flag.
     */
    public List<Point> findAllAudioQueues() {
        List<Point> points = new ArrayList<>();
        Cursor cursor = database_waypoint.query(
                "waypoints",
                allColumns,
                "in_audio_queue = 1 AND areaRadius = 0",
                null, null, null, null, null
        );

        try {
            while (cursor.moveToNext()) {
                // Use helper method to create Point object from cursor
                Point point = createPointFromCursor(cursor);
                points.add(point);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }

    /**
     * Returns every row stored at exactly these coordinates, in no defined order, with no time or
     * status filter.
     */
    public List<Point> findAllByLatLng(double latitude, double longitude) {
        Point point;
        List<Point> points = new ArrayList<>();

        // The doubles are turned into text with Java's default formatting, so a row matches only
        // if its stored value equals the argument exactly; a stored 59.4370001 does not match an
        // argument of 59.437.
        String where = "latitude=" + latitude + " AND longitude=" + longitude;

        Cursor cursor = database_waypoint.query("waypoints", allColumns, where, null, null, null, null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                point = new Point();
                point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                point.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
                point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
                points.add(point);
            }
        }

        cursor.close();
        return points;
    }

    /**
     * Returns points open at the current second, largest timestamp first, then smallest
     * distance_m, then name. No name filter is applied; name only breaks ties. limit goes straight
     * into SQL LIMIT, for example "10", and null returns every match.
     */
    public List<Point> findAllByName(String limit) {
        Point point;
        List<Point> points = new ArrayList<>();

        // Seconds since the epoch, the unit the open and close comparisons below work in.
        long curTime = System.currentTimeMillis() / 1000;
        // A row passes when the current second lies strictly between open and close, or when both
        // are 0. Example: open 1000 and close 2000 passes at 1500 but not at 1000 or 2000.
        final String where = "(open < " + curTime + " AND close > " + curTime + ") OR (open=0 AND close=0)";

        // timestamp is written in this class only by updateEntry, so the rows it last touched with
        // the largest value come first.
        Cursor cursor = database_waypoint.query(
                "waypoints",
                allColumns,
                where,
                null,
                null,
                null,
                "timestamp DESC, distance_m ASC, name ASC",
                limit);
        try {
            while (cursor.moveToNext()) {
                point = new Point();
                point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

                points.add(point);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }

    /**
     * Returns every row in name order, ignoring opening times and status; limit works as in
     * findAllByName.
     */
    public List<Point> findAllByNameNoTime(String limit) {
        Point point;
        List<Point> points = new ArrayList<>();

        // No selection is passed, so hidden, closed and inactive rows all come back.
        Cursor cursor = database_waypoint.query(
                "waypoints",
                allColumns,
                null,
                null, null, null,
                "name",
                limit);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                point = new Point();
                point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                point.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
                point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
                points.add(point);
            }
        }

        cursor.close();
        return points;
    }

    /**
     * Defaults indoor to false, so points of every detect type in the stage are returned.
     */
    public List<Point> findAllByStage(int stage) {
        return findAllByStage(stage, false);
    }

    /**
     * Returns rows whose favorites value is exactly 1, ordered by name. countAllFavorited tests
     * favorites > 0 instead; the two agree while favorites holds only 0 or 1, which is what the
     * boolean writes in this class produce.
     */
    public List<Point> findAllFavorited() {
        Point point;
        List<Point> points = new ArrayList<>();

        final String where = "favorites = 1";

        Cursor cursor = database_waypoint.query(
                "waypoints",
                allColumns,
                where,
                null,
                null,
                null,
                "name",
                null);
        try {
            while (cursor.moveToNext()) {
                point = new Point();
                point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

                points.add(point);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }

    /**
     * Returns rows with color 3 and an empty answerDescr, ordered by name and capped by limit. A
     * NULL answerDescr does not satisfy = '' in SQL, so such rows are left out.
     */
    public List<Point> findAllNotConfirmed(String limit) {
        Point point;
        List<Point> points = new ArrayList<>();

        final String where = "color = 3 AND answerDescr = ''";

        Cursor cursor = database_waypoint.query(
                "waypoints",
                allColumns,
                where,
                null,
                null,
                null,
                "name",
                limit);
        try {
            while (cursor.moveToNext()) {
                point = new Point();
                point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

                points.add(point);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }

    /**
     * Lightweight query for map markers that returns a few fields per row, keyed by point_id. Both
     * arguments are comma-separated lists inserted into IN clauses and must not be null; an empty
     * string drops its condition. Rows whose point_id is listed in excluded_points are kept, not
     * removed.
     */
    public SparseArray<Point> findAllOnMap(String stages, String excluded_points) {
        Point point;
        // Examples: stages "1,2" with excluded_points "7,9" give "stage IN (1,2) AND point_id IN
        // (7,9)"; stages "" with excluded_points "7" give "point_id IN (7)". When both are empty
        // the selection is an empty string, which query treats as no WHERE clause, so every row is
        // returned.
        String where = (stages.isEmpty() ? "" : "stage IN (" + stages + ")")
                + (excluded_points.isEmpty() ? "" : (stages.isEmpty() ? "" : " AND ") + "point_id IN (" + excluded_points + ")");
        // Only these seven columns are fetched, so the returned Points carry nothing else; a
        // caller that needs coordinates or texts must look the point up again, for example with
        // findByID.
        String[] columns = {"point_id", "name", "color", "icon", "value", "marker_size", "favorites"};
        Cursor cursor = database_waypoint.query("waypoints", columns, where, null, null, null, null, null);
        SparseArray<Point> points;
        try {
            points = new SparseArray<>();
            while (cursor.moveToNext()) {
                int pointId = cursor.getInt(cursor.getColumnIndex("point_id"));
                point = new Point();
                point.setPointID(pointId);
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);

                // A later row with the same point_id replaces the earlier one in the SparseArray,
                // so the result has at most one entry per point_id.
                points.put(pointId, point);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }

    /**
     * Returns rows whose is_rated_by_user equals 1, in no defined order; SQLite accepts == as a
     * synonym for =.
     */
    public List<Point> findAllRated() {
        Point point;
        List<Point> points = new ArrayList<>();

        final String where = "is_rated_by_user == 1";

        Cursor cursor = database_waypoint.query(
                "waypoints",
                allColumns,
                where,
                null, null, null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                point = new Point();
                point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

                points.add(point);
            }
        }

        cursor.close();
        return points;
    }

    /**
     * Returns one Point per distinct open value, ordered by open ascending, with no time or status
     * filter.
     */
    public List<Point> findAllStages() {
        List<Point> points = new ArrayList<>();
        // DISTINCT together with GROUP BY open collapses rows that share an open value. For the
        // other selected columns SQLite takes the values of one row from each group, so every
        // field except open describes some member of that group.
        Cursor cursor = database_waypoint.query(
                true,
                "waypoints",
                allColumns,
                null,
                null,
                "open",
                null,
                "open ASC",
                null
        );

        try {
            // Each group row goes through the shared mapper, so number and areaRadius are not set
            // on these Points.
            while (cursor.moveToNext()) {
                // Use helper method to create Point object from cursor
                Point point = createPointFromCursor(cursor);
                points.add(point);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }

    /**
     * Finds up to 15 currently available points within a square area centered around the given Point object.
     *
     * @param point            The center of the square area.
     * @param squareSideLength Half of the square side length, in degrees of latitude.
     * @param excluded_points  Comma-separated stage IDs the search is limited to; empty for all stages.
     * @param mode             The mode of the game.
     * @return A list of points within the specified square area, or null if the center has a zero coordinate.
     */
    public List<Point> findAllVeryClosePoints(Point point, double squareSideLength, String excluded_points, int mode) {
        // The parameter named excluded_points restricts the search to the listed stages. mode 5
        // widens the time test, as built below, while every other mode uses only the plain opening
        // window.
        Point closePoint;
        List<Point> points = new ArrayList<>();

        // Callers must handle null as well as an empty list; a centre exactly on the equator or
        // the prime meridian lands here too.
        if (point.getLatitude() == 0 || point.getLongitude() == 0) {
            return null;
        }

        // Create WHERE statement
        String where;
        {
            // The stage list is inserted as an IN list, so "3,4" gives " AND stage IN (3,4)", and
            // an empty string adds nothing.
            final String stage_where = excluded_points.isEmpty() ? "" : " AND stage IN (" + excluded_points + ")";
            // Both extra conditions start with AND and are appended after the closing parenthesis
            // of the time alternatives, so they apply whichever alternative a row matched.
            final String status_where = " AND status = 1";

            // Latitude bounds are the centre plus and minus squareSideLength degrees.
            double latitude_min = point.getLatitude() - squareSideLength;
            double latitude_max = point.getLatitude() + squareSideLength;
            // Longitude bounds are divided by cos(latitude) so the box covers a similar ground
            // distance east to west. At latitude 60, cos is 0.5, so a squareSideLength of 0.01
            // gives longitude bounds of plus and minus 0.02 degrees.
            double longitude_min = point.getLongitude() - (squareSideLength / Math.cos((point.getLatitude() * Math.PI) / 180));
            double longitude_max = point.getLongitude() + (squareSideLength / Math.cos((point.getLatitude() * Math.PI) / 180));

            // These Utility values feed the time conditions below. In mode 5 a row can also pass
            // through the objects_mode 1, 2 and 4 cases or through favorites = 1; other modes
            // accept only the open/close window or open and close both 0.
            long todayTimestamp = Utility.getSecTimestamp();
            long tonight = Utility.getTonightTimestamp();
            long tonightTimestamp = Utility.getTonightTimestamp();

            where = "(latitude BETWEEN " + latitude_min + " AND " + latitude_max + ") AND "
                    + "(longitude BETWEEN " + longitude_min + " AND " + longitude_max + ") AND "
                    + "(" + (mode == 5
                        ? "(open <= " + tonightTimestamp + " AND close > " + todayTimestamp + ") OR "
                        + "(open=0 AND close=0) OR "
                        + "(objects_mode=1) OR "
                        + "(objects_mode=2 AND close > " + todayTimestamp + ")OR "
                        + "(objects_mode=4 AND open >= "
                            + tonight + " AND open <= " + tonightTimestamp + " AND close > " + todayTimestamp + ")OR "
                        + "(favorites=1)"
                        : "(open <= " + tonightTimestamp + " AND close > " + todayTimestamp + ") "
                            + "OR (open=0 AND close=0)")
                    + ")"
                    + status_where + stage_where;
        }

        // Run SQL query
        Cursor cursor = database_waypoint.query("waypoints", allColumns, where, null, null, null, "open", String.valueOf(15));

        // LIMIT 15 applies after sorting by open, so the 15 rows with the earliest open value are
        // kept, not the 15 nearest to the centre.
        try {
            // Find all points in square area
            while (cursor.moveToNext()) {
                closePoint = new Point();
                closePoint.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                closePoint.setName(cursor.getString(cursor.getColumnIndex("name")));
                closePoint.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                closePoint.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                closePoint.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                closePoint.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                closePoint.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                closePoint.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                closePoint.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                closePoint.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                closePoint.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                closePoint.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                closePoint.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                closePoint.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                closePoint.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                closePoint.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                closePoint.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                closePoint.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                closePoint.setOpen(cursor.getInt(cursor.getColumnIndex("open")));
                closePoint.setClose(cursor.getInt(cursor.getColumnIndex("close")));
                closePoint.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                closePoint.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                closePoint.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                closePoint.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                closePoint.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                closePoint.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                closePoint.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                closePoint.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                closePoint.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                closePoint.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                closePoint.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                closePoint.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                closePoint.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                closePoint.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                closePoint.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
                closePoint.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                closePoint.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                closePoint.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                closePoint.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                closePoint.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                closePoint.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                closePoint.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                closePoint.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                closePoint.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                closePoint.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                closePoint.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                closePoint.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

                points.add(closePoint);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }

    /**
     * Visited rows of every stage, by passing mode 0.
     */
    public List<Point> findAllVisited() {
        return findAllVisited(0);
    }

    /**
     * Method to execute a custom query on the 'waypoints' table.
     *
     * @param orderBy     The column name to order the results by.
     * @param boundaries  A list of map boundaries in the format [lat_min, lat_max, long_min, long_max] to filter the points within the visible area.
     * @param search      The search phrase to filter the points by name or description.
     * @param boundsOnly  A boolean indicating whether to consider only the points within the map boundaries.
     * @return A list of Point objects that match the search criteria.
     */
    public List<Point> findByCustomOrder(String orderBy, ArrayList<Double> boundaries, String search, boolean boundsOnly, int mode) {
        // orderBy is placed unquoted into ORDER BY and sorted descending, so it must be a column
        // name such as distance_m; a null orderBy throws at the equals call below.
        List<Point> points = new ArrayList<>();

        // Current time in seconds, used for the opening window.
        long todayTimestamp = System.currentTimeMillis() / 1000;

        String where;
        // With boundsOnly, "1=1" is a neutral start that lets every later condition be appended
        // with AND. No time or status filter applies, and mode is ignored.
        if (boundsOnly) {
            where = "1=1";
        } else {
            // Mode 5 drops the opening-time test and keeps only close > now, so points that have
            // not opened yet are returned too; other modes require now to lie strictly between
            // open and close. Rows with open and close both 0 pass in either case, and status must
            // be 1.
            if (mode == 5) {
                where = "((close > " + todayTimestamp + ") OR (open=0 AND close=0)) AND status = 1";
            } else {
                where = "((open < " + todayTimestamp + " AND close > " + todayTimestamp
                        + ") OR (open=0 AND close=0)) AND status = 1";
            }
        }

        // A non-empty boundaries list must hold at least four values in the order lat_min,
        // lat_max, long_min, long_max; fewer throws IndexOutOfBoundsException. The comparisons are
        // strict, so a point exactly on an edge is excluded. Example: [58.0, 59.0, 24.0, 25.0]
        // keeps a point at 58.5, 24.5.
        if (boundaries != null && !boundaries.isEmpty()) {
            // Format for bounds: lat_min, lat_max, long_min, long_max
            where += " AND "
                    + "(latitude < " + boundaries.get(1)
                    + " AND latitude > " + boundaries.get(0)
                    + " AND longitude < " + boundaries.get(3)
                    + " AND longitude > " + boundaries.get(2)
                    + ")";
        }

        String descending;
        // Sorting by favorites also limits the rows to favorites = 1 and breaks ties by distance_m
        // descending, so the farthest favorite comes first among equals.
        if (orderBy.equals("favorites")) {
            descending = orderBy + " DESC, distance_m DESC";
            where += " AND favorites = 1";
        } else {
            descending = orderBy + " DESC";
        }

        String[] whereArgs = null;
        // The search text is bound as an argument and wrapped in % on both sides, so "park"
        // matches "Old Park Gate" in name or description. A % or _ in the search acts as a LIKE
        // wildcard, and SQLite LIKE ignores case only for ASCII letters.
        if (search != null && !search.isEmpty()) {
            where += " AND (name LIKE ? OR description LIKE ?)";
            whereArgs = new String[]{"%" + search + "%", "%" + search + "%"};
        }

        // With boundsOnly, no boundaries, a non-favorites order and no search, the selection stays
        // "1=1" and every row comes back sorted by orderBy.
        Cursor cursor = database_waypoint.query(
                "waypoints",
                allColumns,
                where,
                whereArgs, null, null,
                descending,
                null
        );

        while (cursor.moveToNext()) {
            Point point = new Point();
            point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
            point.setName(cursor.getString(cursor.getColumnIndex("name")));
            point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
            point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
            point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
            point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
            point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
            point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
            point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
            point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
            point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
            point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
            point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
            point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
            point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
            point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
            point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
            point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
            point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
            point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
            point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
            point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
            point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
            point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
            point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
            point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
            point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
            point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
            point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
            point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
            point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
            point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
            point.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
            point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
            point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
            point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
            point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
            point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
            point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
            point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
            point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
            point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
            point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
            point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
            point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
            points.add(point);
        }

        cursor.close();

        return points;
    }

    /**
     * Returns currently open points of a specific point type: first the points with a positive distance,
     * ordered by distance, then the points with zero distance, ordered by name.
     *
     * @param distance  Maximum distance in meters.
     *                  -1 means any positive distance.
     *                  0 means no maximum distance for the first part.
     * @param pointType Waypoint type.
     * @return List of search results based on distance and point type or an empty list if no points match the criteria.
     */
    public List<Point> findByDistanceAndType(double distance, int pointType) {
        // Two queries fill one list: first the open points of this type with positive distance,
        // nearest first, then those with distance exactly 0, appended after them in name order.
        // The list as a whole is therefore not in one sort order.
        Point point;
        List<Point> points = new ArrayList<>();

        // Create WHERE statement
        String where = "";
        {
            final String distance_where;
            // The test is exact equality with -1. Any other value of 0 or less falls to the last
            // branch and applies only the positive-distance filter, with no upper limit.
            if (distance == -1) {
                distance_where = "distance_m > 0 AND ";
            } else if (distance > 0) {
                // Example: distance 500 and type 2 give "distance_m < 500.0 AND distance_m > 0 AND
                // pointType = 2" before the time window; the double is printed with a decimal
                // point.
                distance_where = "distance_m < " + distance + " AND distance_m > 0 AND ";
            } else {
                distance_where = "distance_m > 0 AND ";
            }
            final String type_where = "pointType = " + pointType;
            where = distance_where + type_where;

            // The window needs now strictly inside open and close, or open and close both 0, as in
            // findAllByName.
            long todayTimestamp = System.currentTimeMillis() / 1000;
            where += " AND ((open < " + todayTimestamp + " AND close > " + todayTimestamp
                    + ") OR (open=0 AND close=0))";
        }

        // Find all points in with the specified distance and type
        Cursor cursor = database_waypoint.query(
                "waypoints",
                allColumns,
                where,
                null, null, null,
                "distance_m ASC"
        );
        try {
            while (cursor.moveToNext()) {
                point = new Point();
                point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                point.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
                point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

                points.add(point);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Find all points in with 0 distance and specified type
        where = "distance_m = 0 AND pointType = " + pointType;
        // The second query ignores the distance argument: every open point of this type with
        // distance_m exactly 0 is appended, whatever limit was asked for the first part.
        long todayTimestamp = System.currentTimeMillis() / 1000;
        where += " AND ((open < " + todayTimestamp + " AND close > " + todayTimestamp
                + ") OR (open=0 AND close=0))";

        // Right after findClosest has reset every distance to 0, all open points of this type fall
        // into this second, name-ordered part and the first part is empty.
        cursor = database_waypoint.query(
                "waypoints",
                allColumns,
                where,
                null, null, null,
                "name ASC");
        try {
            while (cursor.moveToNext()) {
                point = new Point();
                point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

                points.add(point);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }

    // Find single point
    public Point findByID(int point_id) {
        // Looks up by point_id, not by the row ID, and copies only the first matching row. With no
        // match the Point created here comes back with no fields read, which create relies on when
        // it decides between insert and update.
        Point point = new Point();

        // point_id is an int placed into the selection text, for example "point_id=42".
        Cursor cursor = database_waypoint.query("waypoints", allColumns, "point_id=" + point_id, null, null, null, null);
        try {
            // moveToFirst returns false on an empty result, leaving the Point as constructed.
            if (cursor.moveToFirst()) {
                point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                // open and close are copied here, which several of the list finders in this class
                // skip.
                point.setOpen(cursor.getInt(cursor.getColumnIndex("open")));
                point.setClose(cursor.getInt(cursor.getColumnIndex("close")));
                point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                point.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
                point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                point.setIsInAudioQueue(cursor.getInt(cursor.getColumnIndex("in_audio_queue")) > 0);
                point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return point;
    }

    /**
     * Finds one stored point from a position and a display name that may have been cut short with
     * a trailing "...". It first matches exact coordinates; with no match it falls back to the
     * name alone, and with several matches it narrows them by name. The first row of whichever
     * query ran last becomes the result.
     */
    public Point findByLatLng(double latitude, double longitude, String name) {
        // trimmedName starts as the full name and loses a trailing "..." below; the multi-match
        // branch checks it again.
        String trimmedName = name;
        String whereByPosition = "latitude=" + latitude + " AND longitude=" + longitude;

        String whereByTitle;
        String titleArg;
        if (Utility.getLastXCharacters(name, 3).equals("...")) {
            // replaceAll reads its pattern as a regex in which each dot matches any character, so
            // it removes the last three characters; the check above ensures those are the dots.
            // Example: "Old Town Hall..." becomes "Old Town Hall" and is searched as "%Old Town
            // Hall%".
            trimmedName = name.replaceAll("...$", "");
            whereByTitle = "name LIKE ?";
            titleArg = "%" + trimmedName + "%";
        } else {
            whereByTitle = "name = ?";
            titleArg = String.valueOf(name);
        }

        // Exact-equality position match, with the doubles formatted as in findAllByLatLng.
        Cursor cursor = database_waypoint.query("waypoints", allColumns, whereByPosition, null, null, null, null, null);

        // If no matching coordinates exist, search by title
        if (cursor.getCount() == 0) {
            // No position match: the first cursor is closed and replaced by a name-only lookup,
            // either LIKE with wildcards or exact equality.
            cursor.close();
            // This query has no position condition, so a point with a matching name anywhere can
            // be returned.
            cursor = database_waypoint.query("waypoints", allColumns, whereByTitle, new String[]{titleArg}, null, null, null);
        } else if (cursor.getCount() > 1) {
            // Select all points with similar first letters and same position
            if (trimmedName != null && trimmedName.length() > 6 && trimmedName.charAt(trimmedName.length() - 1) == '.') {
                // Name probably ends with a "..." cut
                whereByTitle = "name LIKE ?";
                // When the name is longer than six characters and ends with '.', the last three
                // characters are dropped and the rest becomes a prefix pattern. Example: "Market
                // Sq." (10 characters) becomes "Market %".
                titleArg = trimmedName.substring(0, trimmedName.length() - 3) + "%";
            }
            cursor.close();
            // Several rows share the position, so they are narrowed to those whose name also
            // matches. Exactly one position match skips both branches and is used as it is.
            cursor = database_waypoint.query("waypoints", allColumns, whereByPosition + " AND " + whereByTitle, new String[]{titleArg}, null, null, null);
        }

        // Get name, description, answer and other details
        Point storedPoint = new Point();
        // The cursor here belongs to whichever query ran last; with no rows the Point stays as
        // constructed.
        if (cursor.getCount() > 0) {
            // Only the first row is read; with several remaining matches the row returned depends
            // on SQLite's order, since no ORDER BY is given.
            cursor.moveToNext();
            storedPoint.setID(cursor.getLong(cursor.getColumnIndex("ID")));
            storedPoint.setName(cursor.getString(cursor.getColumnIndex("name")));
            storedPoint.setDescr(cursor.getString(cursor.getColumnIndex("description")));
            storedPoint.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
            storedPoint.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
            storedPoint.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
            storedPoint.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
            storedPoint.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
            storedPoint.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
            storedPoint.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
            storedPoint.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
            storedPoint.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
            storedPoint.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
            storedPoint.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
            storedPoint.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
            storedPoint.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
            storedPoint.setStart(cursor.getInt(cursor.getColumnIndex("start")));
            storedPoint.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
            storedPoint.setOpen(cursor.getInt(cursor.getColumnIndex("open")));
            storedPoint.setClose(cursor.getInt(cursor.getColumnIndex("close")));
            storedPoint.setColor(cursor.getInt(cursor.getColumnIndex("color")));
            storedPoint.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
            storedPoint.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
            storedPoint.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
            storedPoint.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
            storedPoint.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
            storedPoint.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
            storedPoint.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
            storedPoint.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
            storedPoint.setValue(cursor.getInt(cursor.getColumnIndex("value")));
            storedPoint.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
            storedPoint.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
            storedPoint.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
            storedPoint.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
            storedPoint.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
            storedPoint.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
            storedPoint.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
            storedPoint.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
            storedPoint.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
            storedPoint.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
            storedPoint.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
            storedPoint.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
            storedPoint.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
            storedPoint.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
            storedPoint.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
            storedPoint.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
            storedPoint.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
        }

        cursor.close();

        // Return null if no matching coordinates and no matching poi name
        return cursor.getCount() == 0
                ? null
                : storedPoint;
    }

    /**
     * Looks up by the number column, with the value bound as a string argument. An unmatched
     * number returns a new Point with no fields read rather than null, and the shared mapper does
     * not copy number itself.
     */
    public Point findByNumber(String number) {
        Point point = new Point();

        Cursor cursor = database_waypoint.query(
                "waypoints",
                allColumns,
                "number = ?",
                new String[] { number },
                null, null, null);
        try {
            if (cursor.moveToFirst()) {
                point = createPointFromCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return point;
    }

    /**
     * Returns points open now whose timestamp equals the given value exactly, smallest distance_m
     * first. updateEntry is the only method in this class that writes timestamp.
     */
    public List<Point> findByTime(long timestamp, int pointType) {
        List<Point> points = new ArrayList<>();

        String where, typeWhere;
        // pointType 0 means any type; type 4 gives the suffix " AND pointType=4".
        typeWhere = (pointType != 0 ? " AND pointType=" + pointType : "");

        long todayTimestamp = System.currentTimeMillis() / 1000;

        where = "(open < " + todayTimestamp + " AND close > " + todayTimestamp + ") OR (open=0 AND close=0)";

        where = "(" + where + ") AND timestamp=" + timestamp + typeWhere;

        // Rows whose distance was reset to 0 sort ahead of all positive distances.
        Cursor cursor = database_waypoint.query(
                "waypoints",
                allColumns,
                where,
                null, null, null,
                "distance_m");

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Point point = new Point();
                point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                point.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
                point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

                points.add(point);
            }
        }

        cursor.close();
        return points;
    }

    /**
     * Returns the number of rows with this pointType, not the points themselves.
     */
    public int findByType(int type) {
        // Create WHERE statement
        String where = "pointType = " + type;

        Cursor cursor = database_waypoint.query("waypoints", allColumns, where, null, null, null, null);

        int number = cursor.getCount();
        cursor.close();
        return number;
    }

    /**
     * Selects all open points within about 1 km around the location.
     * */
    public List<Point> findClosest(Location mLocation) {
        // A missing location yields an empty list without touching the database.
        if (mLocation == null) {
            return new ArrayList<>();
        }

        Point closePoint;
        List<Point> points = new ArrayList<>();

        // Before searching, distance_m is set to 0.0 on every row of the table. This clears the
        // distances that create and updateEntry stored and that the distance-ordered finders sort
        // by, and every point returned here carries distance 0.
        resetDistance();

        // Create WHERE statement
        String where;
        {
            // Half of the square side length, in degrees of latitude
            double squareSideLength = 0.0089982311916;
            // Latitude spans the centre plus and minus the fixed half side in degrees.
            double latitude_min = mLocation.getLatitude() - squareSideLength;
            double latitude_max = mLocation.getLatitude() + squareSideLength;
            // Longitude is divided by cos(latitude), so at latitude 60 it spans plus and minus
            // 0.018 degrees. The box is a rectangle and no exact distance check follows, so its
            // corners reach farther than its edge midpoints.
            double longitude_min = mLocation.getLongitude() - (squareSideLength / Math.cos((mLocation.getLatitude() * Math.PI) / 180));
            double longitude_max = mLocation.getLongitude() + (squareSideLength / Math.cos((mLocation.getLatitude() * Math.PI) / 180));

            final String distance_where = "(latitude BETWEEN " + latitude_min + " AND " + latitude_max + ") AND "
                    + "(longitude BETWEEN " + longitude_min + " AND " + longitude_max + ") AND ";

            // Only open and active points for finding point visits
            long todayTimestamp = System.currentTimeMillis() / 1000;

            final String status_where = "((open < " + todayTimestamp + " AND close > " + todayTimestamp
                    + ") OR (open=0 AND close=0)) AND status = 1";

            where = distance_where + status_where;
        }

        // Run SQL query
        Cursor cursor = database_waypoint.query("waypoints", allColumns, where, null, null, null, "name", null);

        // Find all points in square area
        while (cursor.moveToNext()) {
            closePoint = new Point();
            closePoint.setID(cursor.getLong(cursor.getColumnIndex("ID")));
            closePoint.setName(cursor.getString(cursor.getColumnIndex("name")));
            closePoint.setDescr(cursor.getString(cursor.getColumnIndex("description")));
            closePoint.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
            closePoint.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
            closePoint.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
            closePoint.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
            closePoint.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
            closePoint.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
            closePoint.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
            closePoint.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
            closePoint.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
            closePoint.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
            closePoint.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
            closePoint.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
            closePoint.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
            closePoint.setStart(cursor.getInt(cursor.getColumnIndex("start")));
            closePoint.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
            closePoint.setColor(cursor.getInt(cursor.getColumnIndex("color")));
            closePoint.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
            closePoint.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
            closePoint.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
            closePoint.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
            closePoint.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
            closePoint.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
            closePoint.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
            closePoint.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
            closePoint.setValue(cursor.getInt(cursor.getColumnIndex("value")));
            closePoint.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
            closePoint.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
            closePoint.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
            closePoint.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
            closePoint.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
            closePoint.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
            closePoint.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
            closePoint.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
            closePoint.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
            closePoint.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
            closePoint.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
            closePoint.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
            closePoint.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
            closePoint.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
            closePoint.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
            closePoint.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
            closePoint.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

            points.add(closePoint);
        }

        cursor.close();
        return points;
    }

    /**
     * Works like findClosest but with a caller-chosen half side length and a mode switch, and it
     * does not reset distances. mLocation is read at once, so it must not be null.
     */
    public List<Point> findClosestAnswer(Location mLocation, double _squareSideLength, int mode) {
        Point closePoint;
        List<Point> points = new ArrayList<>();

        // The box is built as in findClosest, with _squareSideLength in degrees of latitude.
        double latitude_min = mLocation.getLatitude() - _squareSideLength;
        double latitude_max = mLocation.getLatitude() + _squareSideLength;
        double longitude_min = mLocation.getLongitude() - (_squareSideLength / Math.cos((mLocation.getLatitude() * Math.PI) / 180));
        double longitude_max = mLocation.getLongitude() + (_squareSideLength / Math.cos((mLocation.getLatitude() * Math.PI) / 180));

        // Create where statement for distance
        String distance_where = "(latitude BETWEEN " + latitude_min + " AND " + latitude_max + ") AND "
                + "(longitude BETWEEN " + longitude_min + " AND " + longitude_max + ") AND ";

        long todayTimestamp = System.currentTimeMillis() / 1000;

        // Create where statement for open points
        String status_where = "(open < " + todayTimestamp + " AND close > " + todayTimestamp + ") ";
        // Mode 5 replaces the window with close > now alone, so a point that has not opened yet
        // still matches.
        if (mode == 5) {
            status_where = "(close > " + todayTimestamp + ") ";
        }
        status_where += "OR (open=0 AND close=0)) AND status = 1";
        // The opening parenthesis is prepended last so the OR stays grouped before AND status = 1.
        // For mode 5 the final text is "((close > T) OR (open=0 AND close=0)) AND status = 1",
        // with T the current second.
        status_where = "(" + status_where;

        String where = distance_where + status_where;

        // Find all points in square area
        final Cursor cursor = database_waypoint.query("waypoints", allColumns, where, null, null, null, "name", null);
        // Rows come back in name order, and every match is returned with no further distance
        // check, so the list covers the whole rectangle.
        try {
            // Find all points in square area
            while (cursor.moveToNext()) {
                closePoint = new Point();
                closePoint.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                closePoint.setName(cursor.getString(cursor.getColumnIndex("name")));
                closePoint.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                closePoint.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                closePoint.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                closePoint.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                closePoint.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                closePoint.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                closePoint.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                closePoint.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                closePoint.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                closePoint.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                closePoint.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                closePoint.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                closePoint.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                closePoint.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                closePoint.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                closePoint.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                closePoint.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                closePoint.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                closePoint.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                closePoint.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                closePoint.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                closePoint.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                closePoint.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                closePoint.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                closePoint.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                closePoint.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                closePoint.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                closePoint.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                closePoint.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                closePoint.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                closePoint.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
                closePoint.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                closePoint.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                closePoint.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                closePoint.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                closePoint.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                closePoint.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                closePoint.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                closePoint.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                closePoint.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                closePoint.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                closePoint.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                closePoint.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

                points.add(closePoint);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }

    /**
     * Selects the closest point that hasn't been taken a picture yet.
     *
     * @param mLocation Location of the center point.
     * @return The first point with color == 0 within 15 meters, or null if none found.
     */
    public Point findClosestNotTakenPicturePoint(Location mLocation) {
        // Unlike findClosest it does not reset distance_m; mLocation must not be null, since its
        // coordinates are read straight away.
        Point closePoint;

        // Define the area within about 1 km of the center point
        double squareSideLength = 0.0089982311916; // Approximately 1 km in latitude
        double latitude_min = mLocation.getLatitude() - squareSideLength;
        double latitude_max = mLocation.getLatitude() + squareSideLength;
        double longitude_min = mLocation.getLongitude() - (squareSideLength / Math.cos(mLocation.getLatitude() * Math.PI / 180));
        double longitude_max = mLocation.getLongitude() + (squareSideLength / Math.cos(mLocation.getLatitude() * Math.PI / 180));

        // Create WHERE statement for distance
        String distance_where = "(latitude BETWEEN " + latitude_min + " AND " + latitude_max + ") AND "
                + "(longitude BETWEEN " + longitude_min + " AND " + longitude_max + ") AND ";

        long todayTimestamp = System.currentTimeMillis() / 1000;

        // Create WHERE statement for status and color
        String status_where = "((open < " + todayTimestamp + " AND close > " + todayTimestamp + ") "
                + "OR (open=0 AND close=0)) AND status = 1 AND color = 0";

        String where = distance_where + status_where;

        // Find all points in the square area
        Cursor cursor = database_waypoint.query("waypoints", allColumns, where, null, null, null, "name", null);

        // Iterate through the cursor and find points that are within 15 meters
        while (cursor.moveToNext()) {
            closePoint = new Point();
            closePoint.setID(cursor.getLong(cursor.getColumnIndex("ID")));
            closePoint.setName(cursor.getString(cursor.getColumnIndex("name")));
            closePoint.setDescr(cursor.getString(cursor.getColumnIndex("description")));
            closePoint.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
            closePoint.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
            closePoint.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
            closePoint.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
            closePoint.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
            closePoint.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
            closePoint.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
            closePoint.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
            closePoint.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
            closePoint.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
            closePoint.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
            closePoint.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
            closePoint.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
            closePoint.setStart(cursor.getInt(cursor.getColumnIndex("start")));
            closePoint.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
            closePoint.setColor(cursor.getInt(cursor.getColumnIndex("color")));
            closePoint.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
            closePoint.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
            closePoint.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
            closePoint.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
            closePoint.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
            closePoint.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
            closePoint.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
            closePoint.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
            closePoint.setValue(cursor.getInt(cursor.getColumnIndex("value")));
            closePoint.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
            closePoint.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
            closePoint.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
            closePoint.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
            closePoint.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
            closePoint.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
            closePoint.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
            closePoint.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
            closePoint.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
            closePoint.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
            closePoint.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
            closePoint.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
            closePoint.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
            closePoint.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
            closePoint.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
            closePoint.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
            closePoint.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

            // Check if the point is within 15 meters of the center point
            if (calculateDistanceByFinalDestination(closePoint.getLatitude(), closePoint.getLongitude(), mLocation) <= 15) {
                // Rows come in name order and the loop returns at the first one within 15 m, so a
                // nearer point with a later name is not considered. The cursor is closed on this
                // early return as well as after the loop.
                cursor.close(); // Close the cursor before returning the point
                return closePoint;
            }
        }

        cursor.close();
        // No point found within 15 meters, return null
        return null;
    }

    /**
     * Returns rows with color 5, limited to stage mode when mode is positive, in no defined order.
     */
    public List<Point> findCorrectAnswered(int mode) {
        Point point;
        List<Point> points = new ArrayList<>();

        // Create WHERE statement
        String where;
        // Example: mode 2 gives "color = 5 AND stage = 2"; 0 or below gives every color 5 row.
        if (mode > 0) {
            where = "color = 5 AND stage = " + mode;
        } else {
            where = "color = 5";
        }

        // Execute query
        Cursor cursor = database_waypoint.query("waypoints", allColumns, where, null, null, null, null);

        // Get details for every found point
        try {
            while (cursor.moveToNext()) {
                point = new Point();
                point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

                points.add(point);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }

    /**
     * Returns the first row in the same stage as _point whose finish column is 3, or a Point with
     * no fields read when there is none.
     */
    public Point findFinish(Point _point) {
        Point closePoint = new Point();

        // Only the stage of _point is used; its other fields do not affect the lookup.
        int stageID = _point.getStageID();

        // Create WHERE statement
        String where = "stage=" + stageID + " AND finish=3";

        // Execute query
        Cursor cursor = database_waypoint.query("waypoints", allColumns, where, null, null, null, null);

        try {
            // When a stage has several rows with finish = 3, only the first in SQLite's order is
            // used.
            if (cursor.moveToFirst()) {
                closePoint.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                closePoint.setName(cursor.getString(cursor.getColumnIndex("name")));
                closePoint.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                closePoint.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                closePoint.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                closePoint.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                closePoint.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                closePoint.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                closePoint.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                closePoint.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                closePoint.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                closePoint.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                closePoint.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                closePoint.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                closePoint.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                closePoint.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                closePoint.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                closePoint.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                closePoint.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                closePoint.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                closePoint.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                closePoint.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                closePoint.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                closePoint.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                closePoint.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                closePoint.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                closePoint.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                closePoint.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                closePoint.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                closePoint.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                closePoint.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                closePoint.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                closePoint.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
                closePoint.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                closePoint.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                closePoint.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                closePoint.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                closePoint.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                closePoint.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                closePoint.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                closePoint.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                closePoint.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                closePoint.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                closePoint.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                closePoint.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return closePoint;
    }

    /**
     * Finds the unvisited point with the lowest positive priority below the given priority.
     *
     * @param maxPriority The priority the point's priority must be less than.
     * @return The first unvisited point ordered by priority, or null if no such point is found.
     */
    public Point findFirstUnvisitedPointWithPriority(int maxPriority) {
        // point stays null when nothing qualifies, unlike findByID and findByNumber, which return
        // a Point with no fields read.
        Point point = null;
        // Ascending priority with LIMIT 1 picks the smallest qualifying priority; priority 0 is
        // excluded by the > 0 test. Example: maxPriority 5 with unvisited priorities 0, 2, 3 and 7
        // returns the point with 2.
        Cursor cursor = database_waypoint.query(
                "waypoints",
                allColumns,
                "color = 0 AND priority < ? AND priority > 0",
                new String[] { String.valueOf(maxPriority) },
                null,
                null,
                "priority ASC",
                "1"
        );

        try {
            if (cursor.moveToFirst()) {
                point = createPointFromCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return point;
    }

    /**
     * Returns the distinct point_id values that share the given point's stage, the given point's
     * own id included when it is stored. The stage is bound as a string argument.
     */
    public List<Integer> findPointsByStage(Point point) {
        List<Integer> points = new ArrayList<>();

        final String where = "stage = ?";
        final String[] whereArgs = {String.valueOf(point.getStageID())};

        // The distinct flag removes repeated values, so two rows both holding point_id 12 yield
        // one 12.
        Cursor cursor = database_waypoint.query(
                true,
                "waypoints",
                new String[]{"point_id"},
                where,
                whereArgs,
                null,
                null,
                null,
                null
        );

        try {
            while (cursor.moveToNext()) {
                int item = cursor.getInt(cursor.getColumnIndex("point_id"));
                points.add(item);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }

    /**
     * Retrieves the total count of all points in the waypoints database table.
     *
     * @return The number of points in the 'waypoints' table.
     */
    public int getAllPointsCount() {
        // Fetches every column only to count rows; countAll(0) gives the same number.
        Cursor cursor = database_waypoint.query("waypoints", allColumns, null, null, null, null, null, null);

        int number = cursor.getCount();
        cursor.close();

        // Return the total number of points in the table
        return number;
    }

    /**
     * Returns rows with isRentalPoint = 1, in no defined order. This mapper is one of the few here
     * that also copies open, close and in_audio_queue.
     */
    public List<Point> getRentalPoints() {
        Point point;
        List<Point> points = new ArrayList<>();

        final String where = "isRentalPoint = 1";

        Cursor cursor = database_waypoint.query("waypoints", allColumns, where, null, null, null, null);
        try {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    point = new Point();
                    point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                    point.setName(cursor.getString(cursor.getColumnIndex("name")));
                    point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                    point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                    point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                    point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                    point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                    point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                    point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                    point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                    point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                    point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                    point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                    point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                    point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                    point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                    point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                    point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                    point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                    point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                    point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                    point.setOpen(cursor.getInt(cursor.getColumnIndex("open")));
                    point.setClose(cursor.getInt(cursor.getColumnIndex("close")));
                    point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                    point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                    point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                    point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                    point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                    point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                    point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                    point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                    point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                    point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                    point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                    point.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
                    point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                    point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                    point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                    point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                    point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                    point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                    point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                    point.setIsInAudioQueue(cursor.getInt(cursor.getColumnIndex("in_audio_queue")) > 0);
                    point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                    point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                    point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                    point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                    point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

                    points.add(point);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }

    /**
     * Tells whether mPoint is among the points that pass the box and visit filters around
     * mLocation, by running the query and scanning the returned point_ids.
     */
    public boolean isPointInSquare(Location mLocation, double squareSideLength, Point mPoint, int mode) {
        // A location with exactly 0 latitude or longitude counts as inside without any query.
        if (mLocation.getLatitude() == 0 || mLocation.getLongitude() == 0) {
            return true;
        }

        // Box bounds are computed as in findClosest, with the caller's half side length.
        double latitude_min = mLocation.getLatitude() - squareSideLength;
        double latitude_max = mLocation.getLatitude() + squareSideLength;
        double longitude_min = mLocation.getLongitude() - (squareSideLength / Math.cos((mLocation.getLatitude() * Math.PI) / 180));
        double longitude_max = mLocation.getLongitude() + (squareSideLength / Math.cos((mLocation.getLatitude() * Math.PI) / 180));

        final String distance_where =
                "(latitude BETWEEN " + latitude_min + " AND " + latitude_max + ") AND "
                + "(longitude BETWEEN " + longitude_min + " AND " + longitude_max + ") AND ";

        // Only open and active points for finding point visits
        long todayTimestamp = System.currentTimeMillis() / 1000;

        // Mode 5 keeps only close > now, while other modes need now strictly inside open and
        // close; in every mode, rows with open and close both 0 also pass. Every row must also
        // have status 1 and must not be pointType 1 with an empty description, so such a point is
        // never reported as inside.
        String status_where = "(" + (mode == 5 ? "(close > " + todayTimestamp + ")" : "(open < " + todayTimestamp + " AND close > " + todayTimestamp + ")")
                + " OR (open=0 AND close=0)) AND "
                + "status = 1 AND "
                + "NOT(pointType = 1 AND description = '')";

        // The name order does not change the answer, since the scan only looks for one point_id.
        Cursor cursor = database_waypoint.query("waypoints", allColumns, distance_where + status_where, null, null, null, "name", null);

        try {
            while (cursor.moveToNext()) {
                // Find if given point is within square area
                if (cursor.getInt(cursor.getColumnIndex("point_id")) == mPoint.getPointID()) {
                    // Returning from inside try still runs the finally block, so the cursor is
                    // closed on this early exit.
                    return true;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    /**
     * Must run before any other database method, since database_waypoint is null until here;
     * getWritableDatabase may create or upgrade the database file through the helper.
     */
    public void open() {
        database_waypoint = dbhelper_waypoint.getWritableDatabase();
    }

    /**
     * Deletes every row; returns false for an already empty table, because the deleted count is
     * then 0.
     */
    public boolean removeAll() {
        return database_waypoint.delete("waypoints", null, null) > 0;
    }

    /**
     * Deletes by point_id, so every row with that point_id goes; returns true if at least one row
     * was removed.
     */
    public boolean removeByID(Point point) {
        return database_waypoint.delete("waypoints", "point_id = " + point.getPointID(), null) > 0;
    }

    /**
     * Sets color to 0 on every row, which countAllNotVisited and findClosestNotTakenPicturePoint
     * then match. Returns false only when no row was changed, that is when the table is empty.
     */
    public boolean resetAllVisits() {
        ContentValues values = new ContentValues();
        values.put("color", 0);

        return database_waypoint.update("waypoints", values, null, null) > 0;
    }

    /**
     * Sets distance_m to 0.0 on every row; findClosest calls it before each search.
     */
    public boolean resetDistance() {
        ContentValues values = new ContentValues();
        values.put("distance_m", 0.0);

        return database_waypoint.update("waypoints", values, null, null) > 0;
    }

    /**
     * Updates the 'in_audio_queue' value of a waypoint with the specified 'pointID'.
     *
     * @param pointID         The point_id of the waypoint.
     * @param isInAudioQueue  The boolean value to set as the 'in_audio_queue' property of the waypoint.
     * @return `true` if the update was successful, `false` otherwise.
     */
    public boolean updateAudioQueueStatus(long pointID, boolean isInAudioQueue) {
        // Create a new ContentValues instance to hold the updated values
        ContentValues values = new ContentValues();
        // Keyed by point_id; the boolean is stored as 1 or 0, matching the in_audio_queue = 1 test
        // in findAllAudioQueues.
        values.put("in_audio_queue", isInAudioQueue);

        // Update the waypoint with the given ID
        return database_waypoint.update("waypoints", values, "point_id = " + pointID, null) > 0;
    }

    /**
     * Keyed by the row ID, not point_id, so the Point must carry the ID read from the table or set
     * by create's insert.
     */
    public boolean updateColor(Point point) {
        ContentValues values = new ContentValues();
        values.put("color", point.getColor());

        return database_waypoint.update("waypoints", values, "ID = " + point.getID(), null) > 0;
    }

    /**
     * Stores a fresh distance from mLocation, 0 when it is null, and the given timestamp.
     * findByTime later matches that timestamp exactly, and findAllByName sorts by it.
     */
    public boolean updateEntry(Point point, Location mLocation, long timestamp) {
        ContentValues values = new ContentValues();
        values.put("distance_m", calculateDistanceByFinalDestination(point.getLatitude(), point.getLongitude(), mLocation));
        values.put("timestamp", timestamp);

        return database_waypoint.update("waypoints", values, "ID = " + point.getID(), null) > 0;
    }

    /**
     * Keyed by point_id, so every row with that point_id gets the new coordinates; distance_m is
     * left as it was.
     */
    public boolean updateLocation(long pointID, double latitude, double longitude) {
        ContentValues values = new ContentValues();
        values.put("latitude", latitude);
        values.put("longitude", longitude);

        return database_waypoint.update("waypoints", values, "point_id = " + pointID, null) > 0;
    }

    /**
     * Updates the value of a column for a specific point in the waypoints table.
     *
     * @param pointID The point_id of the point.
     * @param column  The name of the column to update.
     * @param value   The new value to set for the column.
     * @return `true` if the update was successful, `false` otherwise.
     */
    public boolean updatePoint(long pointID, String column, String value) {
        // column is used as the ContentValues key, so it must name an existing column; the value
        // is always written as text.
        ContentValues values = new ContentValues();
        values.put(column, value);

        return database_waypoint.update("waypoints", values, "point_id = " + pointID, null) > 0;
    }

    /**
     * Update point area_id
     *
     * @param id Point unique id
     * @return true if the point was successfully updated.
     */
    public boolean updatePointAreaID(long id, long areaID) {
        // Keyed by the row ID, while several neighbouring update methods take a point_id.
        ContentValues values = new ContentValues();
        values.put("area_id", areaID);

        return database_waypoint.update("waypoints", values, "ID = " + id, null) > 0;
    }

    /**
     * Updates the favorite status of a point in the database.
     *
     * param id The ID of the point to update.
     * param favorite True if the point should be marked as favorite, false if not.
     * return True if the update was successful, false otherwise.
     */
    public boolean updatePointFavoriteStatus(long id, boolean favorite) {
        ContentValues values = new ContentValues();
        // Keyed by the row ID; true is stored as 1, so findAllFavorited and countAllFavorited both
        // count the point.
        values.put("favorites", favorite);

        return database_waypoint.update("waypoints", values, "ID = " + id, null) > 0;
    }

    /**
     * Updates the sort order of a specific point in the waypoints table.
     *
     * @param pointID The point_id of the point.
     * @param sort    The new sort order of the point.
     * @return `true` if the update was successful, `false` otherwise.
     */
    public boolean updatePointSortByPointID(long pointID, long sort) {
        // The new sort value is written to every row with this point_id.
        ContentValues values = new ContentValues();
        values.put("sort", sort);

        return database_waypoint.update("waypoints", values, "point_id = " + pointID, null) > 0;
    }

    // Update
    public boolean updateWaypoint(ContentValues cv, long id) {
        // Writes whatever keys cv holds to the row with this row ID; create passes its full value
        // set with the stored color put back.
        return database_waypoint.update("waypoints", cv, "ID = " + id, null) > 0;
    }

    /**
     * status 1 is required by findAllVeryClosePoints, findByCustomOrder outside boundsOnly,
     * findClosest, findClosestAnswer, findClosestNotTakenPicturePoint and isPointInSquare, so any
     * other value hides the point from those searches.
     */
    public boolean updateWaypointStatus(int status, Point point) {
        ContentValues values = new ContentValues();
        values.put("status", status);

        long id = point.getID();

        return database_waypoint.update("waypoints", values, "ID = " + id, null) > 0;
    }

    /**
     * The conditions flag is passed on as openOnly, and the type is fixed to "outdoor", so
     * manual-indoor points are excluded.
     */
    public List<Point> findAll(String order, boolean conditions, ArrayList<Integer> stages) {
        return findAll(order, conditions, stages, "outdoor");
    }

    /**
     * Retrieves points based on a specific stage value and optionally filters for indoor points.
     *
     * @param stage: The stage ID to match; 0 or less returns points of all stages.
     * @param indoor: A boolean indicating whether to filter for indoor points only (true) or include both indoor and outdoor points (false).
     * @return A list of Point objects that match the specified criteria. Returns an empty list if no points are found.
    * */
    public List<Point> findAllByStage(int stage, boolean indoor) {
        Point point;
        List<Point> points = new ArrayList<>();

        // Stage 0 or below leaves the selection null, which means no WHERE clause.
        String where = stage > 0 ? "stage = " + stage : null;
        // Indoor mode keeps only rows whose detectType is exactly 'manual-indoor'. Example: stage
        // 4 with indoor true gives "stage = 4 AND detectType = 'manual-indoor'", and stage 0 with
        // indoor true gives only the detectType test.
        if (indoor) {
            where = (where == null ? "" : where + " AND ") + "detectType = 'manual-indoor'";
        }
        // Uses the same open-then-distance order as findAllAreaInfo, with no time or status
        // filter.
        Cursor cursor = database_waypoint.query(
                "waypoints",
                allColumns,
                where,
                null, null, null,
                "open ASC, distance_m ASC",
                null);
        try {
            while (cursor.moveToNext()) {
                point = new Point();
                point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                // This mapper and findAll's are the only ones here that copy number; with
                // findAllAreaInfo's, they are also the only ones that copy areaRadius.
                point.setNumber(cursor.getInt(cursor.getColumnIndex("number")));
                point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                point.setOpen(cursor.getInt(cursor.getColumnIndex("open")));
                point.setClose(cursor.getInt(cursor.getColumnIndex("close")));
                point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                point.setAreaRadius(cursor.getInt(cursor.getColumnIndex("areaRadius")));
                point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                point.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
                point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

                points.add(point);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }

    public List<Point> findAllVisited(int mode) {
        Point point;
        List<Point> points = new ArrayList<>();

        // Visited means color other than 0, as in countAllVisited; a positive mode adds a stage
        // filter.
        String where = mode > 0 ? "color != 0 AND stage = " + mode : "color != 0";
        Cursor cursor = database_waypoint.query("waypoints",
                allColumns,
                where,
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                point = new Point();
                point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                point.setStageID(cursor.getInt(cursor.getColumnIndex("stage")));
                point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                point.setFavorited(cursor.getInt(cursor.getColumnIndex("favorites")) > 0);
                point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

                points.add(point);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }

    /**
     * Returns points filtered in SQL by opening window and detect type, then in Java by stage
     * list, keeping the cursor's order. order is the ORDER BY text, or null for none; a null or
     * empty stages list turns the stage filter off.
     */
    public List<Point> findAll(String order, boolean openOnly, ArrayList<Integer> stages, String type) {
        Point point;
        List<Point> points = new ArrayList<>();

        // Starts empty so the detectType test can be either the whole selection or appended with
        // AND. The openOnly window uses open <= now, so a point whose open equals the current
        // second passes here but not in findAllByName, which needs open < now.
        String where = "";

        if (openOnly) {
            // Filter points by their opening hours
            long todayTimestamp = System.currentTimeMillis() / 1000;

            // Open now, always open, objects modes 1, 2 and 4, or favorites
            where = "((open <= " + todayTimestamp + " AND close > " + todayTimestamp + ")"
                    + " OR (open=0 AND close=0)"
                    + " OR (objects_mode=1)"
                    + " OR (objects_mode=2 AND close > " + todayTimestamp + ")"
                    + " OR (objects_mode=4 AND open >= " + Utility.getTodayTimestamp() + " AND open <= " + Utility.getTonightTimestamp() + " AND close > " + todayTimestamp + ")"
                    + " OR (favorites=1))";
        }

        // Check for quiz stage match
        boolean stageRestriction = stages != null && !stages.isEmpty();

        // Type (outdoor/indoor)
        if (!type.equals("indoor")) {
            where = where.isEmpty() ? "detectType != 'manual-indoor'" : where + " AND detectType != 'manual-indoor'";
        }
        // Any type other than "indoor" adds detectType != 'manual-indoor', which in SQL also drops
        // rows whose detectType is NULL. "indoor" applies no detect-type filter and so returns
        // both kinds. Example: openOnly false with type "outdoor" leaves that test as the whole
        // selection.
        Cursor cursor = database_waypoint.query("waypoints", allColumns, where, null, null, null, order, null);
        try {
            // Skipped rows are simply left out, so the survivors keep the order set by the order
            // argument.
            while (cursor.moveToNext()) {
                // Favorites are kept regardless of stage
                boolean isFavorite = cursor.getInt(cursor.getColumnIndex("favorites")) > 0;

                // Stage
                int stage = cursor.getInt(cursor.getColumnIndex("stage"));
                // extraStages holds a comma-separated list of further stage numbers for this row,
                // matched against stages below.
                String extraStages = cursor.getString(cursor.getColumnIndex("extraStages"));

                if (stageRestriction) {
                    boolean hasExtraStageMatch = false;
                    // An empty extraStages skips the split. Each entry must parse as an int, so an
                    // entry with a space, such as " 5", throws NumberFormatException out of this
                    // method after the finally block closes the cursor.
                    if (!extraStages.isEmpty()) {
                        String[] splitStages = extraStages.split(",");
                        for (String extraStage : splitStages) {
                            if (stages.contains(Integer.parseInt(extraStage))) {
                                hasExtraStageMatch = true;
                                break;
                            }
                        }
                    }
                    // A row is skipped only when neither its stage nor any extra stage is in
                    // stages and it is not a favorite. Example with stages [2, 5]: a row with
                    // stage 3 and extraStages "1,5" is kept; stage 3 with extraStages "" and
                    // favorites 0 is dropped; the same row with favorites 1 is kept.
                    if (!stages.contains(stage) && !hasExtraStageMatch && !isFavorite) {
                        continue;
                    }
                }

                point = new Point();
                point.setID(cursor.getLong(cursor.getColumnIndex("ID")));
                point.setName(cursor.getString(cursor.getColumnIndex("name")));
                point.setDescr(cursor.getString(cursor.getColumnIndex("description")));
                point.setNumber(cursor.getInt(cursor.getColumnIndex("number")));
                point.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                point.setAnswerText(cursor.getString(cursor.getColumnIndex("answerText")));
                point.setAnswerType(cursor.getString(cursor.getColumnIndex("answerType")));
                point.setAnswerDescr(cursor.getString(cursor.getColumnIndex("answerDescr")));
                point.setAnswerOptions(cursor.getString(cursor.getColumnIndex("answerOptions")));
                point.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                point.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                point.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                point.setDistance(cursor.getDouble(cursor.getColumnIndex("distance_m")));
                point.setPointID(cursor.getInt(cursor.getColumnIndex("point_id")));
                point.setAreaID(cursor.getInt(cursor.getColumnIndex("area_id")));
                // stage was already read for the filter, so it is reused instead of reading the
                // column again.
                point.setStageID(stage);
                point.setClassID(cursor.getInt(cursor.getColumnIndex("class")));
                point.setStart(cursor.getInt(cursor.getColumnIndex("start")));
                point.setFinish(cursor.getInt(cursor.getColumnIndex("finish")));
                point.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                point.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                point.setPointType(cursor.getInt(cursor.getColumnIndex("pointType")));
                point.setOpen(cursor.getInt(cursor.getColumnIndex("open")));
                point.setClose(cursor.getInt(cursor.getColumnIndex("close")));
                point.setMainPictureUrl(cursor.getString(cursor.getColumnIndex("mainPictureUrl")));
                point.setCopyrightUrl(cursor.getString(cursor.getColumnIndex("copyrightUrl")));
                point.setCopyrightAuthor(cursor.getString(cursor.getColumnIndex("copyrightAuthor")));
                point.setMainAudioUrl(cursor.getString(cursor.getColumnIndex("mainAudioUrl")));
                point.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
                point.setVoiceOverAudio(cursor.getInt(cursor.getColumnIndex("voiceOverAudio")));
                point.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                point.setMarkerSize(cursor.getInt(cursor.getColumnIndex("marker_size")));
                point.setAreaRadius(cursor.getInt(cursor.getColumnIndex("areaRadius")));
                point.setDetectRadius(cursor.getInt(cursor.getColumnIndex("detectRadius")));
                point.setRating(cursor.getFloat(cursor.getColumnIndex("rating")));
                point.setIs_rated_by_user(cursor.getInt(cursor.getColumnIndex("is_rated_by_user")));
                point.setIndividual(cursor.getInt(cursor.getColumnIndex("individual")));
                // The favorited flag comes from the same positive test used by the stage filter
                // above.
                point.setFavorited(isFavorite);
                point.setLatestVisits(cursor.getInt(cursor.getColumnIndex("latest_visits")));
                point.setPointLang(cursor.getString(cursor.getColumnIndex("point_lang")));
                point.setPlace(cursor.getString(cursor.getColumnIndex("point_place")));
                point.setObjectsMode(cursor.getInt(cursor.getColumnIndex("objects_mode")));
                point.setClosestPoint(cursor.getInt(cursor.getColumnIndex("closest_point")));
                point.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")));
                point.setDetectType(cursor.getString(cursor.getColumnIndex("detectType")));
                point.setIsRentalPoint(cursor.getInt(cursor.getColumnIndex("isRentalPoint")));
                point.setAreaInfoTransparency(cursor.getInt(cursor.getColumnIndex("areaInfoTransparency")));
                point.setCompanionText(cursor.getString(cursor.getColumnIndex("companionText")));
                point.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

                points.add(point);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return points;
    }
}
