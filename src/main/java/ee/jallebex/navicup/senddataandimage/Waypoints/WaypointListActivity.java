/*
 * Lists waypoints from the local point store and lets the user pick one, either to attach a
 * picture from a device folder or to return the choice to the caller. onCreate reads login
 * preferences and intent extras to choose which query fills the list. show_adapter then binds that
 * list, connects the search box to the adapter's filter and handles row clicks. A click stores the
 * chosen point's name and ID in shared preferences, and savePictureToDB later reads them back
 * together with the picture path and time stored in onCreate. The point store is opened in
 * onCreate and closed in onDestroy, and the volume keys scroll the list.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import ee.jallebex.navicup.senddataandimage.AppStartActivity;
import ee.jallebex.navicup.senddataandimage.Custom.KeyCode;
import ee.jallebex.navicup.senddataandimage.Picture.Picture;
import ee.jallebex.navicup.senddataandimage.Picture.PictureDataSource;
import ee.jallebex.navicup.senddataandimage.R;
import ee.jallebex.navicup.senddataandimage.saveLogToFile;

import java.io.File;
import java.util.Date;
import java.util.List;

public class WaypointListActivity extends Activity implements View.OnClickListener  {
    PointDataSource pointDB;
    ListView lv;
    /**
     * Set only when the intent carries both CUR_LAT and CUR_LNG; savePictureToDB copies it into
     * the picture when present.
     */
    Location mCurrentLocation = null;
    /**
     * True when the activity is started with a picture location and time; row clicks then ask for
     * confirmation and save the picture.
     */
    public boolean from_folder_activity = false;
    /**
     * Value of the ACTION extra, or 0 when the extra is absent. A value of 1 makes a row click
     * just return RESULT_OK.
     */
    int action = 0;
    /**
     * message collects timestamped log lines across onCreate and clicks. Only the default click
     * path writes it to preferences.
     */
    String UserName, message;
    ProgressBar pb;
    private SharedPreferences auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waypoints);

        // Holds login state, username, event type and the pending picture fields shared with
        // savePictureToDB.
        auth = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);

        int isOnline = auth.getInt("isOnline", 0);

        // When offline, the start screen is launched, but onCreate carries on and still builds the
        // list.
        if (isOnline == 0) {
            startActivity(new Intent(WaypointListActivity.this, AppStartActivity.class));
        }

        UserName = auth.getString("username", "ERROR");

        lv = findViewById(R.id.listView);

        pb = findViewById(R.id.progressBar);

        Button button_1 = findViewById(R.id.button_1);
        button_1.setOnClickListener(this);

        pointDB = new PointDataSource(this);
        pointDB.open();

        // Log to File
        saveLogToFile.saveLog("WaypointListActivity START", UserName, WaypointListActivity.this);

        List<Point> values = null;
        List<Point> values_by_time = null;

        Intent intent = getIntent();

        if(intent.hasExtra("CUR_LAT") && intent.hasExtra("CUR_LNG")) {
            // Empty provider name; the Location only carries the passed coordinates.
            mCurrentLocation = new Location("");
            mCurrentLocation.setLatitude(intent.getDoubleExtra("CUR_LAT", 0));
            mCurrentLocation.setLongitude(intent.getDoubleExtra("CUR_LNG", 0));
        }

        // Both extras are required. The picture URI and its time are committed to preferences so
        // that the confirm dialog and savePictureToDB can read them after a row is picked.
        if(intent.hasExtra("LOCATION") && intent.hasExtra("TIME")){
            final SharedPreferences.Editor set = auth.edit();
            set.putString("imageuri", intent.getStringExtra ("LOCATION"));
            set.putString("imageuritime", intent.getStringExtra("TIME"));
            set.commit();

            from_folder_activity = true;
            values = pointDB.findAllByNameNoTime(null);
            message = "Start waypoint list from device folder";
            saveLogToFile.saveLog(message, UserName,WaypointListActivity.this);
        } else {
            // Extras are checked in the order POINTTS, then ACTION, then neither. With ACTION,
            // only the value 1 runs a query.
            if(intent.hasExtra("POINTTS")) {
                saveLogToFile.saveLog("Find points by Time", UserName,WaypointListActivity.this);
                values_by_time = pointDB.findByTime(intent.getLongExtra("POINTTS", 0), 0);
            } else if (intent.hasExtra("ACTION")) {
                action = intent.getIntExtra("ACTION", 1);
                if (action == 1) {
                    saveLogToFile.saveLog("Find points by findByDistanceAndType", UserName,WaypointListActivity.this);
                    values = pointDB.findByDistanceAndType(500,1);
                }
            } else {
                saveLogToFile.saveLog("Find points by Name", UserName,WaypointListActivity.this);
                values = pointDB.findAllByName(null);
            }

            message = "\nStart waypoint from take a picture button";
            saveLogToFile.saveLog(message, UserName,WaypointListActivity.this);
        }

        // An event type of 4 overrides every choice above. Otherwise a non-empty time result is
        // shown, and an empty or absent one falls back to values.
        if (auth.getInt("auth_eventType", 1) == 4) {
            List<Point> values_by_d_and_t = pointDB.findByDistanceAndType(-1,1);
            show_adapter(values_by_d_and_t);
        } else {
            if (values_by_time != null) {
                if (!values_by_time.isEmpty()) {
                    show_adapter(values_by_time);
                } else {
                    show_adapter(values);
                }
            } else {
                show_adapter(values);
            }
        }
    }

    private void show_adapter(List<Point> values) {
        saveLogToFile.saveLog("show_adapter START", UserName, WaypointListActivity.this);

        // The adapter keeps this list as its unfiltered source; the search box below filters it on
        // every text change.
        final WaypointAdapter adapter = new WaypointAdapter(this, R.layout.waypoint_list_row, values);
        lv.setAdapter(adapter);

        Date current_time = new Date(System.currentTimeMillis());
        message += "\n" + current_time + " | Waypoint list is generated";

        EditText search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString());
            }
        });
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // The item comes from the adapter, so position refers to the filtered list and gives
            // the right point after a search.
            Point point = (Point) parent.getItemAtPosition(position);
            Date current_time1 = new Date(System.currentTimeMillis());
            message += "\n" + current_time1 + " | Clicked waypoint position: " + position;
            saveLogToFile.saveLog("show_adapter > setOnItemClickListener > Clicked waypoint position: " + position + "; Point name: " + point.getName(), UserName, WaypointListActivity.this);

            //create SharedPreferences and write the point.name
            final SharedPreferences.Editor set = auth.edit();
            set.putString("image_name",point.getName());
            set.putInt("image_point_id", point.getPointID());
            // commit writes synchronously, so the dialog text and savePictureToDB see the new name
            // and ID.
            set.commit();
            message += "\n" + current_time1 + " | Saved to memory: point.getName(): " + point.getName() + " | point.getPointID(): " + point.getPointID();

            // There are three outcomes: folder mode asks for confirmation before saving the
            // picture; ACTION 1 returns RESULT_OK with no extras; any other start stores the log
            // and returns Action=makePictureSync.
            if (from_folder_activity) {
                saveLogToFile.saveLog("show_adapter > setOnItemClickListener > AlertDialog for confirm point", UserName, WaypointListActivity.this);
                AlertDialog.Builder builder = new AlertDialog.Builder(WaypointListActivity.this);
                builder.setTitle("INFO");

                // The taken time comes from the file's modification time, and File.lastModified
                // returns 0 for a missing file, which shows as the epoch.
                final File file = new File(Uri.parse(auth.getString("imageuri", "")).getPath());
                java.util.Date date;

                date = new java.util.Date(file.lastModified());

                builder.setMessage("Picture location: " + auth.getString("imageuri", "") + "\n" + "Waypoint name: " + auth.getString("image_name", "") + "\n" + "Taken Time: " + date);
                builder.setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                    saveLogToFile.saveLog("show_adapter > setOnItemClickListener > AlertDialog for confirm point > setPositiveButton", UserName, WaypointListActivity.this);
                    savePictureToDB();

                    // The activity finishes with makePictureSync whether or not savePictureToDB
                    // passed its checks.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("Action", "makePictureSync");
                    setResult(RESULT_OK, returnIntent);

                    finish();
                    dialogInterface.dismiss();
                });
                builder.setNegativeButton(R.string.no, (dialogInterface, i) -> {
                    saveLogToFile.saveLog("show_adapter > setOnItemClickListener > AlertDialog for confirm point > setNegativeButton", UserName, WaypointListActivity.this);

                    // Declining only closes the dialog, and the chosen name and ID stay in
                    // preferences until another row is picked.
                    dialogInterface.dismiss();
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } else if (action == 1) {
                Intent intent1 = new Intent();
                setResult(RESULT_OK, intent1);
                finish();
            } else {
                // The += appends a final line to message, and the whole log is stored under the
                // message key.
                set.putString("message", message += "\n" + current_time1 + " | Start MainActivity");
                set.commit();

                saveLogToFile.saveLog("show_adapter > setOnItemClickListener > GO BACK MAIN", UserName, WaypointListActivity.this);

                Intent returnIntent = new Intent();
                returnIntent.putExtra("Action", "makePictureSync");
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
        // Hides the progress bar once the list and listeners are in place.
        pb.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (pointDB != null) {
            pointDB.close();
        }
        super.onDestroy();
    }

    public void go_back()
    {
        Intent returnIntent = new Intent();
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.button_1:
                go_back();
                break;
        }
    }

	// Enable Volume Buttons scroll
	@Override	
	public boolean onKeyDown(int keyCode, KeyEvent event)  
	{
	    super.onKeyDown(keyCode, event);
	    // Scrolling moves the first visible row 20 pixels from its current top: up for volume
	    // down, down for volume up. Returning true consumes these keys so the volume does not
	    // change, while other keys return false after super.
	    if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
	    {
	    	// No child means no rows are laid out, so there is nothing to offset.
	    	if (lv.getChildAt(0) != null) {
			int pos = lv.getFirstVisiblePosition();
			lv.setSelectionFromTop(pos, lv.getChildAt(0).getTop() - 20);
		}
	        return true;
	    }
	    else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
	    {
	    	if (lv.getChildAt(0) != null) {
			int pos = lv.getFirstVisiblePosition();
			lv.setSelectionFromTop(pos, lv.getChildAt(0).getTop() + 20); 
		}
	    	
	        return true;
	    }
	    else if(keyCode == KeyEvent.KEYCODE_CAMERA) // CAMERA Button
	    {
	        // The camera key is consumed with a toast instead of being passed on.
	        Toast.makeText(this, "You pressed Camera button [onKeyDown]. Its not working because NaviCup is blocking it!", Toast.LENGTH_SHORT).show();
	        return true;
	    }
	    return false;
	}

    // Save the picture stored in preferences together with the chosen point to the picture DB
    public void savePictureToDB() {
        saveLogToFile.saveLog("show_adapter > setOnItemClickListener > savePictureToDB START", UserName, WaypointListActivity.this);

        // Builds the picture from preferences: the folder path, the chosen point name and ID, the
        // time, the replace value and the sharing switch as 1 or 0. Status starts at 1.
        Picture picture = new Picture();
        picture.setStatus(1);
        picture.setLocation(auth.getString("imageuri", ""));
        picture.setPointName(auth.getString("image_name", ""));
        picture.setPointID(auth.getInt("image_point_id", 0));
        picture.setTimestamp(auth.getString("imageuritime", ""));
        picture.setReplace(auth.getString("replace", ""));
        picture.setAllowPublic(auth.getBoolean(KeyCode.PICTURE_ALLOW_SHARING, false) ? 1 : 0);

        // Coordinates are set only when the intent supplied them; otherwise they keep Picture's
        // defaults.
        if (mCurrentLocation != null) {
            picture.setLatitude(mCurrentLocation.getLatitude());
            picture.setLongitude(mCurrentLocation.getLongitude());
        }

        // The picture is saved only when the path, name and timestamp are non-empty and the point
        // ID is at least 1, so an unpicked point, whose ID defaults to 0, blocks the save.
        if (!picture.getLocation().isEmpty() && !picture.getPointName().isEmpty() && picture.getPointID() >= 1 && !picture.getTimestamp().isEmpty()) {
            PictureDataSource pictureDB = new PictureDataSource(WaypointListActivity.this);
            pictureDB.open();
            saveLogToFile.saveLog("show_adapter > setOnItemClickListener > savePictureToDB > Save to DB, point.name: " + picture.getPointName(), UserName, WaypointListActivity.this);
            pictureDB.create(picture);
            pictureDB.close();

            // After a save, the pending picture keys are reset to empty or zero so that a later
            // start does not reuse them.
            final SharedPreferences.Editor set = auth.edit();
            set.putString("imageuri", "");
            set.putString("imageuritime", "");
            set.putString("image_name", "");
            set.putInt("image_point_id", 0);
            set.putString("replace", "");
            set.putFloat("latitude", 0);
            set.putFloat("longitude", 0);
            set.commit();

            Toast.makeText(this, "Picture was saved to DB!", Toast.LENGTH_SHORT).show();
        } else {
            // On failure the preferences keep their values and only a toast is shown.
            saveLogToFile.saveLog("show_adapter > setOnItemClickListener > savePictureToDB > PROBLEM SAVING TO DB", UserName, WaypointListActivity.this);
            Toast.makeText(this, "There was problem saving image to database. Please select again!", Toast.LENGTH_SHORT).show();
        }


    }
}
