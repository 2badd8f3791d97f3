package ee.jallebex.navicup.senddataandimage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final StubServer server = AppTestSupport.server();

    private JsonObject event(int id, int registrationType, String regPw) {
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("url", "login-test-" + id);
        e.addProperty("name", "Login test " + id);
        e.addProperty("regPw", regPw);
        e.addProperty("registration_type", registrationType);
        server.list("events").add(e);
        return e;
    }

    private JsonObject user(int eventId, String username, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("ID", server.list("users").size() + 1);
        u.addProperty("username", username);
        u.addProperty("password", password);
        u.addProperty("email", username + "@mail.example");
        u.addProperty("classID", 0);
        u.addProperty("anonymous", false);
        u.addProperty("eventID", eventId);
        server.list("users").add(u);
        return u;
    }

    // the phone's automatic time setting (Android keeps it among the Global settings and answers
    // Settings.System reads of it from there; Robolectric keeps the two apart)
    private static void autoTime(boolean on) {
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, on ? 1 : 0);
    }

    private static SharedPreferences auth() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
    }

    private static <T extends Activity> T start(Class<T> screen, JsonObject event) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("event", event.toString());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aRegisteredUserLogsIn() {
        JsonObject e = event(4001, 0, "");
        user(4001, "mari", "pw4001");
        autoTime(true);
        LoginActivity login = start(LoginActivity.class, e);

        login.findViewById(R.id.loginBtn).performClick();
        assertEquals(login.getString(R.string.loginUsernameNotProvided), ShadowToast.getTextOfLatestToast());
        type(login, R.id.loginUsername, "mari");
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals(login.getString(R.string.loginNoPass), ShadowToast.getTextOfLatestToast());

        type(login, R.id.loginPassword, "pw4001");
        login.findViewById(R.id.loginBtn).performClick();
        AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("mari", auth().getString("username", ""));
        assertEquals(4001, auth().getInt("auth_eventId", 0));
        assertEquals(1, auth().getInt("isOnline", 0));
    }
}
