/*
 * Binds the ticket_first_select layout, a LinearLayout root, to an included back header and six
 * children: two texts, an image button, an edit text and two containers. The header under
 * back_layout is not exposed as a view. bind hands it to BackHeaderTransparentBinding.bind and
 * stores the nested binding it returns, so its own children are reached through backLayout.
 * Lookups run in a fixed order, and the first missing id aborts with an exception naming it.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class TicketFirstSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding object rather than a view. Its root and children come from
     * BackHeaderTransparentBinding, built in bind from the view found under back_layout.
     */
    @NonNull
    public final BackHeaderTransparentBinding backLayout;

    @NonNull
    public final TextView eventName;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageButton thirdPartyBtn;

    /**
     * Typed as EditText, so it holds whatever the user types under third_party_code. The binding
     * keeps the widget, not its text.
     */
    @NonNull
    public final EditText thirdPartyCode;

    @NonNull
    public final ConstraintLayout thirdPartyLayout;

    @NonNull
    public final LinearLayout ticketLayout;

    private TicketFirstSelectBinding(@NonNull LinearLayout rootView,
            @NonNull BackHeaderTransparentBinding backLayout, @NonNull TextView eventName,
            @NonNull TextView subtitle, @NonNull ImageButton thirdPartyBtn,
            @NonNull EditText thirdPartyCode, @NonNull ConstraintLayout thirdPartyLayout,
            @NonNull LinearLayout ticketLayout) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.eventName = eventName;
        this.subtitle = subtitle;
        this.thirdPartyBtn = thirdPartyBtn;
        this.thirdPartyCode = thirdPartyCode;
        this.thirdPartyLayout = thirdPartyLayout;
        this.ticketLayout = ticketLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketFirstSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketFirstSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with the parent's layout params but not attached. attachToParent
        // is handled below, where a null parent with true would fail at addView.
        View root = inflater.inflate(R.layout.ticket_first_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketFirstSelectBinding bind(@NonNull View rootView) {
        // The id of the first missing child view is kept for the error message.
        int id;
        // Seven ids are checked in order: back_layout, eventName, subtitle, third_party_btn,
        // third_party_code, third_party_layout, ticketLayout. id always holds the current one, so
        // the message names the first missing view in that sequence.
        missingId: {
            id = R.id.back_layout;
            // Kept as a plain View with no cast, because it is only passed on to the nested bind,
            // not stored.
            View backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }
            // The nested bind runs before eventName and the later ids are searched, so any failure
            // inside it surfaces before those ids are checked. Its result, not the raw view, goes
            // into the constructor.
            BackHeaderTransparentBinding binding_backLayout = BackHeaderTransparentBinding.bind(backLayout);

            id = R.id.eventName;
            TextView eventName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eventName == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.third_party_btn;
            ImageButton thirdPartyBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (thirdPartyBtn == null) {
                break missingId;
            }

            id = R.id.third_party_code;
            EditText thirdPartyCode = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdPartyCode == null) {
                break missingId;
            }

            id = R.id.third_party_layout;
            // A child of the wrong type under third_party_layout throws ClassCastException at this
            // cast, not the missing-view exception.
            ConstraintLayout thirdPartyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdPartyLayout == null) {
                break missingId;
            }

            id = R.id.ticketLayout;
            LinearLayout ticketLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ticketLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only at this point, after every child and the
            // nested header have resolved.
            return new TicketFirstSelectBinding((LinearLayout) rootView, binding_backLayout,
                    eventName, subtitle, thirdPartyBtn, thirdPartyCode, thirdPartyLayout,
                    ticketLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
