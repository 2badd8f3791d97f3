package ee.jallebex.navicup.senddataandimage.Rental

/**
 * Links to event, point, type and schedule are held as plain Int ids, not as objects.
 */
data class VehicleDb (val id: Int,
                      val name: String,
                      val eventId: Int,
                      val pointId: Int,
                      val typeId: Int,
                      val scheduleId: Int,
                      val pictureUrl: String,
                      val code: String
                      )
