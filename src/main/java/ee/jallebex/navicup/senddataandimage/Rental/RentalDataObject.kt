/*
 * Holds plain in-memory rental models (type, schedule with per-day prices, bookable item, vehicle)
 * and turns Room row classes back into them. A Vehicle nests its Type and Schedule whole, and a
 * Schedule carries its list of PriceDay entries. Rebuilding a schedule therefore needs its day
 * rows passed in separately.
 */
package ee.jallebex.navicup.senddataandimage.Rental

class RentalDataObject {
    data class Type(
        val id: Int,
        val name: String,
        val type: String,
    )

    /**
     * Each PriceDay points back to its schedule through scheduleId, which is copied as given and
     * never checked against the enclosing Schedule.
     */
    data class PriceDay(
        val id: Int,
        val scheduleId: Int,
        val day: String,
        val start: String,
        val end: String,
        val price: Double,
    )

    data class Schedule(
        val id: Int,
        val name: String,
        val start: String,
        val end: String,
        val days: List<PriceDay>,
    )

    data class BookingItem(
        val type: String,
        val id: Int,
        val name: String,
        val descr: String,
        val price: Double,
        val extraTimePrice: Double,
        val duration: Int,
        val bufferTime: Int,
        val capacity: Int,
        val pictureUrl: String,
    )

    /**
     * A Vehicle holds full Type and Schedule objects, while VehicleDb keeps only their ids.
     * Rebuilding a Vehicle from storage therefore needs the matching type and schedule rows looked
     * up separately.
     */
    data class Vehicle(
        val id: Int,
        val name: String,
        val eventId: Int,
        val pointId: Int,
        val type: Type,
        val schedule: Schedule,
        val pictureUrl: String,
        val code: String
    )
    object ConversionUtils {

        @JvmStatic
        fun convertTypeDbToType(typeDb: TypeDb): Type {
            return Type(
                id = typeDb.id,
                name = typeDb.name,
                type = typeDb.type
            )
        }

        /**
         * Each PriceDayDb maps one-to-one and keeps list order, so an empty list gives a Schedule
         * with no days. The caller must pass only this schedule's day rows, because their
         * scheduleId is never compared with scheduleDb.id.
         */
        @JvmStatic
        fun convertScheduleDbToSchedule(scheduleDb: ScheduleDb, priceDayDbList: List<PriceDayDb>): Schedule {
            val days = priceDayDbList.map { priceDayDb ->
                PriceDay(
                    id = priceDayDb.id,
                    scheduleId = priceDayDb.scheduleId,
                    day = priceDayDb.day,
                    start = priceDayDb.start,
                    end = priceDayDb.end,
                    price = priceDayDb.price
                )
            }

            return Schedule(
                id = scheduleDb.id,
                name = scheduleDb.name,
                start = scheduleDb.start,
                end = scheduleDb.end,
                days = days
            )
        }
    }
}
