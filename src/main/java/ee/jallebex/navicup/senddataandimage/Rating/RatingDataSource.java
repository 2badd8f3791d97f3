/*
 * Stores and reads Rating objects in the ratings table through a RatingDB helper. open must be
 * called before any other method, because it sets the database_rating handle that every insert,
 * query, update and delete uses; close releases that handle. New rows go in with is_sent and
 * status at 0. findAllNotSent returns the oldest such row, and changeIsSent marks a row by its ID.
 */
package ee.jallebex.navicup.senddataandimage.Rating;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RatingDataSource {
		
	/**
	 * Null until open runs, so calling any other method first throws a NullPointerException.
	 */
	SQLiteDatabase database_rating; 
	SQLiteOpenHelper dbhelper_rating;
		
		
	private static final String[] allColumns = {        		
		RatingDB.COLUMN_ID, 
		RatingDB.COLUMN_POINT_ID, 
		RatingDB.COLUMN_RATING, 
		RatingDB.COLUMN_USER, 
		RatingDB.COLUMN_ADDED,
		RatingDB.COLUMN_IS_SENT,
		RatingDB.COLUMN_LAT,
		RatingDB.COLUMN_LNG,
		RatingDB.COLUMN_STATUS
	};
		
	// Constructor
	public RatingDataSource(Context context) {
		// Creating the helper does not open the file; that happens in open.
		this.dbhelper_rating = new RatingDB(context);
	}
		
	public boolean changeIsSent(Rating rating, int isSent) {
		 	
		ContentValues values = new ContentValues();
		values.put(RatingDB.COLUMN_IS_SENT,isSent);
		   	
		// Matches the row by the object's ID. A Rating that was never inserted still has ID 0,
		// matches no row and gives false.
		return (database_rating.update(RatingDB.TABLE_RATINGS, values, RatingDB.COLUMN_ID + "=" + rating.getID(), null) > 0);
	}
		
	public void close() {
		database_rating.close();
	}
		
	public Rating create(Rating rating) 
	{
		ContentValues values = new ContentValues();
		values.put(RatingDB.COLUMN_POINT_ID, rating.getPointID());
		values.put(RatingDB.COLUMN_RATING, rating.getRating());
		values.put(RatingDB.COLUMN_USER, rating.getUser());
		values.put(RatingDB.COLUMN_ADDED, rating.getAdded());
		// Every new row starts unsent and with status 0, whatever the passed object holds.
		values.put(RatingDB.COLUMN_IS_SENT, 0);
		values.put(RatingDB.COLUMN_LAT, rating.getLatitude());
		values.put(RatingDB.COLUMN_LNG, rating.getLongitude());
		values.put(RatingDB.COLUMN_STATUS, 0);
			
		// insert returns -1 on failure. In that case the object keeps its previous ID and is still
		// returned.
		long insertID = database_rating.insert(RatingDB.TABLE_RATINGS, null,
					values);
			
		if (insertID > 0) {
			rating.setID(insertID);
		} 
		return rating;
	}
		
	public boolean deleteRating(Rating rating) {
		return (database_rating.delete(RatingDB.TABLE_RATINGS, RatingDB.COLUMN_ID + "=" + rating.getID(), null) > 0);
	}
		
	/**
	 * Sorts by ID ascending and passes limit as the SQL LIMIT text, but only the first row becomes
	 * a Rating. The method returns null when no unsent row exists, and the cursor is closed in
	 * both cases.
	 */
	public Rating findAllNotSent(String limit) { 
		Cursor cursor = database_rating.query(RatingDB.TABLE_RATINGS, allColumns, RatingDB.COLUMN_IS_SENT+"=0", null, null, null, RatingDB.COLUMN_ID + " ASC", limit);
	
		try { 
			if(cursor.moveToFirst()) { 
				return makeObj(cursor);
			}
			
		} finally { cursor.close(); } 
		return null; 
	}
	
	/**
	 * When no row has this point_id, the method returns a fresh Rating with ID 0 rather than null.
	 * When several rows match, makeObj uses the first.
	 */
	public Rating findByPointID(int point_id) {
		Rating rating = new Rating();
		Cursor cursor = database_rating.query(RatingDB.TABLE_RATINGS, allColumns, RatingDB.COLUMN_POINT_ID+"="+point_id, null, null, null,
		    				null);
			
		if(cursor.getCount()>0){
			rating = makeObj(cursor);
		}
		    			
		cursor.close();
		return rating;
	}
		
	public Rating makeObj(Cursor cursor) { 
		// Moves to the first row itself, so callers get that row wherever the cursor was
		// positioned.
		cursor.moveToFirst();
			
		Rating rating = new Rating();			
		rating.setID(cursor.getLong(cursor.getColumnIndex(RatingDB.COLUMN_ID)));
		rating.setPointID(cursor.getInt(cursor.getColumnIndex(RatingDB.COLUMN_POINT_ID)));
		rating.setRating(cursor.getLong(cursor.getColumnIndex(RatingDB.COLUMN_RATING)));
		rating.setUser(cursor.getString(cursor.getColumnIndex(RatingDB.COLUMN_USER)));
		rating.setAdded(cursor.getLong(cursor.getColumnIndex(RatingDB.COLUMN_ADDED)));
		rating.setIsSent(cursor.getInt(cursor.getColumnIndex(RatingDB.COLUMN_IS_SENT)));
		rating.setLatitude(cursor.getDouble(cursor.getColumnIndex(RatingDB.COLUMN_LAT)));
		rating.setLongitude(cursor.getDouble(cursor.getColumnIndex(RatingDB.COLUMN_LNG)));
		rating.setStatus(cursor.getInt(cursor.getColumnIndex(RatingDB.COLUMN_STATUS)));
		   			
		return rating;
	}

	public void open() {
		// On first use this creates ratings.db and runs RatingDB.onCreate.
		database_rating = dbhelper_rating.getWritableDatabase();
	}

	public boolean removeAll() {
		// Returns true only if at least one row was deleted; an already empty table gives false.
		return (database_rating.delete(RatingDB.TABLE_RATINGS, null, null) > 0);
	}
		
}
