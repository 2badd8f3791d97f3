package ee.jallebex.navicup.senddataandimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ee.jallebex.navicup.senddataandimage.Waypoints.PointDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
                server.list("points").add(JsonParser.parseString("{eventID: 901, pointID: 1, name: 'Tower', latitude: 58.38, longitude: 26.72}"));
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
}
