/*
 * Exercises the login, registration, event-password and front-page screens in Robolectric against
 * the shared StubServer. Helpers add events, users and classes straight to the server's lists with
 * ids chosen per test, start a screen with the event's JSON in its "event" extra, type into fields
 * and click views. Outcomes are read from the latest toast, from text anywhere in the window, from
 * the next started activity and from shared preferences. Tests that log in first turn automatic
 * time on through autoTime, since with it off the login stops with a toast; success ends with
 * MainActivity as the next started screen.
 */
package ee.jallebex.navicup.senddataandimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Every helper adds to this server's lists, and the screens under test send their requests to
     * it.
     */
    private final StubServer server = AppTestSupport.server();

    /**
     * Builds an event with url "login-test-" plus its id; that url comes back as auth_eventUrl and
     * in the userDetails_ preferences name.
     */
    private JsonObject event(int id, int registrationType, String regPw) {
        // registration_type 1 opens LoginActivity on its register tab.
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("url", "login-test-" + id);
        e.addProperty("name", "Login test " + id);
        e.addProperty("regPw", regPw);
        e.addProperty("registration_type", registrationType);
        server.list("events").add(e);
        return e;
    }

    /**
     * The ID is one more than the current number of users, so with 5 users stored the new one gets
     * ID 6.
     */
    private JsonObject user(int eventId, String username, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("ID", server.list("users").size() + 1);
        u.addProperty("username", username);
        u.addProperty("password", password);
        // The address built here is what the forgotten-password message names.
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
        // The default preferences file, mode 0 being private, where the screens store the login
        // state.
        return RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
    }

    /**
     * The event travels as a JSON string in the "event" extra, and setup brings the screen through
     * create, start and resume.
     */
    private static <T extends Activity> T start(Class<T> screen, JsonObject event) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("event", event.toString());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String toast() {
        // The text of the most recent toast, so each check reads the message of the click just
        // made.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen opened next (null when none), as its class name. */
    private static String next(Activity a) {
        // getNextStartedActivity removes the start it returns, so a second call reports the start
        // after it or null.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Peeks without removing, so a following next() still returns the same start.
     */
    private static void waitForNext(Activity a) {
        AppTestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    /** Whether a view of the screen (a Snackbar's too) shows the text. */
    private static boolean shows(View view, String text) {
        // The whole text must match, and the search walks the tree depth first from the given
        // view.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitForText(Activity a, String text) {
        // Searching from the decor view covers views outside the content layout too.
        AppTestSupport.waitFor(() -> shows(a.getWindow().getDecorView(), text));
    }

    /** An event in the form the older screens read it (Races). */
    private static String races(JsonObject event) {
        // The older screens read ID and regType where the newer form has id and registration_type;
        // url, name and regPw are copied unchanged.
        JsonObject r = new JsonObject();
        r.addProperty("ID", event.get("id").getAsInt());
        r.addProperty("url", event.get("url").getAsString());
        r.addProperty("name", event.get("name").getAsString());
        r.addProperty("regPw", event.get("regPw").getAsString());
        r.addProperty("regType", event.get("registration_type").getAsInt());
        return r.toString();
    }

    /**
     * Adds a class the event's class spinner offers after loading.
     */
    private void eventClass(int id, int eventId, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("ID", id);
        c.addProperty("eventID", eventId);
        c.addProperty("name", name);
        server.list("classes").add(c);
    }

    @Test
    public void aRegisteredUserLogsInAndTheDetailsFillTheNextLogin() {
        JsonObject e = event(4001, 0, "");
        user(4001, "mari", "pw4001");
        autoTime(true);
        LoginActivity login = start(LoginActivity.class, e);

        click(login, R.id.loginBtn);
        // The username is checked before the password.
        assertEquals(login.getString(R.string.loginUsernameNotProvided), toast());
        type(login, R.id.loginUsername, "mari");
        click(login, R.id.loginBtn);
        assertEquals(login.getString(R.string.loginNoPass), toast());

        type(login, R.id.loginPassword, "pw4001");
        click(login, R.id.loginBtn);
        // The login reply arrives later, so the next screen is awaited before it is read.
        waitForNext(login);
        assertEquals(MainActivity.class.getName(), next(login));
        assertEquals("mari", auth().getString("username", ""));
        assertEquals("pw4001", auth().getString("password", ""));
        assertEquals(4001, auth().getInt("auth_eventId", 0));
        assertEquals("login-test-4001", auth().getString("auth_eventUrl", ""));
        // isOnline 1 is the flag that later sends this event's login straight to the map.
        assertEquals(1, auth().getInt("isOnline", 0));

        // logged out, the login of this event is filled in from the stored details
        auth().edit().putInt("isOnline", 0).commit();
        LoginActivity again = start(LoginActivity.class, e);
        assertEquals("mari", ((EditText) again.findViewById(R.id.loginUsername)).getText().toString());
        assertEquals("pw4001", ((EditText) again.findViewById(R.id.loginPassword)).getText().toString());
    }

    @Test
    public void anEventJoinedFromTheFrontPageShowsItsColourAndLogsIn() {
        // Kadriorg Park Orienteering, an event of the stand-in's data, asks for a login
        user(1, "kadri", "pw0001");
        autoTime(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Joins event 1 through the DEEPLINK_EVENT_ID extra of the front page.
        AppStartActivity front = Robolectric.buildActivity(AppStartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppStartActivity.class).putExtra("DEEPLINK_EVENT_ID", 1)).setup().get();
        // the front page reads the link 200 ms after it starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitForNext(front);
        // The login screen is built from the intent the front page started, with the extras it put
        // there.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(front).getNextStartedActivity()).setup().get();
        int[] colours = ((GradientDrawable) login.findViewById(R.id.loginTopLayout).getBackground()).getColors();
        // The top layout's gradient has the event's colour as its second colour.
        assertEquals(Color.parseColor("#EF6C00"), colours[1]);

        type(login, R.id.loginUsername, "kadri");
        type(login, R.id.loginPassword, "pw0001");
        click(login, R.id.loginBtn);
        waitForNext(login);
        assertEquals(MainActivity.class.getName(), next(login));
        assertEquals(1, auth().getInt("auth_eventId", 0));
    }

    @Test
    public void aLoggedInUserGoesStraightToTheEventMap() {
        // Already online, the screen forwards to the map during setup, so the start is read
        // without waiting or clicking.
        auth().edit().putInt("isOnline", 1).commit();
        LoginActivity login = start(LoginActivity.class, event(4002, 0, ""));
        assertEquals(MainActivity.class.getName(), next(login));
    }

    @Test
    public void noLoginWithoutAutomaticTime() {
        JsonObject e = event(4003, 0, "");
        user(4003, "jaan", "pw4003");
        // With automatic time off the login is refused before any request is made.
        autoTime(false);
        LoginActivity login = start(LoginActivity.class, e);
        type(login, R.id.loginUsername, "jaan");
        type(login, R.id.loginPassword, "pw4003");
        click(login, R.id.loginBtn);
        assertEquals("Automatic Time or TimeZone is disabled. Please turn them on!", toast());
        // The loading view is hidden again after the refusal.
        assertEquals(View.GONE, login.findViewById(R.id.loginFormLoading).getVisibility());
        assertNull(next(login));
    }

    @Test
    public void theServerRefusesAWrongPasswordAndATakenName() {
        JsonObject e = event(4004, 0, "");
        eventClass(40041, 4004, "Only class");
        user(4004, "tiit", "pw4004");
        autoTime(true);
        LoginActivity login = start(LoginActivity.class, e);

        type(login, R.id.loginUsername, "tiit");
        type(login, R.id.loginPassword, "wrong");
        click(login, R.id.loginBtn);
        // The server's refusal text is shown in the window, for example in a Snackbar.
        waitForText(login, "Wrong username or password");

        // btn2 switches the form to the register tab.
        click(login, R.id.btn2);
        type(login, R.id.registerName, "tiit");
        type(login, R.id.registerEmail, "tiit@mail.example");
        // the class is chosen once the spinner has laid out its items
        AppTestSupport.waitFor(() -> login.regSelectedClassID != 0);
        click(login, R.id.loginBtn);
        waitForText(login, "This username is already taken");

        // Neither attempt opens a screen or stores the online flag, and the server still holds a
        // single user of that name.
        assertNull(next(login));
        assertEquals(0, auth().getInt("isOnline", 0));
        assertEquals(1, server.filter("users", "username", "tiit").size());
    }

    @Test
    public void aNewUserRegistersWithAClassAndAnAvatar() {
        // Registration type 1 with event password "Gate"; the avatar record below lists "Animals"
        // followed by two icon paths and marks an avatar as required.
        JsonObject e = event(4005, 1, "Gate");
        eventClass(40051, 4005, "Walkers");
        eventClass(40052, 4005, "Runners");
        JsonObject avatars = new JsonObject();
        avatars.addProperty("eventID", 4005);
        avatars.addProperty("icons", "Animals,animals/fox.png,animals/owl.png");
        avatars.addProperty("required", true);
        server.list("avatars").add(avatars);
        autoTime(true);
        LoginActivity login = start(LoginActivity.class, e);
        Spinner classes = login.findViewById(R.id.registerSelectClass);
        AppTestSupport.waitFor(() -> classes.getAdapter() != null);
        // a registration event opens on the register tab
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn2Content).getVisibility());

        // The register checks run in order: name, email, class, avatar, password, each stopping at
        // its toast.
        click(login, R.id.loginBtn);
        assertEquals(login.getString(R.string.loginUsernameNotProvided), toast());
        type(login, R.id.registerName, "Kati");
        click(login, R.id.loginBtn);
        assertEquals(login.getString(R.string.registerEmailNotProvided), toast());
        type(login, R.id.registerEmail, "kati@mail.example");
        click(login, R.id.loginBtn);
        assertEquals(login.getString(R.string.regSelectRCError), toast());

        // Position 2 gives the second class added, 40052, so position 0 holds no class.
        classes.setSelection(2);
        AppTestSupport.waitFor(() -> login.regSelectedClassID == 40052);
        click(login, R.id.loginBtn);
        assertEquals(login.getString(R.string.loginSelectAvatar), toast());

        click(login, R.id.registerSelectAvatar);
        AlertDialog avatarDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // List position 1 yields animals/fox.png, the second entry of the icons string.
        avatarDialog.getListView().performItemClick(null, 1, 1);
        click(login, R.id.loginBtn);
        assertEquals(login.getString(R.string.loginNoPass), toast());

        type(login, R.id.registerPassword, "gate");
        click(login, R.id.loginBtn);
        waitForNext(login);
        assertEquals(MainActivity.class.getName(), next(login));
        JsonObject stored = server.find("users", "username", "Kati");
        assertEquals(40052, stored.get("classID").getAsInt());
        assertEquals("animals/fox.png", stored.get("iconUrl").getAsString());
        assertEquals(40052, auth().getInt("classID", 0));
        // The password stored locally is whatever the server kept for the new user.
        assertEquals(stored.get("password").getAsString(), auth().getString("password", ""));
        // The chosen avatar and email are kept in the globalData preferences as well.
        SharedPreferences global = login.getSharedPreferences("globalData", 0);
        assertEquals("animals/fox.png", global.getString("LOGIN_AVATAR", ""));
        assertEquals("kati@mail.example", global.getString("LOGIN_EMAIL", ""));
    }

    @Test
    public void aForgottenPasswordIsMailed() {
        JsonObject e = event(4006, 0, "");
        user(4006, "liis", "pw4006");
        // Automatic time is not set here, and the forgotten-password request is made without it.
        LoginActivity login = start(LoginActivity.class, e);
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginForgotPassword).getVisibility());

        click(login, R.id.loginForgotPassword);
        // Without a username the request is not made.
        assertEquals(login.getString(R.string.forgotPasswordUsernameNotProvided), toast());
        type(login, R.id.loginUsername, "liis");
        click(login, R.id.loginForgotPassword);
        waitForText(login, "The password was sent to liis@mail.example");
        JsonObject mail = server.find("passwordMails", "username", "liis");
        // The server records the mail with the user's stored password.
        assertEquals("pw4006", mail.get("password").getAsString());
    }

    @Test
    public void anAdminChoosesTheAdminAccount() {
        JsonObject e = event(4007, 0, "");
        JsonObject admin = user(4007, "boss", "pw4007");
        admin.addProperty("isAdmin", 1);
        // The tracking string "1-5-10-0" is stored as "1-5-10-3" once the admin account is chosen.
        admin.addProperty("appTracking", "1-5-10-0");
        autoTime(true);
        LoginActivity login = start(LoginActivity.class, e);
        type(login, R.id.loginUsername, "boss");
        type(login, R.id.loginPassword, "pw4007");
        click(login, R.id.loginBtn);
        // For an admin the login stops at a dialog, and no screen opens until its positive button
        // is pressed.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(next(login));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForNext(login);
        assertTrue(auth().getBoolean("user_is_admin", false));
        assertEquals("1-5-10-3", auth().getString("app_tracking", ""));
        assertEquals(MainActivity.class.getName(), next(login));
    }

    @Test
    public void theEventPasswordScreenRegistersAfterTheServerAcceptsThePassword() {
        // The older password screen reads the races form of the event, whose password is "Secret".
        JsonObject e = event(4008, 1, "Secret");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventPasswordActivity.class).putExtra("event", races(e));
        EventPasswordActivity screen = Robolectric.buildActivity(EventPasswordActivity.class, intent).setup().get();
        TextView info = screen.findViewById(R.id.infoText);

        click(screen, R.id.loginBtn);
        // An empty input shows the reg_pw_wrong text without a request.
        assertEquals(screen.getString(R.string.reg_pw_wrong), info.getText().toString());
        type(screen, R.id.regPwInput, "guess");
        click(screen, R.id.loginBtn);
        // A wrong password shows the server's reply text in the info view.
        AppTestSupport.waitFor(() -> info.getText().toString().equals("Wrong event password"));

        // The lowercase "secret" is accepted, yet the stored value is the event's own "Secret".
        type(screen, R.id.regPwInput, "secret");
        click(screen, R.id.loginBtn);
        waitForNext(screen);
        assertEquals(MainActivity.class.getName(), next(screen));
        assertEquals("Secret", screen.getSharedPreferences("easyDb", 0).getString("eventLoggedPw_4008", ""));
        // The server creates an anonymous user for the event, and its generated username is the
        // one stored locally.
        JsonElement anonymous = server.filter("users", "eventID", 4008).get(0);
        assertEquals(anonymous.getAsJsonObject().get("username").getAsString(), auth().getString("username", ""));
        assertEquals(4008, auth().getInt("auth_eventId", 0));
        assertEquals("login-test-4008", auth().getString("auth_eventUrl", ""));
        assertEquals(1, auth().getInt("isOnline", 0));
        // No race_id key is written by this screen.
        assertFalse(auth().contains("race_id"));
    }

    @Test
    public void theRegistrationScreenRegistersANewUser() {
        JsonObject e = event(4009, 0, "");
        eventClass(40091, 4009, "Everyone");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class).putExtra("event", races(e));
        RegistrationActivity screen = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        TextView error = screen.findViewById(R.id.errorText);
        // the event's only class is chosen for the user
        AppTestSupport.waitFor(() -> screen.selectedClassID == 40091);
        assertEquals(View.GONE, screen.findViewById(R.id.selectClass).getVisibility());

        click(screen, R.id.regBtn);
        // Errors appear in errorText in order: the name first, then the email.
        assertEquals(screen.getString(R.string.name_can_not_be_empty), error.getText().toString());
        type(screen, R.id.nameEdit, "Peeter");
        click(screen, R.id.regBtn);
        assertEquals(screen.getString(R.string.email_can_not_be_empty), error.getText().toString());
        type(screen, R.id.emailEdit, "peeter@mail.example");
        click(screen, R.id.regBtn);
        waitForNext(screen);
        assertEquals(MainActivity.class.getName(), next(screen));
        assertEquals(40091, server.find("users", "username", "Peeter").get("classID").getAsInt());
        assertEquals("Peeter", auth().getString("username", ""));
        assertEquals(4009, auth().getInt("auth_eventId", 0));
        // The details are also kept in preferences named after the event url, here
        // userDetails_login-test-4009.
        assertEquals("Peeter", screen.getSharedPreferences("userDetails_login-test-4009", 0).getString("username", ""));
    }

    @Test
    public void theRegistrationScreenOpensTheLoginOfItsEvent() {
        JsonObject e = event(4010, 0, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class).putExtra("event", races(e));
        RegistrationActivity screen = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        // This screen's login button opens LoginActivity for the same event.
        click(screen, R.id.loginBtn);
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The login screen shows the event name from the extra the registration screen passed on.
        assertEquals("Login test 4010", ((TextView) loginScreen.findViewById(R.id.toolbarTitle)).getText().toString());
        // With the online flag not set, the login screen stays open and starts no other screen.
        assertNull(next(loginScreen));
    }
}
