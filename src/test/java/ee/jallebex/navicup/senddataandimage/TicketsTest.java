/*
 * Robolectric tests for map tickets and point items, run against a stub server. Each test builds a
 * screen from the intent extras the previous screen would pass, most often an event JSON with the
 * tickets fetched from the server. The tests then check rows, toasts, started intents and the
 * records the server keeps in ticketPurchases, stripeIntents and invoices. Screens open after
 * asynchronous requests, so the helpers wait and poll instead of idling once. Every read of the
 * server's lists holds the server object's lock, and each test runs under its own device ID so its
 * purchases can be picked out.
 */
package ee.jallebex.navicup.senddataandimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.parsers.PaymentIntentJsonParser;
import com.stripe.android.view.PaymentRelayActivity;

import ee.jallebex.navicup.senddataandimage.MapTicket.FirstTicketSelect;
import ee.jallebex.navicup.senddataandimage.MapTicket.SecondTicketPayment;
import ee.jallebex.navicup.senddataandimage.PaymentObject.PaymentObject;
import ee.jallebex.navicup.senddataandimage.PaymentObject.PaymentObjectActivity;
import ee.jallebex.navicup.senddataandimage.PaymentObject.PaymentObjectCheckout;
import ee.jallebex.navicup.senddataandimage.PaymentObject.PaymentObjectSuccess;
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Tickets and payments: choosing a map ticket, redeeming a code, paying for a ticket (unpaid
 * here), my tickets with the countdown and the invoice, items sold at a point and their checkout.
 * Card payments go through the real Stripe client, which cannot reach Stripe here: it answers
 * unpaid. Only the last test sets a payment to paid, by a shadow among the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {
    /**
     * Reassigned in every setUp.
     */
    private StubServer server;
    /**
     * A device ID unique to each test. It is used as the ANDROID_ID and matched against a
     * purchase's uniqID.
     */
    private String device;
    /**
     * The package's default preferences file, where the ticket screens keep event, ticket end,
     * online state and purchase count.
     */
    private SharedPreferences auth;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // nanoTime makes the ID differ from test to test, so purchase() filters to this test's own
        // records.
        device = "device-" + System.nanoTime();
        // Writes the ID into Robolectric's secure settings, where the app reads ANDROID_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        // Mode 0 is MODE_PRIVATE. The name is the default-preferences file name.
        auth = RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
    }

    /** The event as the front page hands it on, with its tickets as the server lists them. */
    private static JsonObject event(int id, int registrationType) throws Exception {
        // Fetches the event's tickets synchronously and wraps them in the event fields the screens
        // read. registration_type selects the flow: 0 lists tickets with the code row, 1 is used
        // for code redemption, and 3 is used for the password event.
        DataObject.MapTicketData tickets = RestClient.get().getEventTickets(id).execute().body();
        JsonObject event = new JsonObject();
        event.addProperty("id", id);
        event.addProperty("name", "Trail " + id);
        event.addProperty("url", "trail-" + id);
        event.addProperty("registration_type", registrationType);
        // Gson turns the ticket objects into a JSON tree, so the screen parses them as the server
        // sent them.
        event.add("mapTickets", new Gson().toJsonTree(tickets.getTickets()));
        return event;
    }

    private static FirstTicketSelect selectTicket(JsonObject event, int demoStatus) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirstTicketSelect.class)
                .putExtra("EVENT", event.toString()).putExtra("DEMO_STATUS", demoStatus);
        return Robolectric.buildActivity(FirstTicketSelect.class, intent).setup().get();
    }

    private static List<String> rowTitles(Activity activity) {
        // Rows are read in display order from the container, taking each row's te_title text.
        LinearLayout rows = activity.findViewById(R.id.lin_ticket_container);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.te_title)).getText().toString());
        }
        return titles;
    }

    private static void tapRow(Activity activity, int index) {
        View row = ((LinearLayout) activity.findViewById(R.id.lin_ticket_container)).getChildAt(index);
        // Sends a raw down and up pair at (0,0) instead of performClick, so a row that reacts to
        // touch events gets a full tap.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static void enterCode(Activity activity, String code) {
        ((EditText) activity.findViewById(R.id.et_number)).setText(code);
        // Clicks the check button with whatever is typed. An empty code is turned away before any
        // request, so its toast can be read without waiting.
        activity.findViewById(R.id.btn_check).performClick();
    }

    /** Waits for the next screen the app starts and returns its intent. */
    private static Intent started(Activity activity, Class<?> screen) {
        // Peeks without consuming until the wanted screen is first in the queue, then consumes it.
        // The test waits while the intent for another screen stays ahead.
        AppTestSupport.waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(screen.getName());
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void waitForToast(String text) {
        // showedToast matches any toast shown during the test, not only the latest one.
        AppTestSupport.waitFor(() -> ShadowToast.showedToast(text));
    }

    /**
     * Returns this device's first purchase of the ticket, or null if the server has none.
     */
    private JsonObject purchase(int ticketID) {
        synchronized (server) {
            for (JsonElement e : server.filter("ticketPurchases", "uniqID", device)) {
                if (e.getAsJsonObject().get("ticketID").getAsInt() == ticketID) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * A count taken before an action. The entry at the old count is the first payment intent that
     * the action created.
     */
    private int stripeIntents() {
        synchronized (server) {
            return server.list("stripeIntents").size();
        }
    }

    /**
     * Types a test card into Stripe's card widget, presses pay and waits for Stripe's client to
     * hand its answer to the screen, as Stripe's relay screen does.
     */
    private static void payByCard(Activity screen, int payButton) {
        ((EditText) screen.findViewById(com.stripe.android.R.id.et_card_number)).setText("4242424242424242");
        ((EditText) screen.findViewById(com.stripe.android.R.id.et_expiry)).setText("12/34");
        ((EditText) screen.findViewById(com.stripe.android.R.id.et_cvc)).setText("123");
        ((EditText) screen.findViewById(com.stripe.android.R.id.et_postal_code)).setText("12345");
        // Once the card is complete, the screen asks the server for a payment intent and hands it
        // to Stripe's client. The client starts Stripe's relay screen for a result.
        screen.findViewById(payButton).performClick();
        AppTestSupport.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(screen).peekNextStartedActivityForResult();
            return next != null && next.intent.getComponent().getClassName().equals(PaymentRelayActivity.class.getName());
        });
        // Takes the for-result request so its intent can drive the relay screen.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The same start is also in the plain started queue. Dropping it lets later peeks see only
        // the app's next screen, or nothing.
        shadowOf(screen).getNextStartedActivity();
        Activity relay = Robolectric.buildActivity(PaymentRelayActivity.class, request.intent).setup().get();
        // The relay's result code and intent go back into the screen's onActivityResult, as they
        // would after a real relay.
        shadowOf(screen).receiveResult(request.intent, shadowOf(relay).getResultCode(), shadowOf(relay).getResultIntent());
    }

    /**
     * Depth-first search that returns the first EditText in the view tree, or null if there is
     * none. It finds the invoice dialog's input, which has no ID known here.
     */
    private static EditText editTextIn(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void listsTheEventsTicketsAndOffersACode() throws Exception {
        FirstTicketSelect select = selectTicket(event(9101, 0), 0);

        assertEquals("Trail 9101", ((TextView) select.findViewById(R.id.te_event_title)).getText().toString());
        // The rows in order: demo ticket, free one-hour ticket shown with "-", the 4.50 € day
        // ticket and the unlimited 15 € ticket.
        assertEquals(List.of("10:00 min · demo recording", "1:00:00 h · -", "24:00:00 h · 4.50 €", "Unlimited h · 15 €"), rowTitles(select));
        // The code-entry row is shown for a registration_type 0 event that has no donate ticket.
        assertEquals(View.VISIBLE, select.findViewById(R.id.lin_ticket_6_container).getVisibility());
    }

    @Test
    public void hidesTheDemoTicketOnceTheDemoWasUsed() throws Exception {
        FirstTicketSelect select = selectTicket(event(9101, 0), 1);

        // Same event with DEMO_STATUS 1: the demo row is left out and the others keep their order.
        assertEquals(List.of("1:00:00 h · -", "24:00:00 h · 4.50 €", "Unlimited h · 15 €"), rowTitles(select));
    }

    @Test
    public void acceptsTheDonateTicketAtOnceAndGoesToLogin() throws Exception {
        // A non-zero count that the donate flow must reset to 0.
        auth.edit().putInt("user_purchased_ticket_count", 3).commit();

        FirstTicketSelect select = selectTicket(event(9102, 0), 0);

        // the donate ticket stops the listing and is taken without a tap
        assertTrue(rowTitles(select).isEmpty());
        // With the donate ticket in event 9102 no rows are drawn and the code row is hidden. The
        // screen resets the count, records a donate purchase of ticket 111 and opens login with
        // the event.
        assertEquals(View.GONE, select.findViewById(R.id.lin_ticket_6_container).getVisibility());
        assertEquals(0, auth.getInt("user_purchased_ticket_count", -1));
        Intent login = started(select, LoginActivity.class);
        assertEquals(9102, new Gson().fromJson(login.getStringExtra("event"), DataObject.EventData.class).getId());
        assertEquals("donate", purchase(111).get("type").getAsString());
    }

    @Test
    public void redeemsAThirdPartyCodeAndRefusesEmptyWrongAndUsedOnes() throws Exception {
        FirstTicketSelect select = selectTicket(event(9101, 1), 0);

        // An empty code is refused with the label_mapTicket_Error_02 text, checked at once because
        // no request is made.
        enterCode(select, "");
        assertEquals(select.getString(R.string.label_mapTicket_Error_02), ShadowToast.getTextOfLatestToast());
        // An unknown code shows a toast from the server's answer and opens nothing.
        enterCode(select, "TOURIST-0000");
        waitForToast("Unknown code");
        assertNull(shadowOf(select).peekNextStartedActivity());

        // A valid code opens login, and the server records a purchase of ticket 104 carrying the
        // code.
        enterCode(select, "TOURIST-4821");
        started(select, LoginActivity.class);
        assertEquals("TOURIST-4821", purchase(104).get("code").getAsString());

        // Redeeming the same code again is refused as already used.
        enterCode(select, "TOURIST-4821");
        waitForToast("This code has already been used");
    }

    @Test
    public void aFreeTicketOfAPasswordEventRegistersAnonymouslyAndOpensTheMap() throws Exception {
        // The password flow looks the event up by URL on the server. It is added only if missing,
        // so the list gains no duplicates.
        synchronized (server) {
            if (server.find("events", "url", "trail-9101") == null) {
                JsonObject known = new JsonObject();
                known.addProperty("id", 9101);
                known.addProperty("url", "trail-9101");
                server.list("events").add(known);
            }
        }
        JsonObject event = event(9101, 3);
        // app_pictures and regPw are event fields the password flow reads. regPw is the password
        // the dialog must match.
        event.addProperty("app_pictures", 5);
        event.addProperty("regPw", "lighthouse");
        FirstTicketSelect select = selectTicket(event, 0);

        // Row 1 is the free one-hour ticket, because the demo ticket takes row 0.
        tapRow(select, 1);
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_password)).setText("harbour");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A wrong password shows a toast and starts nothing.
        waitForToast("Incorrect event password!");

        tapRow(select, 1);
        // The second tap must open a new dialog, so the test waits for one that is not the first.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.edit_password)).setText("lighthouse");
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The right password opens the map and stores the event as authorised and online. The
        // server records a zero-price purchase of ticket 102.
        started(select, MainActivity.class);
        assertEquals(9101, auth.getInt("auth_eventId", 0));
        assertEquals(1, auth.getInt("isOnline", 0));
        assertEquals("zero-price", purchase(102).get("type").getAsString());
        // the map's ticket button shows the end of the hour that was taken
        assertTrue(auth.getInt("auth_ticketEnd", 0) > System.currentTimeMillis() / 1000);
    }

    @Test
    public void aPaidTicketOpensItsPaymentWithTheEventAndTheTicket() throws Exception {
        FirstTicketSelect select = selectTicket(event(9101, 0), 0);

        // Row 2 is the 4.50 € ticket. Paid tickets open the payment screen directly and record
        // nothing yet.
        tapRow(select, 2);

        Intent payment = shadowOf(select).getNextStartedActivity();
        assertEquals(SecondTicketPayment.class.getName(), payment.getComponent().getClassName());
        assertEquals(9101, new Gson().fromJson(payment.getStringExtra("EVENT"), DataObject.EventData.class).getId());
        DataObject.MapTicket ticket = new Gson().fromJson(payment.getStringExtra("TICKET"), DataObject.MapTicket.class);
        assertEquals(103, ticket.getID());
        assertEquals(4.5f, ticket.getPrice(), 0f);
        assertNull(purchase(103));
    }

    @Test
    public void aTicketPaymentAsksForACardAndEndsUnpaid() throws Exception {
        JsonObject event = event(9101, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondTicketPayment.class)
                .putExtra("EVENT", event.toString())
                .putExtra("TICKET", event.getAsJsonArray("mapTickets").get(2).toString());
        SecondTicketPayment payment = Robolectric.buildActivity(SecondTicketPayment.class, intent).setup().get();
        TextView payBtn = payment.findViewById(R.id.payBtn);
        assertEquals("Pay 4.50 €", payBtn.getText().toString());
        int before = stripeIntents();

        // without a card nothing is asked of the server
        payBtn.performClick();
        assertEquals(before, stripeIntents());

        payByCard(payment, R.id.payBtn);
        // The pay button becomes visible again once the attempt is over, and the asserts wait for
        // that.
        AppTestSupport.waitFor(() -> payBtn.getVisibility() == View.VISIBLE);

        JsonObject secret;
        synchronized (server) {
            // The entry at the old count is the intent made by this payment. Its amount is in
            // cents: 4.50 € becomes 450.
            secret = server.list("stripeIntents").get(before).getAsJsonObject();
        }
        assertEquals(103, secret.get("itemID").getAsInt());
        assertEquals(450, secret.get("amount").getAsInt());
        // Without a paid shadow the payment fails. The screen stays open with the failure toast,
        // and no purchase is stored.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(payment.getString(R.string.ticket_payment_failed)));
        assertFalse(payment.isFinishing());
        assertNull(purchase(103));
    }

    private UserPayments myTickets(DataObject.MapTicket ticket, long ticketEnd) throws Exception {
        // The ticket end is stored as epoch seconds cast to int. The event carries the held ticket
        // under mapTicket.
        auth.edit().putInt("auth_ticketEnd", (int) ticketEnd).commit();
        JsonObject event = event(9101, 0);
        event.add("mapTicket", new Gson().toJsonTree(ticket));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserPayments.class).putExtra("EVENT", event.toString());
        return Robolectric.buildActivity(UserPayments.class, intent).setup().get();
    }

    @Test
    public void myTicketsShowTheCountdownAndOpenAnotherTicketsPayment() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // The end is 3700 s ahead, 1:01:40. A few seconds may pass before the text is set, so the
        // pattern accepts 1:00 or 1:01 with any seconds.
        UserPayments payments = myTickets(new DataObject.MapTicket(103, "The whole day on the map", 4.5f, 86400, 0), now + 3700);

        TextView countdown = payments.findViewById(R.id.my_payments_countdown_txt);
        AppTestSupport.waitFor(() -> countdown.getText().length() > 0);
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("1:0[01]:\\d\\d"));
        assertEquals("4.50 €", ((TextView) payments.findViewById(R.id.my_payments_price_txt)).getText().toString());
        // 86400 s of ticket time shows as "Ticket - 24:00".
        assertEquals("Ticket - 24:00", ((TextView) payments.findViewById(R.id.my_payments_time_txt)).getText().toString());

        RecyclerView list = payments.findViewById(R.id.ticketRecyclerView);
        AppTestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        // A RecyclerView only creates child views after measure and layout, and getChildAt(3)
        // needs them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        assertEquals("Unlimited time h · 15€", ((TextView) list.getChildAt(3).findViewById(R.id.ticketDetailHeader)).getText().toString());
        // Row 3 is the unlimited ticket 104. Tapping it opens its payment screen, marked as opened
        // from the map.
        list.getChildAt(3).performClick();
        Intent payment = started(payments, SecondTicketPayment.class);
        assertTrue(payment.getBooleanExtra("IS_FROM_MAP", false));
        assertEquals(104, new Gson().fromJson(payment.getStringExtra("TICKET"), DataObject.MapTicket.class).getID());
    }

    @Test
    public void anEndedTicketIsExpiredAFreeOneIsADemoAndADonateOneHasNoCountdown() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // An end 5 s in the past shows the expired text. A price of 0 shows "Demo" instead of an
        // amount.
        UserPayments demo = myTickets(new DataObject.MapTicket(101, "", 0f, 600, 10), now - 5);

        TextView countdown = demo.findViewById(R.id.my_payments_countdown_txt);
        AppTestSupport.waitFor(() -> countdown.getText().length() > 0);
        assertEquals(demo.getString(R.string.paymentsExpired), countdown.getText().toString());
        assertEquals("Demo", ((TextView) demo.findViewById(R.id.my_payments_price_txt)).getText().toString());

        // With an end of 0 and this donate ticket, the countdown block is hidden.
        UserPayments donate = myTickets(new DataObject.MapTicket(111, "", 2f, 0, 2), 0);
        assertEquals(View.GONE, donate.findViewById(R.id.my_payments_countdown).getVisibility());
    }

    @Test
    public void sendsTheInvoiceToAValidEmailOnly() throws Exception {
        UserPayments payments = myTickets(new DataObject.MapTicket(103, "", 4.5f, 86400, 0), System.currentTimeMillis() / 1000 + 60);
        int before;
        synchronized (server) {
            before = server.list("invoices").size();
        }

        payments.findViewById(R.id.map_purchase_ticket_download_pdf).performClick();
        // The dialog is read straight after the click, so it is shown without any request.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editTextIn(dialog.getWindow().getDecorView()).setText("not an address");
        // A string that is not an address is refused with a toast, and no invoice is added.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Email empty or not valid!");

        payments.findViewById(R.id.map_purchase_ticket_download_pdf).performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        editTextIn(again.getWindow().getDecorView()).setText("anna@example.com");
        // A valid address sends the invoice and adds exactly one server record with the ticket ID
        // and email.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Invoice sent to anna@example.com");

        synchronized (server) {
            assertEquals(before + 1, server.list("invoices").size());
            JsonObject invoice = server.list("invoices").get(before).getAsJsonObject();
            assertEquals(103, invoice.get("itemID").getAsInt());
            assertEquals("anna@example.com", invoice.get("email").getAsString());
        }
    }

    @Test
    public void listsThePointsItemsAndReachesTheCheckoutWhichEndsUnpaid() {
        auth.edit().putInt("auth_eventId", 9101).commit();
        // Lists the items of point 501. auth_eventId gives the event the checkout charges under.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentObjectActivity.class).putExtra("pointID", 501);
        PaymentObjectActivity items = Robolectric.buildActivity(PaymentObjectActivity.class, intent).setup().get();

        ListView list = items.findViewById(R.id.payment_list);
        AppTestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Views are taken from the adapter directly, so the clicks below change these views and
        // not rows on screen.
        View coffee = list.getAdapter().getView(0, null, list);
        View leaflet = list.getAdapter().getView(1, null, list);
        assertEquals("Coffee", ((TextView) coffee.findViewById(R.id.item_title)).getText().toString());
        // The leaflet item has no price button.
        assertEquals(View.GONE, leaflet.findViewById(R.id.price_button).getVisibility());
        coffee.findViewById(R.id.plus_button).performClick();
        // The amount starts at 1, so two presses make 3 items: 3 × 2.50 € = 7.50 €, or 750 cents
        // on the intent.
        coffee.findViewById(R.id.plus_button).performClick();
        assertEquals("3 items", ((TextView) coffee.findViewById(R.id.amount)).getText().toString());
        assertEquals("Pay 7.50 €", ((TextView) coffee.findViewById(R.id.price_button)).getText().toString());

        // Paying creates a payment intent on the server. The checkout gets its secret and the item
        // with the amount.
        coffee.findViewById(R.id.price_button).performClick();
        Intent checkoutIntent = started(items, PaymentObjectCheckout.class);
        assertEquals(3, new Gson().fromJson(checkoutIntent.getStringExtra("paymentObject"), PaymentObject.class).getAmount());
        synchronized (server) {
            // The newest stripeIntents entry is the one created by this purchase.
            JsonObject secret = server.list("stripeIntents").get(server.list("stripeIntents").size() - 1).getAsJsonObject();
            assertEquals(secret.get("secret").getAsString(), checkoutIntent.getStringExtra("stripePaymentSecret"));
            assertEquals(750, secret.get("amount").getAsInt());
        }

        PaymentObjectCheckout checkout = Robolectric.buildActivity(PaymentObjectCheckout.class, checkoutIntent).setup().get();
        assertEquals("Coffee", ((TextView) checkout.findViewById(R.id.name)).getText().toString());
        assertEquals("Pay 7.50 €", ((TextView) checkout.findViewById(R.id.pay_button)).getText().toString());
        // Without the paid shadow the card payment fails. The checkout shows an Error dialog and
        // opens no further screen.
        payByCard(checkout, R.id.pay_button);

        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("Error", ((TextView) error.findViewById(R.id.alertTitle)).getText().toString());
        assertNull(shadowOf(checkout).peekNextStartedActivity());
    }

    /** Stripe's client answering paid: only this test's own code sets a payment to paid. */
    @Implements(Stripe.class)
    public static class PaidStripe {
        /**
         * Replaces Stripe.onPaymentResult. It parses a succeeded PaymentIntent with Stripe's own
         * parser and passes it to the callback with outcome code 1. Returning true reports the
         * result as handled, so the checkout reacts as to a payment that went through.
         */
        @Implementation
        protected boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<? super PaymentIntentResult> callback) throws Exception {
            JSONObject paid = new JSONObject().put("id", "pi_test").put("object", "payment_intent")
                    .put("status", "succeeded").put("amount", 250).put("currency", "eur")
                    .put("created", 0).put("livemode", false).put("payment_method_types", new org.json.JSONArray().put("card"));
            callback.onSuccess(new PaymentIntentResult(new PaymentIntentJsonParser().parse(paid), 1, null));
            return true;
        }
    }

    /**
     * instrumentedPackages lets Robolectric instrument Stripe's classes, which a shadow of one of
     * them needs before it can take effect.
     */
    @Test
    @Config(shadows = PaidStripe.class, instrumentedPackages = "com.stripe.android")
    public void aPaidCheckoutShowsTheItemAndLeadsBackToTheMap() throws Exception {
        // Asks the server for a payment secret as the items screen would, then gives the checkout
        // the first item of point 501 and that secret.
        String secret = RestClient.get().getPaymentObjectStripe(9101, device, 201, 2.5f, 1).execute().body().getMsg();
        String coffee = new Gson().toJson(RestClient.get().getPaymentObject(501).execute().body().getPaymentObjects().get(0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentObjectCheckout.class)
                .putExtra("paymentObject", coffee).putExtra("stripePaymentSecret", secret);
        PaymentObjectCheckout checkout = Robolectric.buildActivity(PaymentObjectCheckout.class, intent).setup().get();

        payByCard(checkout, R.id.pay_button);

        // After the paid result the checkout opens the success screen with the item.
        Intent successIntent = started(checkout, PaymentObjectSuccess.class);
        PaymentObjectSuccess success = Robolectric.buildActivity(PaymentObjectSuccess.class, successIntent).setup().get();
        assertTrue(((TextView) success.findViewById(R.id.recipe_description)).getText().toString().startsWith("Coffee"));
        success.findViewById(R.id.go_up_button).performClick();
        // The go-up button reopens the map and finishes the success screen. Masking the flags
        // checks only CLEAR_TOP, so other flags may be set as well.
        Intent map = started(success, MainActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, map.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(success.isFinishing());
    }
}
