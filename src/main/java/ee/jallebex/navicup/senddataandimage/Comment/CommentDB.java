/*
 * SQLiteOpenHelper for comments.db: Android calls onCreate to build the single comments table when
 * the file is first opened, and onUpgrade when DATABASE_VERSION is higher than the version stored
 * in the file.
 */
package ee.jallebex.navicup.senddataandimage.Comment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the comments table that CommentDataSource reads and writes.
 */
public class CommentDB extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "comments.db";
    /**
     * Raising this number runs onUpgrade on the next open.
     */
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_COMMENTS = "comments";

    /**
     * Only ID carries a constraint; every other column accepts null.
     */
    private static final String TABLE_CREATE = "CREATE TABLE " + TABLE_COMMENTS + " (" +
            "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "point_id INTEGER, " +
            "comment TEXT, " +
            "user_id TEXT, " +
            "added INTEGER, " +
            "is_sent INTEGER, " +
            "status INTEGER" +
            ")";

    public CommentDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration: an upgrade drops the stored comments and rebuilds the table empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COMMENTS);
        onCreate(db);
    }
}
