/*
 * Part of the server stand-in (see StubServer): endpoints for the event front page
 * (AppStartActivity): events near a place, text search, an event's details with its languages,
 * its companions in a language, and the ticket check.
 *
 * Events and topics come from data/events.json. An event keeps its descriptions per language
 * ("descriptions"), its languages, its default "language" and its companions per language
 * ("companionsByLanguage"); lists and search hits leave the details out. A ticket counts as
 * bought when "ticketPurchases" holds one for the device and event that has not ended (the
 * tickets endpoints store them).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class EventEndpoints {
    /** How far events are listed on the first query, which is sent without a zoom. */
    static final double FIRST_QUERY_KM = 400;

    private EventEndpoints() {
    }

    static void register(StubServer server) {
        // Events near the sent place, nearest first, within a reach that shrinks as the map
        // zooms in; with the topics they carry.
        server.on("api/eventsWithFilter", req -> {
            double lat = number(req.json, "latitude");
            double lng = number(req.json, "longitude");
            double zoom = number(req.json, "zoom");
            int topic = (int) number(req.json, "topic");
            double reachKm = zoom <= 0 ? FIRST_QUERY_KM : Math.max(5, Math.min(FIRST_QUERY_KM, 40075 / Math.pow(2, zoom) * 4));
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : server.list("events")) {
                JsonObject event = e.getAsJsonObject();
                if (!event.has("latitude") || (topic > 0 && !hasTopic(event, topic))) {
                    continue;
                }
                double meters = distanceMeters(lat, lng, event.get("latitude").getAsDouble(), event.get("longitude").getAsDouble());
                if (meters <= reachKm * 1000) {
                    JsonObject listed = listed(event);
                    listed.addProperty("distance", Math.round(meters));
                    near.add(listed);
                }
            }
            near.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            JsonArray events = new JsonArray();
            JsonArray topics = new JsonArray();
            for (JsonObject event : near) {
                events.add(event);
                for (JsonElement id : array(event, "topics")) {
                    JsonObject known = server.find("topics", "ID", id.getAsInt());
                    if (known != null && !topics.contains(known)) {
                        topics.add(known);
                    }
                }
            }
            JsonObject answer = status("success", "");
            answer.add("events", events);
            answer.add("topics", topics);
            return answer;
        });

        // Events whose name or description (in any language) holds the phrase; name hits first.
        server.on("api/search", req -> {
            String phrase = lower(text(req.json, "text").trim());
            List<JsonObject> byName = new ArrayList<>();
            List<JsonObject> byText = new ArrayList<>();
            for (JsonElement e : server.list("events")) {
                JsonObject event = e.getAsJsonObject();
                if (lower(text(event, "name")).contains(phrase)) {
                    byName.add(listed(event));
                } else if (lower(text(event, "description")).contains(phrase) || descriptionsContain(event, phrase)) {
                    byText.add(listed(event));
                }
            }
            JsonArray events = new JsonArray();
            byName.forEach(events::add);
            byText.forEach(events::add);
            JsonObject answer = status("success", events.isEmpty() ? "Nothing found" : "");
            answer.add("events", events);
            return answer;
        });

        // One event with its details: the description in its default language, all descriptions
        // and languages, and the companions of the default language.
        server.on("api/event/{eventId}/languages", req -> {
            JsonObject event = server.find("events", "id", req.getInt("eventId"));
            if (event == null) {
                return status("error", "No event found or not active");
            }
            JsonObject details = event.deepCopy();
            details.remove("companionsByLanguage");
            String language = text(event, "language");
            details.addProperty("description", translation(event, language));
            details.add("companions", companions(event, language));
            JsonObject answer = status("success", "");
            answer.add("event", details);
            return answer;
        });

        // The companions (guides) of an event in one of its languages.
        server.on("api/event/{eventId}/companions/{language}", req -> {
            JsonObject event = server.find("events", "id", req.getInt("eventId"));
            String language = req.get("language");
            if (event == null || !event.has("companionsByLanguage") || !event.getAsJsonObject("companionsByLanguage").has(language)) {
                return status("error", "No companions in this language");
            }
            JsonObject answer = status("success", "");
            answer.add("companions", companions(event, language));
            return answer;
        });

        // Whether this device holds a ticket of the event that has not ended: status 1 with the
        // number of such tickets, else status 0 with 1 when its demo ticket is used up.
        server.on("payment-check-user.php", req -> {
            int eventID = req.getInt("eventID");
            long now = System.currentTimeMillis() / 1000;
            int valid = 0;
            boolean demoUsed = false;
            for (JsonObject purchase : TicketEndpoints.purchases(server, eventID, req.get("uniqID"))) {
                long end = purchase.has("end") ? purchase.get("end").getAsLong() : 0;
                if (end == 0 || end > now) {
                    valid++;
                }
                demoUsed |= purchase.has("mode") && purchase.get("mode").getAsInt() == 10;
            }
            JsonObject answer = StubServer.result(valid > 0 ? 1 : 0, valid > 0 ? "Ticket valid" : "No valid ticket");
            answer.addProperty("ID", valid > 0 ? valid : demoUsed ? 1 : 0);
            return answer;
        });
    }

    // An event as lists show it: without descriptions, languages, companions and password.
    private static JsonObject listed(JsonObject event) {
        JsonObject listed = event.deepCopy();
        for (String detail : new String[]{"descriptions", "languages", "companionsByLanguage", "regPw"}) {
            listed.remove(detail);
        }
        listed.addProperty("description", translation(event, text(event, "language")));
        return listed;
    }

    private static String translation(JsonObject event, String language) {
        for (JsonElement e : array(event, "descriptions")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("language").getAsString().equals(language)) {
                return d.get("translation").getAsString();
            }
        }
        return event.has("description") ? event.get("description").getAsString() : "";
    }

    private static boolean descriptionsContain(JsonObject event, String phrase) {
        for (JsonElement e : array(event, "descriptions")) {
            if (lower(text(e.getAsJsonObject(), "translation")).contains(phrase)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray companions(JsonObject event, String language) {
        JsonObject all = event.has("companionsByLanguage") ? event.getAsJsonObject("companionsByLanguage") : new JsonObject();
        return all.has(language) ? all.getAsJsonArray(language).deepCopy() : new JsonArray();
    }

    private static boolean hasTopic(JsonObject event, int topic) {
        for (JsonElement id : array(event, "topics")) {
            if (id.getAsInt() == topic) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static String lower(String text) {
        return text.toLowerCase(Locale.ROOT);
    }

    private static double number(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsDouble() : 0;
    }

    private static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    // great-circle distance (haversine)
    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
