/*
 * Binds points to search-result rows and narrows them by name as the user types. getView reads
 * each row from the filtered list and fills in the name, the description with image tags removed,
 * the favourite button, the icon, the distance, a popularity and rating line, and a picture. The
 * filter always scans the full list given to the constructor and then swaps in a new filtered
 * list, which getCount, getItem and getView all read. Tapping the favourite button unfavourites
 * the point in the Point object, in the local point store and in the remote favourites.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchPointsAdapter extends ArrayAdapter<Point> implements Filterable {
 
    private final LayoutInflater mInflater;
    private final SearchPointsFilter mFilter = new SearchPointsFilter();
    /**
     * Full list from the constructor. Every filter pass searches this list, not the filtered one,
     * so widening a search brings back rows that were dropped earlier.
     */
    private final List<Point> waypointList;
    private Context context;
    /**
     * Rows currently shown. This starts as the same list as waypointList and is replaced by each
     * filter result.
     */
    private List<Point> waypointListFiltered;
    private final SharedPreferences auth;
    private final PointDataSource pointDB;
    /**
     * Highest visit count in the event, used as the divisor for popularity; zero turns the
     * popularity part off.
     */
    private final int eventMostVisits;

    SearchPointsAdapter(Context context, int resource, List<Point> list, SharedPreferences auth, PointDataSource pointDB, int eventMostVisits) {
        super(context, resource, list);
        this.context = context;
        this.waypointList = list;
        this.waypointListFiltered = list;
        this.auth = auth;
        this.pointDB = pointDB;
        this.eventMostVisits = eventMostVisits;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return waypointListFiltered == null ? 0 : waypointListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SearchPointsViewHolder holder;

        // Rows are recycled, so views are looked up and cached in the tag only once per inflated
        // row. Every field below, including visibility, is therefore set on each call, so a row
        // does not keep values from the point it showed before.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.content_search_points, null);
            holder = new SearchPointsViewHolder();
            holder.pictureView = convertView.findViewById(R.id.thumbnail);
            holder.nameView = convertView.findViewById(R.id.name);
            holder.descrView = convertView.findViewById(R.id.descr);
            holder.favoriteButton = convertView.findViewById(R.id.button_favorite);
            holder.iconView = convertView.findViewById(R.id.icon);
            holder.distanceView = convertView.findViewById(R.id.distance);
            holder.statsView = convertView.findViewById(R.id.stats);
            convertView.setTag(holder);
        } else {
            holder = (SearchPointsViewHolder) convertView.getTag();
        }



        final Point point = waypointListFiltered.get(position);

        holder.nameView.setText(point.getName());

            if(point.getDescr() != null) {
                // The non-greedy pattern removes each img tag on its own; for example, a<img
                // src=x>b becomes ab before the text goes to Utility.fromHtml.
                holder.descrView.setText(Utility.fromHtml(point.getDescr().replaceAll("<img.+?>", "")));
            } else {
                holder.descrView.setText("");
            }

        if (point.getFavorited()) {
            holder.favoriteButton.setVisibility(View.VISIBLE);
            // Only favourited rows get a listener. A click hides the button, clears the flag,
            // updates the local store by getID and sends the change with the point and stage IDs
            // and the stored username, which is empty if none is saved.
            holder.favoriteButton.setOnClickListener(view -> {
                holder.favoriteButton.setVisibility(View.GONE);
                point.setFavorited(false);
                pointDB.updatePointFavoriteStatus(point.getID(), false);
                SearchPointsList.sendFavoritesToDB(point.getPointID(), point.getStageID(), auth.getString("username", ""), false);
            });
        } else {
            holder.favoriteButton.setVisibility(View.GONE);
        }

        if (point.getIcon() != null && !point.getIcon().isEmpty()) {
            holder.iconView.setVisibility(View.VISIBLE);
            String iconUrl = point.getIcon();
            Glide.with(context).load(iconUrl).into(holder.iconView);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }

        // Distances under 1000 show as whole metres, so 437.6 gives 438m. Distances above 1000
        // show as kilometres to one decimal, so 2345 gives 2.3km, using the default locale's
        // number format. Exactly 1000 and non-positive values fall to the later branches: a
        // nonzero ID shows the no-location text, and otherwise the field is blanked.
        if (point.getDistance() > 0 && point.getDistance() < 1000d) {
            String distance = String.format("%.0f", Double.valueOf(point.getDistance()));
            holder.distanceView.setText(distance + "m");

        } else if (point.getDistance() > 1000d) {
            String distance = String.format("%.1f", Double.valueOf(point.getDistance() / 1000));
            holder.distanceView.setText(distance + "km");

        } else if (point.getID() != 0) {
            holder.distanceView.setText(R.string.point_no_location);

        } else {
            holder.distanceView.setText("");

        }

        String rating = "";
        if (point.getRating() != 0) {
            rating += "Rate: " + point.getRating();
        }

        if (point.getLatestVisits() > 0 && this.eventMostVisits != 0) {
            // Popularity on a 0..5 scale relative to the most visited point of the event
            float popularityOfMax = (float) point.getLatestVisits() / this.eventMostVisits * 5;
            // For example, 3 visits against a maximum of 6 gives 2.5, while 20 against 10 gives
            // 10, which is cut to 5.
            double popularity = popularityOfMax > 5 ? 5 : popularityOfMax;
            if (popularity > 0 ) {
                holder.statsView.setText("Pop: " + new DecimalFormat("##.#").format(popularity) + " " + rating);
            }
        } else {
            holder.statsView.setText(rating);
        }

        String dataUrl = point.getMessage();
        // Visibility is set in both branches so that a recycled row switches correctly between the
        // reduced placeID_ layout and the full layout.
        if (dataUrl != null && dataUrl.startsWith("placeID_")) {
            holder.pictureView.setVisibility(View.GONE);
            holder.descrView.setVisibility(View.GONE);
            holder.distanceView.setVisibility(View.GONE);
            holder.statsView.setVisibility(View.GONE);
        } else {
            holder.pictureView.setVisibility(View.VISIBLE);
            holder.descrView.setVisibility(View.VISIBLE);
            holder.distanceView.setVisibility(View.VISIBLE);
            holder.statsView.setVisibility(View.VISIBLE);
            String imgUrl = point.getMainPictureUrl();
            // A missing or empty picture URL is replaced by the fixed placeholder image, which is
            // also the error image if loading fails.
            if (imgUrl == null || imgUrl.isEmpty()) {
                imgUrl = "https://navicup.com/public/template/img/img-404.jpg";
            }
            Glide.with(context).load(imgUrl)
                    .error("https://navicup.com/public/template/img/img-404.jpg")
                    .into(holder.pictureView);
        }
        return convertView;
    }

    @Override
    public Point getItem(int position) {
        return waypointListFiltered.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs are positions in the filtered list, so they change whenever the filter changes.
        return position;
    }


    /**
     * Android runs performFiltering off the UI thread and publishResults on it, so the shown list
     * is swapped only on the UI thread.
     */
    private class SearchPointsFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // The match is a substring test on names lowercased with the default locale; an empty
            // constraint matches every point.
            constraint = constraint.toString().toLowerCase();
            FilterResults newfilter = new FilterResults();
            List<Point> allWaypointList = waypointList;
            int allWaypointListCount = allWaypointList.size();

            List<Point> nWaypointList = new ArrayList<>();

            for (int i = 0; i < allWaypointListCount; i++) {
                Point photo = allWaypointList.get(i);
                if (photo.getName().toLowerCase().contains(constraint)) {
                    nWaypointList.add(photo);
                }
            }
            newfilter.values = nWaypointList;
            newfilter.count = nWaypointList.size();
            return newfilter;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // noinspection unchecked
            waypointListFiltered = (List<Point>) results.values;
            notifyDataSetChanged();
        }
    }

    static class SearchPointsViewHolder {
        ImageView pictureView;
        TextView nameView;
        TextView descrView;
        ImageButton favoriteButton;
        ImageView iconView;
        TextView distanceView;
        TextView statsView;
    }
}
