/*
 * Binds the payments_user screen, whose ConstraintLayout root holds direct children plus two
 * included sub-layouts. For each include, bind finds the included view by id and passes it to the
 * bind method of that sub-layout's own binding, so the result nests a BackHeaderTransparentBinding
 * and a PaymentTabPurchasesBinding next to the direct TextView and RecyclerView references. A
 * nested bind such as PaymentTabPurchasesBinding.bind can throw its own exception naming its own
 * missing id, and in every failure case no partial binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;

import ee.jallebex.navicup.senddataandimage.R;

public final class PaymentsUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included back header; its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final BackHeaderTransparentBinding backLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView otherTicketsTitle;

  @NonNull
  public final TextView purchaseTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding built from the view found under the tabPurchases id, so its fields point into
   * that included subtree only.
   */
  @NonNull
  public final PaymentTabPurchasesBinding tabPurchases;

  private PaymentsUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackHeaderTransparentBinding backLayout, @NonNull TextView headerTitle,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView otherTicketsTitle,
      @NonNull TextView purchaseTitle, @NonNull RecyclerView recyclerView,
      @NonNull PaymentTabPurchasesBinding tabPurchases) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.headerTitle = headerTitle;
    this.mainLayout = mainLayout;
    this.otherTicketsTitle = otherTicketsTitle;
    this.purchaseTitle = purchaseTitle;
    this.recyclerView = recyclerView;
    this.tabPurchases = tabPurchases;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payments_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.backLayout;
      View backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup succeeds, so a failure inside the header is
      // thrown before headerTitle and the later ids are checked.
      BackHeaderTransparentBinding binding_backLayout = BackHeaderTransparentBinding.bind(backLayout);

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root itself serves as mainLayout, taken by a cast instead of a search.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.otherTicketsTitle;
      TextView otherTicketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTicketsTitle == null) {
        break missingId;
      }

      id = R.id.purchaseTitle;
      TextView purchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabPurchases;
      View tabPurchases = ViewBindings.findChildViewById(rootView, id);
      if (tabPurchases == null) {
        break missingId;
      }
      // PaymentTabPurchasesBinding.bind casts this view to ConstraintLayout and checks its eleven
      // children, throwing with one of its own ids instead of breaking out to the message below.
      PaymentTabPurchasesBinding binding_tabPurchases = PaymentTabPurchasesBinding.bind(tabPurchases);

      return new PaymentsUserBinding((ConstraintLayout) rootView, binding_backLayout, headerTitle,
          mainLayout, otherTicketsTitle, purchaseTitle, recyclerView, binding_tabPurchases);
    }
    // Only ids searched directly in this method reach this point; nested binds report their own
    // missing ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
