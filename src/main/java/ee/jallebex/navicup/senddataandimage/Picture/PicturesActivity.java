/*
 * Shows a list of stored pictures, either those of one waypoint given by the POINT_ID extra or all
 * pictures with status 1. Tapping a picture saves a timestamp under "replace" in the app's shared
 * preferences and deletes the picture's row. It then finishes with RESULT_OK and Action
 * "makePictureSync" so the caller can start syncing. The data source is opened in onCreate and
 * closed in onDestroy.
 */
package ee.jallebex.navicup.senddataandimage.Picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import ee.jallebex.navicup.senddataandimage.AppStartActivity;
import ee.jallebex.navicup.senddataandimage.R;

import java.util.List;

public class PicturesActivity extends Activity {

    PictureDataSource pictureDataSource;
    List<Picture> pictureList;
    private SharedPreferences auth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.picture_list_activity);
        // This name matches the file that PreferenceManager uses for the app's default
        // preferences.
        auth = getSharedPreferences(getPackageName() + "_preferences",  Context.MODE_PRIVATE);
        int isOnline = auth.getInt("isOnline", 0);
        // A missing or zero isOnline value launches AppStartActivity; the rest of this method
        // still runs.
        if(isOnline==0){
            Intent intent = new Intent(this,AppStartActivity.class);
            startActivity(intent);
        }

        View button = findViewById(R.id.picture_list_back);
        // The back button also returns RESULT_OK, but its intent has no Action extra, which
        // separates it from a picture selection.
        button.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        });



        pictureDataSource = new PictureDataSource(this);
        pictureDataSource.open();

        Intent intent = getIntent();
        // A null intent or a missing extra yields 0, which selects the not-sent list.
        int PointID = intent != null ? intent.getIntExtra("POINT_ID", 0) : 0;

        if (PointID == 0) {
            Toast.makeText(this, "Not sent Waypoint pictures", Toast.LENGTH_SHORT).show();
            // A limit of 0 means no LIMIT clause, so every status-1 row is loaded.
            pictureList = pictureDataSource.findAllNotSent(0);
        } else {
            pictureList = pictureDataSource.selectEntry(PointID);
        }

        // if there are no pictures, close the activity
        if (pictureList.isEmpty()){
            Toast.makeText(this, "Pictures list is empty, nothing to show!", Toast.LENGTH_SHORT).show();
            finish();
        }

        // A picture whose location equals the saved "imageuri" is dropped from the list. An empty
        // string turns this filter off.
        String imageuri = auth.getString("imageuri","");

        if (!imageuri.isEmpty()){
            pictureList.removeIf(p -> imageuri.equals(p.getLocation()));
        }

        showAdapter(pictureList);

    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate.
        pictureDataSource.close();
        super.onDestroy();
    }

    private void showAdapter(List<Picture> pictureList){
        ListView listView = findViewById(R.id.pictures_listview);
        listView.setAdapter(new PicturesAdapter(PicturesActivity.this, R.layout.picture_view, pictureList));

        listView.setOnItemClickListener((parent, arg1, position, arg3) -> {

            Object objClicked = pictureList.get(position);

            Picture picture = (Picture) objClicked;

            SharedPreferences.Editor editor = auth.edit();
            // A status-2 picture saves its own timestamp and a status-1 picture saves its
            // replace_time. Any other status leaves "replace" as it was, although the editor is
            // still committed.
            if (picture.getStatus() == 2){
                editor.putString("replace", picture.getTimestamp());
            } else if(picture.getStatus() == 1){
                editor.putString("replace", picture.getReplace());
            }
            // commit writes synchronously, so the value is stored before the result is returned to
            // the caller.
            editor.commit();
            sendImageToServer(picture);

        });
    }

    /**
     * Sends nothing itself. It deletes the local row and hands the sync request to the caller
     * through the result intent. If the delete fails, the activity stays open and shows a toast.
     */
    private void sendImageToServer(Picture picture){
        boolean removed = pictureDataSource.deleteEntry(picture.getID());
        if (!removed){
            Toast.makeText(this, "Failed to replace image in server", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("Action", "makePictureSync");
        setResult(RESULT_OK, intent);
        finish();
    }


}
