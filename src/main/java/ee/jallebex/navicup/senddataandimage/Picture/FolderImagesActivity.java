/*
 * Lists the files in an app-specific pictures folder next to a count of PictureDataSource records,
 * and opens WaypointListActivity for a tapped file. onCreate opens the data source, builds the
 * folder path from the race_url and username preferences, and fills folderPictures with absolute
 * paths. It then hands that same list to showFolderPictures, whose adapter decodes each row's
 * thumbnail through getBitmap and whose click listener reads paths by position. The data source
 * stays open until onDestroy closes it.
 */
package ee.jallebex.navicup.senddataandimage.Picture;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ee.jallebex.navicup.senddataandimage.R;
import ee.jallebex.navicup.senddataandimage.Waypoints.WaypointListActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FolderImagesActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code used when starting WaypointListActivity for a tapped picture.
     */
    private static final int SELECT_PICTURE = 666;
    /**
     * Extra keys for the picture's file URI and its last-modified time in whole seconds.
     */
    private static final String LOCATION = "LOCATION";
    private static final String TIME = "TIME";
    PictureDataSource pictureDataSource;
    List<Picture> dbPictures;
    /**
     * Absolute paths of the folder's entries; the adapter and the click listener both index into
     * this list by row position.
     */
    List<String> folderPictures;
    List<Bitmap> folderPicturesBitmap;

    // Loads the image at the given path, downscaled to about one megapixel.
    private Bitmap getBitmap(String path) {

        Uri uri = Uri.fromFile(new File(path));
        InputStream in = null;
        Bitmap scaledBitmap = null;
        try {
            // Pixel budget of 1,048,576 pixels (1024 squared).
            final int IMAGE_MAX_SIZE = 1024 * 1024;
            in = FolderImagesActivity.this.getContentResolver().openInputStream(uri);

            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels; it
            // consumes the stream, so the stream is closed and reopened before the real decode.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, o);
            in.close();


            // Finds the smallest integer scale whose reduced area fits the budget: a 4000x3000
            // image (12,000,000 pixels) stops at 4, since scale 3 still leaves 1,333,333.
            int scale = 1;
            while ((o.outWidth * o.outHeight) * (1 / Math.pow(scale, 2)) >
                    IMAGE_MAX_SIZE) {
                scale++;
            }

            in = FolderImagesActivity.this.getContentResolver().openInputStream(uri);
            // When scale is still 1 the image already fits, and the else branch decodes it at full
            // size.
            if (scale > 1) {
                scale--;
                // scale to max possible inSampleSize that still yields an image
                // larger than target
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                scaledBitmap = BitmapFactory.decodeStream(in, null, o2);

                // resize to desired dimensions
                int height = scaledBitmap.getHeight();
                int width = scaledBitmap.getWidth();

                // Picks height y and width x that keep the aspect ratio while x*y equals the
                // budget: a 2000x1500 bitmap gives y = sqrt(1048576/1.333) ≈ 886.8 and x ≈ 1182.4,
                // truncated to 1182x886.
                double y = Math.sqrt(IMAGE_MAX_SIZE
                        / (((double) width) / height));
                double x = (y / height) * width;

                Bitmap scaledBitmap2 = Bitmap.createScaledBitmap(scaledBitmap, (int) x,
                        (int) y, true);
                // createScaledBitmap may return the same instance, so the intermediate is recycled
                // only when a new bitmap was produced.
                if (scaledBitmap != scaledBitmap2 && !scaledBitmap.isRecycled()){
                    scaledBitmap.recycle();
                }
                System.gc();
                scaledBitmap = scaledBitmap2;

            } else {
                scaledBitmap = BitmapFactory.decodeStream(in);
            }
            in.close();
            return scaledBitmap;

        } catch (IOException e) {
            return null;
        }
    }


    private void showFolderPictures(final List<String> folderPictures) {
        FolderPictureAdapter adapter = new FolderPictureAdapter(this,
                R.layout.folder_pictures_list, folderPictures);

        ListView listView = findViewById(R.id.folderPictureList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            File image  = new File(folderPictures.get(position));
            // Files removed since the listing are ignored on tap.
            if(image.exists()) {
                // lastModified is in milliseconds; dividing by 1000 truncates to seconds, e.g.
                // 5,432 ms becomes 5.
                long date = image.lastModified() / 1000;

                Intent intent1 = new Intent(FolderImagesActivity.this, WaypointListActivity.class);
                intent1.putExtra(LOCATION, "file://"+folderPictures.get(position));
                intent1.putExtra(TIME, String.valueOf(date));
                startActivityForResult(intent1, SELECT_PICTURE);

            }
        });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_folder_images);


        pictureDataSource = new PictureDataSource(this);
        // Opened before findAll and kept open until onDestroy.
        pictureDataSource.open();
        dbPictures = pictureDataSource.findAll();


        TextView dbCount = findViewById(R.id.dbCount);
        TextView folderCount = findViewById(R.id.folderCount);

        String PREFS_FILE = getPackageName() + "_preferences";

        final SharedPreferences prefs = this.getSharedPreferences(PREFS_FILE, MODE_PRIVATE);
        String race_url = prefs.getString("race_url", "unknown");
        String username = prefs.getString("username", "unknown");


        // The folder is <app Pictures dir>/Navicup/<race_url>-<username>, e.g. race_url r1 and
        // username u1 give Navicup/r1-u1.
        File sd = new File(this.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES), "Navicup" + File.separator + race_url + "-" + username);


        // listFiles returns null when the folder does not exist or cannot be read, which is
        // handled below with a zero count.
        File[] files = sd.listFiles();
        this.folderPictures = new ArrayList<String>();
        this.folderPicturesBitmap = new ArrayList<Bitmap>();

        // If findAll returns null, the DB count text keeps whatever the layout sets.
        if(dbPictures!=null) {
            dbCount.setText("DB: " + dbPictures.size());
        }


        if(files == null){
            Toast.makeText(this, "No Picures found in folder", Toast.LENGTH_LONG).show();
            folderCount.setText("Folder: " + 0);
        } else {
            if (files.length > 0) {
                for (File file : files) {
                    // Every entry is added unfiltered, subfolders and non-image files included.
                    this.folderPictures.add(file.getAbsolutePath());
                }
            }
            folderCount.setText("Folder: " + this.folderPictures.size());
            // An existing but empty folder shows a zero count and a toast, and no adapter is
            // attached.
            if (files.length > 0) {
                showFolderPictures(this.folderPictures);
            } else {
                Toast.makeText(this, "No Picures found in folder", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (pictureDataSource != null) {
            pictureDataSource.close();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {


    }


    /**
     * Row adapter that decodes a downscaled bitmap synchronously for each row it binds, with no
     * caching.
     */
    public class FolderPictureAdapter extends ArrayAdapter<String> {
        private Context context;
        private List<String> folderPictures;

        public FolderPictureAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
            this.context = context;
            this.folderPictures = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a row only when the list has no recycled view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.folder_pictures_list, parent, false);
            }

            ImageView thumbNail = (ImageView) convertView.findViewById(R.id.folderPicture);
            thumbNail.setImageBitmap(getBitmap(Uri.parse(folderPictures.get(position)).getPath()));

            return convertView;
        }
    }
}
