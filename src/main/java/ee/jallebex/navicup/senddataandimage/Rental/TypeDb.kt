package ee.jallebex.navicup.senddataandimage.Rental

/**
 * Plain value holder; equality, hashing and copy cover all three fields, including id.
 */
data class TypeDb (val id: Int,
                   val name: String,
                   val type: String)
