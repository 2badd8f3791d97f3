/*
 * The event map screen: onCreate wires the buttons, attaches a map fragment, starts
 * LocationService and posts repeating runnables on main-looper handlers, and onDestroy removes
 * them again. Event data comes from one download in checkNewMapObjects and is copied into local
 * databases, and the map markers are drawn from the point database. Uploads share one pattern:
 * unsent GPS fixes, logs, pictures and suggested points are read, sent through RestClient, and
 * marked sent or deleted only when the answer has status 1, so failed sends are retried on a later
 * run. Static fields share the map, the device id and timer flags with other classes, and the
 * static accessors give the status checker the private handlers and flags.
 */
package ee.jallebex.navicup.senddataandimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import ee.jallebex.navicup.senddataandimage.CameraX.CameraActivity;
import ee.jallebex.navicup.senddataandimage.Custom.KeyCode;
import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.Event.CompanionData;
import ee.jallebex.navicup.senddataandimage.GPS.GPS;
import ee.jallebex.navicup.senddataandimage.Gallery.GalleryData;
import ee.jallebex.navicup.senddataandimage.Gallery.GalleryView;
import ee.jallebex.navicup.senddataandimage.GPS.GPSDataSource;
import ee.jallebex.navicup.senddataandimage.LogCustom.LogCustom;
import ee.jallebex.navicup.senddataandimage.LogCustom.LogCustomDataSource;
import ee.jallebex.navicup.senddataandimage.Picture.Picture;
import ee.jallebex.navicup.senddataandimage.Picture.PictureDataSource;
import ee.jallebex.navicup.senddataandimage.RaceClass.RaceClass;
import ee.jallebex.navicup.senddataandimage.RaceClass.RaceClassDataSource;
import ee.jallebex.navicup.senddataandimage.Races.EventCalendarView;
import ee.jallebex.navicup.senddataandimage.Races.Races;
import ee.jallebex.navicup.senddataandimage.Rental.RentalDao;
import ee.jallebex.navicup.senddataandimage.Rental.RentalDataObject;
import ee.jallebex.navicup.senddataandimage.Rental.RentalDatabase;
import ee.jallebex.navicup.senddataandimage.Rental.RentalDatabaseKt;
import ee.jallebex.navicup.senddataandimage.Stage.Stage;
import ee.jallebex.navicup.senddataandimage.Stage.StageDataSource;
import ee.jallebex.navicup.senddataandimage.WaitingObjects.WaitingObject;
import ee.jallebex.navicup.senddataandimage.WaitingObjects.WaitingObjectDAO;
import ee.jallebex.navicup.senddataandimage.Waypoints.PointAds;
import ee.jallebex.navicup.senddataandimage.Waypoints.PointAdsList;
import ee.jallebex.navicup.senddataandimage.Waypoints.PointDataSource;
import ee.jallebex.navicup.senddataandimage.Waypoints.WaypointListActivity;
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;
import ee.jallebex.navicup.senddataandimage.retrofit.EventPack;
import ee.jallebex.navicup.senddataandimage.retrofit.ResultsFromServer;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The in-event screen: the event map after a user has joined an event.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    /**
     * Holding the application context rather than the activity keeps this static reference from
     * pinning a destroyed screen; it is null until the first onCreate.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    /**
     * Set when getMapAsync delivers the map and cleared in onDestroy; each drawing path here
     * checks it for null first.
     */
    public static GoogleMap mMap;
    /**
     * The device id, filled in onCreate and sent with several requests; empty before that.
     */
    public static String UNIQID = "";
    public static int eventType;
    /**
     * Largest latestVisits among the last downloaded points; 0 when no point has visits.
     */
    public static int eventMostVisitsCount;
    /**
     * True between onResume and onPause.
     */
    public static boolean isInForeground;
    /**
     * Follows startRepeatingGps and stopRepeatingGps; taskIsRunning below is raised by sendUserLog
     * and lowered by stopRepeatingTask.
     */
    public static boolean mIsRunningGPS;
    public static boolean taskIsRunning;

    /**
     * Reads ints that the server sends as numbers, numeric strings, decimals or empty strings:
     * "12" and 12.0 give 12, "" and null give 0.
     */
    public static final TypeAdapterFactory UNRELIABLE_INTEGER_FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            // Any other type returns null, which tells Gson to use another adapter.
            if (raw != int.class && raw != Integer.class) {
                return null;
            }
            return (TypeAdapter<T>) new TypeAdapter<Integer>() {
                @Override
                public void write(JsonWriter out, Integer value) throws IOException {
                    // Written back as a plain JSON number.
                    out.value(value);
                }

                @Override
                public Integer read(JsonReader in) throws IOException {
                    // A JSON null is consumed and read as 0.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return 0;
                    }
                    // nextString also accepts a JSON number and returns its text, so 12, 12.0 and
                    // "12" all arrive here as strings.
                    String text = in.nextString().trim();
                    if (text.isEmpty()) {
                        return 0;
                    }
                    try {
                        // Parsing as a double accepts decimals; the cast truncates toward zero
                        // ("12.7" gives 12, "-1.5" gives -1) and clamps values beyond int range to
                        // the int limits.
                        return (int) Double.parseDouble(text);
                    } catch (NumberFormatException e) {
                        // Text that is not a number, such as "abc", reads as 0.
                        return 0;
                    }
                }
            };
        }
    };

    // Timers: each repeating task runs on its own handler and is stopped by its stop method.
    private final Handler checkIntervalsHandler = new Handler(Looper.getMainLooper());
    /**
     * Every handler runs on the main looper, so the runnables and the database work they do run on
     * the UI thread.
     */
    private final Handler repeatingTaskHandler = new Handler(Looper.getMainLooper());
    private final Handler gpsHandler = new Handler(Looper.getMainLooper());
    private final Handler tenMinTimer = new Handler(Looper.getMainLooper());
    // stage and team timers: no handler until an event uses them
    private Handler stageHandler;
    /**
     * This and stageHandler may be null, so getStageHandler and getTeamHandler can return null and
     * onDestroy stops them only when they exist.
     */
    private Handler teamHandler;
    /**
     * The running flags mirror which timers are posted; the stop methods clear them, and the
     * static setters let the status checker change them.
     */
    private boolean checkIntervalsRunning;
    private boolean repeatingTaskRunning;
    private boolean tenMinTimerRunning;
    private boolean stageRunning;
    private boolean teamRunning;
    /**
     * Raised by startRepeatingGps and lowered by stopRepeatingGps.
     */
    public boolean taskIsRunningGPS;
    /**
     * Raised by sendUserLog and lowered by stopRepeatingTask.
     */
    public boolean taskIsRunningLOG;

    // The donate / companion balloon (StatusCheckTask)
    public boolean isDonateBubbleShown;
    public boolean sidebarButtonsHidden;
    public int donateBubbleCountdown;
    public View mapTicketInfoBtn;
    /**
     * The StatusCheckTask created in onCreate; stopRepeatingCheckIntervals removes it from its
     * handler.
     */
    public Runnable mStatusCheckIntervals;

    /**
     * "<package>_preferences" is the file name the default shared preferences use, so settings
     * written there elsewhere are read here too.
     */
    private SharedPreferences auth;
    /**
     * A separate preferences file; here only userCompanionID is read from it.
     */
    private SharedPreferences easyDb;
    /**
     * Set after the first accepted download; while it is set, checkNewMapObjects(false) only
     * redraws.
     */
    private boolean eventDataLoaded;
    // the joined event as the event download gives it
    private Races event;
    /**
     * OPEN_POINT serves both the calendar and the offers list, since both answer with a pointID.
     */
    private static final int OPEN_POINT = 1, TAKE_PICTURE = 2, ATTACH_PICTURE = 3;
    // one worker for every instance of the screen, so none is left behind when a screen goes
    private static final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();

    /**
     * Sends one GPS batch, then reschedules itself. The delay is read from app_gps_interval on
     * each run, in seconds with a floor of 1: 0 gives 1000 ms and 15 gives 15000 ms, so a value
     * changed by refreshMapSettings takes effect at the next run.
     */
    private final Runnable mRepeatingGps = new Runnable() {
        @Override
        public void run() {
            recordAndSendGps();
            gpsHandler.postDelayed(this, Math.max(1, auth.getInt("app_gps_interval", 10)) * 1000L);
        }
    };

    /**
     * Works the waiting-point queue and the log upload, then runs again one minute later.
     */
    private final Runnable mRepeatingTask = new Runnable() {
        @Override
        public void run() {
            sendWaitingObjects();
            sendUserLog();
            repeatingTaskHandler.postDelayed(this, 60 * 1000);
        }
    };

    /**
     * Refreshes the map settings every ten minutes (600000 ms).
     */
    private final Runnable mTenMinTask = new Runnable() {
        @Override
        public void run() {
            refreshMapSettings();
            tenMinTimer.postDelayed(this, 10 * 60 * 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        // From Android O the ANDROID_ID setting is used; older devices use Build.SERIAL.
        UNIQID = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) : Build.SERIAL;
        auth = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        easyDb = getSharedPreferences("easyDb", MODE_PRIVATE);
        eventType = auth.getInt(KeyCode.EVENT_TYPE, 0);
        setContentView(R.layout.content_main);

        mapTicketInfoBtn = findViewById(R.id.ticketInfoBtn);
        // The ticket-info button shows for events sold with a map ticket.
        mapTicketInfoBtn.setVisibility(auth.getInt(KeyCode.AUTH_TICKET_END, 0) > 0 ? View.VISIBLE : View.GONE);
        // Until the event download has arrived, the JSON given to UserPayments carries only the
        // event id.
        mapTicketInfoBtn.setOnClickListener(v -> startActivity(new Intent(this, UserPayments.class).putExtra("EVENT", joinedEventJson())));
        findViewById(R.id.addNewPointBtn).setOnClickListener(v -> showNewPointForm());
        // The calendar's choice comes back through onActivityResult as OPEN_POINT.
        findViewById(R.id.eventsCalendarFloatBtn).setOnClickListener(v -> startActivityForResult(new Intent(this, EventCalendarView.class), OPEN_POINT));
        findViewById(R.id.offersFloatBtn).setOnClickListener(v -> openOffers());
        showGalleryButton();
        findViewById(R.id.tglGalleryBtn).setOnClickListener(v -> openGallery());
        // The event name and companion image are empty strings until the event download has
        // arrived.
        findViewById(R.id.mainTakeImgBtn).setOnClickListener(v -> startActivityForResult(new Intent(this, CameraActivity.class)
                .putExtra("EVENT_NAME", event != null ? event.getName() : "")
                .putExtra("COMPANION_IMAGE_URL", event != null ? event.getCompanionImageUrl() : ""), TAKE_PICTURE));

        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // commitNow attaches the fragment at once, before getMapAsync is called on it; the map
        // replaces whatever the activity_main container held.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_main, mapFragment).commitNow();
        mapFragment.getMapAsync(googleMap -> {
            mMap = googleMap;
            // Markers come from the local point database, so whatever an earlier download stored
            // shows as soon as the map is ready.
            showPointsOnMap();
        });

        // LocationService keeps mLastLocation, which the GPS, status, form and distance code here
        // reads.
        startService(new Intent(this, LocationService.class));

        repeatingTaskRunning = true;
        // post runs the first pass as soon as the main looper is free, not after a full interval.
        repeatingTaskHandler.post(mRepeatingTask);
        tenMinTimerRunning = true;
        tenMinTimer.post(mTenMinTask);

        // The status checker gets the activity so it can use the static accessors below.
        mStatusCheckIntervals = new StatusCheckTask(this);
        checkIntervalsRunning = true;
        checkIntervalsHandler.post(mStatusCheckIntervals);
    }

    /**
     * A point chosen in the calendar or the offers centres the map on it. A confirmed photo opens
     * the point list at the user's location, where it is attached to a point; then the pictures
     * that wait are sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without data, is ignored by every branch, including the
        // picture sync.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // A missing pointID reads as 0 and skips this branch, leaving the result to the Action
        // check below.
        if (requestCode == OPEN_POINT && data.getIntExtra("pointID", 0) > 0) {
            PointDataSource points = new PointDataSource(this);
            points.open();
            ee.jallebex.navicup.senddataandimage.Waypoints.Point point = points.findByID(data.getIntExtra("pointID", 0));
            points.close();
            // When the map is not ready yet, the point is still looked up but the camera stays
            // where it is.
            if (mMap != null) {
                mMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(point.getLatitude(), point.getLongitude())));
            }
        } else if (requestCode == TAKE_PICTURE && data.getBooleanExtra("newMapObject", false)) {
            // The camera's sharing choice is saved with commit, which writes before returning.
            auth.edit().putBoolean(KeyCode.PICTURE_ALLOW_SHARING, data.getBooleanExtra(KeyCode.PICTURE_ALLOW_SHARING, false)).commit();
            // The list gets the saved image URI and the current time in seconds, plus the
            // coordinates only when a fix exists.
            Intent list = new Intent(this, WaypointListActivity.class)
                    .putExtra("LOCATION", auth.getString(MainLoginActivity.IMAGEURI, ""))
                    .putExtra("TIME", String.valueOf(getTimestamp()));
            Location last = LocationService.mLastLocation;
            if (last != null) {
                list.putExtra("CUR_LAT", last.getLatitude()).putExtra("CUR_LNG", last.getLongitude());
            }
            startActivityForResult(list, ATTACH_PICTURE);
        } else if ("makePictureSync".equals(data.getStringExtra("Action"))) {
            // Reached for any request code whose earlier branch did not match, as long as the
            // result carries Action makePictureSync.
            makePictureSync();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInForeground = true;
    }

    @Override
    protected void onPause() {
        isInForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Each repeating runnable is removed so none fires after the screen is gone; the stage and
        // team timers are stopped only when their handler exists.
        stopRepeatingCheckIntervals("onDestroy");
        stopRepeatingTask("onDestroy");
        stopRepeatingGps("onDestroy");
        stopTenMinTimer("onDestroy");
        if (stageHandler != null) {
            stopRepeatingStage("onDestroy");
        }
        if (teamHandler != null) {
            stopRepeatingTeam();
        }
        // Dropping the static map reference leaves other code with no map of a destroyed screen.
        mMap = null;
        super.onDestroy();
    }

    // ___ accessors of the status checker (StatusCheckTask) ___

    static boolean isStatusCheckerEnabled(MainActivity m) {
        // These static accessors take the instance so the status checker, a separate class in this
        // package, can read and change the private handlers and flags.
        return m.checkIntervalsRunning;
    }

    static SharedPreferences getAuthPreferences(MainActivity m) {
        return m.auth;
    }

    static Handler getCheckIntervalsHandler(MainActivity m) {
        return m.checkIntervalsHandler;
    }

    static Handler getRepeatingTaskHandler(MainActivity m) {
        return m.repeatingTaskHandler;
    }

    static Handler getGpsHandler(MainActivity m) {
        return m.gpsHandler;
    }

    static Handler getTenMinTimer(MainActivity m) {
        return m.tenMinTimer;
    }

    /**
     * Can return null, as can getTeamHandler, because these handlers are not created in onCreate.
     */
    static Handler getStageHandler(MainActivity m) {
        return m.stageHandler;
    }

    static Handler getTeamHandler(MainActivity m) {
        return m.teamHandler;
    }

    static void setCheckIntervalsRunning(MainActivity m, boolean running) {
        m.checkIntervalsRunning = running;
    }

    static void setRepeatingTaskRunning(MainActivity m, boolean running) {
        m.repeatingTaskRunning = running;
    }

    static void setTenMinTimerRunning(MainActivity m, boolean running) {
        m.tenMinTimerRunning = running;
    }

    static void setStageRunning(MainActivity m, boolean running) {
        m.stageRunning = running;
    }

    static void setTeamRunning(MainActivity m, boolean running) {
        m.teamRunning = running;
    }

    /**
     * Once a minute: shows whether the phone is online and whether the GPS signal is weak (no fix,
     * or one less accurate than 50 m).
     */
    static void onStatusCheckTick(MainActivity m) {
        TextView liveInternet = m.findViewById(R.id.liveInternet);
        liveInternet.setText(Utility.isOnline(m) ? R.string.status_online : R.string.status_offline);
        Location last = LocationService.mLastLocation;
        // No fix, or an accuracy worse than 50 m, shows the weak-signal text: 65 m shows it and 12
        // m hides it.
        m.findViewById(R.id.GPSWeakBlinkTxt).setVisibility(last == null || last.getAccuracy() > 50 ? View.VISIBLE : View.GONE);
    }

    public void startRepeatingGps(String reason) {
        log(TAG, "startRepeatingGps: " + reason);
        mIsRunningGPS = true;
        taskIsRunningGPS = true;
        // Removing first keeps a second start from running two chains of the same runnable; the
        // first run follows at once.
        gpsHandler.removeCallbacks(mRepeatingGps);
        gpsHandler.post(mRepeatingGps);
    }

    public void stopRepeatingGps(String reason) {
        log(TAG, "stopRepeatingGps: " + reason);
        gpsHandler.removeCallbacks(mRepeatingGps);
        mIsRunningGPS = false;
        taskIsRunningGPS = false;
    }

    public void stopRepeatingCheckIntervals(String reason) {
        log(TAG, "stopRepeatingCheckIntervals: " + reason);
        checkIntervalsHandler.removeCallbacks(mStatusCheckIntervals);
        checkIntervalsRunning = false;
    }

    public void stopRepeatingTask(String reason) {
        log(TAG, "stopRepeatingTask: " + reason);
        repeatingTaskHandler.removeCallbacks(mRepeatingTask);
        repeatingTaskRunning = false;
        taskIsRunning = false;
        taskIsRunningLOG = false;
    }

    public void stopTenMinTimer(String reason) {
        log(TAG, "stopTenMinTimer: " + reason);
        tenMinTimer.removeCallbacks(mTenMinTask);
        tenMinTimerRunning = false;
    }

    public void stopRepeatingStage(String reason) {
        log(TAG, "stopRepeatingStage: " + reason);
        // removeCallbacksAndMessages(null) empties the whole handler, not one runnable; the
        // handler must exist, which onDestroy checks.
        stageHandler.removeCallbacksAndMessages(null);
        stageRunning = false;
    }

    public void stopRepeatingTeam() {
        teamHandler.removeCallbacksAndMessages(null);
        teamRunning = false;
    }

    /**
     * Loads the event's data (points, stages, classes, companion, rental vehicles) into the local
     * databases the first time, or again when forced; otherwise only redraws the points.
     */
    public void checkNewMapObjects(boolean force) {
        // eventDataLoaded belongs to this screen instance, so a new screen downloads again; force
        // always downloads.
        if (eventDataLoaded && !force) {
            showPointsOnMap();
            return;
        }
        // Credentials and language come from the auth preferences; the admin flag is sent as 1 or
        // 0.
        RestClient.get().getAllEventData(auth.getString(MainLoginActivity.USERNAME, ""), auth.getString("password", ""),
                auth.getString("language", Locale.getDefault().getLanguage()), UNIQID, MainLoginActivity.APP_VER,
                easyDb.getInt("userCompanionID", 0), auth.getBoolean(KeyCode.USER_IS_ADMIN, false) ? 1 : 0)
                .enqueue(new Callback<EventPack>() {
                    @Override
                    public void onResponse(Call<EventPack> call, Response<EventPack> response) {
                        EventPack pack = response.body();
                        // A missing body, as on an HTTP error, or a status other than 1 is only
                        // logged; nothing is stored and eventDataLoaded stays false, so the next
                        // call downloads again.
                        if (pack == null || pack.getStatus() != 1) {
                            log(TAG, "checkNewMapObjects: " + (pack == null ? response.code() : pack.getMsg()));
                            return;
                        }
                        // Retrofit on Android delivers this callback on the main thread, so the
                        // local databases are written there, except the rental vehicles.
                        storeEventPack(pack);
                        eventDataLoaded = true;
                        showPointsOnMap();
                    }

                    @Override
                    public void onFailure(Call<EventPack> call, Throwable t) {
                        log(TAG, "checkNewMapObjects failed: " + t.getMessage());
                    }
                });
    }

    private void storeEventPack(EventPack pack) {
        // Each part is replaced only when the download contains it; a missing part leaves the
        // earlier local data untouched.
        if (pack.getEvent() != null) {
            event = pack.getEvent();
        }
        if (pack.getPoints() != null) {
            int mostVisits = 0;
            for (ee.jallebex.navicup.senddataandimage.Waypoints.Point point : pack.getPoints()) {
                // Visits of 3, 9 and 4 give 9.
                mostVisits = Math.max(mostVisits, point.getLatestVisits());
            }
            eventMostVisitsCount = mostVisits;
            PointDataSource points = new PointDataSource(this);
            points.open();
            // Old points are deleted before the new ones are written, so the table holds exactly
            // the downloaded set.
            points.removeAll();
            points.createStart(pack.getPoints());
            points.close();
        }
        if (pack.getStages() != null) {
            StageDataSource stages = new StageDataSource(this);
            stages.open();
            stages.removeAll();
            for (Stage stage : pack.getStages()) {
                stages.create(stage);
            }
            stages.close();
        }
        if (pack.getClasses() != null) {
            RaceClassDataSource classes = new RaceClassDataSource(this);
            classes.open();
            classes.removeAll();
            for (RaceClass raceClass : pack.getClasses()) {
                classes.create(raceClass);
            }
            classes.close();
        }
        if (pack.getCompanion() != null) {
            new CompanionData(getApplicationContext()).saveCompanionEntityFromJava(pack.getCompanion());
        }
        if (pack.getVehicles() != null) {
            List<RentalDataObject.Vehicle> vehicles = pack.getVehicles();
            // Vehicles are stored on the shared single-thread worker, off the main thread; with
            // one thread, the delete-and-insert steps of two downloads cannot interleave.
            dbExecutor.execute(() -> {
                RentalDao dao = RentalDatabase.getDatabase(this).rentalDao();
                dao.deleteAll();
                storeRentalVehicles(dao, vehicles);
            });
        }
    }

    /**
     * Each vehicle with its type, schedule and price days, in the rental database's rows.
     */
    static void storeRentalVehicles(RentalDao dao, List<RentalDataObject.Vehicle> vehicles) {
        // For each vehicle, its type and schedule are inserted first, then every price day of the
        // schedule, then the vehicle row itself.
        for (RentalDataObject.Vehicle vehicle : vehicles) {
            dao.insertType(RentalDatabaseKt.convertTypeToRoom(vehicle));
            dao.insertSchedule(RentalDatabaseKt.convertScheduleToRoom(vehicle));
            for (RentalDataObject.PriceDay day : vehicle.getSchedule().getDays()) {
                dao.insertPriceDay(RentalDatabaseKt.convertPriceDayToRoom(day));
            }
            dao.insertVehicle(RentalDatabaseKt.convertVehicleToRoom(vehicle));
        }
    }

    private void showPointsOnMap() {
        if (mMap == null) {
            return;
        }
        // Clearing first keeps repeated calls from stacking duplicate markers; it also removes
        // anything else drawn on the map.
        mMap.clear();
        PointDataSource points = new PointDataSource(this);
        points.open();
        for (ee.jallebex.navicup.senddataandimage.Waypoints.Point point : points.findAll()) {
            mMap.addMarker(new MarkerOptions().position(new LatLng(point.getLatitude(), point.getLongitude())).title(point.getName()));
        }
        points.close();
    }

    // GPS track: each fix is stored in gps_data.db; unsent rows go to the server in one batch.
    private void recordAndSendGps() {
        Location last = LocationService.mLastLocation;
        int eventID = auth.getInt(KeyCode.EVENT_ID, 0);
        GPSDataSource gpsData = new GPSDataSource(this);
        gpsData.open();
        // A fix is stored only when one exists; without one, earlier unsent rows can still go out.
        if (last != null) {
            GPS gps = new GPS();
            gps.setEventID(eventID);
            gps.setLatitude(last.getLatitude());
            gps.setLongitude(last.getLongitude());
            gps.setAccuracy(last.getAccuracy());
            // Speed in m/s is truncated, so 3.8 becomes 3; the fix time below is converted from
            // milliseconds to seconds.
            gps.setSpeed((int) last.getSpeed());
            gps.setTime(last.getTime() / 1000);
            gps.setTimestamp(String.valueOf(getTimestamp()));
            gps.setStatus(1);
            gpsData.create(gps);
        }
        // All unsent rows of this event, including those from batches that failed before.
        List<GPS> notSent = gpsData.findAllNotSent(eventID);
        gpsData.close();
        // When offline, the new fix stays stored and goes out with a later batch.
        if (notSent.isEmpty() || !Utility.isOnline(this)) {
            return;
        }
        JSONArray track = new JSONArray();
        try {
            for (GPS gps : notSent) {
                // Each row becomes one object with lat, lng, accuracy, speed and time.
                track.put(new JSONObject().put("lat", gps.getLatitude()).put("lng", gps.getLongitude())
                        .put("accuracy", gps.getAccuracy()).put("speed", gps.getSpeed()).put("time", gps.getTime()));
            }
        } catch (JSONException e) {
            log(TAG, "gps track: " + e.getMessage());
            // A JSON error drops this run's send; the rows stay unsent.
            return;
        }
        RestClient.get().sendGpsData(eventID, auth.getString(MainLoginActivity.USERNAME, ""),
                RequestBody.create(track.toString(), MediaType.parse("application/json")), MainLoginActivity.APP_VER)
                .enqueue(new Callback<ResultsFromServer>() {
                    @Override
                    public void onResponse(Call<ResultsFromServer> call, Response<ResultsFromServer> response) {
                        // Only the rows of this batch are marked, by ID; a fix stored while the
                        // request was open waits for the next batch, and a failed request leaves
                        // all of them for the next run.
                        if (response.body() != null && response.body().getStatus() == 1) {
                            GPSDataSource sent = new GPSDataSource(MainActivity.this);
                            sent.open();
                            for (GPS gps : notSent) {
                                sent.updateEntry(gps.getID());
                            }
                            sent.close();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultsFromServer> call, Throwable t) {
                        log(TAG, "sendGpsData failed: " + t.getMessage());
                    }
                });
    }

    private void sendUserLog() {
        // Both flags are raised on every call and lowered only by stopRepeatingTask.
        taskIsRunningLOG = true;
        taskIsRunning = true;
        LogCustomDataSource logs = new LogCustomDataSource(this);
        logs.open();
        List<LogCustom> notSent = logs.findAllNotSent(null);
        logs.close();
        if (notSent.isEmpty() || !Utility.isOnline(this)) {
            return;
        }
        JSONArray json = new JSONArray();
        try {
            for (LogCustom log : notSent) {
                json.put(new JSONObject().put("problem", log.getProblem()).put("description", log.getDescription())
                        .put("timestamp", log.getTimestamp()));
            }
        } catch (JSONException e) {
            // A JSON error drops this run's send; the rows stay as they were.
            return;
        }
        // Only the ID of the list's last row is handed to updateEntry when the server accepts the
        // batch.
        long lastID = notSent.get(notSent.size() - 1).getID();
        RestClient.get().uploadUserLog(auth.getString(MainLoginActivity.USERNAME, ""), auth.getInt(KeyCode.EVENT_ID, 0), json)
                .enqueue(new Callback<ResultsFromServer>() {
                    @Override
                    public void onResponse(Call<ResultsFromServer> call, Response<ResultsFromServer> response) {
                        if (response.body() != null && response.body().getStatus() == 1) {
                            LogCustomDataSource sent = new LogCustomDataSource(MainActivity.this);
                            sent.open();
                            sent.updateEntry(lastID);
                            sent.close();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultsFromServer> call, Throwable t) {
                        log(TAG, "uploadUserLog failed: " + t.getMessage());
                    }
                });
    }

    private void refreshMapSettings() {
        RestClient.get().mapSettingsRefresh(auth.getInt(KeyCode.EVENT_ID, 0), auth.getString(MainLoginActivity.USERNAME, ""), UNIQID, getTimestamp())
                .enqueue(new Callback<DataObject.MapSettings>() {
                    @Override
                    public void onResponse(Call<DataObject.MapSettings> call, Response<DataObject.MapSettings> response) {
                        DataObject.MapSettings settings = response.body();
                        if (settings != null && settings.getStatus() == 1) {
                            // app_gps_interval is read by mRepeatingGps at its next reschedule;
                            // apply writes to disk in the background while the in-memory values
                            // change at once.
                            auth.edit().putInt("speed_limit", settings.getSpeedLimit())
                                    .putInt("app_radius", settings.getEventRadius())
                                    .putInt("app_gps_interval", settings.getGpsUserInterval())
                                    .putInt(KeyCode.IS_GALLERY_BTN_ALLOWED, settings.isGalleryAllowed())
                                    .putString("start", settings.getEventStart())
                                    .putString("finish", settings.getEventFinish()).apply();
                            // Evaluated again because the new settings may turn the gallery on or
                            // off.
                            showGalleryButton();
                        }
                    }

                    @Override
                    public void onFailure(Call<DataObject.MapSettings> call, Throwable t) {
                        log(TAG, "mapSettingsRefresh failed: " + t.getMessage());
                    }
                });
    }

    // ___ the screens of the buttons ___

    private void showGalleryButton() {
        // The button shows only when the stored flag is exactly 1.
        findViewById(R.id.tglGalleryBtn).setVisibility(auth.getInt(KeyCode.IS_GALLERY_BTN_ALLOWED, 0) == 1 ? View.VISIBLE : View.GONE);
    }

    // The joined event as UserPayments reads it, with the map ticket of the event download.
    private String joinedEventJson() {
        // id is always present; name and mapTicket are added only once the event download has
        // arrived.
        JsonObject json = new JsonObject();
        json.addProperty("id", auth.getInt(KeyCode.EVENT_ID, 0));
        if (event != null) {
            json.addProperty("name", event.getName());
            json.add("mapTicket", new Gson().toJsonTree(event.getMapTicket()));
        }
        return json.toString();
    }

    // The offers near the user, from ads-or-offers.php; without an answer the list shows the saved ones.
    private void openOffers() {
        Location last = LocationService.mLastLocation;
        // Without a fix, latitude and longitude are passed as null.
        RestClient.get().getPointAds(auth.getInt(KeyCode.EVENT_ID, 0), last != null ? last.getLatitude() : null,
                last != null ? last.getLongitude() : null, auth.getString("language", Locale.getDefault().getLanguage()))
                .enqueue(new Callback<PointAds>() {
                    @Override
                    public void onResponse(Call<PointAds> call, Response<PointAds> response) {
                        Intent offers = new Intent(MainActivity.this, PointAdsList.class);
                        // The offers are handed over as Gson JSON only when the answer has data;
                        // the list opens either way, and also after a failed request.
                        if (response.body() != null && response.body().getData() != null) {
                            offers.putExtra("data", new Gson().toJson(response.body().getData()));
                        }
                        startActivityForResult(offers, OPEN_POINT);
                    }

                    @Override
                    public void onFailure(Call<PointAds> call, Throwable t) {
                        startActivityForResult(new Intent(MainActivity.this, PointAdsList.class), OPEN_POINT);
                    }
                });
    }

    private void openGallery() {
        RestClient.get().galleryData(auth.getInt(KeyCode.EVENT_ID, 0), UNIQID, MainLoginActivity.APP_VER).enqueue(new Callback<GalleryData>() {
            @Override
            public void onResponse(Call<GalleryData> call, Response<GalleryData> response) {
                GalleryData gallery = response.body();
                if (gallery == null || gallery.getStatus() != 1) {
                    // A missing body shows a fixed message, a refusal shows the server's msg.
                    Toast.makeText(MainActivity.this, gallery != null ? gallery.getMsg() : "Server failed to respond", Toast.LENGTH_SHORT).show();
                    return;
                }
                String color = auth.getString(MainLoginActivity.APP_COLOR, "");
                // An empty APP_COLOR passes 0; otherwise a color string such as "#1E88E5" is
                // parsed.
                startActivity(new Intent(MainActivity.this, GalleryView.class)
                        .putStringArrayListExtra("images", new ArrayList<>(gallery.getImages()))
                        .putExtra("appMainColor", color.isEmpty() ? 0 : Color.parseColor(color)));
            }

            @Override
            public void onFailure(Call<GalleryData> call, Throwable t) {
                log(TAG, "galleryData failed: " + t.getMessage());
            }
        });
    }

    /**
     * Sends each picture that waits in pictures.db (status 1) to upload-img.php and marks it sent
     * (status 2) when the server accepts it; the others wait for the next sync.
     */
    private void makePictureSync() {
        PictureDataSource pictures = new PictureDataSource(this);
        pictures.open();
        List<Picture> notSent = pictures.findAllNotSent(0);
        pictures.close();
        for (Picture picture : notSent) {
            // The stored location is a URI string whose path names the image file.
            File file = new File(Uri.parse(picture.getLocation()).getPath());
            // Each picture goes in its own request as the multipart part named image, so one
            // failure does not hold back the others.
            MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(),
                    RequestBody.create(file, MediaType.parse("image/*")));
            RestClient.get().uploadImage(auth.getString(MainLoginActivity.USERNAME, ""), auth.getString(MainLoginActivity.PASSWORD, ""),
                    UNIQID, picture.getPointID(), picture.getID(), image, picture.getTimestamp(), picture.getReplace(),
                    picture.getLatitude(), picture.getLongitude(), picture.getAllowPublic()).enqueue(new Callback<ResultsFromServer>() {
                @Override
                public void onResponse(Call<ResultsFromServer> call, Response<ResultsFromServer> response) {
                    // Only an accepted picture is marked; a rejected or failed one stays unsent
                    // for the next sync.
                    if (response.body() != null && response.body().getStatus() == 1) {
                        PictureDataSource sent = new PictureDataSource(MainActivity.this);
                        sent.open();
                        sent.updateEntry(picture.getID());
                        sent.close();
                    }
                }

                @Override
                public void onFailure(Call<ResultsFromServer> call, Throwable t) {
                    log(TAG, "uploadImage failed: " + t.getMessage());
                }
            });
        }
    }

    // ___ suggest a new point (new_waypoint_dialog) ___

    private void showNewPointForm() {
        // Inflated without a parent because the dialog supplies the window.
        View form = LayoutInflater.from(this).inflate(R.layout.new_waypoint_dialog, null);
        EditText nameInput = form.findViewById(R.id.pointNameInput);
        EditText descrInput = form.findViewById(R.id.pointDescrInput);
        EditText emailInput = form.findViewById(R.id.userEmailInput);
        emailInput.setText(auth.getString("email", ""));
        Spinner classSpinner = form.findViewById(R.id.selectClassSpinner);
        Spinner stageSpinner = form.findViewById(R.id.selectStageSpinner);

        RaceClassDataSource classDb = new RaceClassDataSource(this);
        classDb.open();
        List<RaceClass> classes = classDb.findAll(0L);
        classDb.close();
        StageDataSource stageDb = new StageDataSource(this);
        stageDb.open();
        List<Stage> stages = stageDb.findAll(0L);
        stageDb.close();
        // The class spinner holds RaceClass objects, while the stage spinner holds names in the
        // same order as stages, so a stage position maps back into that list.
        classSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, classes));
        List<String> stageNames = new ArrayList<>();
        for (Stage stage : stages) {
            stageNames.add(stage.getName());
        }
        stageSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, stageNames));

        AlertDialog dialog = new AlertDialog.Builder(this).setView(form).create();
        // The send button's listener gets the inputs, the stage list and the dialog so the submit
        // code can read and close them.
        form.findViewById(R.id.sendBtn).setOnClickListener(new FormSubmitListener(this, nameInput, descrInput, emailInput,
                stages, classSpinner, stageSpinner, auth, dialog));
        form.findViewById(R.id.cancelBtn).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Sends the suggested point (name, description, e-mail, class and stage) with the user's
     * location to new-review-point.php. When it can't be sent, it waits in the WaitingObject
     * table and the repeating task sends it later.
     */
    public static void onFormSubmitClick(MainActivity activity, EditText nameInput, EditText descrInput, EditText emailInput,
                                         List stages, Spinner classSpinner, Spinner stageSpinner, SharedPreferences auth,
                                         AlertDialog dialog, View clicked) {
        String name = nameInput.getText().toString().trim();
        // A blank name marks the field with an error and leaves the dialog open.
        if (name.isEmpty()) {
            nameInput.setError(activity.getString(R.string.new_point_name_missing));
            return;
        }
        WaitingObject object = new WaitingObject();
        object.setName(name);
        object.setDescr(descrInput.getText().toString().trim());
        object.setUserEmail(emailInput.getText().toString().trim());
        Object raceClass = classSpinner.getSelectedItem();
        // Anything but a RaceClass, including no selection, gives a null class URL.
        object.setClassUrl(raceClass instanceof RaceClass ? ((RaceClass) raceClass).getUrl() : null);
        int stagePosition = stageSpinner.getSelectedItemPosition();
        // Position -1 (nothing selected), or one beyond the list, gives a null stage URL.
        object.setStageUrl(stagePosition >= 0 && stagePosition < stages.size() ? ((Stage) stages.get(stagePosition)).getUrl() : null);
        Location last = LocationService.mLastLocation;
        // Without a fix, the coordinates keep WaitingObject's defaults.
        if (last != null) {
            object.setLatitude(last.getLatitude());
            object.setLongitude(last.getLongitude());
        }
        object.setLangCode(auth.getString("language", Locale.getDefault().getLanguage()));
        // The button is disabled before the dialog closes, so a second tap cannot send the point
        // twice.
        clicked.setEnabled(false);
        dialog.dismiss();
        // When offline, the point is queued at once and no request is made.
        if (!Utility.isOnline(activity)) {
            activity.queueWaitingObject(object);
            return;
        }
        activity.sendWaitingObject(object, null);
    }

    private void queueWaitingObject(WaitingObject object) {
        // The point stays in AppDatabase until sendWaitingObjects gets it accepted.
        AppDatabase.getInstance(this).waitingObjectDAO().insert(object);
        Toast.makeText(this, R.string.new_point_queued, Toast.LENGTH_LONG).show();
    }

    // sent from the queue when queued is set: removed from it once the server has it
    private void sendWaitingObject(WaitingObject object, WaitingObjectDAO queue) {
        RestClient.get().sendReviewPoint(auth.getInt(KeyCode.EVENT_ID, 0), auth.getString(MainLoginActivity.USERNAME, ""),
                object.getName(), object.getDescr(), object.getUserEmail(), object.getClassUrl(), object.getStageUrl(), (MultipartBody.Part) null,
                object.getLatitude(), object.getLongitude(), object.getLangCode()).enqueue(new Callback<ResultsFromServer>() {
            @Override
            public void onResponse(Call<ResultsFromServer> call, Response<ResultsFromServer> response) {
                // Only status 1 counts as accepted.
                boolean sent = response.body() != null && response.body().getStatus() == 1;
                // From the queue, an accepted point is deleted and any other answer leaves it
                // waiting; a direct send shows a message when accepted and queues the point
                // otherwise.
                if (queue != null) {
                    if (sent) {
                        queue.delete(object);
                    }
                } else if (sent) {
                    Toast.makeText(MainActivity.this, R.string.new_point_sent, Toast.LENGTH_LONG).show();
                } else {
                    queueWaitingObject(object);
                }
            }

            @Override
            public void onFailure(Call<ResultsFromServer> call, Throwable t) {
                // A failed direct send is queued; a failed queued send simply stays in the queue.
                if (queue == null) {
                    queueWaitingObject(object);
                }
            }
        });
    }

    private void sendWaitingObjects() {
        if (!Utility.isOnline(this)) {
            return;
        }
        // Each waiting point gets its own request; rows leave the queue only through the delete in
        // sendWaitingObject's callback.
        WaitingObjectDAO queue = AppDatabase.getInstance(this).waitingObjectDAO();
        for (WaitingObject object : queue.getWaiting()) {
            sendWaitingObject(object, queue);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getUniqId() {
        return UNIQID;
    }

    /**
     * Now, in seconds.
     */
    public static long getTimestamp() {
        // System milliseconds divided by 1000, truncated.
        return System.currentTimeMillis() / 1000;
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Two screen positions overlap when they lie closer than radius pixels to each other.
     */
    public static boolean isPointOverlapping(Point first, Point second, int radius) {
        // Euclidean distance, strictly less than radius: points 3 and 4 pixels apart on each axis
        // lie 5 apart, so they overlap with radius 6 but not with 5.
        return Math.hypot(first.x - second.x, first.y - second.y) < radius;
    }

    /**
     * Metres from the last known location to the point; 0 while no location is known.
     */
    public static double calcDistByLatLng(ee.jallebex.navicup.senddataandimage.Waypoints.Point point) {
        Location last = LocationService.mLastLocation;
        if (last == null) {
            return 0;
        }
        return Utility.getAccurateDistanceInMeters(last.getLatitude(), last.getLongitude(), point.getLatitude(), point.getLongitude());
    }

    /**
     * Sends a tourist's location (event type 5) so the event can show where visitors are.
     */
    public static void sendTouristMapLoc(Location location, SharedPreferences auth) {
        // The locked point comes from lockPointID, 0 when none is stored; the answer is only
        // logged.
        RestClient.get().sendTouristMapLoc(auth.getInt(KeyCode.EVENT_ID, 0), auth.getString(MainLoginActivity.USERNAME, ""),
                location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getSpeed(), location.getBearing(),
                auth.getInt("lockPointID", 0)).enqueue(logOnly("sendTouristMapLoc"));
    }

    /**
     * Tells the server whether the user's tracking is on or off, with the time of the change.
     */
    public static void sendUserStatusMode(String mode, SharedPreferences auth, boolean sendLogAlso) {
        // The answer is only logged.
        RestClient.get().updateUserStatusMode(auth.getString(MainLoginActivity.USERNAME, ""), mode, getTimestamp(), sendLogAlso)
                .enqueue(logOnly("sendUserStatusMode"));
    }

    private static Callback<ResultsFromServer> logOnly(String what) {
        return new Callback<ResultsFromServer>() {
            @Override
            public void onResponse(Call<ResultsFromServer> call, Response<ResultsFromServer> response) {
                // Only the HTTP code is logged; the body is not read.
                log(TAG, what + ": " + response.code());
            }

            @Override
            public void onFailure(Call<ResultsFromServer> call, Throwable t) {
                log(TAG, what + " failed: " + t.getMessage());
            }
        };
    }

    /**
     * Answer of hot-spots.php.
     */
    public static class HotSpotClass {
        private int status;
        private String msg;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
