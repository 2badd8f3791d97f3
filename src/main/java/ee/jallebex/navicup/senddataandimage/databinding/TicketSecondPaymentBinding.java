/*
 * Binds the ticket_second_payment layout, a ConstraintLayout root, to the views of the payment
 * screen. These include a Stripe CardMultilineWidget for card entry, a pay button with a progress
 * bar, several titles, a card image and a container, plus two included sections held as nested
 * bindings. bind looks up ten ids in a fixed order and, for back_layout and tab_purchases, passes
 * the found view to that section's own bind. The root is reused as mainLayout, so mainLayout and
 * getRoot() return the same object. The first id that is not found ends binding with an exception
 * naming it.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.stripe.android.view.CardMultilineWidget;

import ee.jallebex.navicup.senddataandimage.R;

public final class TicketSecondPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding for the included header, created in bind from the view found under
     * back_layout.
     */
    @NonNull
    public final BackHeaderTransparentBinding backLayout;

    @NonNull
    public final ImageView cardChipImg;

    @NonNull
    public final TextView cardTitle;

    /**
     * The card input widget from the Stripe Android library. It is stored only as a reference;
     * nothing here reads or validates the card.
     */
    @NonNull
    public final CardMultilineWidget cardWidget;

    @NonNull
    public final TextView headerTitle;

    /**
     * Not searched by id: it is set from the root view, so it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final Button payBtn;

    @NonNull
    public final ProgressBar payLoading;

    @NonNull
    public final ConstraintLayout stripeLayout;

    /**
     * A nested binding for the included purchases tab, created in bind through
     * PaymentTabPurchasesBinding.bind.
     */
    @NonNull
    public final PaymentTabPurchasesBinding tabPurchases;

    @NonNull
    public final TextView ticketTitle;

    private TicketSecondPaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull BackHeaderTransparentBinding backLayout, @NonNull ImageView cardChipImg,
            @NonNull TextView cardTitle, @NonNull CardMultilineWidget cardWidget,
            @NonNull TextView headerTitle, @NonNull ConstraintLayout mainLayout,
            @NonNull Button payBtn, @NonNull ProgressBar payLoading,
            @NonNull ConstraintLayout stripeLayout, @NonNull PaymentTabPurchasesBinding tabPurchases,
            @NonNull TextView ticketTitle) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.cardChipImg = cardChipImg;
        this.cardTitle = cardTitle;
        this.cardWidget = cardWidget;
        this.headerTitle = headerTitle;
        this.mainLayout = mainLayout;
        this.payBtn = payBtn;
        this.payLoading = payLoading;
        this.stripeLayout = stripeLayout;
        this.tabPurchases = tabPurchases;
        this.ticketTitle = ticketTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketSecondPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketSecondPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attachment depends on attachToParent below,
        // which must not be true with a null parent.
        View root = inflater.inflate(R.layout.ticket_second_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketSecondPaymentBinding bind(@NonNull View rootView) {
        // The id of the first missing child view is kept for the error message.
        int id;
        // The ten lookups run in this order: back_layout, cardChipImg, cardTitle, cardWidget,
        // headerTitle, payBtn, payLoading, stripe_layout, tab_purchases, ticketTitle. For example,
        // if both payBtn and ticketTitle are absent, the block breaks at payBtn with id set to it,
        // so the message names payBtn and ticketTitle is never searched.
        missingId: {
            id = R.id.back_layout;
            View backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }
            // Any failure inside the nested bind happens before cardChipImg and the later ids are
            // searched.
            BackHeaderTransparentBinding binding_backLayout = BackHeaderTransparentBinding.bind(backLayout);

            id = R.id.cardChipImg;
            ImageView cardChipImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardChipImg == null) {
                break missingId;
            }

            id = R.id.cardTitle;
            TextView cardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = R.id.cardWidget;
            // If another widget type sits under cardWidget, this cast throws ClassCastException
            // rather than the missing-view error.
            CardMultilineWidget cardWidget = (CardMultilineWidget) ViewBindings.findChildViewById(rootView, id);
            if (cardWidget == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            // mainLayout comes from the root, not a lookup, so id is not changed here and
            // mainLayout can never be the reported missing view. A root of another type fails this
            // cast.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.payBtn;
            Button payBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (payBtn == null) {
                break missingId;
            }

            id = R.id.payLoading;
            ProgressBar payLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (payLoading == null) {
                break missingId;
            }

            id = R.id.stripe_layout;
            ConstraintLayout stripeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (stripeLayout == null) {
                break missingId;
            }

            id = R.id.tab_purchases;
            // Kept as a plain View because only the nested binding built from it is stored.
            View tabPurchases = ViewBindings.findChildViewById(rootView, id);
            if (tabPurchases == null) {
                break missingId;
            }
            PaymentTabPurchasesBinding binding_tabPurchases = PaymentTabPurchasesBinding.bind(tabPurchases);

            id = R.id.ticketTitle;
            TextView ticketTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ticketTitle == null) {
                break missingId;
            }

            // mainLayout fills both the rootView and the mainLayout parameters, which is what
            // makes getRoot() and the mainLayout field the same object.
            return new TicketSecondPaymentBinding(mainLayout, binding_backLayout,
                    cardChipImg, cardTitle, cardWidget, headerTitle, mainLayout, payBtn, payLoading,
                    stripeLayout, binding_tabPurchases, ticketTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
