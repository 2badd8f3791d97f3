/*
 * Room entity for the rental_type table, keyed by id, holding name and type text.
 */
package ee.jallebex.navicup.senddataandimage.Rental

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rental_type")
data class TypeDb (@PrimaryKey val id: Int,
                   val name: String,
                   val type: String)
