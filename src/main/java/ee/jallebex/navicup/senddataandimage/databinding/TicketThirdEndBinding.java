/*
 * Wraps the ticket_third_end layout, rooted in a ConstraintLayout, exposing an event name text and
 * a button. Both inflate methods route into bind, which requires both children and throws, naming
 * the missing id, if either is absent.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class TicketThirdEndBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView eventName;

    @NonNull
    public final Button openMapBtn;

    private TicketThirdEndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eventName,
            @NonNull Button openMapBtn) {
        this.rootView = rootView;
        this.eventName = eventName;
        this.openMapBtn = openMapBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketThirdEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketThirdEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent's layout params are used, but attachment waits for the check below, and that
        // check needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ticket_third_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketThirdEndBinding bind(@NonNull View rootView) {
        // The id of the first missing child view is kept for the error message.
        int id;
        // eventName is checked before openMapBtn, and id is set before each search, so with both
        // absent the message names eventName.
        missingId: {
            id = R.id.eventName;
            TextView eventName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eventName == null) {
                break missingId;
            }

            id = R.id.openMapBtn;
            Button openMapBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (openMapBtn == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException after
            // both children were found.
            return new TicketThirdEndBinding((ConstraintLayout) rootView, eventName, openMapBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
