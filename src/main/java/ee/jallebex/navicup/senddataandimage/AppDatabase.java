/*
 * Declares the Room database that holds the WaitingObject table and hands out one shared instance,
 * which is built lazily on the first request.
 */
package ee.jallebex.navicup.senddataandimage;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import ee.jallebex.navicup.senddataandimage.WaitingObjects.WaitingObject;
import ee.jallebex.navicup.senddataandimage.WaitingObjects.WaitingObjectDAO;

/**
 * This version must match the open helper's schema version; when no migration is supplied,
 * fallbackToDestructiveMigration drops and recreates the table instead.
 */
@Database(entities = {WaitingObject.class}, version = 5)
public abstract class AppDatabase extends RoomDatabase {

    public final static String DB_NAME = "TrailmarkData.db";
    private static volatile AppDatabase instance;

    public abstract WaitingObjectDAO waitingObjectDAO();

    // Synchronized on the class so two threads cannot both build an instance;
    // allowMainThreadQueries lets DAO calls run on the UI thread.
    public synchronized static AppDatabase getInstance(Context context) {
        if (instance == null)
            instance = Room.databaseBuilder(
                    context,
                    AppDatabase.class,
                    DB_NAME).fallbackToDestructiveMigration().allowMainThreadQueries().build();
        return instance;
    }
}
