/*
 * Binds the list_group_admin_userlist layout, a LinearLayout root with a single title text view.
 * Inflation goes through bind, which requires that one child and throws a message naming its ID if
 * the child is absent.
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

public final class ListGroupAdminUserlistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView listTitle;

    /**
     * Private; bind creates it only after the title view is found.
     */
    private ListGroupAdminUserlistBinding(@NonNull LinearLayout rootView,
            @NonNull TextView listTitle) {
        this.rootView = rootView;
        this.listTitle = listTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListGroupAdminUserlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListGroupAdminUserlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; addView attaches only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.list_group_admin_userlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListGroupAdminUserlistBinding bind(@NonNull View rootView) {
        // With only one required child, a single null check replaces the labeled block that the
        // multi-view bindings use. The resource ID list_title maps to the field listTitle.
        int id = R.id.list_title;
        TextView listTitle = ViewBindings.findChildViewById(rootView, id);
        if (listTitle == null) {
            // Builds the message from the resource name, so the failure identifies the missing
            // view by name rather than by number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ListGroupAdminUserlistBinding((LinearLayout) rootView, listTitle);
    }
}
