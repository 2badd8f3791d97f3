/*
 * A Room row for the rental_price_day table, holding the price for one day of a schedule, with
 * start and end kept as strings.
 */
package ee.jallebex.navicup.senddataandimage.Rental

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rental_price_day")
data class PriceDayDb(
    @PrimaryKey val id: Int,
    val scheduleId: Int,
    val day: String,
    val start: String,
    val end: String,
    val price: Double
)
