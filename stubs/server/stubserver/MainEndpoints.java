/*
 * Part of the server stand-in (see StubServer): endpoints for the in-event screen (MainActivity):
 * the event download, map settings, GPS track, log, suggested points, tourist location, status.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class MainEndpoints {
    private MainEndpoints() {
    }

    static void register(StubServer server) {
        // Everything of the user's event: points, stages, classes, rental vehicles, the
        // companion the user chose, and the event itself with the picture of that companion and
        // the map ticket that the device holds (its latest one).
        server.on("get-all-event-data.php", req -> {
            JsonObject user = LoginEndpoints.loggedIn(server, req.get("username"), req.get("password"));
            if (user == null) {
                return StubServer.result(0, "Wrong username or password");
            }
            int eventID = user.get("eventID").getAsInt();
            JsonObject event = server.find("events", "id", eventID);
            JsonObject pack = StubServer.result(1, "OK");
            pack.add("points", server.filter("points", "eventID", eventID));
            pack.add("stages", server.filter("stages", "eventID", eventID));
            pack.add("classes", server.filter("classes", "eventID", eventID));
            pack.add("vehicles", server.filter("vehicles", "eventId", eventID));
            JsonObject joined = new JsonObject();
            joined.addProperty("ID", eventID);
            if (event != null) {
                joined.add("name", event.get("name"));
                joined.add("url", event.get("url"));
            }
            if (event != null && event.has("companions")) {
                for (JsonElement e : event.getAsJsonArray("companions")) {
                    JsonObject companion = e.getAsJsonObject();
                    if (companion.get("id").getAsInt() == req.getInt("userCompanionID")) {
                        pack.add("companion", companion);
                        joined.add("companionImageUrl", companion.get("imageUrl"));
                    }
                }
            }
            for (JsonObject purchase : TicketEndpoints.purchases(server, eventID, req.get("uniqid"))) {
                joined.add("mapTicket", TicketEndpoints.ticket(server, eventID, purchase.get("ticketID").getAsInt()));
            }
            pack.add("event", joined);
            return pack;
        });

        // The event's settings as they stand now.
        server.on("map-settings-refresh.php", req -> {
            JsonObject event = server.find("events", "id", req.getInt("eventID"));
            if (event == null || !event.has("settings")) {
                return StubServer.result(0, "Event not found");
            }
            JsonObject settings = event.getAsJsonObject("settings").deepCopy();
            settings.addProperty("status", 1);
            settings.addProperty("msg", "OK");
            return settings;
        });

        server.on("gps-data-save.php", req -> keep(server, req, "gpsTracks", "eventID", "username", "track"));
        server.on("user-log-save.php", req -> keep(server, req, "userLogs", "eventID", "username", "json"));
        server.on("new-review-point.php", req -> keep(server, req, "reviewPoints",
                "itemID", "username", "wpName", "wpDescr", "yourEmail", "classUrl", "stageUrl", "yourLat", "yourLng", "lang"));
        server.on("current-location-tourist.php", req -> keep(server, req, "touristLocations",
                "eventID", "username", "latitude", "longitude", "accuracy", "speed", "bearing", "lockPointID"));

        // Tracking on or off, kept on the user.
        server.on("update-user-status-mode.php", req -> {
            JsonObject user = server.find("users", "username", req.get("username"));
            if (user == null) {
                return StubServer.result(0, "User not found");
            }
            user.addProperty("statusMode", req.get("mode"));
            user.addProperty("statusTime", req.get("time"));
            return StubServer.result(1, "OK");
        });
    }

    // keeps the named fields of a call in a list; JSON texts are kept as JSON
    private static JsonObject keep(StubServer server, StubServer.Request req, String list, String... fields) {
        JsonObject kept = new JsonObject();
        for (String field : fields) {
            String value = req.get(field);
            if (value != null && (value.startsWith("[") || value.startsWith("{"))) {
                kept.add(field, JsonParser.parseString(value));
            } else {
                kept.addProperty(field, value);
            }
        }
        server.list(list).add(kept);
        return StubServer.result(1, "OK");
    }
}
