/*
 * Describes one camera filter with portrait and landscape image URLs.
 */
package ee.jallebex.navicup.senddataandimage.CameraX

data class CameraFilter(
    val name: String,
    val imgUrl: String,
    val horizontalImgUrl: String
)
