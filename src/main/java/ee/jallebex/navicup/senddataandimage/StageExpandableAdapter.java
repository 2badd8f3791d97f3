/*
 * Backs an expandable side menu. Groups are title strings, and childrenByGroup maps each title to
 * a list of Stage objects. A child row shows its name, an optional icon loaded with Glide, and a
 * checkbox that is checked when onMapStatus is 1. Toggling a child writes through StageDataSource,
 * flips the in-memory status and calls notifyDataSetChanged, so the group rows recompute their
 * checkboxes. Groups with no children are drawn as section headers. Groups with children get a
 * checkbox that switches all their stages on or off.
 */
package ee.jallebex.navicup.senddataandimage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.GsonBuilder;

import ee.jallebex.navicup.senddataandimage.Stage.Stage;
import ee.jallebex.navicup.senddataandimage.Stage.StageDataSource;

import java.util.HashMap;
import java.util.List;

class StageExpandableAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Group titles in display order; each is cast to String when a row is drawn.
     */
    private final List groups;
    /**
     * Maps each title to a List of Stage. A title with no entry counts as having zero children.
     */
    private final HashMap childrenByGroup;
    /**
     * Zero means "use the side_menu_title_background resource"; any other value is applied as a
     * colour int.
     */
    private final int backgroundColor;
    /**
     * Created and opened in the constructor, before any toggle can reach it.
     */
    StageDataSource dataSource = null;


    public StageExpandableAdapter(Context context, List groups, HashMap childrenByGroup, int backgroundColor) {

        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        this.backgroundColor = backgroundColor;

        // Built from MainActivity.getContext() rather than the constructor's context argument.
        dataSource = new StageDataSource(MainActivity.getContext());
        dataSource.open();


    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Looks up the group's title, then indexes its list. A title absent from the map throws
        // NullPointerException here.
        return ((List) childrenByGroup.get(groups.get(groupPosition))).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // get the Stage object for this child
        final Stage child = (Stage) getChild(groupPosition, childPosition);

        View itemView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = inflater.inflate(R.layout.side_menu_content, null);
        } else {
            itemView = convertView;
        }

        TextView textView = itemView.findViewById(R.id.side_menu_content_child_text_view);
        textView.setText(child.getName());

        // get the icon view
        ImageView iconView = itemView.findViewById(R.id.side_menu_content_child_icon);

        String iconUrl = child.getIconUrl();
        // The icon is hidden explicitly when the URL is null or empty, so a recycled row cannot
        // keep showing a previous stage's icon. Glide resizes the loaded image to 60x60.
        if (iconUrl != null && !iconUrl.isEmpty()) {
            iconView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(iconUrl)
                    .apply(new RequestOptions().override(60, 60))
                    .into(iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }


        // A recycled row still holds the listener bound to its earlier Stage. Without clearing it
        // first, setChecked would fire that listener and toggle the wrong stage in the database.
        CheckBox checkBox = itemView.findViewById(R.id.side_menu_content_child_checkbox);
        checkBox.setOnCheckedChangeListener(null); // Remove previous listener before changing the state

        checkBox.setButtonTintList(ColorStateList.valueOf(
                ResourcesCompat.getColor(context.getResources(), R.color.side_menu_check_box_color, null)
        ));

        // Set state based on data
        checkBox.setChecked(child.getOnMapStatus() == 1);


        // Attach a listener to detect when it's checked or unchecked
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The captured child is this row's Stage, so a tap always toggles the stage that was
            // drawn.
            onChildCheckedChanged(child, buttonView, isChecked);
        });



        return itemView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // get the title (group name) using the given group position
        String title = (String) groups.get(groupPosition);
        List titleList = (List) childrenByGroup.get(title);

        // Returning 0 for a missing list is what makes getGroupView draw such a group as a title
        // row.
        return (titleList == null) ? 0 : titleList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.side_menu_title, null);
        }


        String title = (String) getGroup(groupPosition);


        TextView textViewTitle = convertView.findViewById(R.id.side_menu_title_text_view);
        // Text, size, padding, colour, bias and background are reset on every call because a
        // recycled view may have been styled as a title row before.
        textViewTitle.setText("");
        textViewTitle.setTextSize(14f); // Set the default font size
        textViewTitle.setPadding(0, 0, 0, 0);
        textViewTitle.setTextColor(ContextCompat.getColor(context, R.color.text));

        ConstraintLayout.LayoutParams parms = (ConstraintLayout.LayoutParams) textViewTitle.getLayoutParams();
        parms.horizontalBias = 0.03f; // near the left edge
        textViewTitle.setLayoutParams(parms);


        ConstraintLayout layout = convertView.findViewById(R.id.side_menu_title_layout);
        layout.setBackground(null);


        // get the group indicator icon
        ImageView groupIndicator = convertView.findViewById(R.id.side_menu_title_group_indicator);
        // This count selects the branch: zero children means a header row, otherwise a selectable
        // group.
        int groupListCount = getChildrenCount(groupPosition);

        if (groupListCount == 0) { // there are no children, treat it like a title
            CheckBox checkBox = convertView.findViewById(R.id.side_menu_title_checkbox);
            checkBox.setVisibility(View.GONE);
            groupIndicator.setVisibility(View.GONE);


            // A title made only of digits is left blank. Its text was cleared and its background
            // nulled above, so the row shows neither title nor colour.
            if (!TextUtils.isDigitsOnly(title)) {


                // Any nonzero int counts as a custom color. Zero falls back to the resource color.
                if (backgroundColor != 0) {
                    layout.setBackgroundColor(backgroundColor);
                } else {
                    layout.setBackgroundResource(R.color.side_menu_title_background);
                }


                parms.horizontalBias = 0.5f; // centered
                textViewTitle.setLayoutParams(parms);
                textViewTitle.setText(title);
                textViewTitle.setTextSize(16f);
                textViewTitle.setPadding(0, -5, 0, -5);
                textViewTitle.setTextColor(ContextCompat.getColor(context, android.R.color.white));

            }


        } else { // there are children

            textViewTitle.setText(title);
            groupIndicator.setVisibility(View.GONE);

            // get the stage's list
            List list = (List) childrenByGroup.get(title);

            // how many items are turned on?
            int itemsOn = 0;
            // Counts children whose status is exactly 1; any other value counts as off.
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    // count items that are on
                    itemsOn += ((Stage) list.get(i)).getOnMapStatus() == 1 ? 1 : 0;
                }
            }

            CheckBox checkBox = convertView.findViewById(R.id.side_menu_title_checkbox);


            checkBox.setVisibility(View.VISIBLE);
            boolean allItemsOn = false;

            checkBox.setButtonTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.text)
            ));

            // Three states come from the count. All on gives checked with the text tint; some on
            // gives checked with a pale grey tint; none on gives unchecked with the text tint. For
            // example, 3 children with 2 on gives itemsOn 2, which is below 3 and above 0, so the
            // box is grey and checked.
            if (itemsOn == groupListCount) {
                allItemsOn = true;
            } else if (itemsOn > 0) {
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#CCCCCC"))); // some on: pale gray
                allItemsOn = true;
            }

            // Clearing the listener here stops setChecked from firing the group handler and
            // rewriting every child while the row is only being redrawn.
            checkBox.setOnCheckedChangeListener(null); // Remove previous listener before changing the state
            checkBox.setChecked(allItemsOn);

            // Because a partly-on group shows as checked, tapping it unchecks it and turns every
            // child off.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onGroupCheckedChanged(list, buttonView, isChecked);
            });


        }

        // With a single group, the select-all checkbox is hidden whatever the branch above made
        // visible.
        if (getGroupCount() == 1) {
            CheckBox main_select_all_checkbox = convertView.findViewById(R.id.side_menu_title_checkbox);
            main_select_all_checkbox.setVisibility(View.GONE);
        }


        return convertView;
    }


    @Override
    public boolean hasStableIds() { return false; }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Persists first, then redraws, so group rows recount from the updated in-memory statuses.
     */
    private void onChildCheckedChanged(Stage child, CompoundButton buttonView, boolean isChecked) {

        toggleStage(child);
        notifyDataSetChanged();

    }


    /**
     * The data source receives the status as it was before the flip. The in-memory flip that
     * follows turns 1 into 0 and any other value into 1.
     */
    public void toggleStage(Stage stage) {

        // update data
        dataSource.toggleOnMapStatus(stage.getOnMapStatus(), stage.getID());
        stage.setOnMapStatus(stage.getOnMapStatus() == 1 ? 0 : 1);

    }
    /**
     * Passes the new status and one stage to the data source's updateOnMapStatusByClassID.
     */
    public void updateStageStatus(int newStatus, Stage stage){

        // update data
        dataSource.updateOnMapStatusByClassID(newStatus, stage);

    }



    private void onGroupCheckedChanged(List list, CompoundButton compoundButton, boolean isChecked) {

        String prettyList = new GsonBuilder().setPrettyPrinting().create().toJson(list);

        // Checking a group restores the normal tint, because the grey tint may remain from a
        // partial state.
        if (isChecked) {
            int color = ResourcesCompat.getColor(context.getResources(), R.color.side_menu_check_box_color, null);
            compoundButton.setButtonTintList(ColorStateList.valueOf(color));

            // Every stage in the list is set in memory, but only the first stage is handed to
            // updateStageStatus. An empty or null list changes nothing.
            if (list != null && !list.isEmpty()) {
                for (Object obj : list) {
                    ((Stage) obj).setOnMapStatus(1);
                }
                updateStageStatus(1, (Stage) list.get(0));
            }

        } else { // unchecked

            if (list != null && !list.isEmpty()) {
                for (Object obj : list) {
                    ((Stage) obj).setOnMapStatus(0);
                }
                updateStageStatus(0, (Stage) list.get(0));
            }

        }
        // Redrawing lets getGroupView recompute the tint and checked state from the new statuses,
        // including after an uncheck, where the tint is left untouched here.
        notifyDataSetChanged();
    }
}
