/*
 * Wraps the ticket_first_list layout, whose root is a ConstraintLayout, exposing an inner
 * LinearLayout, a header and a description text, an icon, and the root again as ticketItem. Both
 * inflate paths end in bind. bind looks up the four real children in order and throws for the
 * first one not found, then reuses the root for ticketItem, so ticketItem and getRoot() always
 * refer to the same view.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class TicketFirstListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final TextView ticketDescr;

    @NonNull
    public final TextView ticketHeader;

    @NonNull
    public final ImageView ticketIcon;

    /**
     * Not a separate child: it holds the same object as rootView, set from the root in bind.
     */
    @NonNull
    public final ConstraintLayout ticketItem;

    private TicketFirstListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout firstLayout, @NonNull TextView ticketDescr,
            @NonNull TextView ticketHeader, @NonNull ImageView ticketIcon,
            @NonNull ConstraintLayout ticketItem) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.ticketDescr = ticketDescr;
        this.ticketHeader = ticketHeader;
        this.ticketIcon = ticketIcon;
        this.ticketItem = ticketItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketFirstListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent there are no container layout params, and the returned root is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketFirstListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false applies the parent's layout params. The
        // addView below then attaches only on request, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ticket_first_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketFirstListBinding bind(@NonNull View rootView) {
        // The id of the first missing child view is kept for the error message.
        int id;
        // Lookups run first_layout, ticket_descr, ticket_header, ticket_icon. id tracks the
        // current one, so if ticket_header and ticket_icon are both missing the error names
        // ticket_header.
        missingId: {
            id = R.id.first_layout;
            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.ticket_descr;
            TextView ticketDescr = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ticketDescr == null) {
                break missingId;
            }

            id = R.id.ticket_header;
            TextView ticketHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ticketHeader == null) {
                break missingId;
            }

            id = R.id.ticket_icon;
            ImageView ticketIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ticketIcon == null) {
                break missingId;
            }

            // ticketItem is taken from the root instead of being searched for, which is why it
            // never sets id and never shows up in the missing-view message. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            ConstraintLayout ticketItem = (ConstraintLayout) rootView;

            // The root cast is repeated for the rootView argument, so the same view object fills
            // both rootView and ticketItem.
            return new TicketFirstListBinding((ConstraintLayout) rootView, firstLayout,
                    ticketDescr, ticketHeader, ticketIcon, ticketItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
