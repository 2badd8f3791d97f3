/*
 * Binds the ticket_adapter layout, a LinearLayout root, to four children: a description text, a
 * buy image button, a name text and a price text. Callers get an instance from inflate or from
 * bind on an existing view. bind resolves all four ids in order, so a returned binding has every
 * field set, and a missing child ends in an exception instead.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class TicketAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descr;

    @NonNull
    public final ImageButton headerBuyBtn;

    @NonNull
    public final TextView headerName;

    /**
     * Read from the id price_txt. The field name and the id spelling differ, so a search for the
     * id in the layout needs the snake_case form.
     */
    @NonNull
    public final TextView priceTxt;

    private TicketAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView descr,
            @NonNull ImageButton headerBuyBtn, @NonNull TextView headerName,
            @NonNull TextView priceTxt) {
        this.rootView = rootView;
        this.descr = descr;
        this.headerBuyBtn = headerBuyBtn;
        this.headerName = headerName;
        this.priceTxt = priceTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent's layout params are applied without attaching. Attachment is decided by the
        // check below, and that check needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ticket_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketAdapterBinding bind(@NonNull View rootView) {
        // The id of the first missing child view is kept for the error message.
        int id;
        // Order of checks: descr, headerBuyBtn, headerName, price_txt. When more than one is
        // missing, the error reports the earliest one in that order, because id is overwritten
        // just before each search.
        missingId: {
            id = R.id.descr;
            TextView descr = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descr == null) {
                break missingId;
            }

            id = R.id.headerBuyBtn;
            // The found view is cast to ImageButton, so a plain Button or other widget under this
            // id throws ClassCastException rather than a missing-view error.
            ImageButton headerBuyBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (headerBuyBtn == null) {
                break missingId;
            }

            id = R.id.headerName;
            TextView headerName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerName == null) {
                break missingId;
            }

            id = R.id.price_txt;
            TextView priceTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceTxt == null) {
                break missingId;
            }

            // Only this return leaves the labeled block normally. Every break falls through to the
            // exception below, and nothing partially bound is ever returned.
            return new TicketAdapterBinding((LinearLayout) rootView, descr, headerBuyBtn,
                    headerName, priceTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
