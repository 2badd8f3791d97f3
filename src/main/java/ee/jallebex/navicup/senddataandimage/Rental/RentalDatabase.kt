/*
 * Declares the Room database over the four rental tables and hands out one shared instance per
 * process, built the first time it is requested.
 */
package ee.jallebex.navicup.senddataandimage.Rental

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [TypeDb::class, ScheduleDb::class, PriceDayDb::class, VehicleDb::class], version = 1, exportSchema = false)
abstract class RentalDatabase : RoomDatabase() {

    abstract fun rentalDao(): RentalDao

    companion object {
        @Volatile
        private var INSTANCE: RentalDatabase? = null

        @JvmStatic
        fun getDatabase(context: Context): RentalDatabase {
            // The volatile read skips the lock once the database is built. The second INSTANCE
            // check inside the lock stops two threads that both saw null from building two
            // databases.
            return INSTANCE ?: synchronized(this) {
                // applicationContext keeps the singleton from holding an Activity. Destructive
                // migration drops and recreates the tables on a version change, which loses stored
                // rentals.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    RentalDatabase::class.java,
                    "rental_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
