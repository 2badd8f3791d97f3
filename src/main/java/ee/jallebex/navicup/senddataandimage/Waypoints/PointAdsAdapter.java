/*
 * Supplies list rows for PointAds. It keeps the full list passed in and a separate filtered copy,
 * which getCount, getItem and getView read. filter rebuilds that copy from a search string and
 * triggers a redraw. getView reuses row views through a ViewHolder and sets the text and the
 * discount badge. It also decodes pointData into a Point with Gson to fill the title, rating and
 * distance, open dates and the image that Glide loads.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import ee.jallebex.navicup.senddataandimage.MainActivity;
import ee.jallebex.navicup.senddataandimage.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PointAdsAdapter extends ArrayAdapter<PointAds> implements Filterable {

private Context context;
private List<PointAds> itemsList;
/**
 * Starts as a copy of the constructor's list. ArrayAdapter gets its own list through super, but
 * display reads only this one.
 */
private List<PointAds> filterItemsList = new ArrayList<>();
private int resource;
private LayoutInflater mInflater;
private Gson gson;

PointAdsAdapter(@NonNull Context context, int resource, @NonNull List<PointAds> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
        // Keeps the caller's list by reference, so later changes to it show only after the next
        // filter call rebuilds the copy.
        this.itemsList = objects;
        this.filterItemsList.addAll(itemsList);
        mInflater = LayoutInflater.from(context);
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapterFactory(MainActivity.UNRELIABLE_INTEGER_FACTORY);
        gson = builder.create();
        }

public void filter(String searchText) {
        // searchText must be non-null; matching ignores case under the default locale.
        searchText = searchText.toLowerCase(Locale.getDefault());
        // filter only from three characters on, otherwise show everything
        if (searchText.length() >= 3) {
        filterItemsList.clear();
        for (PointAds item : itemsList) {
        // With "caf", an item whose text is "Cafe Deal" matches.
        if (item.getText().toLowerCase(Locale.getDefault()).contains(searchText)) {
        filterItemsList.add(item);
            }
        }
        } else if (!filterItemsList.equals(itemsList)) {
            filterItemsList.clear();
            filterItemsList.addAll(itemsList);
        }

        notifyDataSetChanged();
        }

@Override
public int getCount() {
        return filterItemsList == null ? 0 : filterItemsList.size();
        }

@NonNull
@Override
public View getView(int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
        // Inflating with a null parent ignores the list's layout params. The holder caches the six
        // child views, so recycled rows skip findViewById.
        view = mInflater.inflate(resource, null);
        viewHolder = new ViewHolder();
        viewHolder.titleView = view.findViewById(R.id.item_title_text);
        viewHolder.textView = view.findViewById(R.id.item_text);
        viewHolder.imageView = view.findViewById(R.id.item_icon);
        viewHolder.discountView = view.findViewById(R.id.item_discount);
        viewHolder.distanceView = view.findViewById(R.id.item_distance);
        viewHolder.datesView = view.findViewById(R.id.item_dates);
        view.setTag(viewHolder);
        } else {
        viewHolder = (ViewHolder) view.getTag();
        }

        PointAds item = filterItemsList.get(i);
        viewHolder.textView.setText(item.getText());

        // -1 means no discount, 0 means a present instead of a percentage
        int disc = -1;
        try {
        // A null or non-numeric discount makes parseInt throw NumberFormatException, which leaves
        // disc at -1.
        disc = Integer.parseInt(item.getDiscount());
        } catch (NumberFormatException ignored) {
        }

        if (disc == -1) {
        viewHolder.discountView.setVisibility(View.GONE);
        } else if (disc == 0) {
        viewHolder.discountView.setVisibility(View.VISIBLE);
        // The drawable and text are set in every visible branch, because a recycled view can still
        // carry the previous row's badge.
        viewHolder.discountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.present, 0, 0, 0);
        viewHolder.discountView.setText("");
        } else {
        viewHolder.discountView.setVisibility(View.VISIBLE);
        viewHolder.discountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        viewHolder.discountView.setText("-" + disc + "%");
        }

        Point point = null;
        if (item.getPointData() != null && !item.getPointData().isEmpty()) {
        try {
        // Malformed JSON is caught and leaves point null, so the row falls to the cleared branch
        // below.
        point = gson.fromJson(item.getPointData(), Point.class);
        } catch (JsonSyntaxException e) {

        }
        }
        if (point != null) {
        viewHolder.titleView.setText(point.getName());
        float rating = point.getRating();
        if (rating != 0) {
        // A rating of 4.5 at distance 1534 shows "4.5 1.5km" with a gold star; a rating of 0 shows
        // only "1.5km".
        viewHolder.distanceView.setText(rating + " " + point.roundDistance(point.getDistance()));
        viewHolder.distanceView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_gold, 0, 0, 0);
        } else {
        viewHolder.distanceView.setText(point.roundDistance(point.getDistance()));
        viewHolder.distanceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (point.getOpen() == 0 || point.getClose() == 0) {
        viewHolder.datesView.setText("");
        } else {
        // Seconds are scaled to milliseconds for Date and shown as day.month in the default time
        // zone.
        String from = (String) DateFormat.format("dd.MM", new Date(point.getOpen() * 1000L));
        String to = (String) DateFormat.format("dd.MM", new Date(point.getClose() * 1000L));
        viewHolder.datesView.setText(from + " - " + to);
        }
        String url = point.getMainPictureUrl();
        String otherUrl = "https://app.example/public/template/img/image-not-found.png";
        if (url == null || url.isEmpty()) {
        url = otherUrl;
        }
        // A null or empty URL is already replaced by the placeholder, and a failed load falls back
        // to it through error().
        Glide.with(context).load(url).error(otherUrl).into(viewHolder.imageView);
        } else {
        // Clears every point-derived view, so a recycled row does not show the previous item's
        // title, rating, dates or image.
        viewHolder.titleView.setText("");
        viewHolder.distanceView.setText("");
        viewHolder.distanceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        viewHolder.datesView.setText("");
        Glide.with(context).load("https://app.example/public/template/img/image-not-found.png").into(viewHolder.imageView);
        }

        return view;
        }

@Nullable
@Override
public PointAds getItem(int position) {
	// Position indexes the filtered list, as in getView; getItemId likewise returns that filtered
	// position.
	return filterItemsList.get(position);
}

@Override
public long getItemId(int position) {
        return position;
        }

static class ViewHolder {
    TextView titleView;
TextView textView;
ImageView imageView;
    TextView discountView;
    TextView distanceView;
    TextView datesView;

        }

        }
