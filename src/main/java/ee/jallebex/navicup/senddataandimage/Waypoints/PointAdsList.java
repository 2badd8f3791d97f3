/*
 * Shows a list of PointAds. onCreate takes the entries from a JSON "data" extra parsed with Gson,
 * and reads every row of the pointads table instead when the extra is missing, malformed or empty.
 * The adapter is built 250 ms later on the main thread, while the spinner and loading text are
 * showing. Tapping an entry that has pointData opens ShowWaypointClick for a result, and an OK
 * result with data is passed back to this activity's caller before it finishes. The volume keys
 * move the list by 20 pixels, and back finishes with RESULT_OK.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ee.jallebex.navicup.senddataandimage.R;

public class PointAdsList extends Activity implements View.OnClickListener {

    /**
     * Replaced in onCreate; Gson returns null for a null or empty JSON string, which is why later
     * code checks for null as well as empty.
     */
    List<PointAds> pointAdsData = new ArrayList<>();
    SharedPreferences auth;

    ListView listView;
    TextView centerText;
    ProgressBar centerLoader;

    PointAdsDataSource pointAdsDataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_ads_list);

        // This is the default shared preferences file name for the package; here it is read only
        // for app_color.
        auth = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);

        // получаем Intent, который запустил данную Activity
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("data")) {
            // Get data from the intent

            try {
                Gson gson = new Gson();
                String json = intent.getStringExtra("data");

                // The TypeToken keeps the generic element type, so Gson builds PointAds objects
                // instead of generic maps.
                Type type = new TypeToken<Collection<PointAds>>() {
                }.getType();

                pointAdsData = gson.fromJson(json, type);
            } catch (JsonSyntaxException e) {
                // Malformed data: fall back to the database below
            }

        }

        //If messages were not recieved then get them from database
        if (pointAdsData == null || pointAdsData.isEmpty()) {
            // findAll(false) is used, so rows with eventID 910 are included in the fallback list.
            pointAdsDataSource = new PointAdsDataSource(this);
            pointAdsDataSource.open();
            pointAdsData = pointAdsDataSource.findAll(false);
            pointAdsDataSource.close();
        }

        listView = findViewById(R.id.messages_list);
        centerLoader = findViewById(R.id.center_loader);
        centerLoader.setVisibility(View.VISIBLE);
        centerText = findViewById(R.id.center_text);
        centerText.setVisibility(View.VISIBLE);
        centerText.setText(R.string.loading_messages);

        // Set app colors
        String appColor = auth.getString("app_color", "");
        // A stored value must be a string that Color.parseColor accepts, such as "#RRGGBB"; an
        // empty value keeps the layout's colors.
        if (!appColor.isEmpty()) {
            findViewById(R.id.top_panel).setBackgroundColor(Color.parseColor(appColor));
            getWindow().setStatusBarColor(Color.parseColor(appColor));
        }

        // Generate adapter
        Handler handler = new Handler(Looper.getMainLooper());
        // The loader and loading text stay visible until generateAdapter runs 250 ms later on the
        // main looper.
        handler.postDelayed(this::generateAdapter, 250);
    }

    private void generateAdapter() {
        centerLoader.setVisibility(View.GONE);
        // The adapter is still set when the list is empty, with the no_messages text left visible
        // over it.
        if (pointAdsData == null || pointAdsData.isEmpty()) {
            centerText.setText(R.string.no_messages);
        } else {
            centerText.setVisibility(View.GONE);
        }

        PointAdsAdapter mAdapter = new PointAdsAdapter(this, R.layout.adapter_point_ads, pointAdsData);
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            PointAds item = (PointAds) parent.getItemAtPosition(position);
            // Only entries with non-empty pointData open the detail screen; the rest show a toast.
            if (item != null && item.getPointData() != null && !item.getPointData().isEmpty()) {
                Intent intent = new Intent(PointAdsList.this, ShowWaypointClick.class);
                intent.putExtra("point", item.getPointData());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 10000 is the one onActivityResult checks.
                startActivityForResult(intent, 10000);
            } else {
                Toast.makeText(PointAdsList.this, "No data to show!", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void finishActivity() {
        // An empty Intent is returned with RESULT_OK.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);

        finish();
    }

    //Pass the result of the opened point back to the caller
    @Override
    protected void onActivityResult(int requestCode, int resCode, Intent data) {
        super.onActivityResult(requestCode, resCode, data);
        if (requestCode == 10000) {
            if (resCode == RESULT_OK) {
                // A result without data leaves this list open.
                if(data != null){
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.back_btn) {
            finishActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The super call's return value is ignored; the branches below decide whether the key is
        // consumed.
        super.onKeyDown(keyCode, event);

        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (listView != null) {
                // Keeps the same first visible row and sets its top 20 px higher, so the list
                // scrolls down by 20 px; for example, a top of 0 becomes -20.
                if (listView.getChildAt(0) != null)
                    listView.setSelectionFromTop(listView.getFirstVisiblePosition(), listView.getChildAt(0).getTop() - 20);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (listView != null) {
                // Same as above with +20, so a top of 0 becomes 20 and the list scrolls up.
                if (listView.getChildAt(0) != null)
                    listView.setSelectionFromTop(listView.getFirstVisiblePosition(), listView.getChildAt(0).getTop() + 20);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            // Returning true consumes the camera key after the toast.
            Toast.makeText(PointAdsList.this, "You pressed Camera button [onKeyDown]. Its not working because NaviCup is blocking it!", Toast.LENGTH_SHORT).show();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes with RESULT_OK through finishActivity, then returns false.
            finishActivity();
            return false;
        }
        return false;
    }

}
