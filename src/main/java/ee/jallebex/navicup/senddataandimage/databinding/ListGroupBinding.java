/*
 * Binds the list_group layout: a ConstraintLayout root holding a MaterialCheckBox, an ImageView
 * and a title text view. viewLayout is the root itself. The inflate overloads inflate the layout,
 * attach it only when asked, and call bind. bind looks up the three children by ID in order and
 * either returns a binding or throws, naming the first missing child.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import ee.jallebex.navicup.senddataandimage.R;

public final class ListGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox groupCb;

    @NonNull
    public final ImageView listImg;

    @NonNull
    public final TextView listTitle;

    /**
     * Not found by ID; bind fills it with the root itself, so it equals getRoot().
     */
    @NonNull
    public final ConstraintLayout viewLayout;

    /**
     * rootView and viewLayout receive the same ConstraintLayout.
     */
    private ListGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox groupCb, @NonNull ImageView listImg,
            @NonNull TextView listTitle, @NonNull ConstraintLayout viewLayout) {
        this.rootView = rootView;
        this.groupCb = groupCb;
        this.listImg = listImg;
        this.listTitle = listTitle;
        this.viewLayout = viewLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; addView attaches afterwards when attachToParent is
        // true, so a null parent then fails.
        View root = inflater.inflate(R.layout.list_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListGroupBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found.
        int id;
        // id is set before each lookup, so leaving the block reports the first failure. If
        // group_cb and list_img resolve but list_title does not, the error names list_title.
        // Resource IDs use underscores, while the fields are camelCase, for example group_cb for
        // groupCb.
        missingId: {
            id = R.id.group_cb;
            MaterialCheckBox groupCb = ViewBindings.findChildViewById(rootView, id);
            if (groupCb != null) {
                id = R.id.list_img;
                ImageView listImg = ViewBindings.findChildViewById(rootView, id);
                if (listImg != null) {
                    id = R.id.list_title;
                    TextView listTitle = ViewBindings.findChildViewById(rootView, id);
                    if (listTitle != null) {
                        // The root is cast instead of searched, so this step cannot fail the null
                        // checks; a non-ConstraintLayout root raises ClassCastException.
                        ConstraintLayout viewLayout = (ConstraintLayout) rootView;

                        // The root is passed twice, so rootView and viewLayout point to one
                        // object.
                        return new ListGroupBinding((ConstraintLayout) rootView, groupCb, listImg, listTitle, viewLayout);
                    }
                }
            }
            break missingId;
        }
        // Converts the numeric ID of the missing view to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
