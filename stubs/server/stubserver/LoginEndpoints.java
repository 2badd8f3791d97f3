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
                        return userAnswer(server, known, event, req.get("uniqID"));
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
            return userAnswer(server, user, event, req.get("uniqID"));
        });

        // Logs in a stored user: the password must match the one the server gave out. The user
        // comes inside the answer ({"status": 1, "user": {...}}), as LoginActivity reads it.
        server.on("user-login.php", req -> {
            JsonObject user = loggedIn(server, req.get("username"), req.get("password"));
            if (user == null) {
                return StubServer.result(0, "Wrong username or password");
            }
            JsonObject answer = StubServer.result(1, "OK");
            answer.add("user", userAnswer(server, user, server.find("events", "id", user.get("eventID").getAsInt()), req.get("uniqID")));
            return answer;
        });

        // The classes of an event ("classes", by eventID) and its avatar choice ("avatars": one
        // entry per event with the comma-separated list the app shows and whether one is required).
        server.on("classes.php", req -> {
            JsonObject event = server.find("events", "id", req.getInt("eventID"));
            if (event == null) {
                return StubServer.result(0, "Event not found");
            }
            JsonObject answer = StubServer.result(1, "");
            answer.add("classes", server.filter("classes", "eventID", req.getInt("eventID")));
            JsonObject avatars = server.find("avatars", "eventID", req.getInt("eventID"));
            answer.addProperty("icons", avatars == null ? "" : avatars.get("icons").getAsString());
            answer.addProperty("iconRequired", avatars != null && avatars.get("required").getAsBoolean());
            return answer;
        });

        // The server mails a user of the event their password; here the mail is kept in
        // "passwordMails".
        server.on("forgot-password.php", req -> {
            JsonObject event = server.find("events", "id", req.getInt("eventID"));
            JsonObject user = event == null ? null : userOfEvent(server, req.get("username"), event);
            if (user == null) {
                return StubServer.result(0, "No user " + req.get("username") + " in this event");
            }
            String email = user.has("email") && !user.get("email").isJsonNull() ? user.get("email").getAsString() : "";
            if (!email.contains("@")) {
                return StubServer.result(0, "There is no email address for " + req.get("username"));
            }
            JsonObject mail = new JsonObject();
            mail.addProperty("to", email);
            mail.addProperty("username", user.get("username").getAsString());
            mail.addProperty("password", user.get("password").getAsString());
            server.list("passwordMails").add(mail);
            return StubServer.result(1, "The password was sent to <b>" + email + "</b>");
        });

        // The event's registration password (the event's "regPw"), compared as the app compares it.
        server.on("check-event-pw.php", req -> {
            JsonObject event = server.find("events", "id", req.getInt("eventID"));
            if (event == null) {
                return StubServer.result(0, "Event not found");
            }
            String regPw = event.has("regPw") ? event.get("regPw").getAsString() : "";
            return regPw.equalsIgnoreCase(req.get("regPw")) ? StubServer.result(1, "OK") : StubServer.result(0, "Wrong event password");
        });
    }

    /** The stored user with this name and the password the server gave out, else null. */
    static JsonObject loggedIn(StubServer server, String username, String password) {
        for (JsonElement e : server.filter("users", "username", username)) {
            if (e.getAsJsonObject().get("password").getAsString().equals(password)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject userOfEvent(StubServer server, String username, JsonObject event) {
        for (JsonElement e : server.filter("users", "username", username)) {
            if (e.getAsJsonObject().get("eventID").getAsInt() == event.get("id").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The User answer: the stored user with the settings of its event, and the end of the ticket
     * that the device holds for the event (0 when it holds none).
     */
    static JsonObject userAnswer(StubServer server, JsonObject user, JsonObject event, String uniqID) {
        JsonObject answer = user.deepCopy();
        answer.addProperty("status", 1);
        answer.addProperty("msg", "OK");
        answer.addProperty("eventUrl", event.get("url").getAsString());
        answer.addProperty("eventType", event.has("app_pictures") ? event.get("app_pictures").getAsInt() : 0);
        answer.addProperty("displayName", user.get("username").getAsString());
        if (event.has("color")) {
            answer.addProperty("color", event.get("color").getAsString());
        }
        long ticketEnd = 0;
        for (JsonObject purchase : TicketEndpoints.purchases(server, event.get("id").getAsInt(), uniqID)) {
            ticketEnd = Math.max(ticketEnd, purchase.get("end").getAsLong());
        }
        answer.addProperty("ticketEnd", ticketEnd);
        return answer;
    }
}
