/*
 * Adapts points for an ExpandableListView. Group headers are the titles in titleList, and each
 * title's child rows come from the Point list stored under that title in pointsList. A child row
 * shows the name, an opening-time summary built from epoch-second open and close times, the
 * description, an icon that fades once the point has closed, the distance with place or address,
 * and a main picture loaded with Glide. Group headers append the search radius in kilometres when
 * it is at most 100 and take the app colour as background.
 */
package ee.jallebex.navicup.senddataandimage;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.Waypoints.Point;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> titleList;
    /**
     * Every title in titleList must be a key here, because getChild and getChildrenCount use the
     * lookup result without a null check.
     */
    private final LinkedHashMap<String, List<Point>> pointsList;
    private final String appMainColor;
    /**
     * Whole kilometres from integer division: 2500 m gives 2, and 999 m gives 0.
     */
    private int radiusKm;

    public CustomExpandableListAdapter(Context context, List<String> titleList, LinkedHashMap<String, List<Point>> pointsList, String appMainColor, int radiusMeters) {

        this.context = context;
        this.titleList = titleList;
        this.pointsList = pointsList;
        this.appMainColor = appMainColor;
        this.radiusKm = radiusMeters / 1000;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        return this.pointsList.get(this.titleList.get(listPosition)).get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final Point expandedListObj = (Point) getChild(listPosition, expandedListPosition);
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Hidden points render as a spacer view. Child views are inflated fresh on every call and
        // convertView is never reused.
        if(expandedListObj.getHidden() == 1) return layoutInflater.inflate(R.layout.spacer, null);

        convertView = layoutInflater.inflate(R.layout.list_item_point, null);

        TextView expandedListTextView = convertView.findViewById(R.id.lblListItem);
        expandedListTextView.setText(expandedListObj.getName());

        TextView pointOpen = convertView.findViewById(R.id.pointOpen);
        // Open and close are epoch seconds, as the multiplication by 1000 for Date shows. A span
        // over 86400 s, one day, is shown as a date range.
        long lDuration = (expandedListObj.getClose() - expandedListObj.getOpen());
        if(lDuration > 86400){
            String sOpen = DateFormat.format("dd.MM", new Date(expandedListObj.getOpen() * 1000L)).toString();

            Calendar meetTime = Calendar.getInstance(Locale.UK);
            meetTime.setTimeInMillis(expandedListObj.getClose() * 1000L);

            // The close date gets a two-digit year only when it falls outside the current year.
            String sClose = DateFormat.format(Utility.currentYear() == meetTime.get(Calendar.YEAR) ? "dd.MM" : "dd.MM.yy", meetTime).toString();

            pointOpen.setText(sOpen + " - " + sClose);
            pointOpen.setVisibility(View.VISIBLE);
        }
        else if(lDuration > 0){
            // Computes the last second of today and of tomorrow in epoch seconds. An opening
            // before the first is labelled today, one before the second is labelled tomorrow, and
            // anything later gets "dd.MM HH:mm".
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            long lastSecondToday = cal.getTimeInMillis() / 1000;

            cal.add(Calendar.DAY_OF_YEAR, 1);
            long lastSecondTomorrow = cal.getTimeInMillis() / 1000;

            String sOpen = DateFormat.format(expandedListObj.getOpen()<lastSecondToday ? "'" + context.getString(R.string.today) + "' HH:mm" : (expandedListObj.getOpen()<lastSecondTomorrow ? "'" + context.getString(R.string.tomorrow) + "' HH:mm" : "dd.MM HH:mm"), new Date(expandedListObj.getOpen() * 1000L)).toString();

            // Converts the span to minutes and splits it into hours and minutes. For 5400 s: 90
            // min gives lMin 30 and lHrs 1, producing "1h 30m". For 3600 s the result is "1h ". A
            // span under a minute leaves sAdd empty.
            lDuration = lDuration /60;
            long lMin = lDuration % 60;
            long lHrs = (lDuration - lMin) / 60;
            String sAdd = lHrs > 0 ? lHrs + "h " : "";
            sAdd += lMin > 0 ? lMin + "m" : "";
            // Removing " 00:00" drops the time when the opening is exactly at midnight.
            pointOpen.setText(sOpen.replace(" 00:00", "") + " " + context.getString(R.string.tookTime) + " " + sAdd);
            pointOpen.setVisibility(View.VISIBLE);
        }
        else {
            // A zero or negative span hides the opening line.
            pointOpen.setVisibility(View.GONE);
        }

        TextView expandedListInstructions = convertView.findViewById(R.id.lblListInstructions);
        expandedListInstructions.setText(Utility.fromHtml(expandedListObj.getDescr()).toString());

        ImageView expandedListImageView = convertView.findViewById(R.id.pictureLeft);

        if(expandedListObj.getIcon() != null && !expandedListObj.getIcon().isEmpty()) {
            expandedListImageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(expandedListObj.getIcon()).apply(new RequestOptions().override(60, 60)).into(expandedListImageView);
            // Compares the close time with the current time in seconds. A point that has already
            // closed gets a half-transparent white filter over its icon.
            long time = System.currentTimeMillis() / 1000;
            if(expandedListObj.getClose() < time){
                expandedListImageView.setColorFilter(Color.argb(128, 255, 255, 255));
            }
            else expandedListImageView.setColorFilter(null);
        } else{
            expandedListImageView.setVisibility(View.GONE);
        }

        TextView expandedListDistance = convertView.findViewById(R.id.lblListDistance);

        // A stored distance of 0 means none was given, so the distance is computed from the
        // point's coordinates instead.
        double iDist = (expandedListObj.getDistance() == 0) ? MainActivity.calcDistByLatLng(expandedListObj) : expandedListObj.getDistance();
        String addr = (expandedListObj.getAddress() != null && !expandedListObj.getAddress().isEmpty()) ? " " + expandedListObj.getAddress() : "";
        String place = (expandedListObj.getPlace() != null && !expandedListObj.getPlace().isEmpty()) ? " " + expandedListObj.getPlace() : "";

        // The place, shown in bold, takes priority over the address. Both carry a leading space so
        // they separate from the rounded distance.
        expandedListDistance.setText(Utility.fromHtml(Utility.roundMeters(iDist) + (!place.isEmpty() ? "<b>" + place + "</b>" : addr)));

        ImageView iPictures = convertView.findViewById(R.id.pictures);

        String sPictureUrl = expandedListObj.getMainPictureUrl();
        // A missing picture URL is replaced by the placeholder image. The same placeholder is used
        // as Glide's error image if loading fails.
        if(sPictureUrl == null || sPictureUrl.isEmpty()) sPictureUrl = "https://media.example/public/template/img/img-404-lighter.jpg";

        Glide.with(context).load(sPictureUrl)
                .error("https://media.example/public/template/img/img-404-lighter.jpg")
                .into(iPictures);

        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        return this.pointsList.get(this.titleList.get(listPosition)).size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.titleList.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.titleList.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(listPosition);
        // Group views reuse convertView, unlike child views.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.list_group, null);
        }

        TextView listTitleTextView = convertView.findViewById(R.id.lblListHeader);
        // A radius of at most 100 km adds a suffix, for example " - 5 km". 150000 m gives 150, so
        // no suffix is added. 0 m shows " - 0 km".
        listTitleTextView.setText(listTitle + (radiusKm <= 100 ? " - " + radiusKm + " km" : ""));

        ConstraintLayout head = convertView.findViewById(R.id.header);
        if(head != null) {
            // The colour string must be in a form Color.parseColor accepts, such as "#RRGGBB". A
            // null or empty value keeps the layout's own background.
            if(appMainColor != null && !appMainColor.isEmpty()) head.setBackgroundColor(Color.parseColor(appMainColor));
        }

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
     * Takes metres and stores whole kilometres. Headers show the new value only on their next
     * redraw.
     */
    public void setRadiusKm(int pRadiusMeters) {
        this.radiusKm = pRadiusMeters/1000;
    }
}
