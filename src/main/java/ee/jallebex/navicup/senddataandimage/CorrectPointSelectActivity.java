/*
 * Shows a waypoint text and returns the user's choice to the calling activity as an "ACTION" extra
 * with RESULT_OK. The current-waypoint button, the volume-down key and the camera key return
 * "confirm_waypoint". The next-waypoint button and the volume-up key return "show_list". Each
 * choice finishes the activity.
 */
package ee.jallebex.navicup.senddataandimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class CorrectPointSelectActivity extends AppCompatActivity {

    /**
     * Sets the result and finishes immediately, so any later call in the same flow has no effect
     * on the returned action.
     */
    public void confirmClick(String sAction)
    {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ACTION", sAction);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_correct_point);
        TextView textView = (TextView) findViewById(R.id.waypointNumber);

        Intent remoteIntent = getIntent();
        if(remoteIntent.hasExtra("WAYPOINT_TEXT"))
        {
            String sWpText = "";
            sWpText = remoteIntent.getStringExtra("WAYPOINT_TEXT");
            textView.setText(sWpText);
        }
        else
        {
            // The label is blank when the caller passed no WAYPOINT_TEXT extra.
            textView.setText("");
        }

        findViewById(R.id.raceNextWaypoint).setOnClickListener(view -> confirmClick("show_list"));

        findViewById(R.id.raceCurrentWaypoint).setOnClickListener(view -> confirmClick("confirm_waypoint"));
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
    {
        super.onKeyDown(pKeyCode, pEvent);
        if(pKeyCode == KeyEvent.KEYCODE_VOLUME_DOWN || pKeyCode == KeyEvent.KEYCODE_CAMERA) {
            confirmClick("confirm_waypoint");
        }
        else if(pKeyCode == KeyEvent.KEYCODE_VOLUME_UP)
        {
            confirmClick("show_list");
        }

        // Returns true for every key code after the superclass has run, so keys that match no
        // branch are also reported as handled.
        return true;
    }
}
