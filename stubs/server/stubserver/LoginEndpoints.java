/*
 * Part of the server stand-in (see StubServer): endpoints for login and registration: users,
 * classes, avatars, passwords.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class LoginEndpoints {
    private LoginEndpoints() {
    }

    static void register(StubServer server) {
        // A user of an event, kept in "users". An anonymous registration (no username) gets a
        // generated name, and the same device gets its earlier anonymous user back. The server
        // makes the password; the app keeps it from the answer.
        server.on("new-app-user.php", req -> {
            JsonObject event = server.find("events", "url", req.get("eventUrl"));
            if (event == null) {
                return StubServer.result(0, "Event not found");
            }
            String username = req.get("username");
            if (username == null || username.isEmpty()) {
                for (JsonElement e : server.filter("users", "uniqid", req.get("uniqID"))) {
                    JsonObject known = e.getAsJsonObject();
                    if (known.get("anonymous").getAsBoolean() && known.get("eventID").getAsInt() == event.get("id").getAsInt()) {
                        return userAnswer(known, event);
                    }
                }
                username = "user_" + (server.list("users").size() + 1);
            } else if (userOfEvent(server, username, event) != null) {
                return StubServer.result(0, "This username is already taken");
            }
            JsonObject user = new JsonObject();
            user.addProperty("ID", server.list("users").size() + 1);
            user.addProperty("username", username);
            user.addProperty("password", UUID.randomUUID().toString().substring(0, 8));
            user.addProperty("email", req.get("email"));
            user.addProperty("customInfo", req.get("customInfo"));
            user.addProperty("iconUrl", req.get("avatarPath"));
            user.addProperty("classID", req.getInt("classID"));
            user.addProperty("uniqid", req.get("uniqID"));
            user.addProperty("anonymous", req.get("username") == null || req.get("username").isEmpty());
            user.addProperty("eventID", event.get("id").getAsInt());
            server.list("users").add(user);
            return userAnswer(user, event);
        });

        // Logs in a stored user: the password must match the one the server gave out.
        server.on("user-login.php", req -> {
            for (JsonElement e : server.filter("users", "username", req.get("username"))) {
                JsonObject user = e.getAsJsonObject();
                if (user.get("password").getAsString().equals(req.get("password"))) {
                    return userAnswer(user, server.find("events", "id", user.get("eventID").getAsInt()));
                }
            }
            return StubServer.result(0, "Wrong username or password");
        });
    }

    static JsonObject userOfEvent(StubServer server, String username, JsonObject event) {
        for (JsonElement e : server.filter("users", "username", username)) {
            if (e.getAsJsonObject().get("eventID").getAsInt() == event.get("id").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The User answer: the stored user with the settings of its event. */
    static JsonObject userAnswer(JsonObject user, JsonObject event) {
        JsonObject answer = user.deepCopy();
        answer.addProperty("status", 1);
        answer.addProperty("msg", "OK");
        answer.addProperty("eventUrl", event.get("url").getAsString());
        answer.addProperty("eventType", event.has("app_pictures") ? event.get("app_pictures").getAsInt() : 0);
        answer.addProperty("displayName", user.get("username").getAsString());
        if (event.has("color")) {
            answer.addProperty("color", event.get("color").getAsString());
        }
        return answer;
    }
}
