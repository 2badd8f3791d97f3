/*
 * Holds one rating as plain mutable state that mirrors a row of the ratings table.
 * RatingDataSource fills it from a cursor or reads it to insert a row. Every field is read and
 * written only through its getter and setter pair, with no checks.
 */
package ee.jallebex.navicup.senddataandimage.Rating;

public class  Rating {

	private int point_id;
	private float rating;
	/**
	 * Stays 0 until RatingDataSource.create gets a positive row id back from the insert and stores
	 * it here.
	 */
	private long ID;
	private String user;
	private long added;
	/**
	 * 0 means not yet sent. RatingDataSource writes 0 for new rows and changes it through
	 * changeIsSent.
	 */
	private int is_sent;
	private double latitude;
	private double longitude;
	private int status;


		
	public long getAdded(){
		return added;	
	}
	public long getID(){
		return ID;
	}
	public int getIsSent(){
		return is_sent;
	}
	public double getLatitude(){
		return latitude;
	}
	public double getLongitude(){
		return longitude;
	}
		
	public int getPointID(){
		return point_id;
	}
	
	public float getRating(){
		return rating;
	}
	public int getStatus(){
		return status;
	}
	public String getUser(){
		return user;
	}
		
	public void setAdded(long added) {
		this.added=added;
	}
	
	public void setID(long iD) {
		ID = iD;
	}
	public void setIsSent(int is_sent) {
		this.is_sent = is_sent;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setPointID(int point_id) {
		this.point_id=point_id;
	}
	public void setRating(float rating) {
		this.rating=rating;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUser(String user) {
		this.user = user;
	}	
		
}
