/*
 * Response wrapper with a status, an optional message and a filter list.
 */
package ee.jallebex.navicup.senddataandimage.CameraX

data class CameraFilterData(
    val status: String,
    val msg: String="",
    val filters: List<CameraFilter>
)
