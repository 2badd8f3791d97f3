/*
 * Declares the database calls on WaitingObject rows: insert one and get its row id back, list the
 * rows whose sending flag is 0, and delete one.
 */
package ee.jallebex.navicup.senddataandimage.WaitingObjects;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WaitingObjectDAO {
    @Insert
    long insert(WaitingObject waitingObject);

    @Query("SELECT * FROM WaitingObject WHERE sending = 0")
    List<WaitingObject> getWaiting();

    @Delete
    void delete(WaitingObject waitingObject);
}
