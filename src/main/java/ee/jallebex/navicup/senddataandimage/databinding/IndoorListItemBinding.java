/*
 * Binds the indoor_list_item layout, a ConstraintLayout root with two text views, to final fields.
 * Every inflate path goes through bind, so a caller either gets both text views or an exception
 * naming the one that is missing.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class IndoorListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView number;

    /**
     * Private; only bind constructs it, after both lookups succeed.
     */
    private IndoorListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
            @NonNull TextView number) {
        this.rootView = rootView;
        this.name = name;
        this.number = number;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndoorListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndoorListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; addView attaches afterwards only when attachToParent is
        // true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.indoor_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndoorListItemBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found.
        int id;
        // The lookup for name runs before number. If name is missing, id still holds R.id.name and
        // number is never searched, so the message reports name.
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name != null) {
                id = R.id.number;
                TextView number = ViewBindings.findChildViewById(rootView, id);
                if (number != null) {
                    // The cast requires a ConstraintLayout root; otherwise ClassCastException.
                    return new IndoorListItemBinding((ConstraintLayout) rootView, name, number);
                }
            }
            break missingId;
        }
        // Resolves the failing integer ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
