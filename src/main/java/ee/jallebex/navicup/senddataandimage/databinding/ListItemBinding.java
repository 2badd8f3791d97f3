/*
 * Binds the list_item layout: a ConstraintLayout root holding a MaterialCheckBox, a text view and
 * an ImageView. The inflate overloads inflate the layout, attach it only on request, and delegate
 * to bind. bind resolves the three children by ID in a fixed order. It either returns a binding
 * with all of them or throws, naming the first one missing.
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

public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final ImageView listImage;

    /**
     * Private; bind is the only caller, after all three lookups succeed.
     */
    private ListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox checkbox, @NonNull TextView itemText,
            @NonNull ImageView listImage) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.itemText = itemText;
        this.listImage = listImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; addView attaches afterwards only when attachToParent is
        // true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found.
        int id;
        // Each lookup stores its ID in id first, so a break leaves the failed ID for the message.
        // If checkbox is found but item_text is not, list_image is never searched and the error
        // names item_text.
        missingId: {
            id = R.id.checkbox;
            MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox != null) {
                id = R.id.item_text;
                TextView itemText = ViewBindings.findChildViewById(rootView, id);
                if (itemText != null) {
                    id = R.id.list_image;
                    ImageView listImage = ViewBindings.findChildViewById(rootView, id);
                    if (listImage != null) {
                        // The root must be a ConstraintLayout; otherwise this cast raises
                        // ClassCastException.
                        return new ListItemBinding((ConstraintLayout) rootView, checkbox, itemText, listImage);
                    }
                }
            }
            break missingId;
        }
        // Resolves the integer ID of the first missing view into its resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
