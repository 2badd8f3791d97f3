/*
 * Shows a list of stages as single TextView rows and keeps one row highlighted as the selected
 * one. Selection starts at position 0. A tap reports the position to the optional listener, stores
 * it as rowIndex and rebinds every row. onBindViewHolder then moves the highlight from the old row
 * to the new one.
 */
package ee.jallebex.navicup.senddataandimage.Custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ee.jallebex.navicup.senddataandimage.R;
import ee.jallebex.navicup.senddataandimage.Stage.Stage;

import java.util.List;

public class StagesRecyclerView extends RecyclerView.Adapter<StagesRecyclerView.MyViewHolder> {


    private final Context mContext;
    private final ItemClickListener mListener;
    private final List<Stage> stagesList;
    /**
     * Layout resource whose root must be a TextView, because onCreateViewHolder casts the inflated
     * view.
     */
    private final int mListLayout;

    /**
     * Index of the highlighted row; starting at 0 highlights the first stage before any tap.
     */
    private int rowIndex = 0;

    public StagesRecyclerView(Context context, List<Stage> list, int listId, ItemClickListener listener) {
        this.mContext = context;
        this.stagesList = list;
        this.mListLayout = listId;
        this.mListener = listener;
    }

    /**
     * Used to set item count
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (stagesList == null) ? 0 : stagesList.size();
    }

    /**
     * Used to set future view holder(list item) data
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position is captured at bind time, and the click lambda reports this value.
        final int index = holder.getAbsoluteAdapterPosition();
        final Stage stage = stagesList.get(index);

        holder.text.setText(stage.getName());
        holder.text.setOnClickListener(view -> {
            if(mListener != null)
                mListener.onItemClick(view, index);
            rowIndex = index;
            // A full refresh is needed because the previously highlighted row must also be rebound
            // to lose its highlight.
            notifyDataSetChanged();
        });

        if (rowIndex == index){
            holder.text.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_background));
            holder.text.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        } else {
            holder.text.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_background_inactive));
            holder.text.setTextColor(ContextCompat.getColor(mContext, R.color.DarkBlue));
        }
    }

    /**
     * Called when the view cannot be found in memory, this method
     * is used to inflate the correct layout and set listener on to it
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView itemView = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(mListLayout, parent, false);
        return new MyViewHolder(itemView);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView text;

        MyViewHolder(TextView v) {
            super(v);
            text = v;
        }
    }

}
