/*
 * Runs `AppStartActivity` under Robolectric against a local server that holds events, event
 * details, searches and ticket purchases. `setUp` fixes the device ID, grants location permission
 * and places the device before every test. Each test starts the screen through `launch`, which
 * also runs the `LocationService` the screen asks for. `settle` then advances the main looper
 * until the server's answers show up in the grid, the search list or the info panel. What the
 * screen stores is read back from the "easyDb" and "<package>_preferences" shared preferences.
 * Tests that add server rows do so under the server's lock and remove them in `finally`, so every
 * other test still sees the same six events.
 */
package ee.jallebex.navicup.senddataandimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ee.jallebex.navicup.senddataandimage.MapTicket.FirstTicketSelect;
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The front page (AppStartActivity) as the start runs it, with the server and Play services stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class FrontPageTest {
    /**
     * Written as the `ANDROID_ID`. The ticket test uses the same value as `uniqID`, so the server
     * links that purchase to this device.
     */
    private static final String DEVICE = "front-test-device";
    /**
     * One server for every test. Rows are added and removed only while holding its lock, because
     * its lists are also read off the test thread.
     */
    private final StubServer server = AppTestSupport.server();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // Both permissions are granted so the screen loads events instead of showing the
        // permission help; the denial test revokes them itself.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The position must exist before launch, because the first load asks for events around it
        // and orders them by distance.
        placeAt(59.4370, 24.7440); // Tallinn's old town
    }

    @Test
    public void browseShowsTheEventsNearTheUserNearestFirstOnTheGridAndTheMap() {
        AppStartActivity activity = launch(new Intent());
        settle(() -> gridNames(activity).size() == 6);

        // Nearest first from the position set in `setUp`; "Tartu Science Walk", in another city,
        // comes last.
        assertEquals(Arrays.asList("Old Town Discovery Trail", "Toompea Rescue Drill", "Harbour Audio Walk",
                "Kadriorg Park Orienteering", "Pirita Beach Run", "Tartu Science Walk"), gridNames(activity));
        List<String> markers = new ArrayList<>();
        for (Marker marker : activity.eventMarkers) {
            markers.add(marker.getTitle());
        }
        // One map marker for each grid item, in the same order.
        assertEquals(gridNames(activity), markers);
        assertEquals(View.GONE, activity.homeLoadingLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mapViewLayout.getVisibility());
    }

    @Test
    public void redrawingTheEventsAfterALoadLeavesEachMarkerWhereItWas() {
        AppStartActivity activity = ready();
        List<LatLng> drawn = new ArrayList<>();
        for (Marker marker : activity.eventMarkers) {
            drawn.add(marker.getPosition());
        }
        // what each later load of the events does
        activity.setMapAndListVisibility(View.VISIBLE);
        // Gives any posted redraw 300 ms of looper time to run before the markers are read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        List<LatLng> redrawn = new ArrayList<>();
        for (Marker marker : activity.eventMarkers) {
            redrawn.add(marker.getPosition());
        }
        assertEquals(drawn, redrawn);
    }

    @Test
    public void theEventsCacheIsReusedWithinTenMinutesAndOneKilometre() {
        ready();
        // Added after `ready()` has loaded and cached the six events, so it can only appear if the
        // server is asked again.
        JsonObject added = JsonParser.parseString("{id: 77, url: 'kalamaja-art', name: 'Kalamaja Street Art',"
                + " latitude: 59.4452, longitude: 24.7350, event_type: 'tourist', registration_type: 3}").getAsJsonObject();
        synchronized (server) {
            server.list("events").add(added);
        }
        try {
            AppStartActivity cached = launch(new Intent());
            settle(() -> gridNames(cached).size() == 6);
            // Five seconds of looper time would let a request come back if one had been sent; the
            // new event must still be absent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertFalse(gridNames(cached).contains("Kalamaja Street Art"));

            // older than ten minutes: asked again
            SharedPreferences auth = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            // 601 seconds back is one past ten minutes, so the next launch treats the cache as
            // expired.
            auth.edit().putLong("eventsCacheTimestamp", MainActivity.getTimestamp() - 601).commit();
            AppStartActivity expired = launch(new Intent());
            settle(() -> gridNames(expired).contains("Kalamaja Street Art"));

            // fresh again, but two kilometres away: asked again
            synchronized (server) {
                server.list("events").remove(added);
            }
            // 0.018 degrees north of the position in `setUp`, about 2 km at roughly 111 km per
            // degree of latitude. The cache is fresh again, but the distance rule forces a new
            // request.
            placeAt(59.4550, 24.7440);
            AppStartActivity moved = launch(new Intent());
            // The grid is refilled from the server, which no longer has the added event.
            settle(() -> !gridNames(moved).isEmpty() && !gridNames(moved).contains("Kalamaja Street Art"));
        } finally {
            synchronized (server) {
                server.list("events").remove(added);
            }
        }
    }

    @Test
    public void searchFindsEventsByTextAndKeepsTheLastThreePhrases() {
        AppStartActivity activity = ready();
        // Each phrase matches exactly one event, so the list must hold exactly that one name.
        String[][] searches = {{"harbour", "Harbour Audio Walk"}, {"trail", "Old Town Discovery Trail"},
                {"beach", "Pirita Beach Run"}, {"orienteering", "Kadriorg Park Orienteering"}};
        for (String[] search : searches) {
            type(activity, search[0]);
            settle(() -> names(activity.searchList).equals(Collections.singletonList(search[1])));
            // the dropdown lists what the server found
            assertEquals(search[1], activity.searchAdapter.getItem(0).getName());
        }

        // Four phrases were typed, and only the last three are kept, newest first, so "harbour"
        // has dropped out.
        assertEquals(Arrays.asList("orienteering", "beach", "trail"), activity.latestSearchList);
        SharedPreferences easyDb = app.getSharedPreferences("easyDb", Context.MODE_PRIVATE);
        // The phrases are saved as a string set, so only membership is compared, not order.
        assertEquals(new java.util.HashSet<>(activity.latestSearchList), easyDb.getStringSet("latestSearchList", null));
    }

    @Test
    public void searchWaitsForThreeLetters() {
        AppStartActivity activity = ready();
        type(activity, "ha");
        // Real time is waited on as well as looper time, so a reply from the server would have had
        // the chance to arrive.
        long end = System.currentTimeMillis() + 1000; // time for an answer, had a search been sent
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        }
        // Two letters send no search and are not recorded as a phrase.
        assertTrue(activity.searchList.isEmpty());
        assertTrue(activity.latestSearchList.isEmpty());

        type(activity, "har");
        settle(() -> names(activity.searchList).equals(Collections.singletonList("Harbour Audio Walk")));
        assertEquals(Collections.singletonList("har"), activity.latestSearchList);
    }

    @Test
    public void theInfoPanelShowsTheEventWithItsLanguagesAndCompanionsAndKeepsTheChoice() {
        AppStartActivity activity = ready();
        // Grid position 0 is "Old Town Discovery Trail", the nearest event.
        openFromGrid(activity, 0);
        TextView description = activity.eventInfoLayout.findViewById(R.id.descr_view);
        settle(() -> description.getText().toString().startsWith("Walk the medieval streets"));
        assertEquals("Old Town Discovery Trail", ((TextView) activity.eventInfoLayout.findViewById(R.id.headerText)).getText().toString());
        ViewPager2 companions = activity.eventInfoLayout.findViewById(R.id.companionsViewPager);
        // the list's description shows at once; the companions come with the event's details
        settle(() -> companions.getAdapter().getItemCount() == 2);
        // Turning to page 1 of the companions stores that companion's ID (72) in "easyDb".
        companions.setCurrentItem(1, false);
        SharedPreferences easyDb = app.getSharedPreferences("easyDb", Context.MODE_PRIVATE);
        assertEquals(72, easyDb.getInt("userCompanionID", 0));

        TextView languageButton = activity.eventInfoLayout.findViewById(R.id.languageBtn);
        // "GB" is the language before any choice is made.
        assertEquals("GB", languageButton.getText().toString());
        languageButton.performClick();
        ListView languages = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        languages.performItemClick(null, 1, 1); // Eesti
        // Reloading the details in Estonian brings one companion instead of two.
        settle(() -> companions.getAdapter().getItemCount() == 1);

        assertEquals("EE", languageButton.getText().toString());
        assertTrue(description.getText().toString().startsWith("Jaluta keskaegsetel"));
        SharedPreferences auth = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // The choice is kept in the default preferences as the locale string "et_EE".
        assertEquals("et_EE", auth.getString("language", ""));
    }

    @Test
    public void theCompanionChosenInASecondEventsPanelIsOneOfThatEvent() {
        AppStartActivity activity = ready();
        ViewPager2 companions = activity.eventInfoLayout.findViewById(R.id.companionsViewPager);
        openFromGrid(activity, 0); // Old Town Discovery Trail: two companions
        settle(() -> companions.getAdapter().getItemCount() == 2);
        // Tapping the shadow behind the panel closes it, so the next panel is opened afresh.
        activity.eventInfoShadowLayout.performClick();
        settle(() -> activity.eventInfoLayout.getVisibility() == View.GONE);

        openFromGrid(activity, 2); // Harbour Audio Walk: three companions
        settle(() -> companions.getAdapter().getItemCount() == 3);
        SharedPreferences easyDb = app.getSharedPreferences("easyDb", Context.MODE_PRIVATE);
        companions.setCurrentItem(2, false);
        // The IDs stored, 94 for page 2 and 91 for page 0, are those of the Harbour event's
        // companions, not the previous event's.
        assertEquals(94, easyDb.getInt("userCompanionID", 0));
        companions.setCurrentItem(0, false);
        assertEquals(91, easyDb.getInt("userCompanionID", 0));
    }

    @Test
    public void joiningAnOpenEventRegistersAnonymouslyAndOpensTheEventMap() {
        AppStartActivity activity = ready();
        openFromGrid(activity, 0);
        TextView description = activity.eventInfoLayout.findViewById(R.id.descr_view);
        settle(() -> description.getText().toString().startsWith("Walk"));
        activity.eventInfoLayout.findViewById(R.id.confirmBtn).performClick();

        Intent started = nextStarted(MainActivity.class);
        assertNotNull(started);
        SharedPreferences auth = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // Joining without a login stores the online flag, the event's ID and URL, and a username
        // that is not empty.
        assertEquals(1, auth.getInt("isOnline", 0));
        assertEquals(7, auth.getInt("auth_eventId", 0));
        assertEquals("old-town-trail", auth.getString("auth_eventUrl", ""));
        assertFalse(auth.getString("username", "").isEmpty());
    }

    @Test
    public void eventsWithLoginRegistrationOpenTheLoginWithTheEvent() {
        // Deep links to events 1 and 2, whose registration needs a login.
        for (int eventId : new int[]{1, 2}) { // registration types 0 and 1
            launch(new Intent().putExtra("DEEPLINK_EVENT_ID", eventId));
            Intent login = nextStarted(LoginActivity.class);
            // The login screen receives the event as Gson JSON, which is parsed back here to check
            // its ID.
            DataObject.EventData event = new com.google.gson.Gson().fromJson(login.getStringExtra("event"), DataObject.EventData.class);
            assertEquals(eventId, event.getId());
        }
    }

    @Test
    public void anEventWithTicketsOpensTheTicketChoiceUntilATicketIsHeld() {
        launch(new Intent().putExtra("DEEPLINK_EVENT_ID", 9101));
        Intent tickets = nextStarted(FirstTicketSelect.class);
        assertTrue(tickets.getStringExtra("EVENT").contains("\"id\":9101"));
        // Without a purchase, the ticket choice opens with `DEMO_STATUS` 0.
        assertEquals(0, tickets.getIntExtra("DEMO_STATUS", -1));

        // A purchase for event 9101 under this device's ID; the next launch should find it and
        // skip the ticket choice.
        JsonObject purchase = JsonParser.parseString("{eventID: 9101, uniqID: '" + DEVICE + "', ticketID: 104, mode: 0, end: 0}").getAsJsonObject();
        synchronized (server) {
            server.list("ticketPurchases").add(purchase);
        }
        try {
            launch(new Intent().putExtra("DEEPLINK_EVENT_ID", 9101));
            assertNotNull(nextStarted(MainActivity.class));
            SharedPreferences auth = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            // One held ticket is counted, and the event is joined directly.
            assertEquals(1, auth.getInt("user_purchased_ticket_count", 0));
            assertEquals(9101, auth.getInt("auth_eventId", 0));
        } finally {
            synchronized (server) {
                server.list("ticketPurchases").remove(purchase);
            }
        }
    }

    @Test
    public void anEventLinkOpensTheEventFromTheBrowserAndFromTheClipboard() {
        // The link's path gives event 1, and its `partnerID` query value 55 is stored in "easyDb".
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/1?partnerID=55"));
        launch(view);
        assertTrue(nextStarted(LoginActivity.class).getStringExtra("event").contains("\"id\":1,"));
        assertEquals(55, app.getSharedPreferences("easyDb", Context.MODE_PRIVATE).getInt("partnerID", 0));

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // A link left on the clipboard is read on a plain launch; its `objectId` is stored as
        // "deeplink_objectID".
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://site.example/2?objectId=3"));
        launch(new Intent());
        assertTrue(nextStarted(LoginActivity.class).getStringExtra("event").contains("\"id\":2,"));
        SharedPreferences auth = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        assertEquals(3, auth.getInt("deeplink_objectID", 0));
        // The clipboard is overwritten with empty text, so the same link does not open again.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theOnboardingSlidesShowOnTheFirstLaunchOnly() {
        AppStartActivity first = launch(new Intent());
        View slides = first.findViewById(R.id.frontSliderFlipper);
        assertEquals(View.VISIBLE, slides.getVisibility());
        first.findViewById(R.id.nextBtn).performClick();
        // The next button moves the slide flipper from child 0 to child 1.
        assertEquals(1, ((android.widget.ViewFlipper) first.findViewById(R.id.frontSlideViewFlipper)).getDisplayedChild());
        first.findViewById(R.id.closeBtn).performClick();
        assertEquals(View.GONE, slides.getVisibility());

        AppStartActivity second = launch(new Intent());
        // Closing the slides once is remembered, so the second launch skips them.
        assertEquals(View.GONE, second.findViewById(R.id.frontSliderFlipper).getVisibility());
    }

    @Test
    public void withoutLocationPermissionTheHelpAsksForItAndOffersTheSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppStartActivity activity = launch(new Intent());
        // Without permission the map stays hidden and the loading text asks for the permission.
        assertEquals(View.GONE, activity.mapViewLayout.getVisibility());
        assertEquals(app.getString(R.string.waiting_location_permission), activity.loadingMsg.getText().toString());
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());

        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The help's positive button makes the activity request fine location.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The request is not granted, so a button to the app's settings is shown.
        assertEquals(View.VISIBLE, activity.settingsBtn.getVisibility());
        activity.settingsBtn.performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this app's details page through a "package:" URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    // ---- helpers ----

    private void placeAt(double latitude, double longitude) {
        // A GPS fix with 8 m accuracy, stamped with the current time so it counts as recent.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(8);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    // The launcher as a user starts it; the device runs the location service it starts.
    private AppStartActivity launch(Intent intent) {
        // Whatever action or extras the intent carries, it always starts `AppStartActivity`.
        intent.setClass(app, AppStartActivity.class);
        // `setup()` runs the activity through create, start and resume.
        AppStartActivity activity = Robolectric.buildActivity(AppStartActivity.class, intent).setup().get();
        // Takes the service intent the activity queued, if there is one, and runs it as
        // `LocationService` with flags 0 and start ID 1. Without permission no service is queued
        // and nothing runs.
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) {
            Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        }
        return activity;
    }

    private AppStartActivity ready() {
        AppStartActivity activity = launch(new Intent());
        settle(() -> gridNames(activity).size() == 6);
        return activity;
    }

    // Types into the search box and lets the search's 500 ms wait pass.
    private static void type(AppStartActivity activity, String text) {
        activity.searchTextView.setText(text);
        // 600 ms is 100 ms more than the search's 500 ms wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void openFromGrid(AppStartActivity activity, int position) {
        RecyclerView grid = activity.eventsGridRecycler;
        // The view holder exists only once the position is laid out, so the grid scrolls and the
        // looper idles before the click.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(() -> activity.eventInfoLayout.getVisibility() == View.VISIBLE);
    }

    private Intent nextStarted(Class<?> screen) {
        // A one-element array lets the lambda hand the matching intent back.
        Intent[] found = new Intent[1];
        settle(() -> {
            Intent next;
            // Drains every started activity on each pass and keeps the last one for the asked
            // screen; intents for other screens are dropped.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    // The names the events grid shows, in its order.
    private static List<String> gridNames(AppStartActivity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView grid = activity.eventsGridRecycler;
        // An empty list while the grid is missing or hidden keeps `settle` waiting.
        if (grid == null || grid.getAdapter() == null || grid.getVisibility() != View.VISIBLE) {
            return names;
        }
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds a fresh holder for every adapter position instead of reading on-screen
            // children, so items scrolled out of view are counted too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.nameText)).getText().toString());
        }
        return names;
    }

    private static List<String> names(List<DataObject.EventData> events) {
        List<String> names = new ArrayList<>();
        for (DataObject.EventData event : events) {
            names.add(event.getName());
        }
        return names;
    }

    // Runs the main looper, with its clock, until the condition holds (answers arrive meanwhile).
    private static void settle(BooleanSupplier condition) {
        // A 20-second real-time limit. Each round advances the looper clock by 100 ms and sleeps 5
        // ms so replies from other threads can arrive.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(5);
        }
        // Checked once more after the loop, so a timeout fails with this message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
