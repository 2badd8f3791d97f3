package ee.jallebex.navicup.senddataandimage.Rental

/**
 * One priced time window on a given day, linked to the schedule scheduleId.
 */
data class PriceDayDb(
    val id: Int,
    val scheduleId: Int,
    val day: String,
    val start: String,
    val end: String,
    val price: Double
)
