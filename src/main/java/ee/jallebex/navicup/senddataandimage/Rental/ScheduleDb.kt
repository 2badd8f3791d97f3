package ee.jallebex.navicup.senddataandimage.Rental

/**
 * Start and end are plain strings, and no time format is enforced here.
 */
data class ScheduleDb(
    val id: Int,
    val name: String,
    val start: String,
    val end: String
)
