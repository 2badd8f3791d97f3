/*
 * Part of the server stand-in (see StubServer): endpoints for points, offers, favourites, results.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PointEndpoints {
    private PointEndpoints() {
    }

    static void register(StubServer server) {
        // A user marks a point as a favourite or takes the mark back; the marks are kept in
        // "favorites", one per user and point. The answer counts the users who keep the point.
        server.on("add-favorite.php", req -> {
            JsonObject point = server.find("points", "point_id", req.getInt("pointID"));
            if (point == null) {
                return StubServer.result(0, "Point not found");
            }
            JsonObject mark = null;
            for (JsonElement e : server.filter("favorites", "pointID", req.getInt("pointID"))) {
                if (e.getAsJsonObject().get("username").getAsString().equals(req.get("username"))) {
                    mark = e.getAsJsonObject();
                }
            }
            if (mark == null) {
                mark = new JsonObject();
                mark.addProperty("pointID", req.getInt("pointID"));
                mark.addProperty("username", req.get("username"));
                server.list("favorites").add(mark);
            }
            mark.addProperty("stageID", req.getInt("stageID"));
            mark.addProperty("favorite", Boolean.parseBoolean(req.get("newStatus")));
            int count = 0;
            for (JsonElement e : server.filter("favorites", "pointID", req.getInt("pointID"))) {
                count += e.getAsJsonObject().get("favorite").getAsBoolean() ? 1 : 0;
            }
            return StubServer.result(1, String.valueOf(count));
        });

        // The event's offers whose point lies within the offer's radius of the sent location,
        // nearest first, each with its distance, its point (as JSON, with the distance too) and the
        // text in the asked language (else the first one the offer has).
        server.on("ads-or-offers.php", req -> {
            double lat = Double.parseDouble(req.get("latitude"));
            double lng = Double.parseDouble(req.get("longitude"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.filter("offers", "eventID", req.getInt("eventID"))) {
                JsonObject offer = e.getAsJsonObject();
                JsonObject point = server.find("points", "point_id", offer.get("pointID").getAsInt());
                if (point == null) {
                    continue;
                }
                double distance = meters(lat, lng, point.get("latitude").getAsDouble(), point.get("longitude").getAsDouble());
                if (distance > offer.get("radius").getAsInt()) {
                    continue;
                }
                JsonObject pointData = point.deepCopy();
                pointData.addProperty("distance_m", Math.round(distance));
                JsonObject ad = new JsonObject();
                ad.addProperty("ID", offer.get("ID").getAsLong());
                ad.addProperty("eventID", offer.get("eventID").getAsLong());
                ad.addProperty("pointID", offer.get("pointID").getAsLong());
                ad.addProperty("pointName", point.get("name").getAsString());
                ad.addProperty("latitude", point.get("latitude").getAsDouble());
                ad.addProperty("longitude", point.get("longitude").getAsDouble());
                ad.addProperty("radius", offer.get("radius").getAsInt());
                ad.addProperty("discount", offer.get("discount").getAsString());
                JsonObject texts = offer.getAsJsonObject("text");
                String language = req.get("language");
                ad.addProperty("text", texts.has(language) ? texts.get(language).getAsString()
                        : texts.entrySet().iterator().next().getValue().getAsString());
                ad.addProperty("pointData", server.gson.toJson(pointData));
                ad.addProperty("distance", distance);
                found.add(ad);
            }
            found.sort(Comparator.comparingDouble(ad -> ad.get("distance").getAsDouble()));
            JsonArray data = new JsonArray();
            found.forEach(data::add);
            JsonObject answer = StubServer.result(found.isEmpty() ? 0 : 1, found.isEmpty() ? "No offers nearby" : found.size() + " offers");
            answer.add("data", data);
            return answer;
        });
    }

    /** Great-circle distance in metres. */
    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
