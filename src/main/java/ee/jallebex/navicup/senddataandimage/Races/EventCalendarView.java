/*
 * Shows upcoming waypoints as an expandable list grouped into today, tomorrow, this week and an
 * optional longer period, with three filters on top: a distance spinner, a horizontal strip of
 * stages and a search box. onCreate loads points and stages from the database or, when the intent
 * carries allowDb, from JSON in the easyDb preferences, then passes both to loadCalendarView,
 * which builds the groups and wires every listener. The filters share state by setting each
 * point's hidden flag in expandableListDetail and then notifying the adapter. The stage click
 * re-triggers the spinner so the stage and distance filters apply together. Selecting a point
 * opens ShowWaypointClick, and its OK result is forwarded as this activity's result.
 */
package ee.jallebex.navicup.senddataandimage.Races;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ee.jallebex.navicup.senddataandimage.Custom.StagesRecyclerView;
import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.CustomExpandableListAdapter;
import ee.jallebex.navicup.senddataandimage.LocationService;
import ee.jallebex.navicup.senddataandimage.R;
import ee.jallebex.navicup.senddataandimage.Stage.Stage;
import ee.jallebex.navicup.senddataandimage.Stage.StageDataSource;
import ee.jallebex.navicup.senddataandimage.Waypoints.Point;
import ee.jallebex.navicup.senddataandimage.Waypoints.PointDataSource;
import ee.jallebex.navicup.senddataandimage.Waypoints.ShowWaypointClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventCalendarView extends Activity {

    /**
     * Maps each group title to its points. The linked map keeps insertion order, so groups appear
     * as today, tomorrow, week, then the extra period; all filters change the points held here.
     */
    LinkedHashMap<String, List<Point>> expandableListDetail = new LinkedHashMap<>();
    CustomExpandableListAdapter expandableListAdapter = null;
    ArrayList<String> distArray = new ArrayList<>();
    RecyclerView.Adapter mHorizontalAdapter;
    PointDataSource pointDB;
    SharedPreferences easyDb;
    String appMainColor;
    private SharedPreferences auth;
    boolean appStart = false;
    /**
     * Stage chosen in the stage strip; 0 means all stages.
     */
    long clickStageID = 0L;
    /**
     * Distance limit in meters for the spinner filter; 100000000 is the value the All entry sets.
     */
    int allowedRadius = 100000000;
    private final String TAG = "eventCalendar";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_event_calendar);

        auth = getSharedPreferences(  getPackageName() + "_preferences"  , MODE_PRIVATE);
        easyDb = getSharedPreferences("easyDb", Context.MODE_PRIVATE);
        appMainColor = auth.getString("app_color", "");

        // Only a non-empty stored color is parsed; with the empty default the layout keeps its own
        // colors.
        if (!appMainColor.isEmpty()) {
            findViewById(R.id.eventCalendarToolbar).setBackgroundColor(Color.parseColor(appMainColor));
            getWindow().setStatusBarColor(Color.parseColor(appMainColor));
        }

        List<Point> points = null;
        List<Stage> stages = null;
        boolean loadFromDb = true;
        Intent i = getIntent();

        if (i != null) {
            // With allowDb the lists come from JSON saved in easyDb. If a key is missing, Gson
            // receives an empty string and returns null, which loadCalendarView treats as no
            // events.
            if (i.hasExtra("allowDb")) {
                loadFromDb = false;
                Gson gson = new Gson();
                points = gson.fromJson(easyDb.getString("eventCalPoints", ""), new TypeToken<ArrayList<Point>>(){}.getType());
                stages = gson.fromJson(easyDb.getString("eventCalStages", ""), new TypeToken<ArrayList<Stage>>(){}.getType());
            }

            if (i.hasExtra("appStart") && i.getBooleanExtra("appStart", false))
                appStart = true;
        }

        if (loadFromDb) {
            pointDB = new PointDataSource(this);
            pointDB.open();
            points = pointDB.findAll(null, false, null);
            StageDataSource stageDB = new StageDataSource(this);
            stageDB.open();
            stages = stageDB.findAll(0L);
        }

        // The spinner handler parses the number before " km" and treats a label without km as no
        // limit. The stage click handler assumes All is at index 4, so this order matters.
        distArray = new ArrayList<>();
        distArray.add("10 km");
        distArray.add("30 km");
        distArray.add("50 km");
        distArray.add("100 km");
        distArray.add("All");

        loadCalendarView(points, stages);
    }

    /**
     * Returns a copy of the intent's extras, or an empty Bundle when it has none.
     */
    public static Bundle copyExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        Bundle result = new Bundle();

        if (extras != null)
            result.putAll(extras);
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the waypoint screen (request code 10000) is passed unchanged to
        // whoever started this activity, which then closes; cancelled results are ignored.
        if (requestCode > 0 && resultCode == RESULT_OK) {
            Intent intent = new Intent(data);
            intent.putExtras(copyExtras(intent));
            setResult(resultCode, intent);
            finish();
        }
    }

    public void goBack() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Times are compared in seconds, so each calendar value is divided by 1000. For Monday 15:00,
     * today ends Monday 23:59:59, tomorrow runs Tuesday 00:00:00 to 23:59:59, and the week runs
     * from todayStart to the next Monday 23:59:59.
     */
    public void loadCalendarView(List<Point> pointsIn, List<Stage> stagesIn) {
        long todayStart = Utility.getTodayTimestamp();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        long todayEnd = cal.getTimeInMillis() / 1000;

        Calendar tomorrowCal = Calendar.getInstance();
        tomorrowCal.add(Calendar.DATE, 1);
        tomorrowCal.set(Calendar.HOUR_OF_DAY, 0);
        tomorrowCal.set(Calendar.MINUTE, 0);
        tomorrowCal.set(Calendar.SECOND, 0);
        // This is midnight at the start of the next day. For Monday 15:00 it is Tuesday
        // 00:00:00.
        long tomorrowStart = tomorrowCal.getTimeInMillis() / 1000;
        // cal still holds today at 23:59:59, so one more day gives tomorrow's end, and six more
        // give the end of the seventh day after today.
        cal.add(Calendar.DATE, 1);
        long tomorrowEnd = cal.getTimeInMillis() / 1000;

        cal.add(Calendar.DATE, 6);
        long weekEnd = cal.getTimeInMillis() / 1000;

        // calendar_end counts weeks: a value of 2 ends the extra window two weeks from now, and 0
        // turns the extra group off.
        int extraMonth = auth.getInt("calendar_end", 0);
        long extraMoEnd = 0L;
        if (extraMonth != 0) {
            cal = Calendar.getInstance();
            cal.add(Calendar.WEEK_OF_MONTH, extraMonth);
            extraMoEnd = cal.getTimeInMillis() / 1000;
        }

        final List<Point> todayPoints = new ArrayList<>(),
                        tomorrowPoints = new ArrayList<>(),
                        weekPoints = new ArrayList<>(),
                        extraPeriodPoints = new ArrayList<>();

        TextView noRacesTextView = findViewById(R.id.noEventsCalendarTextView);

        if (pointsIn != null && !pointsIn.isEmpty()) {
            // Distances are filled in only when a last location exists, and only for points whose
            // distance is still 0, so earlier values are kept. The list is then sorted by the key
            // PointOpenToDouble extracts.
            if (LocationService.mLastLocation != null) {
                for (Point p : pointsIn) {
                    if (p.getDistance() == 0)
                        p.setDistance(Utility.getAccurateDistanceInMeters(p.getLatitude(), p.getLongitude(), LocationService.mLastLocation.getLatitude(), LocationService.mLastLocation.getLongitude()));
                }
                pointsIn.sort(Comparator.comparingDouble(new PointOpenToDouble()));
            }

            Gson gson = new Gson();
            // Only points whose getIndividual() is 1 are grouped, and one point can land in
            // several groups. A window matches when the open or close time falls inside it, or
            // when the point opens before the window and closes after it.
            for (Point point : pointsIn) {
                if (point.getIndividual() != 1)
                    continue;

                // areaID records the group: 0 for none, 1 for today, 2 for tomorrow. Tomorrow
                // overwrites today when both match.
                point.setAreaID(0L);
                if ((todayStart <= point.getOpen()  && point.getOpen()  <= todayEnd) ||
                    (todayStart <= point.getClose() && point.getClose() <= todayEnd) ||
                    (point.getOpen() < todayStart && todayEnd < point.getClose())) {
                    point.setAreaID(1);
                    todayPoints.add(point);
                }

                if ((tomorrowStart <= point.getOpen()  && point.getOpen()  <= tomorrowEnd) ||
                    (tomorrowStart <= point.getClose() && point.getClose() <= tomorrowEnd) ||
                    (point.getOpen() < tomorrowStart && tomorrowEnd < point.getClose())) {
                    point.setAreaID(2);
                    tomorrowPoints.add(point);
                }

                if ((todayStart <= point.getOpen()  && point.getOpen()  <= weekEnd) ||
                    (todayStart <= point.getClose() && point.getClose() <= weekEnd) ||
                    (point.getOpen() < todayStart &&  weekEnd < point.getClose())) {
                    Point p = point;

                    try {
                        // A point already placed in today or tomorrow is deep-copied through Gson,
                        // so the week entry carries its own areaID (1 becomes 4, 2 becomes 5) and
                        // its own hidden flag without changing the other group's object.
                        if (p.getAreaID() > 0) {
                            p = gson.fromJson(gson.toJson(point, Point.class), Point.class);
                            p.setAreaID(p.getAreaID() == 1 ? 4 : p.getAreaID() == 2 ? 5 : 3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    weekPoints.add(p);
                }

                // The extra window starts at weekEnd, so it holds points that overlap the time
                // after this week up to extraMoEnd.
                if (extraMonth != 0 &&
                    ((weekEnd <= point.getOpen()  && point.getOpen()  <= extraMoEnd) ||
                    (weekEnd <= point.getClose() && point.getClose() <= extraMoEnd) ||
                    (point.getOpen() < weekEnd && extraMoEnd < point.getClose()))) {

                    extraPeriodPoints.add(point);
                }
            }

            boolean nothingFound = true;
            if (!todayPoints.isEmpty()) {
                expandableListDetail.put(getString(R.string.todayEvents), todayPoints);
                nothingFound = false;
            }

            if (!tomorrowPoints.isEmpty()) {
                expandableListDetail.put(getString(R.string.tomorrowEvents), tomorrowPoints);
                nothingFound = false;

            }

            if (!weekPoints.isEmpty()) {
                expandableListDetail.put(getString(R.string.eventsThisWeek), weekPoints);
                nothingFound = false;
            }

            if (extraMonth != 0 && !extraPeriodPoints.isEmpty()) {
                // Integer division sets the label: 8 weeks shows as 2 months and 6 weeks as 1
                // month; 4 or fewer are shown in weeks.
                if (extraMonth > 4)
                    expandableListDetail.put((extraMonth / 4) + " " + getString(R.string.months), extraPeriodPoints);
                else
                    expandableListDetail.put(extraMonth + " " + getString(R.string.weeks), extraPeriodPoints);
                nothingFound = false;
            }

            if (nothingFound) {
                noRacesTextView.setText(R.string.no_events_in_app);
                noRacesTextView.setVisibility(View.VISIBLE);
                Toast.makeText(this, R.string.no_events_online, Toast.LENGTH_SHORT).show();
            } else
                noRacesTextView.setVisibility(View.GONE);

            ExpandableListView expandableListView = findViewById(R.id.eventCalendarListView);
            List<String> expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
            expandableListAdapter = new CustomExpandableListAdapter(this, expandableListTitle, expandableListDetail, appMainColor, allowedRadius);
            expandableListView.setAdapter(expandableListAdapter);
            expandableListView.setDividerHeight(0);
            for (int i = 0; i < expandableListAdapter.getGroupCount(); i++)
                expandableListView.expandGroup(i);
            // Opens the waypoint details with request code 10000, so onActivityResult forwards its
            // OK result.
            expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
                Point tempPoint = expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);
                if (tempPoint == null) {
                    Toast.makeText(this, "Failed to find data with this click!", Toast.LENGTH_SHORT).show();
                    return false;
                }

                Intent intent = new Intent(this, ShowWaypointClick.class);
                intent.putExtra("point", new Gson().toJson(tempPoint));
                intent.putExtra("eventType", 5);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent,  10000);
                return false;
            });
        } else {
            noRacesTextView.setText(R.string.no_events_in_app);
            noRacesTextView.setVisibility(View.VISIBLE);
        }

        Spinner distanceSpinner = findViewById(R.id.distanceFilterSpinner);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, R.id.spinnerItemText, distArray);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        distanceSpinner.setAdapter(adapter);
        distanceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private static void selectNextItem(Spinner spinner, int selPos) {
                spinner.setSelection(selPos + 1);
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {
                String selDist = distArray.get(position);
                allowedRadius = selDist.contains("km") ? (Integer.parseInt(selDist.replace(" km", "")) * 1000) : 100000000;

                if (expandableListAdapter != null)
                    expandableListAdapter.setRadiusKm(allowedRadius);

                boolean nothingInResult = true;
                for (Map.Entry<String, List<Point>> pointEntry : expandableListDetail.entrySet()) {
                    // Groups with a single point are skipped, so that point keeps whatever hidden
                    // flag it had. Any other point stays visible only if it matches the chosen
                    // stage and lies closer than the radius.
                    if (pointEntry.getValue() != null && pointEntry.getValue().size() > 1) {
                        for (Point p : pointEntry.getValue()) {
                            if ((clickStageID == 0 || clickStageID == p.getStageID()) && p.getDistance() < allowedRadius) {
                                p.setHidden(0);
                                nothingInResult = false;
                            }
                            else
                                p.setHidden(1);
                        }
                    }
                }

                // No point within this radius: move on to the next, wider distance
                if (nothingInResult && selDist.contains("km")) {
                    // Selecting the next item after 40 ms re-enters this method. An empty result
                    // therefore steps through 10, 30, 50 and 100 km until a point shows, or until
                    // All, whose label has no km, ends the chain.
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> selectNextItem(distanceSpinner, position), 40);
                } else {
                    if (expandableListAdapter != null)
                        expandableListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // A synthetic first stage with ID 0 and url "ok" stands for all events; the "ok" url lets
        // it pass the filter below. It is inserted into the caller's list.
        if (stagesIn != null && stagesIn.size() > 0) {
            Stage allEvents = new Stage();
            allEvents.setID(0L);
            allEvents.setName(getString(R.string.all_events));
            allEvents.setTimeMode(1); // VISIBLE by default
            allEvents.setUrl("ok");
            stagesIn.add(0, allEvents);
            // Counts the grouped individual points for each stage ID. SparseIntArray.get returns 0
            // for an absent key, so a stage with no counted point is dropped, unless nothing was
            // counted at all.
            SparseIntArray realStageIDs = new SparseIntArray();

            if (pointsIn != null) {
                for (Point p : pointsIn) {
                    if (p.getIndividual() == 1 && (todayPoints.contains(p) || tomorrowPoints.contains(p) || weekPoints.contains(p) || extraPeriodPoints.contains(p))) {
                        int count = realStageIDs.get(p.getStageID());
                        realStageIDs.put(p.getStageID(), count > 0 ? count + 1 : 1);
                    }
                }
            }

            final List<Stage> stages = new ArrayList<>();
            for (Stage s : stagesIn) {
                if (s.getUrl().equals("ok") || (s.getTimeMode() == 1 && (realStageIDs.size() == 0 || realStageIDs.get(s.getStageID()) > 0)))
                    stages.add(s);
            }

            mHorizontalAdapter = new StagesRecyclerView(this, stages, R.layout.stages_single_item, (v, position) -> {
                Stage tempS = stages.get(position);
                if (tempS != null) {
                    // Position 0 is the all-events entry, so selecting it clears the stage filter.
                    clickStageID = position > 0 ? tempS.getStageID() : 0L;
                   for (Map.Entry<String, List<Point>> pointEntry : expandableListDetail.entrySet()) {
                        if (pointEntry.getValue() != null && pointEntry.getValue().size() > 1) {
                            for (Point p : pointEntry.getValue()) {
                                p.setHidden(clickStageID == 0 || p.getStageID() == clickStageID ? 0 : 1);
                            }
                        }
                    }

                    if (expandableListAdapter != null)
                        expandableListAdapter.notifyDataSetChanged();

                    // Re-select the distance filter so it is applied on top of the stage filter
                    int selPos = distanceSpinner.getSelectedItemPosition();
                    // Spinner does not report re-selecting its current item, so it is switched to
                    // All and back after 20 ms to make onItemSelected run again with the new
                    // stage. If All is already selected, neither call fires and only the stage
                    // hiding above applies.
                    distanceSpinner.setSelection(4);
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> distanceSpinner.setSelection(selPos), 20);

                } else
                    Toast.makeText(this, "Failed to find category data!", Toast.LENGTH_SHORT).show();
            });
        }

        RecyclerView mStagesListView = findViewById(R.id.stagesCalendarRecyclerView);
        // The stage strip gets an adapter only when stages were loaded; the layout manager is set
        // either way.
        if (mHorizontalAdapter != null)
            mStagesListView.setAdapter(mHorizontalAdapter);
        mStagesListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        findViewById(R.id.backToEventsCalendarLayout).setOnClickListener(v -> finish());

        EditText searchEditText = findViewById(R.id.searchEventsCalendarEt);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                String find = searchEditText.getText().toString().toLowerCase();

                // Fewer than three characters clears every hidden flag, and a longer query hides
                // by a case-insensitive name match alone. Typing therefore replaces any stage and
                // distance filtering in groups of two or more points.
                if (find.length() < 3) {
                    for (Map.Entry<String, List<Point>> pointEntry : expandableListDetail.entrySet()) {
                        if (pointEntry.getValue() != null && pointEntry.getValue().size() > 1) {
                            for (Point p : pointEntry.getValue()) {
                                p.setHidden(0);
                            }
                        }
                    }
                } else {
                    for (Map.Entry<String, List<Point>> pointEntry : expandableListDetail.entrySet()) {
                        if (pointEntry.getValue() != null && pointEntry.getValue().size() > 1) {
                            for (Point p : pointEntry.getValue()) {
                                if (p.getName().toLowerCase().contains(find))
                                    p.setHidden(0);
                                else
                                    p.setHidden(1);
                            }
                        }
                    }
                }

                if (expandableListAdapter != null)
                    expandableListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK)
            goBack();
        return false;
    }
}
