/*
 * Part of the server stand-in (see StubServer): endpoints for rentals: vehicles, availability, rides, feedback.
 * Vehicles, their types and price schedules, booking codes and bookable items come from
 * data/rentals.json; the rentals the app starts are kept in "rentals", and a started one makes
 * its vehicle busy until the app ends it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

final class RentalEndpoints {
    private RentalEndpoints() {
    }

    static void register(StubServer server) {
        // The vehicles of a point (of one type when typeId is given) that nobody is riding, in the
        // app's Vehicle form, as JSON text in msg.
        server.on("rental-data-check.php", req -> {
            if (!"vehicles".equals(req.get("type"))) {
                return StubServer.result("error", "Unknown data type");
            }
            int typeId = req.getInt("typeId");
            JsonArray vehicles = new JsonArray();
            for (JsonElement e : server.filter("rentalVehicles", "pointId", req.getInt("pointId"))) {
                JsonObject vehicle = e.getAsJsonObject();
                int id = vehicle.get("id").getAsInt();
                if ((typeId == 0 || vehicle.get("typeId").getAsInt() == typeId) && startedRental(server, id) == null) {
                    vehicles.add(vehicleAnswer(server, vehicle));
                }
            }
            return StubServer.result("success", vehicles.toString());
        });

        server.on("rental-available-check.php", req ->
                availability(server, req.getInt("vehicleId"), req.getInt("eventId"), req.getInt("pointId"), req.get("code")));

        server.on("rental-action.php", req -> {
            String action = req.get("action");
            if ("start".equals(action)) {
                JsonObject vehicle = server.find("rentalVehicles", "id", req.getInt("vehicleId"));
                int eventId = vehicle == null ? 0 : vehicle.get("eventId").getAsInt();
                JsonObject available = availability(server, req.getInt("vehicleId"), eventId, req.getInt("newPointId"), req.get("code"));
                if (!"success".equals(available.get("status").getAsString())) {
                    return available;
                }
                String paymentToken = req.get("paymentToken");
                if (paymentToken == null || paymentToken.isEmpty()) {
                    return StubServer.result("error", "The ride is not paid");
                }
                JsonObject rental = new JsonObject();
                int rentId = server.list("rentals").size() + 1;
                rental.addProperty("id", rentId);
                rental.addProperty("vehicleId", req.getInt("vehicleId"));
                rental.addProperty("pointId", req.getInt("newPointId"));
                rental.addProperty("uniqId", req.get("uniqId"));
                rental.addProperty("start", Long.parseLong(req.get("start")));
                rental.addProperty("pricePerMin", Double.parseDouble(req.get("price")));
                rental.addProperty("paymentToken", paymentToken);
                rental.addProperty("status", "started");
                server.list("rentals").add(rental);
                return StubServer.result("success", String.valueOf(rentId));
            }
            if ("ended".equals(action)) {
                JsonObject rental = server.find("rentals", "id", req.getInt("rentId"));
                if (rental == null || !"started".equals(rental.get("status").getAsString())
                        || rental.get("vehicleId").getAsInt() != req.getInt("vehicleId")
                        || !rental.get("uniqId").getAsString().equals(req.get("uniqId"))) {
                    return StubServer.result("error", "No started ride of this vehicle");
                }
                byte[] picture = req.files.get("picture");
                if (picture == null || picture.length == 0) {
                    return StubServer.result("error", "The photo of the parked vehicle is missing");
                }
                rental.addProperty("status", "ended");
                rental.addProperty("end", Long.parseLong(req.get("end")));
                rental.addProperty("price", Double.parseDouble(req.get("price")));
                rental.addProperty("picture", Base64.getEncoder().encodeToString(picture));
                // A vehicle left at another point is found there from now on.
                if (req.getInt("newPointId") > 0) {
                    server.find("rentalVehicles", "id", req.getInt("vehicleId")).addProperty("pointId", req.getInt("newPointId"));
                }
                return StubServer.result("success", "The ride has ended");
            }
            return StubServer.result("error", "Unknown action");
        });

        server.on("rental-feedback.php", req -> {
            JsonObject rental = server.find("rentals", "id", req.getInt("rentId"));
            if (rental == null || !"ended".equals(rental.get("status").getAsString())) {
                return StubServer.result("error", "No ended ride to rate");
            }
            double rating = Double.parseDouble(req.get("rating"));
            if (rating < 1 || rating > 5) {
                return StubServer.result("error", "The rating must be 1 to 5 stars");
            }
            rental.addProperty("rating", rating);
            rental.addProperty("comment", req.get("comment"));
            return StubServer.result("success", "Thank you for your feedback!");
        });

        // The bookable items of a point (objectId), as JSON text in msg.
        server.on("rental-bookings-data.php", req ->
                StubServer.result("success", server.filter("rentalBookingItems", "pointId", req.getInt("objectId")).toString()));

        // A user of the event takes a new e-mail; "google-login" marks it verified.
        server.on("update-user.php", req -> {
            JsonObject user = null;
            for (JsonElement e : server.filter("users", "username", req.get("username"))) {
                if (e.getAsJsonObject().get("eventID").getAsInt() == req.getInt("eventId")) {
                    user = e.getAsJsonObject();
                }
            }
            if (user == null) {
                return StubServer.result(0, "User not found");
            }
            if (!"google-login".equals(req.get("type"))) {
                return StubServer.result(0, "Unknown update type");
            }
            user.addProperty("email", req.get("email"));
            user.addProperty("verified", req.getInt("verified"));
            return StubServer.result(1, "OK");
        });
    }

    private static JsonObject startedRental(StubServer server, int vehicleId) {
        for (JsonElement e : server.filter("rentals", "vehicleId", vehicleId)) {
            if ("started".equals(e.getAsJsonObject().get("status").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** "success" when the vehicle stands at the point and is free; a booked one needs its code. */
    private static JsonObject availability(StubServer server, int vehicleId, int eventId, int pointId, String code) {
        JsonObject vehicle = server.find("rentalVehicles", "id", vehicleId);
        if (vehicle == null || vehicle.get("eventId").getAsInt() != eventId || vehicle.get("pointId").getAsInt() != pointId) {
            return StubServer.result("error", "No such vehicle at this point");
        }
        if (startedRental(server, vehicleId) != null) {
            return StubServer.result("error", "The vehicle is already in use");
        }
        JsonArray bookings = server.filter("rentalBookings", "vehicleId", vehicleId);
        if (bookings.size() > 0) {
            if (code == null || code.isEmpty()) {
                return StubServer.result("code-needed", "The vehicle is booked: enter your booking code");
            }
            boolean booked = false;
            for (JsonElement e : bookings) {
                booked |= code.equals(e.getAsJsonObject().get("code").getAsString());
            }
            if (!booked) {
                return StubServer.result("error", "Wrong booking code");
            }
        }
        return StubServer.result("success", "The vehicle is available");
    }

    /** The app's Vehicle: the stored vehicle with its type and its schedule with the priced days. */
    private static JsonObject vehicleAnswer(StubServer server, JsonObject vehicle) {
        JsonObject answer = vehicle.deepCopy();
        answer.add("type", server.find("rentalTypes", "id", vehicle.get("typeId").getAsInt()));
        JsonObject schedule = server.find("rentalSchedules", "id", vehicle.get("scheduleId").getAsInt()).deepCopy();
        JsonArray days = new JsonArray();
        for (JsonElement e : schedule.getAsJsonArray("days")) {
            JsonObject day = e.getAsJsonObject().deepCopy();
            day.addProperty("scheduleId", schedule.get("id").getAsInt());
            days.add(day);
        }
        schedule.add("days", days);
        answer.add("schedule", schedule);
        return answer;
    }
}
