package ee.jallebex.navicup.senddataandimage.Waypoints;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.MainActivity;
import ee.jallebex.navicup.senddataandimage.databinding.WaypointViewBinding;

/**
 * One point's page, opened for result by the event calendar and the offers list with the point as
 * JSON in "point" and the event type in "eventType" (5, a tourist event, shows the point's start
 * and duration). Its back button returns RESULT_OK with the point's "pointID", which the opening
 * screen passes on to its own caller.
 */
public class ShowWaypointClick extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WaypointViewBinding binding = WaypointViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The server sends some numbers as text, so the point is read as PointAdsAdapter reads it.
        Point point = new GsonBuilder().registerTypeAdapterFactory(MainActivity.UNRELIABLE_INTEGER_FACTORY).create()
                .fromJson(getIntent().getStringExtra("point"), Point.class);
        int eventType = getIntent().getIntExtra("eventType", MainActivity.eventType);

        binding.pointHeaderText.setText(point.getName());
        binding.pointDescr.setText(point.getDescr() != null ? Utility.fromHtml(point.getDescr()) : "");
        String place = point.getPlace() != null && !point.getPlace().isEmpty() ? point.getPlace() : point.getAddress();
        binding.pointPlace.setText(place);
        binding.pointPlace.setVisibility(place != null && !place.isEmpty() ? View.VISIBLE : View.GONE);
        binding.ratingBar.setRating(point.getRating());

        if (point.getIcon() != null && !point.getIcon().isEmpty()) {
            Glide.with(this).load(point.getIcon()).into(binding.pointIconImg);
        } else {
            binding.pointIconLayout.setVisibility(View.GONE);
        }

        if (eventType == 5 && point.getOpen() > 0 && point.getClose() > point.getOpen()) {
            binding.wpStartDate.setText(Utility.timestampToDate(point.getOpen(), "dd.MM.yyyy HH:mm"));
            binding.wpEventDuration.setText(Utility.secondsToTime(point.getClose() - point.getOpen(), false));
        } else {
            binding.wpStartDate.setVisibility(View.GONE);
            binding.wpEventDuration.setVisibility(View.GONE);
        }

        binding.backBtn.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra("pointID", point.getPointID());
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
