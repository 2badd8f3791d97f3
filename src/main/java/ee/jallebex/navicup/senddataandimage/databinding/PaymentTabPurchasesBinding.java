/*
 * Wraps the payment_tab_purchases layout: it inflates or receives the root view, looks up each
 * required child by id, and keeps typed references so callers use fields instead of repeated
 * findViewById calls. Both inflate overloads lead into bind, which either returns a fully
 * populated instance or throws at the first required child it cannot find. The root must be a
 * ConstraintLayout, and it is exposed both through getRoot and as ticketLayout.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vipulasri.ticketview.TicketView;

import ee.jallebex.navicup.senddataandimage.R;

/**
 * Every field is final and set once by the private constructor, and bind is the only caller of
 * that constructor, so a binding's references never change after it is built.
 */
public final class PaymentTabPurchasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton emailBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView ticketDescr;

  @NonNull
  public final TextView ticketEnd;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child with
   * this id.
   */
  @NonNull
  public final ConstraintLayout ticketLayout;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TextView ticketTimeLeft;

  @NonNull
  public final ImageView ticketTimeLeftIcon;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final TextView timeleftText;

  @NonNull
  public final LinearLayout validUntilLayout;

  private PaymentTabPurchasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton emailBtn, @NonNull TextView name, @NonNull TextView ticketDescr,
      @NonNull TextView ticketEnd, @NonNull ConstraintLayout ticketLayout,
      @NonNull TextView ticketPrice, @NonNull TextView ticketTimeLeft,
      @NonNull ImageView ticketTimeLeftIcon, @NonNull TicketView ticketView,
      @NonNull ConstraintLayout timeLayout, @NonNull TextView timeleftText,
      @NonNull LinearLayout validUntilLayout) {
    this.rootView = rootView;
    this.emailBtn = emailBtn;
    this.name = name;
    this.ticketDescr = ticketDescr;
    this.ticketEnd = ticketEnd;
    this.ticketLayout = ticketLayout;
    this.ticketPrice = ticketPrice;
    this.ticketTimeLeft = ticketTimeLeft;
    this.ticketTimeLeftIcon = ticketTimeLeftIcon;
    this.ticketView = ticketView;
    this.timeLayout = timeLayout;
    this.timeleftText = timeleftText;
    this.validUntilLayout = validUntilLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTabPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated view gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentTabPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attachment is wanted, so parent still supplies
    // layout params while the view is added explicitly below; a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.payment_tab_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTabPurchasesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is then reported.
    int id;
    // The lookup order decides which id is reported when several are missing: if both name and
    // ticketPrice are absent, the exception names name because it is checked first.
    missingId: {
      id = R.id.emailBtn;
      ImageButton emailBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ticketDescr;
      TextView ticketDescr = ViewBindings.findChildViewById(rootView, id);
      if (ticketDescr == null) {
        break missingId;
      }

      id = R.id.ticketEnd;
      TextView ticketEnd = ViewBindings.findChildViewById(rootView, id);
      if (ticketEnd == null) {
        break missingId;
      }

      // No search here: the root itself fills ticketLayout, so a root that is not a
      // ConstraintLayout fails with ClassCastException before ticketPrice and the later ids are
      // checked.
      ConstraintLayout ticketLayout = (ConstraintLayout) rootView;

      id = R.id.ticketPrice;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticketTimeLeft;
      TextView ticketTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeLeft == null) {
        break missingId;
      }

      id = R.id.ticketTimeLeftIcon;
      ImageView ticketTimeLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeLeftIcon == null) {
        break missingId;
      }

      // The id is ticket_view while the field is ticketView; this is the only snake-case id this
      // binding looks up.
      id = R.id.ticket_view;
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeleftText;
      TextView timeleftText = ViewBindings.findChildViewById(rootView, id);
      if (timeleftText == null) {
        break missingId;
      }

      id = R.id.validUntilLayout;
      LinearLayout validUntilLayout = ViewBindings.findChildViewById(rootView, id);
      if (validUntilLayout == null) {
        break missingId;
      }

      return new PaymentTabPurchasesBinding((ConstraintLayout) rootView, emailBtn, name,
          ticketDescr, ticketEnd, ticketLayout, ticketPrice, ticketTimeLeft, ticketTimeLeftIcon,
          ticketView, timeLayout, timeleftText, validUntilLayout);
    }
    // Reached only through a break, with id still holding the resource id of the failed lookup;
    // getResourceName turns it into the full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
