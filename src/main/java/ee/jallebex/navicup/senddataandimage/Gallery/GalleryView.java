/*
 * Full-screen horizontal gallery. It reads the image list and an optional colour from the
 * launching intent, then shows the list through GalleryAdapter with snap-to-item scrolling. The
 * back button finishes the activity, and so does an empty or missing list.
 */
package ee.jallebex.navicup.senddataandimage.Gallery;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ee.jallebex.navicup.senddataandimage.R;

public class GalleryView extends AppCompatActivity {
    ArrayList<String> images = new ArrayList<>();

    int appMainColor = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_view);

        Intent intent = getIntent();

        this.images = intent.getStringArrayListExtra("images");

        if (images == null || images.isEmpty()) {
            Toast.makeText(this, "Something went wrong, try again!", Toast.LENGTH_SHORT).show();
            // finish() does not return from onCreate, so the setup below still runs. A null list
            // then shows as zero items because the adapter counts null as empty.
            finish();
        }

        this.appMainColor = intent.getIntExtra("appMainColor", 0);

        // 0 is the extra's default, so it means no colour was sent, and the layout's own
        // background and the current status bar colour stay.
        if (this.appMainColor != 0) {
            ((ConstraintLayout) findViewById(R.id.galleryContainer)).setBackgroundColor(this.appMainColor);
            getWindow().setStatusBarColor(this.appMainColor);
        }

        ((TextView)findViewById(R.id.galleryTitle)).setText(R.string.event_gallery);

        ((ImageButton) findViewById(R.id.backFromGallery)).setOnClickListener((v)-> finish());

        RecyclerView recyclerView = findViewById(R.id.imageGallery);

        LinearLayoutManager layoutManager = new LinearLayoutManager(GalleryView.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        GalleryAdapter galleryAdapter = new GalleryAdapter(this.images);
        recyclerView.setAdapter(galleryAdapter);

        // Settles the item nearest the centre into place after a fling or drag, so scrolling stops
        // on one image at a time.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
    }
}
