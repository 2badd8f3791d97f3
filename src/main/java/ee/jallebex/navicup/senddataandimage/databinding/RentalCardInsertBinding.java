/*
 * Binds the rental_card_insert layout, whose ConstraintLayout root holds a header text, a Stripe
 * CardMultilineWidget for card entry and two buttons. Inflation and lookup flow through inflate
 * into bind, which resolves the four children in order and constructs the instance only when every
 * one is found.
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

import com.stripe.android.view.CardMultilineWidget;

import ee.jallebex.navicup.senddataandimage.R;

public final class RentalCardInsertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backToMapBtn;

  /**
   * A view from the Stripe Android SDK. bind finds it by R.id.card_widget, so the layout must
   * declare that id on a view of this class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CardMultilineWidget cardWidget;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView headerMsg;

  private RentalCardInsertBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backToMapBtn, @NonNull CardMultilineWidget cardWidget,
      @NonNull Button continueBtn, @NonNull TextView headerMsg) {
    this.rootView = rootView;
    this.backToMapBtn = backToMapBtn;
    this.cardWidget = cardWidget;
    this.continueBtn = continueBtn;
    this.headerMsg = headerMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalCardInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalCardInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the returned view as the layout's own root,
    // which bind requires, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.rental_card_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalCardInsertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backToMapBtn;
      Button backToMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (backToMapBtn == null) {
        break missingId;
      }

      id = R.id.card_widget;
      CardMultilineWidget cardWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardWidget == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.headerMsg;
      TextView headerMsg = ViewBindings.findChildViewById(rootView, id);
      if (headerMsg == null) {
        break missingId;
      }

      // All four lookups succeeded, and the cast requires the root to be a ConstraintLayout.
      return new RentalCardInsertBinding((ConstraintLayout) rootView, backToMapBtn, cardWidget,
          continueBtn, headerMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
