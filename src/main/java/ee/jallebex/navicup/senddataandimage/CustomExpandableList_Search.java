/*
 * Adapts stages, grouped under titles, for an ExpandableListView, with a checkbox on each stage
 * that reflects its filter flag (1 = selected). Checking a stage persists the change through
 * StageDataSource and updates the in-memory Stage. The group checkbox sets every stage in its
 * group and persists them in bulk. The group box has three looks: all selected shows black and
 * checked, some selected shows grey and checked, and none selected shows unchecked. Each change
 * calls notifyDataSetChanged, so group and child boxes are redrawn to agree.
 */
package ee.jallebex.navicup.senddataandimage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import ee.jallebex.navicup.senddataandimage.Stage.Stage;
import ee.jallebex.navicup.senddataandimage.Stage.StageDataSource;

import java.util.HashMap;
import java.util.List;

public class CustomExpandableList_Search extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> expandableListTitle;
    /**
     * Every title must be a key here, because getChild and getChildrenCount use the lookup result
     * without a null check.
     */
    private final HashMap<String, List<Stage>> expandableListDetail;
    /**
     * Replaced by a newly created and opened instance on every single or bulk change.
     */
    StageDataSource stageDataSource;


    public CustomExpandableList_Search(Context context, List<String> expandableListTitle,
                                       HashMap<String, List<Stage>> expandableListDetail) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        return this.expandableListDetail.get(this.expandableListTitle.get(listPosition)).get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final Stage expandedListObj = (Stage) getChild(listPosition, expandedListPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.expandablelist_item_2, null);
        }

        TextView expandedListTextView = (TextView) convertView.findViewById(R.id.lblListItem);
        expandedListTextView.setText(expandedListObj.getName());

        CheckBox checkBoxSelect = (CheckBox)convertView.findViewById(R.id.checkBoxSelect);
        // The old listener is removed before setChecked, so restoring state on a recycled view
        // does not fire it and write to the database.
        checkBoxSelect.setOnCheckedChangeListener(null);

        checkBoxSelect.setButtonTintList(ColorStateList.valueOf(ResourcesCompat.getColor(context.getResources(), R.color.primary, null)));

        if(expandedListObj.getFilter()==1) {
            checkBoxSelect.setChecked(true);
        }
        else
        {
            checkBoxSelect.setChecked(false);
        }
        // Its current filter value and ID are passed to StageDataSource. The Stage object is then
        // updated and the list redrawn so the group box matches.
        checkBoxSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Runs before setFilter, so the data source receives the value the box had before this
            // click.
            toggleFilterStatus(expandedListObj);
            expandedListObj.setFilter(isChecked ? 1 : 0);
            notifyDataSetChanged();
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        return this.expandableListDetail.get(this.expandableListTitle.get(listPosition)).size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.expandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.expandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(listPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.expandablelist_group_2, null);
        }
        TextView listTitleTextView = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        listTitleTextView.setTypeface(null, Typeface.BOLD);
        listTitleTextView.setTextColor(Color.BLACK);
        listTitleTextView.setText(listTitle);
        listTitleTextView.setPadding(0, 10, 0, 10);

        CheckBox checkBoxSelectAll = convertView.findViewById(R.id.checkSelectAll);
        // Cleared for the same reason as the child listener, before the checked state is set
        // below.
        checkBoxSelectAll.setOnCheckedChangeListener(null);
        checkBoxSelectAll.setButtonTintList(ContextCompat.getColorStateList(context,android.R.color.black));
        // Counts the stages in this group whose filter is 1.
        List<Stage> stages = this.expandableListDetail.get(listTitle);
        int filterSelectCount = 0;
        if(stages!= null && stages.size() > 0) {
            for (Stage stage : stages) {
                if (stage.getFilter() == 1) {
                    filterSelectCount += 1;
                }
            }
        }
        // Example with 3 stages: 3 selected gives black and checked, 1 selected gives grey and
        // checked, and 0 selected gives unchecked. An empty group gives 0 == 0, so it shows as
        // checked.
        if(filterSelectCount == getChildrenCount(listPosition))
        {
            checkBoxSelectAll.setChecked(true);
        }
        else
        {
            if(filterSelectCount > 0) {
                // Partially selected group: grey tint, still shown as checked
                checkBoxSelectAll.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#CCCCCC")));
                checkBoxSelectAll.setChecked(true);
            }
            else
            {checkBoxSelectAll.setChecked(false);}
        }

        // A partially selected group is shown as checked, so tapping it unchecks the box and
        // clears every stage in the group.
        checkBoxSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
                // Restores the black tint, which may have been grey from the partial state.
                buttonView.setButtonTintList(ContextCompat.getColorStateList(context,android.R.color.black));
            }

            if(stages != null && stages.size() > 0) {
                for (Stage stage : stages) {
                    stage.setFilter(isChecked ? 1 : 0);
                }
                // Only the first stage is passed. Which rows the bulk update affects is decided
                // inside StageDataSource from that stage.
                changeFilterStatusBulk(isChecked ? 1 : 0, stages.get(0));
            }
            notifyDataSetChanged();
        });
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Uses MainActivity's context, not the adapter's own, to create the data source.
     */
    void changeFilterStatusBulk(int status, Stage item)
    {
        stageDataSource = new StageDataSource(MainActivity.getContext());
        stageDataSource.open();
        stageDataSource.changeFilterStatusBulk(status, item);
    }
    /**
     * Sends the stage's current filter value and its ID to the data source.
     */
    void toggleFilterStatus(Stage obj){
        stageDataSource = new StageDataSource(MainActivity.getContext());
        stageDataSource.open();
        stageDataSource.toggleFilterStatus(obj.getFilter(), obj.getID());
    }


}
