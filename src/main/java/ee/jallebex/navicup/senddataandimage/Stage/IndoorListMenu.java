/*
 * Shows a list of Point items in a RecyclerView, with numbered points first in ascending number
 * order and unnumbered points (number 0) after them in their existing order. The adapter keeps the
 * full list it was given and a separate filtered copy that it displays. filter rebuilds that copy
 * from the full list by a case-insensitive name match, sorts it again and redraws the rows. Taps
 * pass from each row's view holder to the listener as the row's current adapter position, which
 * indexes the filtered copy, so getPointByPosition turns a tap into its Point.
 */
package ee.jallebex.navicup.senddataandimage.Stage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ee.jallebex.navicup.senddataandimage.R;
import ee.jallebex.navicup.senddataandimage.Waypoints.Point;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class IndoorListMenu{

    public static class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        /**
         * Full list as given; filter only reads from it and never changes it.
         */
        private final List<Point> points;
        /**
         * Displayed subset; every position used by binding, clicks and getPointByPosition refers
         * to this list, not to points.
         */
        private List<Point> filteredData;
        private OnItemClickListener mListener;

        public static class ViewHolder extends RecyclerView.ViewHolder {
            TextView number;
            TextView name;

            public ViewHolder(View view, OnItemClickListener listener) {
                super(view);
                number = (TextView) view.findViewById(R.id.title_number);
                name = (TextView) view.findViewById(R.id.title_name);

                view.setOnClickListener(v -> {
                    if (listener != null) {
                        // The position is read at click time, not at bind time, so it stays
                        // correct after filtering; NO_POSITION occurs while the row is being
                        // removed or rebound.
                        int position = getBindingAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(position);
                        }
                    }
                });
            }
        }

        public ListAdapter(List<Point> points) {
            this.points = points;
            this.filteredData = new ArrayList<>(points);
            sortPoints();
        }

        /**
         * List.sort is stable, so equal numbers keep their order; e.g. numbers 3, 0, 1, 0 for
         * points A, B, C, D become C, A, B, D.
         */
        private void sortPoints() {
            // Eristame target punktid, millel ei ole numbrit
            List<Point> withNumbers = new ArrayList<>();
            List<Point> withoutNumbers = new ArrayList<>();

            for (Point point : filteredData) {
                if (point.getNumber() != 0) {
                    withNumbers.add(point);
                } else {
                    withoutNumbers.add(point);
                }
            }
            withNumbers.sort(Comparator.comparingInt(Point::getNumber));
            filteredData.clear();
            filteredData.addAll(withNumbers);
            filteredData.addAll(withoutNumbers); // Lisan punktid muus järjekorras lopuni
        }

        public void filter(CharSequence query) {
            // query must be non-null; an empty query brings back every point, and otherwise a name
            // matches on a substring, e.g. "hall" matches "Main Hall".
            String lowerCaseQuery = query.toString().toLowerCase();
            filteredData.clear();
            if (lowerCaseQuery.isEmpty()) {
                filteredData.addAll(points);
            } else {
                for (Point item : points) {
                    if (item.getName().toLowerCase().contains(lowerCaseQuery)) {
                        filteredData.add(item);
                    }
                }
            }
            sortPoints();
            // A full refresh is used because filtering and sorting can move any row anywhere.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return filteredData != null ? filteredData.size() : 0;
        }

        /**
         * Returns null for a position outside the filtered list instead of throwing.
         */
        public Point getPointByPosition(int position) {
            if (position >= 0 && position < filteredData.size()) {
                return filteredData.get(position);
            }
            return null;
        }

        /**
         * Set this before rows are created: onCreateViewHolder hands the current listener to each
         * new holder, so holders created earlier keep the listener that was set at that time.
         */
        public void setOnItemClickListener(OnItemClickListener listener) {
            mListener = listener;
        }

        /**
         * Because it extends AdapterView.OnItemClickListener, an implementation must also provide
         * onItemClick(AdapterView, View, int, long); only the int-position method is called here.
         */
        public interface OnItemClickListener extends AdapterView.OnItemClickListener{
            void onItemClick(int position);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Point point = filteredData.get(position);
            // Number 0 shows as two spaces and 12 shows as "12 ", so the number column is never
            // left empty.
            String number = point.getNumber() == 0 ? "  " : point.getNumber() + " ";
            holder.number.setText(number);
            holder.name.setText(point.getName());
        }

        @NonNull
        @Override
        public ListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indoor_list_menu_item, parent, false);
            return new ViewHolder(view, mListener);
        }
    }
}
