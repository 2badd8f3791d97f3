/*
 * Reads and writes rows of the SQLite "comments" table that CommentDB opens, mapping them to
 * DataObject.Comment. open must be called before any other method, since it assigns the database
 * handle the others use, and close releases that handle. New rows start with is_sent and status at
 * 0. getNotSent fetches the oldest row whose is_sent is 0, and changeIsSent rewrites that flag by
 * ID.
 */
package ee.jallebex.navicup.senddataandimage.Comment;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;

public class CommentDataSource {


    private static final String[] allColumns =
            {"ID",
                    "point_id",
                    "comment",
                    "user_id",
                    "added",
                    "is_sent",
                    "status"};

    // Database fields
    private SQLiteDatabase database_comment;
    private final SQLiteOpenHelper dbhelper_comment;

    public CommentDataSource(Context context) {
        dbhelper_comment = new CommentDB(context);
    }

    /**
     * Maps only the first row; callers must check the count first, because an empty cursor has no
     * row to read.
     */
    private static DataObject.Comment makeObj(Cursor c){
        c.moveToFirst();
        return new DataObject.Comment(
                c.getLong(c.getColumnIndex("ID")),
                c.getString(c.getColumnIndex("user_id")),
                c.getInt(c.getColumnIndex("point_id")),
                c.getString(c.getColumnIndex("comment")),
                c.getLong(c.getColumnIndex("added")),
                c.getInt(c.getColumnIndex("is_sent")),
                c.getInt(c.getColumnIndex("status"))
        );
    }

    /**
     * Updates is_sent of the row with the comment's ID; returns true when at least one row changed
     * and false when no row has that ID.
     */
    public boolean changeIsSent(DataObject.Comment o, int status){
        ContentValues cv = new ContentValues();
        cv.put("is_sent", status);
        int update = database_comment.update(
                "comments",
                cv,
                "ID=" + o.getID(),
                null);
        return update > 0;
    }
    public void close() {
        database_comment.close();
    }

    public DataObject.Comment create(DataObject.Comment comment){

        ContentValues values = new ContentValues();
        values.put("point_id", comment.getPointID());
        values.put("comment", comment.getComment());
        values.put("user_id", comment.getUsername());
        values.put("added", comment.getAdded());
        values.put("is_sent", 0);
        values.put("status", 0);

        // insert returns -1 on failure, so the ID is set only for a stored row; otherwise the
        // comment comes back with its previous ID.
        long insertId = database_comment.insert("comments", null,
                values);
        if(insertId > 0){
            comment.setID(insertId);
        }
        return comment;
	}

    public boolean deleteComment (DataObject.Comment comment) {
        return database_comment.delete(
                "comments",
                "ID=" + comment.getID(),
                null) > 0;
    }

    /**
     * limiter goes into the LIMIT clause, for example "1"; ordering by ID puts the oldest unsent
     * row first, and only that row is mapped even if more match. Returns null when no row is
     * unsent.
     */
    public DataObject.Comment getNotSent(String limiter){
        Cursor cursor = database_comment.query("comments",
                allColumns,
                "is_sent=0",
                null,
                null,
                null,
                "ID ASC",
                limiter);
        if(cursor.getCount() > 0) {
            DataObject.Comment temp = makeObj(cursor);
            cursor.close();
            return temp;
        }
        cursor.close();
        return null;
    }

    public void open() {
        database_comment = dbhelper_comment.getWritableDatabase();
    }

	/**
	 * Deletes every row; returns false when the table was already empty.
	 */
	public boolean removeAll(){
        return database_comment.delete("comments", null,null) > 0;
    }

}
