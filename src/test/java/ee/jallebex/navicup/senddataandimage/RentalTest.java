/*
 * Robolectric tests that walk the rental flow screen by screen against a stub server: vehicle ID
 * entry, terms, card entry, a paid start, the ride timer, ride completion with photo and feedback,
 * and the end and success web pages. Before each test, setUp stores the vehicles of points 501 and
 * 502 in Room, where the ID screen looks them up. The helpers chain the screens: each one builds
 * the next activity from the intent the previous one started, which keeps the order enter ID,
 * terms, card, payment success. Tests marked with PaidStripe get a card that is accepted, so a
 * ride can start. The screens share state through the easyDb preferences and the stub server's
 * lists, and the tests check both.
 */
package ee.jallebex.navicup.senddataandimage;

import static ee.jallebex.navicup.senddataandimage.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardMultilineWidget;

import ee.jallebex.navicup.senddataandimage.Custom.DataHolder;
import ee.jallebex.navicup.senddataandimage.Rental.RentalCardInsert;
import ee.jallebex.navicup.senddataandimage.Rental.RentalDataObject;
import ee.jallebex.navicup.senddataandimage.Rental.RentalDatabase;
import ee.jallebex.navicup.senddataandimage.Rental.RentalEndView;
import ee.jallebex.navicup.senddataandimage.Rental.RentalEnterIdActivity;
import ee.jallebex.navicup.senddataandimage.Rental.RentalPaymentSuccessView;
import ee.jallebex.navicup.senddataandimage.Rental.RentalRideComplete;
import ee.jallebex.navicup.senddataandimage.Rental.RentalRideFeedback;
import ee.jallebex.navicup.senddataandimage.Rental.RentalTermsView;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;
import ee.jallebex.navicup.senddataandimage.retrofit.ServerResults;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RentalTest {
    /**
     * The Robolectric application, used for preferences, the Room database and the intents that
     * start screens.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced in every setUp. Tests read and change its lists directly, for example adding a user
     * or looking up a rental by vehicle.
     */
    private StubServer server;

    /** Stripe answering paid: test code only, for the tests that need a started ride. */
    @Implements(Stripe.class)
    public static class PaidStripe {
        /**
         * Replaces Stripe.createPaymentMethod. It calls the callback at once, on the calling
         * thread, with a fixed card payment method, so the card screen carries on as if the card
         * had been accepted.
         */
        @Implementation
        public void createPaymentMethod(PaymentMethodCreateParams params, String idempotencyKey,
                                        String stripeAccountId, ApiResultCallback<? super PaymentMethod> callback) throws Exception {
            callback.onSuccess(PaymentMethod.fromJson(new JSONObject("{\"id\":\"pm_paid_by_test\",\"type\":\"card\",\"livemode\":false}")));
        }
    }

    /**
     * Runs before every test, so each test starts with both points' vehicles in Room.
     */
    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        // The enter-ID lookups only find vehicles stored here, so any vehicle a test types must
        // belong to point 501 or 502.
        fillRentalDatabase(501);
        fillRentalDatabase(502);
    }

    /** As the app fills Room: a point's vehicles from rental-data-check, stored as MainActivity stores them. */
    private void fillRentalDatabase(int pointId) throws Exception {
        // A synchronous Retrofit call. The answer's msg is itself a JSON string holding the
        // vehicle list. A TypeToken is needed because the generic List type is erased at runtime.
        ServerResults answer = RestClient.get().rentalDataCheck("vehicles", pointId, 0).execute().body();
        List<RentalDataObject.Vehicle> vehicles = new Gson().fromJson(answer.getMsg(),
                new TypeToken<List<RentalDataObject.Vehicle>>() { }.getType());
        // Room rejects DAO calls on the main thread, and Robolectric runs the test on the main
        // thread, so the store runs on a one-off worker thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // get() blocks until the vehicles are stored, so no screen starts before Room is filled. A
        // failure surfaces as an ExecutionException and fails setUp.
        executor.submit(() -> {
            MainActivity.storeRentalVehicles(RentalDatabase.getDatabase(app).rentalDao(), vehicles);
            return null;
        }).get();
        executor.shutdown();
    }

    /**
     * The preferences file in which the rental screens keep the running ride: start time, rent ID,
     * event ID, price and verified email.
     */
    private SharedPreferences easyDb() {
        return app.getSharedPreferences("easyDb", Context.MODE_PRIVATE);
    }

    /** RentalEnterIdActivity with the vehicleID extra; it looks the ID up 150 ms after it starts. */
    private Activity enterId(String vehicleId) {
        // setup() takes the screen through create, start and resume. Idling the main looper for
        // 150 ms fires the delayed lookup. Every lookup outcome used here finishes the screen:
        // opening the terms, refusing with a toast, or returning a booking result. That is why the
        // helper waits for isFinishing.
        Activity activity = Robolectric.buildActivity(RentalEnterIdActivity.class,
                new Intent(app, RentalEnterIdActivity.class).putExtra("vehicleID", vehicleId)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        waitFor(activity::isFinishing);
        return activity;
    }

    private static Intent started(Activity activity, Class<?> screen) {
        // Takes the intent off the shadow's queue, so a second call sees the next start. If no
        // screen was started, next is null and the following line throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the tasks the click posted to the main looper, so any started screens and toasts
        // exist before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the vehicle ID over the accepted terms to the card screen, with a card filled in. */
    private RentalCardInsert cardScreen(String vehicleId) {
        // Enter ID with the vehicle's ID, then the terms screen built from the intent it started.
        Activity terms = Robolectric.buildActivity(RentalTermsView.class, started(enterId(vehicleId), RentalTermsView.class)).setup().get();
        ((CheckBox) terms.findViewById(R.id.rental_terms_view_accept_check)).setChecked(true);
        // The box is ticked first. Without it the skip button only shows the agree-to-terms toast
        // and starts nothing.
        click(terms, R.id.rental_terms_view_skip_button);
        RentalCardInsert card = Robolectric.buildActivity(RentalCardInsert.class, started(terms, RentalCardInsert.class)).setup().get();
        CardMultilineWidget widget = card.findViewById(R.id.card_widget);
        // A Stripe test card number with a future expiry and a three-digit CVC, so the widget
        // accepts the card as complete.
        widget.setCardNumber("4242424242424242");
        widget.setExpiryDate(12, 2034);
        widget.setCvcCode("123");
        return card;
    }

    /** Card screen, paid (PaidStripe), rental-action "start": the ride's keys are in easyDb. */
    private Activity startPaidRide(String vehicleId) {
        RentalCardInsert card = cardScreen(vehicleId);
        // With PaidStripe active, continue pays and the rental-action start is sent. The screen
        // finishes and opens the payment success view.
        click(card, R.id.continueBtn);
        waitFor(card::isFinishing);
        started(card, RentalPaymentSuccessView.class);
        return card;
    }

    /**
     * Returns the last rental the server lists for this vehicle, or null if there is none, so a
     * later rental of the same vehicle wins.
     */
    private JsonObject rentalOf(int vehicleId) {
        JsonObject found = null;
        for (JsonElement e : server.filter("rentals", "vehicleId", vehicleId)) {
            found = e.getAsJsonObject();
        }
        return found;
    }

    @Test
    public void knownVehicleIdReachesTheTermsWithTodaysPrice() {
        Activity terms = Robolectric.buildActivity(RentalTermsView.class, started(enterId("101"), RentalTermsView.class)).setup().get();

        // Today's day name in lower case, for example MONDAY becomes "monday", matching the
        // schedule's day strings. If no day matches, price stays 0 and the expected text becomes
        // "0.0 €/min".
        String today = LocalDate.now().getDayOfWeek().name().toLowerCase(Locale.ROOT);
        double price = 0;
        for (JsonElement day : server.find("rentalSchedules", "id", 11).getAsJsonArray("days")) {
            if (day.getAsJsonObject().get("day").getAsString().equals(today)) {
                price = day.getAsJsonObject().get("price").getAsDouble();
            }
        }
        assertEquals("City bike 101", ((TextView) terms.findViewById(R.id.rental_terms_view_banner_name_text_view)).getText().toString());
        // The double is concatenated as-is. A schedule price of 0.25 is expected as "0.25 €/min".
        assertEquals(price + " €/min", ((TextView) terms.findViewById(R.id.rental_terms_view_banner_price_text_view)).getText().toString());
    }

    @Test
    public void unknownIdsAndVehiclesWithoutTodaysPriceAreRefused() {
        // An ID the server does not know starts no screen and only shows the toast.
        Activity unknown = enterId("999");
        assertNull(shadowOf(unknown).getNextStartedActivity());
        assertEquals("Didn't find vehicle with given ID", ShadowToast.getTextOfLatestToast());

        // vehicle 104's schedule has no priced day
        assertNull(shadowOf(enterId("104")).getNextStartedActivity());
        // Vehicle 104 gets the same not-found toast, even though it exists.
        assertEquals("Didn't find vehicle with given ID", ShadowToast.getTextOfLatestToast());

        // typed IDs need two digits at least
        Activity typed = Robolectric.buildActivity(RentalEnterIdActivity.class).setup().get();
        ((EditText) typed.findViewById(R.id.rental_view_manual_ID_input)).setText("7");
        // The screen built without the vehicleID extra waits for typed input. The one-digit "7" is
        // turned away with a toast before any lookup.
        click(typed, R.id.rental_view_manual_ID_button_enter);
        assertEquals("Please enter a correct number", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the refusal, unlike the lookups from the extra.
        assertFalse(typed.isFinishing());
    }

    @Test
    public void bookedVehicleDemandsACode() {
        // Vehicle 103 is booked. Instead of the terms, the screen returns RESULT_OK with the event
        // and vehicle IDs and sets DataHolder's type, so the caller asks for the booking code.
        Activity activity = enterId("103");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(7, result.getIntExtra("eventId", 0));
        assertEquals(103, result.getIntExtra("vehicleId", 0));
        assertEquals("booking-code-needed", DataHolder.INSTANCE.getCurrentType());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void acceptedTermsReachTheCardScreenWhichEndsUnpaid() {
        Activity terms = Robolectric.buildActivity(RentalTermsView.class, started(enterId("101"), RentalTermsView.class)).setup().get();
        click(terms, R.id.rental_terms_view_skip_button);
        // The same toast that cardScreen avoids by ticking the box.
        assertEquals("You must agree to the terms and conditions to proceed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(terms).getNextStartedActivity());

        RentalCardInsert card = cardScreen("101");
        // Without the PaidStripe shadow the payment does not go through. The header switches to
        // the unpaid text, and the ride is neither stored locally nor on the server.
        click(card, R.id.continueBtn);
        TextView header = card.findViewById(R.id.headerMsg);
        // Waits for the header because the payment answer arrives asynchronously.
        waitFor(() -> header.getText().toString().equals(app.getString(R.string.rental_card_insert_unpaid)));
        assertFalse(card.isFinishing());
        assertFalse(easyDb().contains("RENTAL_START_TIME"));
        assertNull(rentalOf(101));
    }

    @Test
    public void verifiedEmailIsSentAndThenTheTermsMoveOnWhenTicked() {
        JsonObject user = new JsonObject();
        user.addProperty("username", "rider");
        user.addProperty("eventID", 7);
        server.list("users").add(user);
        // The file named after the package with "_preferences" is the one PreferenceManager uses
        // for default preferences. It holds the old email that the sign-in replaces.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("username", "rider").putString("email", "old@example.org").commit();

        RentalTermsView terms = Robolectric.buildActivity(RentalTermsView.class, started(enterId("101"), RentalTermsView.class)).setup().get();
        // what the Google sign-in hands on (it never completes here)
        terms.updateUserData("rider@example.org");
        waitFor(terms::isFinishing);
        started(terms, RentalCardInsert.class);
        // user is the same object that sits in the server's users list, so the server's changes
        // show up here.
        assertEquals("rider@example.org", user.get("email").getAsString());
        assertEquals(1, user.get("verified").getAsInt());
        assertEquals("rider@example.org", easyDb().getString("VERIFY_EMAIL", ""));

        Activity again = Robolectric.buildActivity(RentalTermsView.class, started(enterId("101"), RentalTermsView.class)).setup().get();
        // With VERIFY_EMAIL stored, a new terms screen shows the accept link. Ticking the box
        // alone, with no button press, opens the card screen.
        assertEquals(View.VISIBLE, again.findViewById(R.id.rental_terms_view_accept_link).getVisibility());
        ((CheckBox) again.findViewById(R.id.rental_terms_view_accept_check)).setChecked(true);
        started(again, RentalCardInsert.class);
    }

    @Test
    @Config(shadows = PaidStripe.class)
    public void paidRideIsStartedAndItsVehicleIsThenInUse() {
        startPaidRide("102");
        JsonObject rental = rentalOf(102);
        assertEquals("started", rental.get("status").getAsString());
        // The ride's keys in easyDb must match the rental the server stored for vehicle 102.
        assertEquals(rental.get("id").getAsInt(), easyDb().getInt("RENTAL_RENT_ID", 0));
        assertEquals(7, easyDb().getInt("RENTAL_EVENT_ID", 0));
        assertTrue(easyDb().getLong("RENTAL_START_TIME", 0) > 0);

        // A second lookup of the same vehicle is refused because its rental has started.
        assertNull(shadowOf(enterId("102")).getNextStartedActivity());
        assertEquals("The vehicle is already in use", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timerBubbleCountsFromTheStoredStart() {
        // The start time is in seconds. 3900 s back is 65 minutes, which the bubble shows as "1h
        // 5min".
        easyDb().edit().putLong("RENTAL_START_TIME", System.currentTimeMillis() / 1000 - 3900).commit();
        ActivityController<RentalPaymentSuccessView> screen = Robolectric.buildActivity(RentalPaymentSuccessView.class).setup();
        // Lets the timer's posted update run before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView timer = screen.get().findViewById(R.id.tvTimer);
        assertEquals("1h 5min", timer.getText().toString());

        // Pausing removes the timer bubble from the screen, so the view is no longer found.
        screen.pause();
        assertNull(screen.get().findViewById(R.id.tvTimer));
    }

    @Test
    @Config(shadows = PaidStripe.class)
    public void finishedRideSendsThePhotoAndThenTheFeedback() throws Exception {
        startPaidRide("105");
        // ten minutes into the ride
        long start = System.currentTimeMillis() / 1000 - 600;
        easyDb().edit().putLong("RENTAL_START_TIME", start).commit();
        // Price per minute stored by the paid start. The expected cost is ten times it with two
        // decimals, for example 0.25 gives "2.50€".
        float price = easyDb().getFloat("RENTAL_PRICE", 0);
        File photo = new File(app.getCacheDir(), "rental_end.jpg");
        // Five bytes beginning with the JPEG start marker. The decoded picture length of 5 shows
        // the whole file reached the server.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});

        Activity complete = Robolectric.buildActivity(RentalRideComplete.class,
                new Intent(app, RentalRideComplete.class).putExtra(RentalRideComplete.IMAGE_URL_KEY, photo.getPath())).setup().get();
        // The ride counts as ended once RENTAL_START_TIME is removed from easyDb.
        waitFor(() -> !easyDb().contains("RENTAL_START_TIME"));
        JsonObject rental = rentalOf(105);
        assertEquals("ended", rental.get("status").getAsString());
        assertEquals(5, java.util.Base64.getDecoder().decode(rental.get("picture").getAsString()).length);
        assertEquals(String.format("%.2f€", 10 * (double) price), ((TextView) complete.findViewById(R.id.rental_ride_complete_fill_text_1)).getText().toString());
        assertEquals("10min", ((TextView) complete.findViewById(R.id.rental_ride_complete_fill_text_3)).getText().toString());

        click(complete, R.id.rental_ride_complete_button_left);
        Activity feedback = Robolectric.buildActivity(RentalRideFeedback.class, started(complete, RentalRideFeedback.class)).setup().get();
        // Sending with no rating only shows a toast.
        click(feedback, R.id.rental_feedback_button_left);
        assertEquals("Rating is empty!", ShadowToast.getTextOfLatestToast());
        ((RatingBar) feedback.findViewById(R.id.rental_feedback_rating)).setRating(4);
        // The comment field is shown only once a rating is set.
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.rental_feedback_text_layout).getVisibility());
        ((EditText) feedback.findViewById(R.id.rental_feedback_text)).setText("Saddle too low");
        click(feedback, R.id.rental_feedback_button_left);
        waitFor(feedback::isFinishing);
        // rental was fetched before the feedback was sent, so these checks rely on the server
        // updating that same object in place.
        assertEquals(4.0, rental.get("rating").getAsDouble(), 0.0);
        assertEquals("Saddle too low", rental.get("comment").getAsString());
    }

    @Test
    public void endAndSuccessPagesLoadTheirUrls() {
        // The event ID in the default preferences ends up as eventID in both URLs.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().putInt("auth_eventId", 7).commit();
        // The lookup of vehicle 101 leaves the ID that both pages put into vehicleID.
        enterId("101");

        Activity end = Robolectric.buildActivity(RentalEndView.class).setup().get();
        assertEquals("https://app.example/public/pages/webview/rentals.php?type=rentals-end-msg&eventID=7&vehicleID=101",
                shadowOf((WebView) end.findViewById(R.id.endViewWebView)).getLastLoadedUrl());
        Activity success = Robolectric.buildActivity(RentalPaymentSuccessView.class).setup().get();
        assertEquals("https://app.example/public/pages/webview/rentals.php?type=payment-success-msg&eventID=7&vehicleID=101",
                shadowOf((WebView) success.findViewById(R.id.rental_view_payment_success_webview)).getLastLoadedUrl());
        // The success page's button closes the screen.
        click(success, R.id.rental_view_payment_success_button);
        assertTrue(success.isFinishing());
    }
}
