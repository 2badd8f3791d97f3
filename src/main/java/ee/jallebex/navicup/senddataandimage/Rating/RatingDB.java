/*
 * Defines the SQLite schema for stored ratings. The column name constants are shared with
 * RatingDataSource, which builds its queries from them. SQLiteOpenHelper calls onCreate only when
 * the database file does not exist yet.
 */
package ee.jallebex.navicup.senddataandimage.Rating;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RatingDB extends SQLiteOpenHelper {
		
	public static final String TABLE_RATINGS = "ratings";
	public static final String COLUMN_ID = "ID";
	public static final String COLUMN_POINT_ID = "point_id";
	public static final String COLUMN_RATING = "rating";
	public static final String COLUMN_ADDED = "added";
	public static final String COLUMN_USER = "user_id";
	public static final String COLUMN_IS_SENT = "is_sent";
	public static final String COLUMN_LAT = "latitude";
	public static final String COLUMN_LNG = "longitude";
	public static final String COLUMN_STATUS = "status";
		
	private static final String DATABASE_NAME = "ratings.db";
	/**
	 * Raising this number makes the helper call onUpgrade, which does nothing, so an existing
	 * table keeps its old layout.
	 */
	private static final int DATABASE_VERSION = 1;
		 	
	/**
	 * ID uses AUTOINCREMENT, so SQLite numbers rows from 1 and does not hand out the id of a
	 * deleted row again.
	 */
	private static final String TABLE_CREATE = "CREATE TABLE " + TABLE_RATINGS + " (" + 
		 	COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + 
		 	COLUMN_POINT_ID + " INTEGER, " + 
		 	COLUMN_RATING + " REAL, " + 
		 	COLUMN_USER + " TEXT, " +
		 	COLUMN_ADDED + " REAL," +
		 	COLUMN_IS_SENT + " INTEGER, " +
		 	COLUMN_LAT + " REAL, " +
		 	COLUMN_LNG + " REAL, " +
		 	COLUMN_STATUS + " INTEGER " + 
		     ")";
		    
		public RatingDB(Context context) {
	        super(context, DATABASE_NAME, null, DATABASE_VERSION);
		    
	    }
		    
	@Override
	public void onCreate(SQLiteDatabase db) {
    	// Runs only on first creation, so later edits to TABLE_CREATE do not reach a device that
    	// already has ratings.db.
    	db.execSQL(TABLE_CREATE);
		    	
    }

	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		    	
    }
}
