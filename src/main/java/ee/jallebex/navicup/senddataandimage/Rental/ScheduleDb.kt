/*
 * Room row of the "rental_schedule" table: an id key, a name, and start and end text.
 */
package ee.jallebex.navicup.senddataandimage.Rental

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rental_schedule")
data class ScheduleDb(
    @PrimaryKey val id: Int,
    val name: String,
    val start: String,
    val end: String
)
