/*
 * Binds the list_item_admin_userlist layout, a LinearLayout root with one text view. Both inflate
 * paths end in bind, which either returns a binding holding that text view or throws, naming the
 * missing ID.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class ListItemAdminUserlistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemText;

    /**
     * Private; only bind creates it, once item_text has been found.
     */
    private ListItemAdminUserlistBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAdminUserlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAdminUserlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added through addView,
        // so parent must not be null.
        View root = inflater.inflate(R.layout.list_item_admin_userlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAdminUserlistBinding bind(@NonNull View rootView) {
        // A single required child needs only one null check, not a labeled block. The resource ID
        // item_text maps to the field itemText.
        int id = R.id.item_text;
        TextView itemText = ViewBindings.findChildViewById(rootView, id);
        if (itemText == null) {
            // Uses the resource name rather than the integer ID, so the message is readable.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout; any other type raises ClassCastException.
        return new ListItemAdminUserlistBinding((LinearLayout) rootView, itemText);
    }
}
