/*
 * Offers one static string helper, reachable from Java through the companion object, that
 * title-cases a text's first character.
 */
package ee.jallebex.navicup.senddataandimage.Custom

import java.util.Locale

class KotUtility {
    companion object {

        // Title-cases the first character; when lower is set, the whole text is lowercased first.
        @JvmStatic
        fun capitalize(txt: String, lower: Boolean = false): String {
            var result = txt
            if (lower) {
                result = result.lowercase()
            }

            // Empty input skips this block and is returned unchanged, which avoids an index error
            // on result[0].
            if (result.isNotEmpty()) {
                // Only a lowercase first character is changed, and the rest is kept as it is; with
                // lower set, "hELLO" becomes "hello" and then "Hello".
                result = StringBuilder()
                    .append(
                        (if (Character.isLowerCase(result[0])) result[0].titlecase(Locale.ROOT) else result[0].toString())
                    )
                    .append(result.substring(1)).toString()
            }
            return result
        }
    }
}
