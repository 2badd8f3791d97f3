/*
 * Room entity for the rental_vehicle table: each row is keyed by id and holds integer ids named
 * for an event, point, type and schedule, plus picture URL and code strings.
 */
package ee.jallebex.navicup.senddataandimage.Rental

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rental_vehicle")
data class VehicleDb (@PrimaryKey val id: Int,
                      val name: String,
                      val eventId: Int,
                      val pointId: Int,
                      val typeId: Int,
                      val scheduleId: Int,
                      val pictureUrl: String,
                      val code: String
                      )
