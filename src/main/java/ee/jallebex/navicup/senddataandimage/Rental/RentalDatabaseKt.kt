/*
 * Top-level functions that flatten in-memory rental models into Room rows, the reverse of
 * ConversionUtils. The JvmName annotation fixes the class name Java callers use to reach them.
 */
@file:JvmName("RentalDatabaseKt")

package ee.jallebex.navicup.senddataandimage.Rental

fun convertTypeToRoom(vehicle: RentalDataObject.Vehicle): TypeDb {
    return TypeDb(
        id = vehicle.type.id,
        name = vehicle.type.name,
        type = vehicle.type.type
    )
}
/**
 * Only the schedule header is written here, so each day must be converted separately with
 * convertPriceDayToRoom.
 */
fun convertScheduleToRoom(vehicle: RentalDataObject.Vehicle): ScheduleDb {
    return ScheduleDb(
        id = vehicle.schedule.id,
        name = vehicle.schedule.name,
        start = vehicle.schedule.start,
        end = vehicle.schedule.end
    )
}
fun convertPriceDayToRoom(priceDay: RentalDataObject.PriceDay): PriceDayDb {
    return PriceDayDb(
        id = priceDay.id,
        scheduleId = priceDay.scheduleId,
        day = priceDay.day,
        start = priceDay.start,
        end = priceDay.end,
        price = priceDay.price
    )
}
/**
 * The nested type and schedule shrink to their ids, so the TypeDb and ScheduleDb rows must also be
 * stored for this vehicle to be rebuilt.
 */
fun convertVehicleToRoom(vehicle: RentalDataObject.Vehicle): VehicleDb {
    return VehicleDb(
        id = vehicle.id,
        name = vehicle.name,
        eventId = vehicle.eventId,
        pointId = vehicle.pointId,
        typeId = vehicle.type.id,
        scheduleId = vehicle.schedule.id,
        pictureUrl = vehicle.pictureUrl,
        code = vehicle.code
    )
}
