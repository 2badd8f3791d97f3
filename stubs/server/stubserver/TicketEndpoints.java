/*
 * Part of the server stand-in (see StubServer): endpoints for tickets and payments.
 *
 * The event's map tickets ("mapTickets"), third-party codes ("thirdPartyCodes") and the items
 * sold at points ("paymentObjects") come from data/tickets.json. An accepted ticket is kept in
 * "ticketPurchases" (eventID, uniqID, ticketID, duration, type, code, end), which
 * payment-check-user reads; a used code is marked with the device that used it. Card payments
 * are Stripe's: this server only hands out a payment secret for a known item at its known price
 * and keeps it in "stripeIntents"; nothing here ever marks a payment as made.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class TicketEndpoints {
    private TicketEndpoints() {
    }

    static void register(StubServer server) {
        // The tickets of an event.
        server.on("tickets.php", req -> {
            JsonObject answer = StubServer.result(1, "");
            answer.add("tickets", server.filter("mapTickets", "eventID", req.getInt("eventID")));
            if (answer.getAsJsonArray("tickets").isEmpty()) {
                return StubServer.result(0, "This event has no tickets");
            }
            return answer;
        });

        // A ticket taken without paying: a free one ("zero-price"), the donate ticket ("donate")
        // or one that a third-party code pays for ("redeem", with the code).
        server.on("payment-accept-user.php", req -> {
            int eventID = req.getInt("eventID");
            String uniqID = req.get("uniqID");
            JsonObject ticket = ticket(server, eventID, req.getInt("ticketID"));
            if (ticket == null) {
                return StubServer.result(0, "Ticket not found");
            }
            String type = String.valueOf(req.get("type"));
            int mode = ticket.get("mode").getAsInt();
            String code = "";
            switch (type) {
                case "zero-price":
                    if (ticket.get("price").getAsDouble() != 0 || mode == 2) {
                        return StubServer.result(0, "This ticket must be paid");
                    }
                    if (mode == 10 && usedDemo(server, eventID, uniqID)) {
                        return StubServer.result(0, "The demo has already been used on this device");
                    }
                    break;
                case "donate":
                    if (mode != 2) {
                        return StubServer.result(0, "This is not a donate ticket");
                    }
                    break;
                case "redeem":
                    JsonObject known = unusedCode(server, eventID, req.get("code"));
                    if (known == null || known.get("ticketID").getAsInt() != ticket.get("ID").getAsInt()) {
                        return StubServer.result(0, "The code does not pay for this ticket");
                    }
                    known.addProperty("usedBy", uniqID);
                    code = known.get("code").getAsString();
                    break;
                default:
                    return StubServer.result(0, "Unknown ticket type: " + type);
            }
            int duration = ticket.get("duration").getAsInt();
            JsonObject purchase = new JsonObject();
            purchase.addProperty("eventID", eventID);
            purchase.addProperty("uniqID", uniqID);
            purchase.addProperty("ticketID", ticket.get("ID").getAsInt());
            purchase.addProperty("duration", duration);
            purchase.addProperty("mode", mode);
            purchase.addProperty("type", type);
            purchase.addProperty("code", code);
            purchase.addProperty("end", duration == 0 ? 0 : System.currentTimeMillis() / 1000 + duration);
            server.list("ticketPurchases").add(purchase);
            return StubServer.result(1, "Ticket accepted");
        });

        // A third-party code: the ticket it pays for (ID), unless it is unknown or used.
        server.on("payment-third-party-code.php", req -> {
            String code = String.valueOf(req.get("code")).trim();
            JsonObject known = null;
            for (JsonElement e : server.filter("thirdPartyCodes", "eventID", req.getInt("eventID"))) {
                if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                    known = e.getAsJsonObject();
                }
            }
            if (known == null) {
                return StubServer.result(0, "Unknown code");
            }
            if (known.has("usedBy")) {
                return StubServer.result(0, "This code has already been used");
            }
            JsonObject answer = StubServer.result(1, "Code accepted");
            answer.addProperty("ID", known.get("ticketID").getAsInt());
            return answer;
        });

        // The invoice of a ticket, sent to an e-mail address: kept in "invoices".
        server.on("payment-send-invoice.php", req -> {
            String email = String.valueOf(req.get("userEmail")).trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return StubServer.result(0, "E-mail address is not valid");
            }
            JsonObject item = "mapTicket".equals(req.get("type")) ? server.find("mapTickets", "ID", req.getInt("itemID")) : null;
            if (item == null) {
                return StubServer.result(0, "Nothing to invoice");
            }
            JsonObject invoice = new JsonObject();
            invoice.addProperty("type", req.get("type"));
            invoice.addProperty("itemID", item.get("ID").getAsInt());
            invoice.addProperty("email", email);
            invoice.addProperty("price", item.get("price").getAsDouble());
            server.list("invoices").add(invoice);
            return StubServer.result(1, "Invoice sent to " + email);
        });

        // A Stripe payment secret for a paid map ticket of the event, at its price.
        server.on("stripe-secret.php", req -> {
            JsonObject ticket = ticket(server, req.getInt("eventID"), req.getInt("itemID"));
            if (ticket == null) {
                return StubServer.result(0, "Ticket not found");
            }
            if (ticket.get("mode").getAsInt() == 2 || ticket.get("price").getAsDouble() <= 0) {
                return StubServer.result(0, "This ticket is not paid by card");
            }
            return paymentSecret(server, req, "mapTicket", ticket, 1);
        });

        // The items sold at a point.
        server.on("payment-objects.php", req -> {
            JsonObject answer = StubServer.result(1, "");
            answer.add("paymentObjects", server.filter("paymentObjects", "pointID", req.getInt("pointID")));
            if (answer.getAsJsonArray("paymentObjects").isEmpty()) {
                return StubServer.result(0, "Nothing is sold here");
            }
            return answer;
        });

        // A Stripe payment secret for an amount of one item, at its price.
        server.on("payment-objects-stripe.php", req -> {
            JsonObject item = server.find("paymentObjects", "ID", req.getInt("paymentID"));
            if (item == null || item.get("price").getAsDouble() <= 0) {
                return StubServer.result(0, "This item is not for sale");
            }
            if (req.getInt("itemAmount") < 1) {
                return StubServer.result(0, "Choose how many");
            }
            return paymentSecret(server, req, "paymentObject", item, req.getInt("itemAmount"));
        });
    }

    static JsonObject ticket(StubServer server, int eventID, int ticketID) {
        for (JsonElement e : server.filter("mapTickets", "ID", ticketID)) {
            if (e.getAsJsonObject().get("eventID").getAsInt() == eventID) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The tickets that the device has taken for the event, oldest first. */
    static List<JsonObject> purchases(StubServer server, int eventID, String uniqID) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.filter("ticketPurchases", "uniqID", uniqID)) {
            if (e.getAsJsonObject().get("eventID").getAsInt() == eventID) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static boolean usedDemo(StubServer server, int eventID, String uniqID) {
        for (JsonObject p : purchases(server, eventID, uniqID)) {
            if (p.get("mode").getAsInt() == 10) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject unusedCode(StubServer server, int eventID, String code) {
        for (JsonElement e : server.filter("thirdPartyCodes", "eventID", eventID)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("code").getAsString().equalsIgnoreCase(String.valueOf(code).trim()) && !c.has("usedBy")) {
                return c;
            }
        }
        return null;
    }

    // The secret Stripe's client confirms; the price the app shows must be the item's price.
    private static JsonObject paymentSecret(StubServer server, StubServer.Request req, String type, JsonObject item, int amount) {
        double price = item.get("price").getAsDouble();
        double sent;
        try {
            sent = Double.parseDouble(req.get("itemPrice"));
        } catch (RuntimeException e) {
            return StubServer.result(0, "Price missing");
        }
        if (Math.abs(sent - price) > 0.005) {
            return StubServer.result(0, "The price has changed, please reload");
        }
        String id = "pi_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        JsonObject intent = new JsonObject();
        intent.addProperty("secret", id + "_secret_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        intent.addProperty("type", type);
        intent.addProperty("itemID", item.get("ID").getAsInt());
        intent.addProperty("amount", Math.round(price * amount * 100));
        intent.addProperty("eventID", req.getInt("eventID"));
        intent.addProperty("uniqID", req.get("uniqID"));
        intent.addProperty("partnerID", req.getInt("partnerID"));
        intent.addProperty("status", "requires_payment_method");
        server.list("stripeIntents").add(intent);
        return StubServer.result(1, intent.get("secret").getAsString());
    }
}
