/*
 * Shows points as rows of name and distance, colours the first row of the current list
 * differently, and narrows the rows with a case-insensitive name search. The filter scans the full
 * list from the constructor and replaces the shown list, which getCount, getItem and getView all
 * read.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import ee.jallebex.navicup.senddataandimage.R;

import java.util.ArrayList;
import java.util.List;

public class WaypointAdapter extends ArrayAdapter<Point> implements Filterable {
 
    private final LayoutInflater mInflater;
    private final WaypointFilter mFilter = new WaypointFilter();
    /**
     * Full list from the constructor. Each filter pass searches this list, so clearing the search
     * restores every row.
     */
    private final List<Point> waypointList;
    /**
     * Rows currently shown. This is the same list as waypointList until a filter result replaces
     * it.
     */
    private List<Point> waypointListFiltered;
 
    public WaypointAdapter(Context context, int resource, List<Point> list) {
        super(context, resource, list);
        this.waypointList = list;
        this.waypointListFiltered = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return waypointListFiltered.size();
    }
 
    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        WaypointViewHolder holder;

        // Only the name view is cached in the holder; the distance view and the background layout
        // are looked up again on each call.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.waypoint_list_row, null);
            holder = new WaypointViewHolder();
            holder.nameView = convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (WaypointViewHolder) convertView.getTag();
        }

        holder.nameView.setText(waypointListFiltered.get(position).getName());

        Point point = waypointListFiltered.get(position);

        TextView distTextView = (TextView) convertView.findViewById(R.id.dist);

        if (point.getDistance() > 0) {
            // Positive distances are shown raw in metres after the distance label. Zero or
            // negative distances show the no-location text.
            distTextView.setText(getContext().getString(R.string.distance) + ": " + point.getDistance() + "m");
        } else {
            distTextView.setText(R.string.point_no_location);
        }

        // Position counts within the filtered list, so after a search the first match takes the
        // highlight. Both branches set the background and both text colours because a recycled row
        // may have been the first row before.
        LinearLayout linearLayoutParent = (LinearLayout) convertView.findViewById(R.id.eventListBackground);

        // The first row is highlighted
        if (position == 0) {
            linearLayoutParent.setBackgroundColor(Color.parseColor("#5cb85c"));
            holder.nameView.setTextColor(Color.parseColor("#FFFFFF"));
            distTextView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            linearLayoutParent.setBackgroundColor(Color.parseColor("#EEEEEE"));
            holder.nameView.setTextColor(Color.parseColor("#2196F3"));
            distTextView.setTextColor(Color.parseColor("#B2B2B2"));
        }

        return convertView;
    }

    @Override
    public Point getItem(int position) {
        return this.waypointListFiltered.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs are positions in the filtered list and change with each search.
        return position;
    }
 

    
    /**
     * performFiltering runs on a worker thread and publishResults on the UI thread, so the shown
     * list is only replaced on the UI thread.
     */
    private class WaypointFilter extends Filter {
 
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Both sides are lowercased with the default locale so that the substring test ignores
            // case; an empty string matches every point.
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
    
	/**
	 * Caches only the name view of a recycled row.
	 */
	static class WaypointViewHolder {
		TextView nameView;
	}
}
