/*
 * Shows track paths as rows with a checkbox, a title and a formatted distance. Each row's checkbox
 * is checked from the track's departure flag and tinted with the track's colour. A change is
 * reported with its position through the listener set by setOnCheckboxChange.
 */
package ee.jallebex.navicup.senddataandimage.Custom;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ee.jallebex.navicup.senddataandimage.R;
import ee.jallebex.navicup.senddataandimage.TrackPath.TrackPath;

import java.util.List;

public class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.ViewHolder> {

    private final List<TrackPath> tracks;


    public TrackListAdapter(List<TrackPath> listdata) {
        this.tracks = listdata;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.track_list_item, parent, false);
        return new ViewHolder(listItem);
    }

    /**
     * Static, so every adapter instance shares one listener and the last setOnCheckboxChange call
     * wins; it must be set before a box is toggled, because the change lambda calls it without a
     * null check.
     */
    private static CheckBoxListener checkboxListener;

    public interface CheckBoxListener {

        void onItemClick(int pos, View view);
    }

    public void setOnCheckboxChange(CheckBoxListener listener) {
        checkboxListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final TrackPath trk = tracks.get(position);

        // The old listener is removed first, so restoring the checked state on a recycled row does
        // not report a change for another position.
        ViewHolder.getCheckBox(holder).setOnCheckedChangeListener(null);
        ViewHolder.getCheckBox(holder).setChecked(trk.getDeparture());
        // Reports the bind-time position and the checkbox itself.
        ViewHolder.getCheckBox(holder).setOnCheckedChangeListener((buttonView, isChecked) -> checkboxListener.onItemClick(position, buttonView));

        String trackPathColorStr = trk.getColor();
        try {
            // A colour without '#' gets one prefixed, so "FF0000" becomes "#FF0000". A null or
            // unparsable colour throws into the catch, which clears the tint the row already had.
            if(trackPathColorStr != null
                    && !trackPathColorStr.contains("#")){

                String c_t = "#"+trackPathColorStr;
                trackPathColorStr = c_t;

            }
            int color = Color.parseColor(trackPathColorStr);
            ColorStateList colorStateList = ColorStateList.valueOf(color);
            ViewHolder.getCheckBox(holder).setButtonTintList(colorStateList);
        }catch (Exception e){
            ViewHolder.getCheckBox(holder).setButtonTintList(null);
        }

        ViewHolder.getTitleView(holder).setText(trk.getName());
        ViewHolder.getSubtitleView(holder).setText(Utility.roundMeters(trk.getDistance()));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (tracks == null) ? 0 : tracks.size();
    }

    /**
     * Looks up its three views once per row view; the static getters give the adapter access to
     * them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final CheckBox cb;
        private final TextView subtitle;

        public ViewHolder(View itemView) {
            super(itemView);

            cb = itemView.findViewById(R.id.select_checkbox);
            title = itemView.findViewById(R.id.track_title_tv);
            subtitle = itemView.findViewById(R.id.track_description_tv);
        }

        static CheckBox getCheckBox(TrackListAdapter.ViewHolder vh){
            return vh.cb;
        }
        static TextView getSubtitleView(TrackListAdapter.ViewHolder vh){
            return vh.subtitle;
        }
        static TextView getTitleView(TrackListAdapter.ViewHolder vh){
            return vh.title;
        }
    }
}
