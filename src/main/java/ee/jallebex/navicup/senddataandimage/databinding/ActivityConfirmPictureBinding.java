/*
 * Holds typed references to the views of the activity_confirm_picture layout. Both inflate
 * overloads inflate that layout without attaching it, add it to the parent only when asked, and
 * then pass the root to bind. bind looks up each required child by id and fails on the first one
 * that is absent. The root must be a RelativeLayout for the final cast to succeed.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.jallebex.navicup.senddataandimage.R;

public final class ActivityConfirmPictureBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView infoText;
    public final Button pictureCancel;
    public final Button pictureConfirm;
    public final ImageView previewPicture;
    public final TextView selectWaypoint;

    private ActivityConfirmPictureBinding(RelativeLayout rootView, TextView infoText,
                                          Button pictureCancel, Button pictureConfirm, ImageView previewPicture,
                                          TextView selectWaypoint) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.pictureCancel = pictureCancel;
        this.pictureConfirm = pictureConfirm;
        this.previewPicture = previewPicture;
        this.selectWaypoint = selectWaypoint;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityConfirmPictureBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ActivityConfirmPictureBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflating with attach false returns the layout root itself; it is then added by hand, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_confirm_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityConfirmPictureBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this block to the throw below; only a complete set of
        // views reaches the return.
        missingId: {
            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.pictureCancel;
            Button pictureCancel = ViewBindings.findChildViewById(rootView, id);
            if (pictureCancel == null) {
                break missingId;
            }

            id = R.id.pictureConfirm;
            Button pictureConfirm = ViewBindings.findChildViewById(rootView, id);
            if (pictureConfirm == null) {
                break missingId;
            }

            id = R.id.previewPicture;
            ImageView previewPicture = ViewBindings.findChildViewById(rootView, id);
            if (previewPicture == null) {
                break missingId;
            }

            // The field selectWaypoint is bound from the id select_waypoint.
            id = R.id.select_waypoint;
            TextView selectWaypoint = ViewBindings.findChildViewById(rootView, id);
            if (selectWaypoint == null) {
                break missingId;
            }

            return new ActivityConfirmPictureBinding((RelativeLayout) rootView, infoText,
                    pictureCancel, pictureConfirm, previewPicture, selectWaypoint);
        }
        // getResourceName gives the full package:id/name form, e.g. one ending in
        // id/previewPicture, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
