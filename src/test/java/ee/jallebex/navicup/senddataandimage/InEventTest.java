/*
 * Drives MainActivity, LocationService and the screens they open in Robolectric for a user already
 * logged into one event, and checks what reaches the StubServer and the app's local stores. The
 * @Before method seeds the server with an event, two points, a map ticket and its purchase, a
 * class, a gallery image and a user. It then writes the login state into the default shared
 * preferences and a companion id into the easyDb preferences, so each test's MainActivity starts
 * inside that event. Tests then wait through AppTestSupport.waitFor on server records, data
 * sources and static MainActivity or LocationService fields, because downloads and uploads
 * complete after the triggering call returns.
 */
package ee.jallebex.navicup.senddataandimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ee.jallebex.navicup.senddataandimage.CameraX.CameraActivity;
import ee.jallebex.navicup.senddataandimage.Gallery.GalleryView;
import ee.jallebex.navicup.senddataandimage.Picture.PictureDataSource;
import ee.jallebex.navicup.senddataandimage.Races.EventCalendarView;
import ee.jallebex.navicup.senddataandimage.Stage.Stage;
import ee.jallebex.navicup.senddataandimage.Waypoints.PointAdsList;
import ee.jallebex.navicup.senddataandimage.Waypoints.PointDataSource;
import ee.jallebex.navicup.senddataandimage.Waypoints.WaypointListActivity;
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InEventTest {
    /**
     * The Robolectric application supplies the content resolver, shared preferences and system
     * services that the app under test reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken from AppTestSupport.server() before each test; the seeding below checks for its user
     * first, so records are added only when they are not already there.
     */
    private StubServer server;
    /**
     * The package's default preferences file, where the login state that MainActivity reads on
     * start is kept.
     */
    private SharedPreferences auth;

    /**
     * Runs before each test, so every test begins logged into event 901 with online state 1.
     */
    @Before
    public void loggedIn() {
        server = AppTestSupport.server();
        // The seeding holds the server's monitor, the same lock the GPS track check takes while
        // reading a list.
        synchronized (server) {
            // The user is added last in this block, so its presence shows that every other record
            // is already there.
            if (server.find("users", "username", "walker") == null) {
                // The companion with id 3 matches the userCompanionID written to easyDb below,
                // which is how the camera intent gets its COMPANION_IMAGE_URL; isGalleryAllowed 1
                // is what makes the gallery button visible.
                server.list("events").add(JsonParser.parseString("{id: 901, url: 'in-event', name: 'In event', app_pictures: 1,"
                        + " companions: [{id: 3, name: 'Guide', imageUrl: 'http://127.0.0.1:1/guide.png'}],"
                        + " settings: {eventStart: '2026-01-01', eventFinish: '2027-01-01', speedLimit: 0, eventRadius: 50,"
                        + " gpsRights: '', gpsDataInterval: 10, gpsUserInterval: 7, isGalleryAllowed: 1}}"));
                // Tower has 40 latest visits against Gate's 25, so after the download
                // eventMostVisitsCount is 40, and Tower is the first point findAll returns.
                server.list("points").add(JsonParser.parseString("{eventID: 901, point_id: 1, name: 'Tower', latitude: 58.38, longitude: 26.72, detectType: 'gps', latest_visits: 40}"));
                // Gate is point 2, which the calendar result chooses, so the map camera ends at
                // its latitude 58.37.
                server.list("points").add(JsonParser.parseString("{eventID: 901, point_id: 2, name: 'Gate', latitude: 58.37, longitude: 26.71, detectType: 'gps', latest_visits: 25}"));
                // Ticket 9011 is what the ticket screen's EVENT extra carries as its map ticket
                // ID.
                server.list("mapTickets").add(JsonParser.parseString("{ID: 9011, eventID: 901, descr: 'Day', price: 2, duration: 86400, mode: 0}"));
                // The purchase's uniqID equals the ANDROID_ID set below, tying it to this emulated
                // device.
                server.list("ticketPurchases").add(JsonParser.parseString("{eventID: 901, uniqID: 'in-event-device', ticketID: 9011, mode: 0, end: 2000000000}"));
                // The class url comes back as classUrl on each suggested point.
                server.list("classes").add(JsonParser.parseString("{ID: 9013, eventID: 901, name: 'Walkers', url: 'in-event-walkers'}"));
                // A relative url; GalleryView receives it prefixed with the server address from
                // the StubServer.SERVER_SETTING property.
                server.list("galleryImages").add(JsonParser.parseString("{eventID: 901, url: 'gallery/7/lake.jpg'}"));
                // Username and password equal the stored login details, and eventID matches
                // auth_eventId 901.
                server.list("users").add(JsonParser.parseString("{ID: 77, username: 'walker', password: 'pw', eventID: 901, uniqid: ''}"));
            }
        }
        // The device id must equal the ticket purchase's uniqID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "in-event-device");
        auth = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // commit writes synchronously, so the activities built next read these values; setting
        // auth_eventId to 0 in a test makes the status checker stop.
        auth.edit().putString("username", "walker").putString("password", "pw").putInt("auth_eventId", 901)
                .putInt("auth_eventType", 1).putInt("isOnline", 1).commit();
        // Selects companion 3 of the seeded event.
        app.getSharedPreferences("easyDb", Context.MODE_PRIVATE).edit().putInt("userCompanionID", 3).commit();
        // set again by each event download
        MainActivity.eventMostVisitsCount = 0;
    }

    @Test
    public void opensAfterLoginWithTheEventDataAndTheCheckerRunning() {
        // setup runs create, start and resume, which is where MainActivity starts its service and
        // status checker.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Only checks that some service was started; LoginTest-style class checks are not made
        // here.
        assertNotNull(shadowOf(app).getNextStartedService());
        assertTrue(MainActivity.isStatusCheckerEnabled(activity));
        PointDataSource points = new PointDataSource(activity);
        // The data source must be opened before its queries and is closed after them.
        points.open();
        // The points appear only once the event download has stored them.
        AppTestSupport.waitFor(() -> !points.findAll().isEmpty());
        assertEquals("Tower", points.findAll().get(0).getName());
        points.close();
        // the point search rates popularity against the most visited point
        assertEquals(40, MainActivity.eventMostVisitsCount);
        // Destroying the activity ends its lifecycle before the next test.
        controller.destroy();
    }

    @Test
    public void checkerTicksWhileAnEventIsStoredAndStopsEverythingWithout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the static GPS flag that the checker turns on.
        AppTestSupport.waitFor(() -> MainActivity.mIsRunningGPS);
        // The first tick during setup leaves the countdown at 1.
        assertEquals(1, activity.donateBubbleCountdown);

        auth.edit().putInt("auth_eventId", 0).commit();
        // The static map is cleared too, before the single tick run below.
        MainActivity.mMap = null;
        // Running the Runnable directly performs one tick at once; with no stored event it turns
        // off the checker and both GPS flags and removes its own pending callback.
        activity.mStatusCheckIntervals.run();
        assertFalse(MainActivity.isStatusCheckerEnabled(activity));
        assertFalse(MainActivity.mIsRunningGPS);
        assertFalse(activity.taskIsRunningGPS);
        // No further tick may stay queued on the checker's handler.
        assertFalse(MainActivity.getCheckIntervalsHandler(activity).hasCallbacks(activity.mStatusCheckIntervals));
    }

    @Test
    public void donateBalloonComesOnTheFifthTickOnlyWithTheTicketButton() {
        // A nonzero ticket end makes the ticket button visible.
        auth.edit().putInt("auth_ticketEnd", 2_000_000_000).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.mapTicketInfoBtn.getVisibility());
        // Each minute of idling on the main looper advances the countdown by one: from 1 after
        // setup, four iterations bring it to 5 with the bubble still hidden.
        for (int tick = 2; tick <= 5; tick++) {
            assertFalse(activity.isDonateBubbleShown);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        }
        assertEquals(5, activity.donateBubbleCountdown);
        // The tick after the countdown reached 5 shows the bubble.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(activity.isDonateBubbleShown);

        // With the ticket end cleared, a new activity idling six minutes never shows the bubble.
        auth.edit().putInt("auth_ticketEnd", 0).commit();
        MainActivity hidden = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertFalse(hidden.isDonateBubbleShown);
    }

    @Test
    public void eachButtonOpensItsScreenWithItsExtras() {
        // The app colour string is passed on to the gallery as the int that Color.parseColor gives
        // for it.
        auth.edit().putInt("auth_ticketEnd", 2_000_000_000).putString("app_color", "#00897B").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the map settings allow the gallery; the event download brings the event
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.tglGalleryBtn).getVisibility() == View.VISIBLE);
        AppTestSupport.waitFor(() -> MainActivity.eventMostVisitsCount == 40);
        // Clicks a view, waits until a start is recorded, then takes it with
        // getNextStartedActivity, which removes it so the next call sees only the following start.
        java.util.function.IntFunction<Intent> open = id -> {
            activity.findViewById(id).performClick();
            AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            return shadowOf(activity).getNextStartedActivity();
        };

        Intent ticket = open.apply(R.id.ticketInfoBtn);
        assertEquals(UserPayments.class.getName(), ticket.getComponent().getClassName());
        // The EVENT extra is the event as JSON, read back as DataObject.EventData.
        DataObject.EventData event = new Gson().fromJson(ticket.getStringExtra("EVENT"), DataObject.EventData.class);
        assertEquals(901, event.getId());
        assertEquals(9011, event.getMapTicket().getID());

        Intent calendar = open.apply(R.id.eventsCalendarFloatBtn);
        assertEquals(EventCalendarView.class.getName(), calendar.getComponent().getClassName());
        // a point chosen there centres the map on it
        shadowOf(activity).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("pointID", 2));
        // 58.37 is Gate's latitude, so the pointID 2 result moved the camera to that point.
        assertEquals(58.37, MainActivity.mMap.getCameraPosition().target.latitude, 1e-9);

        Intent offers = open.apply(R.id.offersFloatBtn);
        assertEquals(PointAdsList.class.getName(), offers.getComponent().getClassName());
        assertTrue(offers.hasExtra("data"));

        Intent gallery = open.apply(R.id.tglGalleryBtn);
        assertEquals(GalleryView.class.getName(), gallery.getComponent().getClassName());
        // The list holds only the one seeded image.
        assertEquals(List.of(System.getProperty(StubServer.SERVER_SETTING) + "/gallery/7/lake.jpg"), gallery.getStringArrayListExtra("images"));
        assertEquals(Color.parseColor("#00897B"), gallery.getIntExtra("appMainColor", 0));

        Intent camera = open.apply(R.id.mainTakeImgBtn);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera gets the event's name and the image url of companion 3.
        assertEquals("In event", camera.getStringExtra("EVENT_NAME"));
        assertEquals("http://127.0.0.1:1/guide.png", camera.getStringExtra("COMPANION_IMAGE_URL"));
    }

    @Test
    public void aPhotoAttachedToAPointReachesTheServerAndIsMarkedSent() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The point list needs the downloaded points before a photo can be attached to one.
        AppTestSupport.waitFor(() -> MainActivity.eventMostVisitsCount == 40);
        File photo = new File(app.getCacheDir(), "tower.jpg");
        // A four-byte file, so the server records 4 bytes for the upload.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 7, 7});
        // what the camera keeps of the confirmed photo, and the user's place
        auth.edit().putString("imageuri", photo.getPath()).commit();
        // This static last location becomes the list screen's CUR_LAT and the uploaded picture's
        // latitude.
        LocationService.mLastLocation = new Location(LocationManager.GPS_PROVIDER);
        LocationService.mLastLocation.setLatitude(58.381);
        LocationService.mLastLocation.setLongitude(26.721);

        activity.findViewById(R.id.mainTakeImgBtn).performClick();
        // The camera start is taken off the queue so that the next start read is the point list.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        // newMapObject true makes MainActivity open the point list next; picture_allow_sharing
        // true arrives at the server as allowPublic 1.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("newMapObject", true)
                .putExtra("picture_allow_sharing", true));
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(58.381, list.getDoubleExtra("CUR_LAT", 0), 1e-9);
        // Built from MainActivity's intent, the list screen gets the same extras, CUR_LAT
        // included.
        WaypointListActivity points = Robolectric.buildActivity(WaypointListActivity.class, list).setup().get();
        ((ListView) points.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        // Confirms attaching the photo to the clicked first row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the confirmation posted, so the list screen's result intent is set before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Hands the list screen's result back to MainActivity as if that screen had finished.
        shadowOf(activity).receiveResult(list, Activity.RESULT_OK, shadowOf(points).getResultIntent());

        PictureDataSource pictures = new PictureDataSource(app);
        pictures.open();
        // Waits until no picture is left that findAllNotSent(0) returns.
        AppTestSupport.waitFor(() -> pictures.findAllNotSent(0).isEmpty());
        JsonObject sent = server.find("pictures", "username", "walker");
        assertEquals(4, sent.get("bytes").getAsInt());
        assertEquals("58.381", sent.get("latitude").getAsString());
        assertEquals(1, sent.get("allowPublic").getAsInt());
        // Once sent, the stored picture's status is 2.
        assertEquals(2, pictures.findAll().get(0).getStatus());
    }

    @Test
    public void theGpsTrackReachesTheServer() {
        // Set before the activity starts so the first uploaded track holds this point.
        LocationService.mLastLocation = new Location(LocationManager.GPS_PROVIDER);
        LocationService.mLastLocation.setLatitude(58.385);
        LocationService.mLastLocation.setLongitude(26.725);
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.waitFor(() -> {
            // Reads the server list under the same lock the seeding takes.
            synchronized (server) {
                return server.filter("gpsTracks", "username", "walker").toString().contains("\"lat\":58.385");
            }
        });
        // each track is the plain array of points
        for (JsonElement sent : server.filter("gpsTracks", "username", "walker")) {
            // Each upload's track array holds point objects with a lat field.
            assertTrue(sent.getAsJsonObject().getAsJsonArray("track").get(0).getAsJsonObject().has("lat"));
        }
    }

    /**
     * Opens the add-point dialog, types the name and presses send; the dialog found is the latest
     * one shown.
     */
    private void suggestPoint(MainActivity activity, String name) {
        activity.findViewById(R.id.addNewPointBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pointNameInput)).setText(name);
        dialog.findViewById(R.id.sendBtn).performClick();
    }

    @Test
    public void suggestedPointIsSentOrQueuedWhileOffline() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> MainActivity.eventMostVisitsCount == 40);
        activity.findViewById(R.id.addNewPointBtn).performClick();
        // Sending with an empty name leaves an error on the input instead.
        AlertDialog empty = (AlertDialog) ShadowDialog.getLatestDialog();
        empty.findViewById(R.id.sendBtn).performClick();
        assertNotNull(((EditText) empty.findViewById(R.id.pointNameInput)).getError());

        suggestPoint(activity, "Old oak");
        AppTestSupport.waitFor(() -> server.find("reviewPoints", "wpName", "Old oak") != null);
        // The class url of the seeded class is sent with the point.
        assertEquals("in-event-walkers", server.find("reviewPoints", "wpName", "Old oak").get("classUrl").getAsString());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app treats itself as offline and queues the point in the Room
        // waiting table rather than sending it.
        shadowOf(cm).setActiveNetworkInfo(null);
        suggestPoint(activity, "Spring");
        assertEquals("Spring", AppDatabase.getInstance(app).waitingObjectDAO().getWaiting().get(0).getName());
        assertEquals(null, server.find("reviewPoints", "wpName", "Spring"));

        // Restoring the same NetworkInfo and idling a minute lets the app send the queued point,
        // after which the waiting table is empty.
        shadowOf(cm).setActiveNetworkInfo(online);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        AppTestSupport.waitFor(() -> AppDatabase.getInstance(app).waitingObjectDAO().getWaiting().isEmpty());
        assertNotNull(server.find("reviewPoints", "wpName", "Spring"));
    }

    /**
     * Stores the event type the service reads, grants fine location so it can subscribe to fixes,
     * then creates and starts it.
     */
    private ServiceController<LocationService> locationServiceWith(int eventType) {
        auth.edit().putInt("auth_eventType", eventType).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        return service;
    }

    /**
     * Delivers one GPS fix at the given latitude and a fixed longitude through the shadow
     * LocationManager.
     */
    private void newFix(double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(26.72);
        // fixes come at least the service's 1.5 s interval apart
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Times are set after the idle so they match the advanced clock, not the moment the fix
        // was built.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Runs the callbacks the simulated fix queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void touristLocationIsSentForEventTypeFive() {
        // Event type 5 makes the service send each fix as a tourist location.
        ServiceController<LocationService> service = locationServiceWith(5);
        newFix(58.381);
        AppTestSupport.waitFor(() -> server.find("touristLocations", "latitude", "58.381") != null);
        assertEquals("walker", server.find("touristLocations", "latitude", "58.381").get("username").getAsString());
        service.destroy();
    }

    @Test
    public void offStatusIsSentAfterTheTaskIsRemoved() {
        ServiceController<LocationService> service = locationServiceWith(1);
        newFix(58.382);
        // Before the task is removed the user record has no statusMode.
        assertFalse(server.find("users", "username", "walker").has("statusMode"));
        // After this call, the next fix makes the service report status off.
        service.get().onTaskRemoved(null);
        newFix(58.383);
        AppTestSupport.waitFor(() -> server.find("users", "username", "walker").has("statusMode"));
        assertEquals("off", server.find("users", "username", "walker").get("statusMode").getAsString());
        service.destroy();
    }

    @Test
    public void sideMenuRowsReusedAfterATitleLoseItsStyle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HashMap<String, List<Stage>> byTitle = new HashMap<>();
        byTitle.put("Stages", List.of(new Stage()));
        // Three group titles, with children only under "Stages"; the last argument is 0.
        StageExpandableAdapter adapter = new StageExpandableAdapter(activity, List.of("Forest", "Stages", "12"), byTitle, 0);
        // With no convertView the adapter inflates a new row for group 0, whose title is white.
        View row = adapter.getGroupView(0, false, null, null);
        TextView title = row.findViewById(R.id.side_menu_title_text_view);
        assertEquals(Color.WHITE, title.getCurrentTextColor());

        // Passing the same row back as convertView reuses it, so styles from an earlier group must
        // be reset: here text colour R.color.text and top padding 0.
        adapter.getGroupView(1, false, row, null);
        assertEquals(activity.getColor(R.color.text), title.getCurrentTextColor());
        assertEquals(0, title.getPaddingTop());
        adapter.getGroupView(0, false, row, null);
        // Reused for the title "12", the row's title text ends empty.
        adapter.getGroupView(2, false, row, null);
        assertEquals("", title.getText().toString());
    }
}
