/*
 * Gathers stateless helpers for battery level, time, email checks, text casing, color parsing,
 * button tinting, HTML text and weekday names. Each one is a companion function. Those marked
 * JvmStatic can be called from Java as UtilsKt.name, and the others only through
 * UtilsKt.Companion.
 */
package ee.jallebex.navicup.senddataandimage.Custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.BatteryManager
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.util.Patterns
import android.widget.Button
import android.widget.ImageButton

import java.util.Calendar
import java.util.Locale

class UtilsKt {
    companion object {

        @JvmStatic
        fun getBatteryPercentage(context: Context): Int {
            val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // Returns the remaining charge as a whole percentage.
            return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        }

        fun currentTimeSeconds(): Long {
            // Integer division truncates, so 1999 ms gives 1 second.
            return System.currentTimeMillis() / 1000
        }

        @JvmStatic
        fun isValidEmail(target: CharSequence?): Boolean {
            return if (target == null || target.isEmpty()) {
                false
            } else {
                // The whole text must match Android's email pattern; a partial match fails.
                Patterns.EMAIL_ADDRESS.matcher(target).matches()
            }
        }

        @JvmStatic
        fun capitalize(txt: String, lowercase: Boolean = false): String {
            // With lowercase true, "hELLO" gives "Hello"; without it, "hELLO" gives "HELLO". Only
            // a lower-case first character is changed.
            val input = if (lowercase) txt.lowercase() else txt
            return input.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
            }
        }

        @JvmStatic
        fun parseColorOrDefault(appDefaultColor: String): Int {
            // Returns 0 when the text lacks a leading '#' or when parseColor rejects it.
            var clr = 0
            if (appDefaultColor.startsWith("#")) {
                try {
                    clr = Color.parseColor(appDefaultColor)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            return clr
        }

        @JvmStatic
        fun setImageButtonTint(button: ImageButton, color: Int) {
            button.imageTintList = ColorStateList.valueOf(color)
        }

        @JvmStatic
        fun setButtonDrawableStartTint(button: Button, color: Int? = null) {
            // The array is ordered start, top, end, bottom.
            val drawableCompatApi17 = button.compoundDrawablesRelative
            val icon = drawableCompatApi17[0]
            // Mutating keeps the tint from reaching other drawables that share this one's state. A
            // null color clears the tint instead.
            val mutatedIcon = icon?.mutate()
            if (mutatedIcon != null) {
                if (color != null) {
                    mutatedIcon.setTintList(ColorStateList.valueOf(color))
                    mutatedIcon.setTintMode(PorterDuff.Mode.SRC_ATOP)
                } else {
                    mutatedIcon.setTintList(null)
                }
            }
            // Sets all four drawables again so the button picks up the changed start icon, each
            // sized to its intrinsic bounds.
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(icon,
                drawableCompatApi17[1], drawableCompatApi17[2], drawableCompatApi17[3])

        }

        fun fromHtml(html: String?): Spanned {
            return if (html == null) {
              SpannableString("")
            } else {
                // Legacy mode separates block elements with two newlines.
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            }
        }

        fun getCurrentDay(): String {
            val c = Calendar.getInstance()
            // Calendar numbers the days from Sunday as 1 to Saturday as 7, and the day is read in
            // the default time zone.
            return when (c[Calendar.DAY_OF_WEEK]) {
                1 -> "sunday"
                2 -> "monday"
                3 -> "tuesday"
                4 -> "wednesday"
                5 -> "thursday"
                6 -> "friday"
                7 -> "saturday"
                else -> "unknown"
            }
        }
    }
}
