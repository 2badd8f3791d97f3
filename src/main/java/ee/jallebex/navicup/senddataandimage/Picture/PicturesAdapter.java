/*
 * Renders each Picture in a ListView row: its point name as text and an image that Glide loads
 * from the picture's location.
 */
package ee.jallebex.navicup.senddataandimage.Picture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ee.jallebex.navicup.senddataandimage.R;

import java.util.List;

public class PicturesAdapter extends ArrayAdapter<Picture> {

    private final Context context;
    /**
     * Holds the same list given to the superclass, so positions from getView index the same items.
     */
    private final List<Picture> picturesList;

    public PicturesAdapter(Context context, int layoutResourceId, List<Picture> itemArrayList) {
        super(context, layoutResourceId, itemArrayList);
        this.context = context;
        this.picturesList = itemArrayList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a row only when no recycled view is passed in. It always uses
        // R.layout.picture_view; the layoutResourceId from the constructor only reaches the
        // superclass.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.picture_view, parent, false);
        }

        Picture p = picturesList.get(position);

        TextView textView = convertView.findViewById(R.id.pictures_list_text);
        textView.setText(p.getPointName());

        ImageView imageView = convertView.findViewById(R.id.pictures_icon);
        // Glide loads asynchronously and, for a reused ImageView, replaces any earlier request
        // tied to that view.
        Glide.with(this.context)
                .load(p.getLocation())
                .into(imageView);

        return convertView;

    }
}
