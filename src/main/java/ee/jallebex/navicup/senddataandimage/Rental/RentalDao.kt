/*
 * Room DAO for rental types, schedules, day prices and vehicles. Writes replace rows that have the
 * same key. Each read exists twice: a suspending query that Room runs, and a plain wrapper that
 * blocks the calling thread with runBlocking until that query returns.
 */
package ee.jallebex.navicup.senddataandimage.Rental

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.runBlocking

/**
 * Rental tables of rental_database. Each blocking getter waits for its suspending query.
 */
@Dao
interface RentalDao {
    /**
     * REPLACE means a row with an existing primary key overwrites the old one, so loading the same
     * data twice does not fail. insertSchedule, insertPriceDay and insertVehicle below work the
     * same way.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertType(type: TypeDb)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSchedule(schedule: ScheduleDb)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPriceDay(price: PriceDayDb)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVehicle(vehicle: VehicleDb)

    /**
     * Clears only rental_vehicle; types, schedules and day prices stay.
     */
    @Query("DELETE FROM rental_vehicle")
    fun deleteAll()

    /**
     * Blocks the calling thread until the query finishes; an empty table gives an empty list.
     */
    fun getAllVehicles(): List<VehicleDb> = runBlocking { getAllVehiclesSuspend() }

    @Query("SELECT * FROM rental_vehicle")
    suspend fun getAllVehiclesSuspend(): List<VehicleDb>

    /**
     * Returns null when no vehicle has this id.
     */
    fun getVehicleById(id: Int): VehicleDb? = runBlocking { getVehicleByIdSuspend(id) }

    @Query("SELECT * FROM rental_vehicle WHERE id = ? LIMIT 1")
    suspend fun getVehicleByIdSuspend(id: Int): VehicleDb?

    fun getVehiclesByPoint(pointId: Int): List<VehicleDb> = runBlocking { getVehiclesByPointSuspend(pointId) }

    /**
     * All vehicles of one point, or an empty list.
     */
    @Query("SELECT * FROM rental_vehicle WHERE pointId = ?")
    suspend fun getVehiclesByPointSuspend(pointId: Int): List<VehicleDb>

    /**
     * Returns null when the type id is unknown.
     */
    fun getTypeById(id: Int): TypeDb? = runBlocking { getTypeByIdSuspend(id) }

    @Query("SELECT * FROM rental_type WHERE id = ?")
    suspend fun getTypeByIdSuspend(id: Int): TypeDb?

    fun getScheduleById(id: Int): ScheduleDb? = runBlocking { getScheduleByIdSuspend(id) }

    @Query("SELECT * FROM rental_schedule WHERE id = ?")
    suspend fun getScheduleByIdSuspend(id: Int): ScheduleDb?

    fun getPriceDaysByScheduleId(scheduleId: Int): List<PriceDayDb> = runBlocking { getPriceDaysByScheduleIdSuspend(scheduleId) }

    /**
     * Every day price of one schedule, in no set order.
     */
    @Query("SELECT * FROM rental_price_day WHERE scheduleId = ?")
    suspend fun getPriceDaysByScheduleIdSuspend(scheduleId: Int): List<PriceDayDb>

    /**
     * The day must match the stored text exactly; null when the schedule has no price for that
     * day.
     */
    fun getPriceByScheduleAndDay(scheduleId: Int, day: String): PriceDayDb? = runBlocking { getPriceByScheduleAndDaySuspend(scheduleId, day) }

    @Query("SELECT * FROM rental_price_day WHERE scheduleId = ? AND day = ? LIMIT 1")
    suspend fun getPriceByScheduleAndDaySuspend(scheduleId: Int, day: String): PriceDayDb?
}
