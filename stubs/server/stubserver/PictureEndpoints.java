/*
 * Part of the server stand-in (see StubServer): endpoints for camera filters, pictures and the gallery.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PictureEndpoints {
    private PictureEndpoints() {
    }

    static void register(StubServer server) {
        // The camera's filters for an event (CameraFilterData: status "success" and its list).
        server.on("camera-filters.php", req -> {
            JsonArray filters = new JsonArray();
            for (JsonElement e : server.filter("cameraFilters", "eventID", req.getInt("eventID"))) {
                JsonObject filter = new JsonObject();
                filter.add("name", e.getAsJsonObject().get("name"));
                filter.addProperty("imgUrl", address(e.getAsJsonObject().get("imgUrl").getAsString()));
                filter.addProperty("horizontalImgUrl", address(e.getAsJsonObject().get("horizontalImgUrl").getAsString()));
                filters.add(filter);
            }
            JsonObject answer = StubServer.result("success", "");
            answer.add("filters", filters);
            return answer;
        });

        // The event's gallery (GalleryData): the image addresses kept for the event.
        server.on("gallery.php", req -> {
            JsonArray images = new JsonArray();
            for (JsonElement e : server.filter("galleryImages", "eventID", req.getInt("eventID"))) {
                images.add(address(e.getAsJsonObject().get("url").getAsString()));
            }
            JsonObject answer = StubServer.result(images.size() > 0 ? 1 : 0, images.size() > 0 ? "OK" : "No pictures in this event yet");
            answer.add("images", images);
            return answer;
        });

        // A picture of a point from a logged-in user, kept in "pictures". A "replace" timestamp
        // puts it in place of the user's earlier picture of that point taken at that time.
        server.on("upload-img.php", req -> {
            JsonObject user = LoginEndpoints.loggedIn(server, req.get("username"), req.get("password"));
            byte[] image = req.files.isEmpty() ? null : req.files.values().iterator().next();
            if (user == null) {
                return StubServer.result(0, "Wrong username or password");
            }
            if (image == null || image.length == 0) {
                return StubServer.result(0, "No picture received");
            }
            JsonObject earlier = picture(server, user, req.getInt("pointID"), req.get("replace"));
            if (earlier != null) {
                server.list("pictures").remove(earlier);
            }
            JsonObject picture = new JsonObject();
            picture.addProperty("username", user.get("username").getAsString());
            picture.addProperty("eventID", user.get("eventID").getAsInt());
            picture.addProperty("pointID", req.getInt("pointID"));
            picture.addProperty("timestamp", req.get("timestamp"));
            picture.addProperty("latitude", req.get("latitude"));
            picture.addProperty("longitude", req.get("longitude"));
            picture.addProperty("allowPublic", req.getInt("allowPublic"));
            picture.addProperty("bytes", image.length);
            server.list("pictures").add(picture);
            JsonObject answer = StubServer.result(1, earlier != null ? "Picture replaced" : "Picture saved");
            answer.addProperty("ID", req.getInt("dbID"));
            answer.addProperty("timestamp", req.get("timestamp"));
            return answer;
        });

        // Whether the server has the user's picture of a point taken at a time (SimpleQuery).
        server.on("is-picture-sent.php", req -> {
            JsonObject user = LoginEndpoints.loggedIn(server, req.get("username"), req.get("password"));
            if (user == null) {
                return StubServer.result("error", "Wrong username or password");
            }
            boolean sent = picture(server, user, req.getInt("pointID"), req.get("timestamp")) != null;
            return StubServer.result(sent ? "success" : "not-sent", sent ? "Picture received" : "Picture not received");
        });
    }

    /** The data file names images by their path on this host; an empty path stays empty. */
    private static String address(String path) {
        return path.isEmpty() ? "" : System.getProperty(StubServer.SERVER_SETTING) + "/" + path;
    }

    private static JsonObject picture(StubServer server, JsonObject user, int pointID, String timestamp) {
        for (JsonElement e : server.filter("pictures", "pointID", pointID)) {
            JsonObject picture = e.getAsJsonObject();
            if (picture.get("username").getAsString().equals(user.get("username").getAsString())
                    && picture.get("timestamp").getAsString().equals(String.valueOf(timestamp))) {
                return picture;
            }
        }
        return null;
    }
}
