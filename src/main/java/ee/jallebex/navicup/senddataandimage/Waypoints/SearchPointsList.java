/*
 * Lets the user pick a waypoint from the local point database and returns that point's ID to the
 * calling activity as its result. On start it reads the origin from the intent, loads points
 * inside a bounding box around it, fills in each point's distance and sorts the list into
 * latestDBPoints. showAdapter then copies those points into newWpList through the stage filter,
 * sorts that copy and binds it to the ListView. If nothing is found, showAdapter widens the search
 * area one step and loads again. The radio buttons, the distance popup, the stage dialog and the
 * text search all change the shared sort, area and search fields and then reload or re-sort
 * through the same path.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.CustomExpandableList_Search;
import ee.jallebex.navicup.senddataandimage.LocationService;
import ee.jallebex.navicup.senddataandimage.MainActivity;
import ee.jallebex.navicup.senddataandimage.R;
import ee.jallebex.navicup.senddataandimage.RaceClass.RaceClass;
import ee.jallebex.navicup.senddataandimage.RaceClass.RaceClassDataSource;
import ee.jallebex.navicup.senddataandimage.Stage.Stage;
import ee.jallebex.navicup.senddataandimage.Stage.StageDataSource;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;
import ee.jallebex.navicup.senddataandimage.retrofit.ResultsFromServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most query results end up in latestDBPoints, which stays sorted by currentSelectedSortBy. The
 * stage-filtered copy actually shown is kept in newWpList.
 */
public class SearchPointsList extends Activity {
    private final String TAG = "SearchPointsLog";
    // Bounding box of the selected search area
    ArrayList<Double> selectedAreaMaxMin;
    // Variable to hold user current location
    Location mLastLocation = null;
    /**
     * Total number of stored points, read once in onCreate. Above 200, queries are limited to a
     * bounding box and the distance button is shown. At 200 or fewer, selectedAreaMaxMin stays
     * null and every query covers the whole database.
     */
    int DBPointsCount = 0;
    // To hold waypoints that need to be displayed on the screen
    List<Point> latestDBPoints = new ArrayList<>(), newWpList = new ArrayList<>();
    /**
     * Stages returned by stageDataSource.findByFilter. The dialog and onCreate store the
     * findByFilter(0) result here to style the filter button, and showAdapter overwrites it with
     * findByFilter(1) before it filters points.
     */
    List<Stage> latestStageFilter = new ArrayList<>();
    ListView listView;
    /**
     * Rebuilt on every showAdapter call around a fresh newWpList, so it always reflects the latest
     * filter and sort.
     */
    SearchPointsAdapter adapter;
    ProgressBar progressLoading;
    TextView progressText;
    // Data sources for the local DB
    static PointDataSource pointDB;
    /**
     * Kept static along with pointDB because the static sendFavoritesToDB needs pointDB without an
     * instance. onCreate must have run and opened them before that method is called.
     */
    static RaceClassDataSource raceClassDataSource;
    static StageDataSource stageDataSource;
    // Default search settings
    String currentSelectedAreaKm = "10km", currentSelectedSortBy = "distance_m", currentSearchString = "";
    /**
     * Shows the current area label. showAdapter also writes the widened label here when it
     * enlarges the search on empty results.
     */
    Button searchFilterByDist;
    /**
     * The app's shared preferences. They hold the online flag and the theme color, and they are
     * handed to each SearchPointsAdapter.
     */
    private SharedPreferences auth;
    // Handler used to delay the search while typing
    private Handler searchHandler = new Handler(Looper.getMainLooper());

    /**
     * onCreate opens the three data sources and wires every control. It then posts the first
     * distance search 250 ms later, so the progress views are shown before the list loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.click_point_searching);

        // When the stored isOnline value is 0 the screen closes at once. The return skips all
        // later setup, so no views are bound and no database is opened.
        auth = getSharedPreferences(this.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        if (auth.getInt("isOnline", 0) == 0) {
            finish();
            return;
        }

        selectedAreaMaxMin = null;
        listView = findViewById(R.id.listView);
        progressLoading = findViewById(R.id.progressLoading);
        progressLoading.setVisibility(View.VISIBLE);
        progressText = findViewById(R.id.progressText);
        progressText.setVisibility(View.VISIBLE);

        findViewById(R.id.arrowBack).setOnClickListener(v -> goBack());

        // Covering top menu and status bar with custom color
        String appColor = auth.getString("app_color", "");
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // malformed stored color would crash the screen here.
        if (appColor != null && !appColor.isEmpty()) {
            findViewById(R.id.topMenu).setBackgroundColor(Color.parseColor(appColor));
            getWindow().setStatusBarColor(Color.parseColor(appColor));
        }

        // Open local data sources
        pointDB = new PointDataSource(this);
        // pointDB must be open before any query below, including the delayed first search and the
        // static favorites update.
        pointDB.open();

        raceClassDataSource = new RaceClassDataSource(this);
        raceClassDataSource.open();
        stageDataSource = new StageDataSource(this);
        stageDataSource.open();

        // A Location built this way starts at latitude 0 and longitude 0. Without both extras,
        // distances and the bounding box are measured from that point until getWaypointsByDistance
        // adopts the service location.
        mLastLocation = new Location("");
        // Receiving location coordinates from intent
        Intent intent = getIntent();
        if (intent.hasExtra("CUR_LAT") && intent.hasExtra("CUR_LNG")) {
            mLastLocation.setLatitude(intent.getDoubleExtra("CUR_LAT", 0));
            mLastLocation.setLongitude(intent.getDoubleExtra("CUR_LNG", 0));
        }

        // Default search settings
        currentSelectedAreaKm = "10km";
        currentSelectedSortBy = "distance_m";

        // Stage/Class filter
        Button stageFilter = findViewById(R.id.stageFilter);
        // A new dialog and a new expandable list are built on every tap, so each opening shows the
        // stages as currently stored.
        stageFilter.setOnClickListener(view -> {
            final View rateBoxView = LayoutInflater.from(SearchPointsList.this).inflate(R.layout.stage_filter, null);

            final MaterialAlertDialogBuilder rateBox = new MaterialAlertDialogBuilder(SearchPointsList.this, R.style.myDialog);
            rateBox.setView(rateBoxView);

            LinkedHashMap<String, List<Stage>> stagesForDisplay = new LinkedHashMap<>();

            // Each race class name becomes one group whose children are the stages of that class.
            // LinkedHashMap keeps groups in the order findAll returns them, and a repeated class
            // name replaces the earlier entry.
            List<RaceClass> stageRaceClasses = raceClassDataSource.findAll(0L);
            if (stageRaceClasses != null && stageRaceClasses.size() > 0) {
                for (RaceClass raceClass : stageRaceClasses) {
                    List<Stage> stageList = stageDataSource.findAllByClassID(raceClass.getID());
                    stagesForDisplay.put(raceClass.getName(), stageList);
                }

                final ExpandableListView choseStages = rateBoxView.findViewById(R.id.choseStages);

                final ArrayList<String> rowGroupItems = new ArrayList<>(stagesForDisplay.keySet());

                CustomExpandableList_Search customExpandableListSearch = new CustomExpandableList_Search(this, rowGroupItems, stagesForDisplay);
                choseStages.setAdapter(customExpandableListSearch);

                // Expand the group if there is only one
                if (stageRaceClasses.size() == 1)
                    choseStages.expandGroup(0);

                // A tap anywhere on a child row flips its checkbox. Returning false leaves the
                // click unconsumed, so the list's own child-click handling still runs.
                choseStages.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
                    // find checkbox showing inside the custom list value
                    CheckBox chkChild = v.findViewById(R.id.checkBoxSelect);
                    // toggle the checkbox status
                    if (chkChild != null)
                        chkChild.setChecked(!chkChild.isChecked());

                    return false;
                });
            } else {
                // With no classes only the toast is shown, but the dialog below is still created
                // and opened with an empty list.
                Toast.makeText(this, R.string.noStages, Toast.LENGTH_LONG).show();
            }

            final AlertDialog alertDialog = rateBox.create();

            Button buttonCancel = rateBoxView.findViewById(R.id.buttonCancel);
            // The dialog is dismissed. A new one is built on each tap of the filter button.
            buttonCancel.setOnClickListener(v -> alertDialog.dismiss());

            Button buttonFilter = rateBoxView.findViewById(R.id.buttonFilter);
            // Confirming reloads with the current sort, area box and search text, then re-sorts
            // latestDBPoints. showAdapter applies the stage filter from the database, so the stage
            // choices saved through the dialog take effect here.
            buttonFilter.setOnClickListener(v -> {
                alertDialog.dismiss();
                List<Point> allPoints = pointDB.findByCustomOrder(currentSelectedSortBy, selectedAreaMaxMin, currentSearchString, false, MainActivity.eventType);
                latestDBPoints = allPoints;
                // A null query result leaves latestDBPoints null and the shown list unchanged.
                // Only the filter button styling below still updates.
                if (allPoints != null) {
                    latestDBPoints = calculateMissingDistances(allPoints);
                    sortByRightType(false);
                    showAdapter(latestDBPoints, "", currentSearchString);
                }

                // Highlight the filter button when stages are chosen
                List<Stage> checkedStages = stageDataSource.findByFilter(0);
                latestStageFilter = checkedStages;
                if (checkedStages != null && checkedStages.size() > 0) {
                    stageFilter.setTypeface(null, Typeface.BOLD);
                    stageFilter.setTextColor(Color.parseColor("#FF5E5E"));
                    stageFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_got_stage, 0);
                } else {
                    stageFilter.setTypeface(null, Typeface.NORMAL);
                    stageFilter.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                    stageFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_stage, 0);
                }
            });

            alertDialog.show();
        });

        // Display Stage Filter icon right
        List<Stage> allCheckedStages = stageDataSource.findByFilter(0);
        latestStageFilter = allCheckedStages;
        if (allCheckedStages != null && allCheckedStages.size() > 0) {
            stageFilter.setTypeface(null, Typeface.BOLD);
            stageFilter.setTextColor(Color.parseColor("#FF5E5E"));
            stageFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_got_stage, 0);
        }

        searchFilterByDist = findViewById(R.id.searchFilterByDist);
        // The popup titles are stored as-is in currentSelectedAreaKm. They must match the case
        // labels in updateAreaMaxMin and showAdapter exactly, or the area falls back to the 10 km
        // default.
        searchFilterByDist.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(SearchPointsList.this, view);
            popupMenu.getMenu().add("10km");
            popupMenu.getMenu().add("20km");
            popupMenu.getMenu().add("50km");
            popupMenu.getMenu().add("100km");
            popupMenu.getMenu().add("All");
            popupMenu.setOnMenuItemClickListener(item -> {
                currentSelectedAreaKm = item.getTitle().toString();
                searchFilterByDist.setText(currentSelectedAreaKm);

                progressLoading.setVisibility(View.VISIBLE);
                progressText.setText(R.string.loading);
                progressText.setVisibility(View.VISIBLE);

                final Handler h = new Handler(Looper.getMainLooper());
                // The 150 ms delay hands control back to the main looper so the loading views set
                // just above can be drawn before the query runs on the same thread.
                h.postDelayed(() -> {
                    // forceUpdate true skips the reuse of already loaded points, so the new radius
                    // is applied. The return value is not needed because the method also stores
                    // its list in latestDBPoints.
                    getWaypointsByDistance(true, "", "");
                    showAdapter(latestDBPoints, "", null);
                }, 150);

                return true;
            });
            popupMenu.show();
        });

        // Counted once. Points added later do not change the 200-point threshold while this screen
        // is open.
        DBPointsCount = pointDB.getAllPointsCount();
        if (DBPointsCount < 200)
            searchFilterByDist.setVisibility(View.GONE);

        // Set color theme for RadioButtons
        RadioButton radioDist = findViewById(R.id.radioDist);
        RadioButton radioLatestVisits = findViewById(R.id.radioLatestVisits);
        RadioButton radioFavorites = findViewById(R.id.radioFavorites);
        RadioButton radioRatedPoints = findViewById(R.id.radioRatedPoints);

        RadioGroup radioSearchSort = findViewById(R.id.radioSearchSort);
        // Every branch leaves its result in latestDBPoints and restyles the four buttons. The
        // shared showAdapter call at the end then filters and displays that result.
        radioSearchSort.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // Show loading results on the screen
            progressLoading.setVisibility(View.VISIBLE);
            progressText.setText(R.string.loading);
            progressText.setVisibility(View.VISIBLE);

            if (checkedId == R.id.radioLatestVisits) {
                // A loaded, non-favorites list only needs an in-memory re-sort with the most
                // visits first. After favorites the list came from an unbounded favorites query,
                // so it is reloaded with the area box instead.
                if (latestDBPoints != null && !latestDBPoints.isEmpty() && !currentSelectedSortBy.equals("favorites")) {
                    currentSelectedSortBy = "latest_visits";
                    // Update sorting (faster)
                    Collections.sort(latestDBPoints, (o1, o2) -> Integer.compare(o2.getLatestVisits(), o1.getLatestVisits()));
                } else {
                    currentSelectedSortBy = "latest_visits";
                    if (DBPointsCount > 200)
                        updateAreaMaxMin();
                    // The null search argument means a sort change drops any typed search text and
                    // lists all points in the area.
                    List<Point> allPoints = pointDB.findByCustomOrder("latest_visits", selectedAreaMaxMin, null, false, MainActivity.eventType);
                    latestDBPoints = allPoints;
                    latestDBPoints = calculateMissingDistances(allPoints);
                }
                if (DBPointsCount > 200)
                    searchFilterByDist.setVisibility(View.VISIBLE);
                radioLatestVisits.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_selected));
                radioDist.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_unselected));
                radioFavorites.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_unselected));
                radioRatedPoints.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_unselected));
                radioLatestVisits.setTextColor(Color.WHITE);
                radioDist.setTextColor(Color.BLUE);
                radioFavorites.setTextColor(Color.BLUE);
                radioRatedPoints.setTextColor(Color.BLUE);

            } else if (checkedId == R.id.radioFavorites) {
                // Force display favorites without filters
                List<Point> allPoints = pointDB.findByCustomOrder("favorites", null, null, false, MainActivity.eventType);

                // Favorites ignore the area box, so the distance button is hidden while this sort
                // is active.
                currentSelectedSortBy = "favorites";
                searchFilterByDist.setVisibility(View.GONE);

                // Set distances for the favorite points
                latestDBPoints = new ArrayList<>();
                // Distances are measured from the current origin, mLastLocation, the same way
                // calculateMissingDistances does it.
                for (Point p : allPoints) {
                    p.setDistance(pointDB.calculateDistanceByFinalDestination(p.getLatitude(), p.getLongitude(), mLastLocation));
                    latestDBPoints.add(p);
                }

                radioLatestVisits.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_unselected));
                radioDist.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_unselected));

                radioFavorites.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_selected));
                radioRatedPoints.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_unselected));
                radioLatestVisits.setTextColor(Color.BLUE);
                radioDist.setTextColor(Color.BLUE);
                radioFavorites.setTextColor(Color.WHITE);
                radioRatedPoints.setTextColor(Color.BLUE);

            } else if (checkedId == R.id.radioRatedPoints) {
                // Force display highest rated points
                if (latestDBPoints != null && !latestDBPoints.isEmpty() && !currentSelectedSortBy.equals("favorites")) {
                    // Same choice as the latest-visits branch: re-sort in place by highest rating
                    // when possible, otherwise reload rated points inside the area box.
                    currentSelectedSortBy = "rating";
                    Collections.sort(latestDBPoints, (o1, o2) -> Float.compare(o2.getRating(), o1.getRating()));
                } else {
                    currentSelectedSortBy = "rating";
                    if (DBPointsCount > 200)
                        updateAreaMaxMin();

                    List<Point> allPoints = pointDB.findByCustomOrder("rating", selectedAreaMaxMin, null, false, MainActivity.eventType);
                    latestDBPoints = allPoints;
                    latestDBPoints = calculateMissingDistances(allPoints);
                }
                if (DBPointsCount > 200)
                    searchFilterByDist.setVisibility(View.VISIBLE);
                radioLatestVisits.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_unselected));
                radioDist.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_unselected));
                radioFavorites.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_unselected));
                radioRatedPoints.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_selected));
                radioLatestVisits.setTextColor(Color.BLUE);
                radioDist.setTextColor(Color.BLUE);
                radioFavorites.setTextColor(Color.BLUE);
                radioRatedPoints.setTextColor(Color.WHITE);

            } else {
                // The previous sort is passed as filterString. When it was favorites, the reuse
                // check in getWaypointsByDistance fails and points are reloaded by distance.
                // Passing distance_m as sortBy switches currentSelectedSortBy back to distance.
                latestDBPoints = getWaypointsByDistance(false, currentSelectedSortBy, "distance_m");
                if (DBPointsCount > 200)
                    searchFilterByDist.setVisibility(View.VISIBLE);
                radioLatestVisits.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_unselected));
                radioDist.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_selected));
                radioFavorites.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_unselected));
                radioRatedPoints.setBackground(ContextCompat.getDrawable(MainActivity.getContext(), R.drawable.radio_sort_unselected));
                radioLatestVisits.setTextColor(Color.BLUE);
                radioDist.setTextColor(Color.WHITE);
                radioFavorites.setTextColor(Color.BLUE);
                radioRatedPoints.setTextColor(Color.BLUE);
            }
            if (latestDBPoints != null) {
                showAdapter(latestDBPoints, "", null);
            }
        });

        // Start search
        final Handler h = new Handler(Looper.getMainLooper());
        // Initial load. latestDBPoints starts empty, so getWaypointsByDistance queries the
        // database instead of reusing a list.
        h.postDelayed(() -> {
            List<Point> allPoints = getWaypointsByDistance(false, "", "");
            latestDBPoints = allPoints;
            showAdapter(allPoints, "", null);
        }, 250);
    }

    /**
     * Sets each point's distance from mLastLocation on the point objects themselves. It returns a
     * new list that holds the same objects in the same order.
     */
    private List<Point> calculateMissingDistances(List<Point> points) {
        List<Point> pointsWithDist = new ArrayList<>();
        for (Point p : points) {
            double distCalc = pointDB.calculateDistanceByFinalDestination(p.getLatitude(), p.getLongitude(), mLastLocation);
            p.setDistance(distCalc);
            pointsWithDist.add(p);
        }
        return pointsWithDist;
    }

    /**
     * Loads points by distance into latestDBPoints unless the list can be reused, then sorts it by
     * the current sort and returns it. For example, with a non-empty list, forceUpdate false and
     * the device within 1000 m of the stored origin, no query runs and only the sort is applied.
     */
    private List<Point> getWaypointsByDistance(boolean forceUpdate, String filterString, String sortBy) {
        // Using current location to find nearest points
        boolean reloadPoints = true;
        // When the location service has a fix more than 1000 m from the stored origin, that fix
        // becomes the new origin and a reload follows. mLastLocation then refers to the same
        // Location object the service holds.
        if (LocationService.mLastLocation != null && (Utility.getAccurateDistanceInMeters(mLastLocation.getLatitude(), mLastLocation.getLongitude(), LocationService.mLastLocation.getLatitude(), LocationService.mLastLocation.getLongitude()) > 1000)) {
            mLastLocation = LocationService.mLastLocation;
        } else if (latestDBPoints != null && !latestDBPoints.isEmpty() && !forceUpdate && !filterString.equals("favorites")) {
            // Reuse the already loaded points
            reloadPoints = false;
        }
        // The bounding box is recomputed only when the DB holds more than 200 points. With 200 or
        // fewer, selectedAreaMaxMin stays null, so the whole DB is searched.
        if (reloadPoints) {
            // For showing only few points from DB
            if (DBPointsCount > 200)
                updateAreaMaxMin();

            // The area box is passed but any search text is not, so this path always lists points
            // by distance without a name filter.
            List<Point> allPoints = pointDB.findByCustomOrder("distance_m", selectedAreaMaxMin, null, false, MainActivity.eventType);
            // Set correct distance to each point
            latestDBPoints = new ArrayList<>();
            for (Point p : allPoints) {
                double distCalc = pointDB.calculateDistanceByFinalDestination(p.getLatitude(), p.getLongitude(), mLastLocation);
                p.setDistance(distCalc);
                latestDBPoints.add(p);
            }
        }
        // Only an explicit distance_m switches the sort mode. Calls with an empty sortBy keep the
        // active sort, so a widened search stays ordered by visits or rating.
        if (sortBy.equals("distance_m"))
            currentSelectedSortBy = sortBy;

        sortByRightType(false);

        return latestDBPoints;
    }

    /**
     * Updates the favorite flag in the local database first, then sends it to the server in the
     * background. Nothing is done unless wpId and userId are non-zero and event is non-empty. A
     * null event throws at the isEmpty check.
     */
    public static void sendFavoritesToDB(int wpId, int userId, String event, boolean isFav) {
        if (wpId != 0 && userId != 0 && !event.isEmpty()) {
            // Update the favorite flag of the locally found point
            Point point = pointDB.findByID(wpId);
            // The found row is updated by its row ID, as the list's favourite button does.
            if (point != null) {
                point.setFavorited(isFav);
                // The point is looked up by wpId but updated by its row ID from getID.
                pointDB.updatePointFavoriteStatus(point.getID(), isFav);
            }

            // To Server
            Call<ResultsFromServer> addRatingToPoint = RestClient.get().sendFavoriteToServer(wpId, userId, event, isFav);
            // enqueue runs the request off the calling thread and returns at once. The local
            // change above is kept whether the server call succeeds or fails.
            addRatingToPoint.enqueue(new Callback<ResultsFromServer>() {
                @Override
                public void onResponse(Call<ResultsFromServer> call, Response<ResultsFromServer> response) {
                    // The server result is not used
                }

                @Override
                public void onFailure(Call<ResultsFromServer> call, Throwable t) {
                    // Failures are ignored
                }
            });
        }
    }

    // Show list of "waypoints" on the screen
    private void showAdapter(final List<Point> waypoints, String filterString, String searchText) {
        boolean fillList = true;
        // An empty or null list with no message means nothing was found in the current area.
        // filterString carries a message instead of points; a non-empty one goes to the branch
        // further down.
        if ((waypoints == null || waypoints.isEmpty()) && filterString.isEmpty()) {
            if (!this.currentSelectedAreaKm.equals("All")) {
                if (!currentSelectedSortBy.equals("favorites")) {
                    // Nothing found: widen the search area and try again
                    switch (currentSelectedAreaKm) {
                        // Each empty result moves the area one step: 10km, 20km, 50km, 100km, All.
                        // At All the outer check fails, so the widening stops.
                        case "10km":
                            this.currentSelectedAreaKm = "20km";
                            break;
                        case "20km":
                            this.currentSelectedAreaKm = "50km";
                            break;
                        case "50km":
                            this.currentSelectedAreaKm = "100km";
                            break;
                        case "100km":
                            this.currentSelectedAreaKm = "All";
                            break;
                    }
                    if (searchFilterByDist != null) {
                        searchFilterByDist.setText(currentSelectedAreaKm);
                    }
                    // Calls itself after widening. latestDBPoints is empty at this point, so
                    // getWaypointsByDistance reloads with the larger box. For example, an empty
                    // 10km result reloads at 20km, and at most four steps reach All.
                    showAdapter(getWaypointsByDistance(false, "", ""), "", null);
                } else {
                    // An empty favorites list is not widened, because favorites ignore the area.
                    // The screen shows the message and an empty list instead.
                    progressText.setText(R.string.no_access_to_search_server);
                    progressText.setVisibility(View.VISIBLE);
                    progressLoading.setVisibility(View.GONE);

                    listView.setAdapter(null);
                }
                // The return skips the search listener and the item click listener below for this
                // call.
                return;
            }
            progressLoading.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
        } else if (!filterString.isEmpty()) {
            // A message was given instead of points
            fillList = false;
            // A message that comes from a text search, with searchText non-null, shows an empty
            // list. Without search text the message is shown in place of the list.
            if (searchText != null) {
                newWpList = new ArrayList<>();
                adapter = new SearchPointsAdapter(this, R.layout.row_points_in_list, newWpList, auth, pointDB, MainActivity.eventMostVisitsCount);
                listView.setAdapter(adapter);
            } else {
                progressText.setText(R.string.no_access_to_search_server);
                progressText.setVisibility(View.VISIBLE);
                listView.setAdapter(null);
            }
        }

        if (fillList) {
            newWpList = new ArrayList<>();

            // Filter for Stage filter (if user choose stages to show)
            if ((latestStageFilter = stageDataSource.findByFilter(1)).size() > 0) {
                // A point with stage ID 0 is always kept. Any other point is kept only if its
                // stage ID matches one of the returned stages. For example, with stage 5 returned,
                // points with stage 0 or 5 are shown and a point with stage 7 is dropped. When no
                // stages are returned, every point is shown.
                for (Point point : waypoints) {
                    if (point.getStageID() == 0) {
                        newWpList.add(point);
                    } else {
                        for (Stage stage : latestStageFilter) {
                            if (stage.getStageID() == point.getStageID()) {
                                newWpList.add(point);
                                break;
                            }
                        }
                    }
                }
            } else {
                newWpList.addAll(waypoints);
            }

            // The filtered copy is sorted again by the active mode, so the order on screen follows
            // currentSelectedSortBy.
            sortByRightType(true);

            progressText.setVisibility(View.GONE);
            adapter = new SearchPointsAdapter(this, R.layout.row_points_in_list, newWpList, auth, pointDB, MainActivity.eventMostVisitsCount);

            listView.setAdapter(adapter);
        }

        // Search filter text feature
        EditText searchInput = findViewById(R.id.searchInputText);
        // Registered on every showAdapter call that reaches this point, after either list-filling
        // path.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is copied into a one-element array so the delayed query below reads the
                // value as it was when this change fired.
                final String searchInputString[] = {searchInput.getText().toString()};
                currentSearchString = searchInputString[0];

                // Delay the search while the user is typing
                if (currentSearchString.length() >= 3) {
                    // Texts shorter than 3 characters start no search and leave the current list
                    // in place. Longer texts clear pending work on the previous handler and post a
                    // new query that runs 1000 ms later.
                    if (searchHandler != null) {
                        searchHandler.removeMessages(0);
                    }
                    searchHandler = new Handler(Looper.getMainLooper());

                    searchHandler.postDelayed(() -> {
                        // Text searches pass a null area box and the search flag true, so they
                        // cover the whole database whatever area is selected, ordered by the
                        // current sort.
                        List<Point> foundPoints = pointDB.findByCustomOrder(currentSelectedSortBy, null, searchInputString[0], true, MainActivity.eventType);
                        latestDBPoints = foundPoints;

                        if (foundPoints != null && !foundPoints.isEmpty()) {
                            latestDBPoints = calculateMissingDistances(latestDBPoints);

                            sortByRightType(false);
                            showAdapter(latestDBPoints, "", searchInputString[0]);
                        } else {
                            // No matches: the message is passed along with the search text, so
                            // showAdapter shows an empty list rather than the message.
                            showAdapter(null, getString(R.string.no_access_to_search_server), searchInputString[0]);
                        }
                    }, 1000); //delay
                }
            }
        });

        // Get clicked point and send id to intent
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The returned extra is the point's pointID from getPointID, not its row ID from
            // getID. RESULT_OK is set before finish so the caller receives it.
            Point wp = (Point) parent.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("pointID", wp.getPointID());

            setResult(RESULT_OK, intent);
            finish();
        });

        progressLoading.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
    }

    // Sort points by right type
    private void sortByRightType(boolean fromNewWpList) {
        // The true flag sorts the shown copy newWpList and false sorts latestDBPoints, each by the
        // same rules. Distance sorts nearest first, visits and rating sort highest first, and
        // favorites puts favorited points first. Collections.sort is stable, so within a group the
        // earlier order is kept. An unrecognised sort value leaves the list unsorted.
        if (fromNewWpList) {
            switch (currentSelectedSortBy) {
                case "distance_m":
                    Collections.sort(newWpList, (o1, o2) -> Double.compare(o1.getDistance(), o2.getDistance()));
                    break;
                case "latest_visits":
                    Collections.sort(newWpList, (o1, o2) -> Integer.compare(o2.getLatestVisits(), o1.getLatestVisits()));
                    break;
                case "rating":
                    Collections.sort(newWpList, (o1, o2) -> Float.compare(o2.getRating(), o1.getRating()));
                    break;
                case "favorites":
                    // Favorited points first
                    Collections.sort(newWpList, (o1, o2) -> {
                        if (o1.getFavorited() && !o2.getFavorited())
                            return -1;
                        if (!o1.getFavorited() && o2.getFavorited())
                            return 1;

                        return 0; // a == b
                    });
                    break;
            }
        } else {
            switch (currentSelectedSortBy) {
                case "distance_m":
                    Collections.sort(latestDBPoints, (o1, o2) -> Double.compare(o1.getDistance(), o2.getDistance()));
                    break;
                case "latest_visits":
                    Collections.sort(latestDBPoints, (o1, o2) -> Integer.compare(o2.getLatestVisits(), o1.getLatestVisits()));
                    break;
                case "rating":
                    Collections.sort(latestDBPoints, (o1, o2) -> Float.compare(o2.getRating(), o1.getRating()));
                    break;
                case "favorites":
                    // Favorited points first
                    Collections.sort(latestDBPoints, (o1, o2) -> {
                        if (o1.getFavorited() && !o2.getFavorited())
                            return -1;
                        if (!o1.getFavorited() && o2.getFavorited())
                            return 1;

                        return 0; // a == b
                    });
                    break;
            }
        }
    }

    /**
     * Builds selectedAreaMaxMin around mLastLocation from the selected area label. Any unknown
     * label counts as 10 km, and All clears the box.
     */
    private void updateAreaMaxMin() {
        int searchInDistanceKm = 0;
        switch (currentSelectedAreaKm) {
            case "20km":
                searchInDistanceKm = 20;
                break;
            case "50km":
                searchInDistanceKm = 50;
                break;
            case "100km":
                searchInDistanceKm = 100;
                break;
            case "All":
                searchInDistanceKm = 0;
                break;
            case "10km":
            default:
                searchInDistanceKm = 10;
                break;
        }
        // Continue only if "search in distance" is not "All"
        if (searchInDistanceKm != 0) {
            // Worked example: 10km becomes 10000, times 8.9987e-6, which is about 0.09. That
            // offset is added to and subtracted from latitude; longitude uses it scaled by latitude.
            searchInDistanceKm = searchInDistanceKm * 1000;

            Double onePointInDegrees = 8.998719243599958E-6;
            Double distanceCalc = searchInDistanceKm * onePointInDegrees;

            // A new list is created on each call, in the order min latitude, max latitude, min
            // longitude, max longitude, which the query receives as-is.
            selectedAreaMaxMin = new ArrayList<>();

            // Bounding box: min/max latitude, then min/max longitude
            selectedAreaMaxMin.add(mLastLocation.getLatitude() - distanceCalc);
            // The longitude offset is divided by the cosine of the latitude, so the box keeps
            // roughly the same width in km east-west.
            selectedAreaMaxMin.add(mLastLocation.getLatitude() + distanceCalc);
            // For example, at latitude 60 the cosine is 0.5, so a 0.09 degree offset becomes 0.18
            // degrees of longitude. The offset grows without limit as the latitude nears ±90.
            Double lngDistanceCalc = distanceCalc / Math.cos(Math.toRadians(mLastLocation.getLatitude()));
            selectedAreaMaxMin.add(mLastLocation.getLongitude() - lngDistanceCalc);
            selectedAreaMaxMin.add(mLastLocation.getLongitude() + lngDistanceCalc);
        } else {
            // A null box makes findByCustomOrder search without area limits, the same as with 200
            // or fewer points.
            selectedAreaMaxMin = null;
        }
    }

    /**
     * Back returns RESULT_OK through goBack instead of a cancelled result. The method returns
     * false after super has handled the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return false;
    }

    /**
     * Used by the arrow and by Back. It returns RESULT_OK with an intent that has no pointID
     * extra, so the caller gets a successful result without a selected point.
     */
    public void goBack() {
        Intent setIntent = new Intent();
        setResult(RESULT_OK, setIntent);
        finish();
    }
}
