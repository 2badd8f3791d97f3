/*
 * Robolectric tests that run the app's point search, event calendar, offers list and carousel,
 * point page, results and chat web pages and indoor QR scanner through their real activities and
 * check what they show and return. Helpers seed the points database and the shared preferences,
 * build activities, advance the paused main looper so that delayed work runs, and read adapters
 * back as lists of names. Static fields on LocationService, MainActivity and DataHolder keep their
 * values from one test to the next in the same JVM, so setUp clears them first. Several tests
 * chain screens: one test takes the intent one activity started and uses it to build the next
 * activity.
 */
package ee.jallebex.navicup.senddataandimage;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

import ee.jallebex.navicup.senddataandimage.Custom.AdsFragment;
import ee.jallebex.navicup.senddataandimage.Custom.ChatWithAdminActivity;
import ee.jallebex.navicup.senddataandimage.Custom.DataHolder;
import ee.jallebex.navicup.senddataandimage.Custom.IndoorQrScanner;
import ee.jallebex.navicup.senddataandimage.RaceClass.RaceClass;
import ee.jallebex.navicup.senddataandimage.RaceClass.RaceClassDataSource;
import ee.jallebex.navicup.senddataandimage.Races.EventCalendarView;
import ee.jallebex.navicup.senddataandimage.Stage.Stage;
import ee.jallebex.navicup.senddataandimage.Stage.StageDataSource;
import ee.jallebex.navicup.senddataandimage.Waypoints.Point;
import ee.jallebex.navicup.senddataandimage.Waypoints.PointAds;
import ee.jallebex.navicup.senddataandimage.Waypoints.PointAdsDataSource;
import ee.jallebex.navicup.senddataandimage.Waypoints.PointAdsList;
import ee.jallebex.navicup.senddataandimage.Waypoints.PointDataSource;
import ee.jallebex.navicup.senddataandimage.Waypoints.SearchPointsList;
import ee.jallebex.navicup.senddataandimage.Waypoints.ShowWaypointClick;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Robolectric supplies an in-process Android framework, so activities, views, dialogs, shared
 * preferences and the app's database all run without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    // where the user stands: in the old town, 30 m from the cafe of the server's data
    private static final double LAT = 59.4372, LNG = 24.7453;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The package name plus "_preferences" is the file that the default shared preferences use.
     * The login, online flag and username that the screens read are written here.
     */
    private final SharedPreferences auth = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    /**
     * The calendar tests put their saved events in this file as a JSON list under
     * "eventCalPoints".
     */
    private final SharedPreferences easyDb = context.getSharedPreferences("easyDb", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        // A location left over from an earlier test would change how far the calendar thinks each
        // event is.
        LocationService.mLastLocation = null;
        MainActivity.eventType = 0;
        MainActivity.eventMostVisitsCount = 0;
        // The carousel test sets this list, so it is emptied here to keep it from leaking into
        // other tests.
        DataHolder.INSTANCE.resetAdsDataList();
    }

    /**
     * Builds a GPS-detected point with a fixed description. Stage 0 marks a point with no stage,
     * and the stage filter test relies on that to keep such points.
     */
    private static Point point(int id, String name, double lat, double lng, int stage) {
        Point p = new Point();
        p.setPointID(id);
        p.setName(name);
        p.setDescr(name + " description");
        p.setLatitude(lat);
        p.setLongitude(lng);
        p.setStageID(stage);
        p.setDetectType("gps");
        return p;
    }

    /**
     * Opens one PointDataSource for the whole batch and closes it after the last create. Points
     * are inserted in argument order, so a test can store them in an order that differs from the
     * one it expects back.
     */
    private void store(Point... points) {
        PointDataSource db = new PointDataSource(context);
        db.open();
        for (Point p : points) {
            db.create(p, null);
        }
        db.close();
    }

    /**
     * The main looper is paused under Robolectric. idleFor moves its clock forward and runs every
     * task that falls due, including posted delayed ones; a task due after the given time stays
     * queued.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Casts every adapter item to Point, so an adapter that holds anything else fails with
     * ClassCastException rather than a wrong list.
     */
    private static List<String> names(ListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((Point) adapter.getItem(i)).getName());
        }
        return names;
    }

    /** The visible points of a calendar group (hidden ones are drawn as empty spacers). */
    private static List<String> shown(ExpandableListAdapter adapter, int group) {
        // Only children whose hidden flag is exactly 0 are counted. Rows that the calendar
        // filtered out remain as children, so a raw child count would include them.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getChildrenCount(group); i++) {
            Point p = (Point) adapter.getChild(group, i);
            if (p.getHidden() == 0) {
                names.add(p.getName());
            }
        }
        return names;
    }

    /** The in-event screen is up (its context is what the search's adapters use), then the search opens. */
    private SearchPointsList openSearch() {
        // The username written here is the one the favourite test later looks up among the
        // server's stored records.
        auth.edit().putInt("isOnline", 1).putString("username", "anna").apply();
        Robolectric.buildActivity(MainActivity.class).setup();
        // CUR_LAT and CUR_LNG are the user's position. The search measures distance from it for
        // ordering and for the 10 km cut.
        Intent intent = new Intent(context, SearchPointsList.class).putExtra("CUR_LAT", LAT).putExtra("CUR_LNG", LNG);
        SearchPointsList search = Robolectric.buildActivity(SearchPointsList.class, intent).setup().get();
        // Gives any work the search posted while it loaded 300 ms to run before the list is read.
        idle(300);
        return search;
    }

    @Test
    public void searchFindsPointsByTextAndReturnsThePickedPointID() {
        // Seen from LAT/LNG, the cafe is about 30 m away, the rental about 1.2 km and the museum
        // about 6.4 km, so nearest-first order matches the order they were stored in.
        store(point(101, "Town Hall Cafe", 59.4370, 24.7450, 0),
                point(102, "Harbour Bike Rental", 59.4450, 24.7600, 0),
                point(103, "Forest Museum", 59.4320, 24.6320, 0));
        SearchPointsList search = openSearch();
        ListView list = search.findViewById(R.id.listView);
        assertEquals(List.of("Town Hall Cafe", "Harbour Bike Rental", "Forest Museum"), names(list.getAdapter()));

        ((EditText) search.findViewById(R.id.searchInputText)).setText("museum");
        idle(1100);
        assertEquals(List.of("Forest Museum"), names(list.getAdapter()));

        // Position 0 is now the only match. The search closes with RESULT_OK and returns that
        // point's ID as "pointID", which is 103 here.
        list.performItemClick(null, 0, 0);
        ShadowActivity shadow = shadowOf(search);
        assertTrue(search.isFinishing());
        assertEquals(RESULT_OK, shadow.getResultCode());
        assertEquals(103, shadow.getResultIntent().getIntExtra("pointID", 0));
    }

    @Test
    public void withOver200PointsTheSearchKeeps10KmAroundTheUserEastAndWest() {
        // 203 points: 200 far ones put the total over 200, which is the case where the search
        // keeps only points within 10 km of the user.
        Point[] points = new Point[203];
        for (int i = 0; i < 200; i++) {
            // One degree of latitude north, about 111 km away, well outside the 10 km cut.
            points[i] = point(1000 + i, "Far " + i, LAT + 1, LNG, 0);
        }
        points[200] = point(101, "Town Hall Cafe", LAT, LNG + 0.001, 0);
        // 6.7 km east and 7.3 km west (a degree of longitude is about 56 km here)
        points[201] = point(102, "East manor", LAT, LNG + 0.12, 0);
        points[202] = point(103, "West manor", LAT, LNG - 0.13, 0);
        store(points);
        SearchPointsList search = openSearch();
        ListView list = search.findViewById(R.id.listView);
        assertEquals(List.of("Town Hall Cafe", "East manor", "West manor"), names(list.getAdapter()));
    }

    @Test
    public void stageFilterKeepsTheCheckedStagesAndPointsWithoutStage() {
        // The stage dialog groups stages under their race class, so one class with ID 1 is stored
        // first and both stages point to it through classID.
        RaceClassDataSource classes = new RaceClassDataSource(context);
        classes.open();
        RaceClass runners = new RaceClass();
        runners.setID(1L);
        runners.setName("Runners");
        classes.create(runners);
        StageDataSource stages = new StageDataSource(context);
        stages.open();
        for (String[] s : new String[][]{{"11", "North loop"}, {"12", "South loop"}}) {
            Stage stage = new Stage();
            stage.setID(Long.parseLong(s[0]));
            stage.setName(s[1]);
            stage.setClassID(1);
            stages.create(stage);
        }
        store(point(101, "North gate", 59.4370, 24.7450, 11),
                point(102, "South gate", 59.4380, 24.7460, 12),
                point(103, "Start tent", 59.4390, 24.7470, 0));
        SearchPointsList search = openSearch();

        search.findViewById(R.id.stageFilter).performClick();
        // The dialog's root view also holds the filter button. The lookup starts from the stage
        // list because getLatestDialog returns the dialog, not its content view.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.choseStages).getRootView();
        ExpandableListView choseStages = dialog.findViewById(R.id.choseStages);
        // a tap on the South loop row (group 0 is open: row 1 is North, row 2 South) unticks it
        View southRow = choseStages.getExpandableListAdapter().getChildView(0, 1, true, null, choseStages);
        choseStages.performItemClick(southRow, 2, 1);
        assertFalse(((CheckBox) southRow.findViewById(R.id.checkBoxSelect)).isChecked());
        // No stage is unticked in the list until the filter button applies the dialog's choices.
        dialog.findViewById(R.id.buttonFilter).performClick();

        ListView list = search.findViewById(R.id.listView);
        // South gate (stage 12) is gone. Start tent has stage 0 and stays even though no stage 0
        // was ever ticked.
        assertEquals(List.of("North gate", "Start tent"), names(list.getAdapter()));
    }

    @Test
    public void pointsSortByDistanceFirstAndByVisitsOnRequest() {
        // Visits are 2, 9 and 5. Storing them as museum, rental, cafe means the distance order
        // seen first cannot come from insertion order.
        Point cafe = point(101, "Town Hall Cafe", 59.4370, 24.7450, 0);
        cafe.setLatestVisits(2);
        Point rental = point(102, "Harbour Bike Rental", 59.4450, 24.7600, 0);
        rental.setLatestVisits(9);
        Point museum = point(103, "Forest Museum", 59.4320, 24.6320, 0);
        museum.setLatestVisits(5);
        store(museum, rental, cafe);
        SearchPointsList search = openSearch();
        ListView list = search.findViewById(R.id.listView);
        assertEquals(List.of("Town Hall Cafe", "Harbour Bike Rental", "Forest Museum"), names(list.getAdapter()));

        // Visits order is highest first: rental 9, museum 5, cafe 2.
        search.findViewById(R.id.radioLatestVisits).performClick();
        assertEquals(List.of("Harbour Bike Rental", "Forest Museum", "Town Hall Cafe"), names(list.getAdapter()));
    }

    @Test
    public void favouriteStarTakesThePointOffFavouritesHereAndOnTheServer() {
        // The returned stub records the requests the app sends. The test later reads them under
        // its lock.
        StubServer server = AppTestSupport.server();
        // Both points are in stage 11 and only the cafe starts as a favourite. The star shows only
        // on favourited rows, as the next checks confirm.
        Point cafe = point(101, "Town Hall Cafe", 59.4370, 24.7450, 11);
        cafe.setFavorited(true);
        store(cafe, point(102, "Harbour Bike Rental", 59.4450, 24.7600, 11));
        SearchPointsList search = openSearch();
        ListView list = search.findViewById(R.id.listView);
        View row = list.getAdapter().getView(0, null, list);
        View star = row.findViewById(R.id.button_favorite);
        assertEquals(View.VISIBLE, star.getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.button_favorite).getVisibility());

        // One tap hides the star and clears the flag in the local database at once. The server
        // request completes later, which is why the test waits for it.
        star.performClick();
        assertEquals(View.GONE, star.getVisibility());
        PointDataSource db = new PointDataSource(context);
        db.open();
        assertFalse(db.findByID(101).getFavorited());
        // The request lands on the stub from another thread, so each check of its records
        // synchronizes on the server object.
        AppTestSupport.waitFor(() -> {
            synchronized (server) {
                return server.filter("favorites", "username", "anna").size() == 1;
            }
        });
        synchronized (server) {
            // The single record for the user names point 101 with favorite set to false: the mark
            // is removed, not added.
            JsonObject mark = server.filter("favorites", "username", "anna").get(0).getAsJsonObject();
            assertEquals(101, mark.get("pointID").getAsInt());
            assertFalse(mark.get("favorite").getAsBoolean());
        }
    }

    /**
     * Every calendar event is an individual point in stage 21. Its open and close times are epoch
     * seconds, the same unit as the "now" values the tests build.
     */
    private static Point event(int id, String name, double lat, double lng, long open, long close) {
        Point p = point(id, name, lat, lng, 21);
        p.setIndividual(1);
        p.setOpen(open);
        p.setClose(close);
        return p;
    }

    private static Location here() {
        Location location = new Location("gps");
        location.setLatitude(LAT);
        location.setLongitude(LNG);
        return location;
    }

    @Test
    public void calendarFromSavedEventsFiltersByDistanceAndSearchAndOpensAnEvent() {
        long now = System.currentTimeMillis() / 1000;
        // From the user, Jazz is about 400 m away, Museum night about 15 km and Harbour market
        // about 39 km, all open now.
        List<Point> events = List.of(event(1, "Jazz in the park", 59.4400, 24.7500, now - 3600, now + 3600),
                event(2, "Harbour market", 59.7900, 24.7500, now - 3600, now + 3600),
                event(3, "Museum night", 59.5700, 24.7500, now - 3600, now + 3600));
        easyDb.edit().putString("eventCalPoints", new Gson().toJson(events)).apply();
        // The calendar measures each event's distance from this location.
        LocationService.mLastLocation = here();

        EventCalendarView calendar = Robolectric.buildActivity(EventCalendarView.class,
                new Intent(context, EventCalendarView.class).putExtra("allowDb", true)).setup().get();
        idle(100);
        ExpandableListView list = calendar.findViewById(R.id.eventCalendarListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Group 0 is today's events. Only the nearby Jazz event is visible in it.
        assertEquals("Today", adapter.getGroup(0));
        assertEquals(List.of("Jazz in the park"), shown(adapter, 0));

        ((EditText) calendar.findViewById(R.id.searchEventsCalendarEt)).setText("museum");
        // Checked without advancing the looper, so the calendar's text filter runs at once. A text
        // match shows Museum night, which the distance filter hid before.
        assertEquals(List.of("Museum night"), shown(adapter, 0));

        ((EditText) calendar.findViewById(R.id.searchEventsCalendarEt)).setText("");
        // Flat position 0 is the "Today" header, so position 1 is its first child, the Jazz event.
        list.performItemClick(null, 1, 0);
        ShadowActivity.IntentForResult opened = shadowOf(calendar).getNextStartedActivityForResult();
        assertEquals(ShowWaypointClick.class.getName(), opened.intent.getComponent().getClassName());
        // The point page is opened for a result with request code 10000 and event type 5, and the
        // point travels as JSON under "point".
        assertEquals(10000, opened.requestCode);
        assertEquals(5, opened.intent.getIntExtra("eventType", 0));
        assertEquals("Jazz in the park", new Gson().fromJson(opened.intent.getStringExtra("point"), Point.class).getName());
    }

    @Test
    public void calendarReadsTheDatabasesUnlessAllowDbIsGiven() {
        long now = System.currentTimeMillis() / 1000;
        // Tomorrow's date with hours, minutes and seconds zeroed, in local time. Milliseconds are
        // left as they are, and the division by 1000 drops them.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        long midnight = tomorrow.getTimeInMillis() / 1000;
        // a market in the first minutes of tomorrow, not open yet
        store(event(1, "Stored concert", 59.4400, 24.7500, now - 3600, now + 3600),
                event(3, "Early market", 59.4400, 24.7500, midnight + 60, midnight + 120));
        easyDb.edit().putString("eventCalPoints", new Gson().toJson(List.of(event(2, "Saved concert", 59.4400, 24.7500, now - 3600, now + 3600)))).apply();

        // Built with no allowDb extra, so the calendar reads the database and ignores the saved
        // list.
        EventCalendarView fromDb = Robolectric.buildActivity(EventCalendarView.class).setup().get();
        ExpandableListAdapter dbList = ((ExpandableListView) fromDb.findViewById(R.id.eventCalendarListView)).getExpandableListAdapter();
        assertEquals(List.of("Stored concert"), shown(dbList, 0));
        // Early market opens 60 s after midnight, so it falls in the second group, "Tomorrow".
        assertEquals("Tomorrow", dbList.getGroup(1));
        assertTrue(shown(dbList, 1).contains("Early market"));

        // This test passes false and the other calendar tests pass true. Either value makes the
        // calendar show the saved list instead of the database.
        EventCalendarView saved = Robolectric.buildActivity(EventCalendarView.class,
                new Intent(context, EventCalendarView.class).putExtra("allowDb", false)).setup().get();
        ExpandableListAdapter savedList = ((ExpandableListView) saved.findViewById(R.id.eventCalendarListView)).getExpandableListAdapter();
        assertEquals(List.of("Saved concert"), shown(savedList, 0));
    }

    /** The nearby offers as ads-or-offers gives them to the app. */
    private static PointAds offers(double lat, double lng, String language) throws Exception {
        // Its return value is not needed here. It is called for its effect before the REST request
        // is made.
        AppTestSupport.server();
        // The call runs synchronously on the test thread. body() is null if the response is not a
        // success, and callers would then fail on it.
        return RestClient.get().getPointAds(7, lat, lng, language).execute().body();
    }

    @Test
    public void offersListShowsTheNearbyOffersAndOpensOne() throws Exception {
        PointAds answer = offers(LAT, LNG, "en");
        // The offers go to the list as a JSON string under "data", as the app hands them over.
        Intent intent = new Intent(context, PointAdsList.class).putExtra("data", new Gson().toJson(answer.getData()));
        PointAdsList offers = Robolectric.buildActivity(PointAdsList.class, intent).setup().get();
        idle(300);

        ListView list = offers.findViewById(R.id.messages_list);
        // The stub returns two offers for the user's position: the cafe's and the rental's.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Town Hall Cafe", ((TextView) first.findViewById(R.id.item_title_text)).getText().toString());
        assertEquals("Coffee and cake 15% off", ((TextView) first.findViewById(R.id.item_text)).getText().toString());
        assertEquals("-15%", ((TextView) first.findViewById(R.id.item_discount)).getText().toString());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Harbour Bike Rental", ((TextView) second.findViewById(R.id.item_title_text)).getText().toString());
        // the point's rating and its distance from the user
        assertEquals("4.5 28.0m", ((TextView) first.findViewById(R.id.item_distance)).getText().toString());
        // The rental is more than 1000 m away, so its distance is shown in km with one decimal.
        // Only the first row has a rating before the distance.
        assertEquals("1.2km", ((TextView) second.findViewById(R.id.item_distance)).getText().toString());

        // Opening the second row starts the point page with that offer's point, whose ID is 102.
        list.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult opened = shadowOf(offers).getNextStartedActivityForResult();
        assertEquals(ShowWaypointClick.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(102, new Gson().fromJson(opened.intent.getStringExtra("point"), Point.class).getPointID());
    }

    @Test
    public void offersAreTheEventsWithinReachNearestFirstInTheAskedLanguage() throws Exception {
        PointAds answer = offers(LAT, LNG, "et");
        assertEquals(1, answer.getStatus());
        List<Long> ids = new ArrayList<>();
        for (PointAds ad : answer.getData()) {
            ids.add(ad.getID());
        }
        // the museum's offer reaches 3 km and the museum lies 6 km away; offer 4 is another event's
        assertEquals(List.of(1L, 2L), ids);
        // Asked in Estonian ("et"), the first offer's text comes back translated and the second in
        // English.
        assertEquals("Kohv ja kook 15% soodsamalt", answer.getData().get(0).getText());
        assertEquals("A free helmet with every bike", answer.getData().get(1).getText());
        // This position is more than 100 km from all the offers, so none is within reach and the
        // list is empty.
        assertEquals(0, offers(58.3800, 26.7200, "en").getData().size());
    }

    @Test
    public void offersListWithoutDataShowsTheSavedOffersAndItsBackButtonReturns() {
        // The ad goes into the local offers table. Its discount is "5", but only the text is
        // checked.
        PointAdsDataSource saved = new PointAdsDataSource(context);
        saved.open();
        PointAds ad = new PointAds();
        ad.setText("Saved offer");
        ad.setDiscount("5");
        saved.create(ad);
        // Built with no "data" extra, so the list falls back to the saved offers.
        PointAdsList offers = Robolectric.buildActivity(PointAdsList.class).setup().get();
        idle(300);
        ListView list = offers.findViewById(R.id.messages_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Saved offer", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_text)).getText().toString());

        // Back closes the list with RESULT_OK.
        offers.findViewById(R.id.back_btn).performClick();
        assertTrue(offers.isFinishing());
        assertEquals(RESULT_OK, shadowOf(offers).getResultCode());
    }

    /** A host for the carousel, as the in-event screen hosts it, that notes what the carousel tells it. */
    public static class AdsHost extends FragmentActivity implements AdsFragment.AdClickListener {
        /**
         * Each callback is stored as "verb id" in the order it arrives, so the test can check
         * order as well as content.
         */
        final List<String> told = new ArrayList<>();

        @Override
        public void onAdClicked(AdsFragment.Item item) {
            told.add("clicked " + item.getId());
        }

        @Override
        public void onAdClosed(AdsFragment.Item item) {
            told.add("closed " + item.getId());
        }

        @Override
        public void onAdRead(AdsFragment.Item item) {
            told.add("read " + item.getId());
        }
    }

    @Test
    public void offersCarouselStepsThroughTheOffersAndCloses() {
        // The fourth argument of the second item is shown on screen as "Distance: 1180m".
        List<AdsFragment.Item> items = List.of(new AdsFragment.Item(1, "Town Hall Cafe", "Coffee and cake 15% off", 30, false, false),
                new AdsFragment.Item(2, "Harbour Bike Rental", "A free helmet with every bike", 1180, false, false));
        DataHolder.INSTANCE.setAdsDataList(items);
        AdsHost host = Robolectric.buildActivity(AdsHost.class).setup().get();
        AdsFragment carousel = AdsFragment.Companion.newInstance(items);
        // commitNow attaches the fragment right away, so requireView can be called on the next
        // line without idling the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, carousel).commitNow();
        View view = carousel.requireView();
        TextView name = view.findViewById(R.id.ad_text);
        assertEquals("Town Hall Cafe", name.getText().toString());
        // Showing the first item marks it read.
        assertTrue(items.get(0).isRead());

        // Left on the first item stays on it. The carousel stops at its first item instead of
        // wrapping to the last.
        view.findViewById(R.id.left_button).performClick();
        assertEquals("Town Hall Cafe", name.getText().toString());
        view.findViewById(R.id.right_button).performClick();
        // With two items, the first right moves to item 2 and the second right stays there, so it
        // does not wrap to item 1 either.
        view.findViewById(R.id.right_button).performClick();
        assertEquals("Harbour Bike Rental", name.getText().toString());
        assertEquals("Distance: 1180m", ((TextView) view.findViewById(R.id.ad_distance)).getText().toString());
        ViewGroup bubbles = view.findViewById(R.id.bubbles_container);
        // One bubble per item, and only the one for the current item is selected.
        assertFalse(bubbles.getChildAt(0).isSelected());
        assertTrue(bubbles.getChildAt(1).isSelected());

        name.performClick();
        view.findViewById(R.id.close_button).performClick();
        // Closing removes the fragment on the main looper, so the looper runs before the fragment
        // list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Both items were reported read as they were shown. Then came the tap on the title and the
        // close, each naming item 2.
        assertEquals(List.of("read 1", "read 2", "clicked 2", "closed 2"), host.told);
        assertTrue(items.get(1).isClosed());
        assertTrue(host.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void pointPageShowsThePointAndItsOkClosesTheCalendarWithThePoint() {
        long now = System.currentTimeMillis() / 1000;
        // Open and close are one hour either side of now, so the page shows a duration of 2:00.
        Point concert = event(7, "Jazz in the park", 59.4400, 24.7500, now - 3600, now + 3600);
        concert.setPlace("Kadriorg");
        // The description is HTML. The page renders it, so the bold tag does not appear in the
        // shown text.
        concert.setDescr("<b>Live</b> jazz");
        easyDb.edit().putString("eventCalPoints", new Gson().toJson(List.of(concert))).apply();
        EventCalendarView calendar = Robolectric.buildActivity(EventCalendarView.class,
                new Intent(context, EventCalendarView.class).putExtra("allowDb", true)).setup().get();
        ((ExpandableListView) calendar.findViewById(R.id.eventCalendarListView)).performItemClick(null, 1, 0);
        // The intent the calendar started is used to build the point page, just as the calendar
        // handed it over.
        Intent open = shadowOf(calendar).getNextStartedActivityForResult().intent;

        ShowWaypointClick page = Robolectric.buildActivity(ShowWaypointClick.class, open).setup().get();
        assertEquals("Jazz in the park", ((TextView) page.findViewById(R.id.point_header_text)).getText().toString());
        assertEquals("Kadriorg", ((TextView) page.findViewById(R.id.point_place)).getText().toString());
        assertEquals("Live jazz", ((TextView) page.findViewById(R.id.point_descr)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.wp_start_date).getVisibility());
        assertEquals("2:00", ((TextView) page.findViewById(R.id.wp_event_duration)).getText().toString());

        // The page's back button closes it with RESULT_OK and returns the point's ID as "pointID".
        page.findViewById(R.id.back_btn).performClick();
        assertTrue(page.isFinishing());
        assertEquals(RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(7, result.getIntExtra("pointID", 0));

        // Passing the page's result back to the calendar makes it close too and pass the same
        // point ID on to its own caller.
        shadowOf(calendar).receiveResult(open, RESULT_OK, result);
        assertTrue(calendar.isFinishing());
        assertEquals(RESULT_OK, shadowOf(calendar).getResultCode());
        assertEquals(7, shadowOf(calendar).getResultIntent().getIntExtra("pointID", 0));
    }

    /**
     * The same event ID goes under both auth_connectedEventID and auth_eventId, so the admin check
     * sees them match unless a test changes one.
     */
    private void login(String email) {
        auth.edit().putInt("auth_connectedEventID", 7).putInt("auth_eventId", 7).putInt("classID", 3)
                .putString("username", "anna").putString("email", email).apply();
    }

    @Test
    public void resultsPageShowsTheStoredEventClassAndUserAndGivesTheAdminTheResultsView() {
        login("user_12@results-service.example");
        ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class).setup().get();
        WebView page = results.findViewById(R.id.webResultsView);
        // The results page address is built from the stored event ID, class ID and username.
        assertEquals("https://results-service.example/public/pages/results.php?eventID=7&classID=3&username=anna",
                shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, results.findViewById(R.id.admin_side_layout).getVisibility());

        // The admin options button closes the page with "results" as the viewId of its result.
        results.findViewById(R.id.btnResultsAdminOptions).performClick();
        assertEquals(RESULT_OK, shadowOf(results).getResultCode());
        assertEquals("results", shadowOf(results).getResultIntent().getStringExtra("viewId"));
    }

    @Test
    public void resultsAdminPanelIsOnlyForTheResultsServiceUsersOfTheEvent() {
        // An email outside the results service's domain hides the admin panel.
        login("anna@mail.example");
        ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class).setup().get();
        assertEquals(View.GONE, results.findViewById(R.id.admin_side_layout).getVisibility());

        login("user_12@results-service.example");
        // The domain matches, but auth_eventId now differs from the connected event's ID, and that
        // alone hides the panel too.
        auth.edit().putInt("auth_eventId", 8).apply();
        results = Robolectric.buildActivity(ResultsActivity.class).setup().get();
        assertEquals(View.GONE, results.findViewById(R.id.admin_side_layout).getVisibility());
    }

    @Test
    public void chatOpensTheEventsChatForTheUser() {
        // The username holds a space and an ampersand. The page address shows them percent-encoded
        // as %20 and %26.
        Intent intent = new Intent(context, ChatWithAdminActivity.class).putExtra("EVENT_ID", 7).putExtra("USERNAME", "anna maria&co");
        ChatWithAdminActivity chat = Robolectric.buildActivity(ChatWithAdminActivity.class, intent).setup().get();
        assertEquals("https://chat.example/public/pages/chat.php?eventID=7&username=anna%20maria%26co",
                shadowOf((WebView) chat.findViewById(R.id.webview)).getLastLoadedUrl());
        chat.findViewById(R.id.close_btn).performClick();
        assertTrue(chat.isFinishing());
    }

    private IndoorQrScanner openScanner() {
        // Builds the scan intent with the library's ScanOptions, pointing it at the app's scanner
        // activity, with the beep off and QR codes only.
        Intent scan = new ScanOptions().setCaptureActivity(IndoorQrScanner.class).setBeepEnabled(false)
                .setDesiredBarcodeFormats(ScanOptions.QR_CODE).createScanIntent(context);
        return Robolectric.buildActivity(IndoorQrScanner.class, scan).setup().get();
    }

    @Test
    public void qrScanIsReturnedToTheScreenThatAskedForIt() throws Exception {
        IndoorQrScanner scanner = openScanner();
        DecoratedBarcodeView view = scanner.findViewById(R.id.zxing_barcode_scanner);
        // the camera's decoder hands what it read to the callback the scanner registered
        Field callback = BarcodeView.class.getDeclaredField("callback");
        // The field is read by reflection. If the library renames it, this test fails with
        // NoSuchFieldException.
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(view.getBarcodeView()))
                .barcodeResult(new BarcodeResult(new Result("ROOM-12", null, null, BarcodeFormat.QR_CODE), null));
        // The scanner posts its finish, so the looper runs before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(scanner.isFinishing());
        assertEquals(RESULT_OK, shadowOf(scanner).getResultCode());
        // The library parses the result intent back into what was scanned and its format.
        ScanIntentResult result = ScanIntentResult.parseActivityResult(RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("ROOM-12", result.getContents());
        assertEquals("QR_CODE", result.getFormatName());
    }

    @Test
    public void torchButtonLightsTheTorchAndVolumeDownPutsItOut() {
        IndoorQrScanner scanner = openScanner();
        DecoratedBarcodeView view = scanner.findViewById(R.id.zxing_barcode_scanner);
        List<String> torch = new ArrayList<>();
        // The listener records torch changes in the order they happen.
        view.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                torch.add("on");
            }

            @Override
            public void onTorchOff() {
                torch.add("off");
            }
        });
        scanner.findViewById(R.id.torch_btn).performClick();
        // onKeyDown returns true for volume down, so the scanner treats the key as handled and
        // turns the torch off.
        assertTrue(scanner.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(List.of("on", "off"), torch);
    }
}
