/*
 * Formats the length and cost of a rental from start and end times given in epoch seconds.
 */
package ee.jallebex.navicup.senddataandimage.Rental

class RentalFunctions {

    companion object {
        /**
         * For example, 3900 s gives 1h 05min and 300 s gives 5min; leftover seconds are dropped.
         */
        fun calculateDuration(startTimeSec: Long, endTimeSec: Long): String {
            val durationSeconds = endTimeSec - startTimeSec
            val hours = durationSeconds / 3600
            val minutes = (durationSeconds % 3600) / 60
            return if (hours > 0)
                String.format("%dh %02dmin", hours, minutes)
            else
                String.format("%dmin", minutes)
        }

        /**
         * Uses fractional minutes, so 90 s at 0.20 per minute costs 0.30. String.format uses the
         * default locale, so the decimal separator can be a comma.
         */
        fun calculatePrice(startTimeSec: Long, endTimeSec: Long, ratePerMin: Double): String {
            val minutes = (endTimeSec - startTimeSec) / 60.0
            val price = minutes * ratePerMin
            return String.format("%.2f€", price)
        }

        fun calculatePriceNumber(startTimeSec: Long, endTimeSec: Long, ratePerMin: Double): Double {
            val minutes = (endTimeSec - startTimeSec) / 60.0
            return minutes * ratePerMin
        }
    }

}
