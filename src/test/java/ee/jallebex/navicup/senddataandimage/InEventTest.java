package ee.jallebex.navicup.senddataandimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ee.jallebex.navicup.senddataandimage.Waypoints.PointDataSource;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InEventTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private SharedPreferences auth;

    @Before
    public void loggedIn() {
        server = AppTestSupport.server();
        synchronized (server) {
            if (server.find("users", "username", "walker") == null) {
                server.list("events").add(JsonParser.parseString("{id: 901, url: 'in-event', name: 'In event', app_pictures: 1,"
                        + " companions: [{id: 3, name: 'Guide', imageUrl: 'http://127.0.0.1:1/guide.png'}],"
                        + " settings: {eventStart: '2026-01-01', eventFinish: '2027-01-01', speedLimit: 0, eventRadius: 50,"
                        + " gpsRights: '', gpsDataInterval: 10, gpsUserInterval: 7, isGalleryAllowed: 1}}"));
                server.list("points").add(JsonParser.parseString("{eventID: 901, pointID: 1, name: 'Tower', latitude: 58.38, longitude: 26.72, detectType: 'gps'}"));
                server.list("users").add(JsonParser.parseString("{ID: 77, username: 'walker', password: 'pw', eventID: 901, uniqid: ''}"));
            }
        }
        auth = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        auth.edit().putString("username", "walker").putString("password", "pw").putInt("auth_eventId", 901)
                .putInt("auth_eventType", 1).putInt("isOnline", 1).commit();
        app.getSharedPreferences("easyDb", Context.MODE_PRIVATE).edit().putInt("userCompanionID", 3).commit();
    }

    @Test
    public void opensAfterLoginWithTheEventDataAndTheCheckerRunning() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertNotNull(shadowOf(app).getNextStartedService());
        assertTrue(MainActivity.isStatusCheckerEnabled(activity));
        PointDataSource points = new PointDataSource(activity);
        points.open();
        AppTestSupport.waitFor(() -> !points.findAll().isEmpty());
        assertEquals("Tower", points.findAll().get(0).getName());
        points.close();
        controller.destroy();
    }

    @Test
    public void checkerTicksWhileAnEventIsStoredAndStopsEverythingWithout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> MainActivity.mIsRunningGPS);
        assertEquals(1, activity.donateBubbleCountdown);

        auth.edit().putInt("auth_eventId", 0).commit();
        MainActivity.mMap = null;
        activity.mStatusCheckIntervals.run();
        assertFalse(MainActivity.isStatusCheckerEnabled(activity));
        assertFalse(MainActivity.mIsRunningGPS);
        assertFalse(activity.taskIsRunningGPS);
        assertFalse(MainActivity.getCheckIntervalsHandler(activity).hasCallbacks(activity.mStatusCheckIntervals));
    }

    @Test
    public void donateBalloonComesOnTheFifthTickOnlyWithTheTicketButton() {
        auth.edit().putInt("auth_ticketEnd", 2_000_000_000).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.mapTicketInfoBtn.getVisibility());
        for (int tick = 2; tick <= 5; tick++) {
            assertFalse(activity.isDonateBubbleShown);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        }
        assertEquals(5, activity.donateBubbleCountdown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(activity.isDonateBubbleShown);

        auth.edit().putInt("auth_ticketEnd", 0).commit();
        MainActivity hidden = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertFalse(hidden.isDonateBubbleShown);
    }

    private void suggestPoint(MainActivity activity, String name) {
        activity.findViewById(R.id.addNewPointBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pointNameInput)).setText(name);
        dialog.findViewById(R.id.sendBtn).performClick();
    }

    @Test
    public void suggestedPointIsSentOrQueuedWhileOffline() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.addNewPointBtn).performClick();
        AlertDialog empty = (AlertDialog) ShadowDialog.getLatestDialog();
        empty.findViewById(R.id.sendBtn).performClick();
        assertNotNull(((EditText) empty.findViewById(R.id.pointNameInput)).getError());

        suggestPoint(activity, "Old oak");
        AppTestSupport.waitFor(() -> server.find("reviewPoints", "wpName", "Old oak") != null);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        suggestPoint(activity, "Spring");
        assertEquals("Spring", AppDatabase.getInstance(app).waitingObjectDAO().getWaiting().get(0).getName());
        assertEquals(null, server.find("reviewPoints", "wpName", "Spring"));

        shadowOf(cm).setActiveNetworkInfo(online);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        AppTestSupport.waitFor(() -> AppDatabase.getInstance(app).waitingObjectDAO().getWaiting().isEmpty());
        assertNotNull(server.find("reviewPoints", "wpName", "Spring"));
    }

    private ServiceController<LocationService> locationServiceWith(int eventType) {
        auth.edit().putInt("auth_eventType", eventType).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        return service;
    }

    private void newFix(double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(26.72);
        // fixes come at least the service's 1.5 s interval apart
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void touristLocationIsSentForEventTypeFive() {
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
        assertFalse(server.find("users", "username", "walker").has("statusMode"));
        service.get().onTaskRemoved(null);
        newFix(58.383);
        AppTestSupport.waitFor(() -> server.find("users", "username", "walker").has("statusMode"));
        assertEquals("off", server.find("users", "username", "walker").get("statusMode").getAsString());
        service.destroy();
    }
}
