/*
 * Adapts either race classes or stages into a horizontal row of filter buttons for a RecyclerView.
 * Classes are shown when there is more than one class, stages when there is at most one class and
 * more than one stage, and otherwise nothing. Tapping a button sends its position and a "Class" or
 * "Stage" tag to the listener, marks it as selected and redraws every row, so only the selected
 * button gets the filled, tinted style. The context is captured in onCreateViewHolder, so binding
 * relies on a holder having been created first.
 */
package ee.jallebex.navicup.senddataandimage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ee.jallebex.navicup.senddataandimage.Custom.ItemClickListenerString;
import ee.jallebex.navicup.senddataandimage.RaceClass.RaceClass;
import ee.jallebex.navicup.senddataandimage.Stage.Stage;

import java.util.List;

public class ClassesStagesFilter extends RecyclerView.Adapter<ClassesStagesFilter.FiltersViewHolder> {

    private final List<RaceClass> classes;
    private final List<Stage> stages;
    /**
     * Position of the highlighted button. It starts at 0, so the first entry is highlighted until
     * a tap or setRowIndex moves it.
     */
    private int rowIndex = 0;
    private Context context;
    private final ItemClickListenerString mListener;
    /**
     * Serves two purposes: the background tint of the selected button and the text colour of
     * unselected ones.
     */
    private final int iLightColor;

    public ClassesStagesFilter(List<RaceClass> classes_, List<Stage> stages_, int pMainColor, ItemClickListenerString itemClickListenerString) {
        this.classes = classes_;
        this.stages = stages_;
        this.mListener = itemClickListenerString;
        this.iLightColor = pMainColor;
    }

    /**
     * Examples: classes null gives 0; one class and three stages gives 3; one class and one stage
     * gives 0. The classes list must be non-null even when stages are shown.
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if(classes == null) {
            return itemCount;
        } else {
            if (classes.size() > 1) {
                itemCount = classes.size();
            } else {
                if(stages != null && stages.size() > 1) {
                    itemCount = stages.size();
                }
            }
        }
        return itemCount;
    }

    public static class FiltersViewHolder extends RecyclerView.ViewHolder
    {
        TextView text;
        public FiltersViewHolder(TextView v)
        {
            super(v);
            text = (TextView) v.findViewById(R.id.filterText);
        }
    }

    /**
     * Does not notify the adapter, so the new highlight appears only after the caller or a tap
     * triggers a redraw.
     */
    public void setRowIndex(int index)
    {
        rowIndex = index;
    }

    @Override
    public void onBindViewHolder(FiltersViewHolder holder, int i_) {
        // The position is taken from the holder and kept final, so the click lambda reports the
        // position this row had when it was bound.
        final int i = holder.getBindingAdapterPosition();
        String txt;

        String type;
        // Uses the same test as getItemCount, so a classes list with 0 or 1 entries falls through
        // to stages.
        if(classes != null && classes.size()>1)
        {
            txt = classes.get(i).getName();
            type = "Class";
        }
        else
        {
            txt = stages.get(i).getName();
            type = "Stage";
        }
        holder.text.setText(txt);
        holder.text.setOnClickListener(view -> {
            if(mListener != null) mListener.onItemClick(view, i, type);
            rowIndex = i;
            // Rebinds every row so the previously highlighted button returns to the unselected
            // style.
            notifyDataSetChanged();
        });

        if(rowIndex == i)
        {
            holder.text.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_row_selected));
            holder.text.setBackgroundTintList(ColorStateList.valueOf(iLightColor));
            holder.text.setTextColor(ContextCompat.getColor(context,android.R.color.white));
        }
        else
        {
            holder.text.setBackground(ContextCompat.getDrawable(context,R.drawable.btn_content_filter_primary));
            holder.text.setBackgroundTintList(null);
            holder.text.setTextColor(iLightColor);
        }
    }

    @Override
    public FiltersViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_btn, parent, false);

        return new FiltersViewHolder((TextView) itemView);
    }
}
