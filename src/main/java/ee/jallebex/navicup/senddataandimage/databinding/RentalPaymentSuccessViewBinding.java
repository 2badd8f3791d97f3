/*
 * Binds the rental_payment_success_view layout, a ConstraintLayout holding a WebView and an OK
 * button. inflate builds the tree and passes it to bind, which resolves both children and
 * constructs the instance only when both exist.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class RentalPaymentSuccessViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button okBtn;

  /**
   * Only the view reference is bound here; loading pages or changing settings is left to code
   * using the binding.
   */
  @NonNull
  public final WebView webView;

  private RentalPaymentSuccessViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button okBtn, @NonNull WebView webView) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalPaymentSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalPaymentSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. The manual
    // addView below then attaches it when requested.
    View root = inflater.inflate(R.layout.rental_payment_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalPaymentSuccessViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new RentalPaymentSuccessViewBinding((ConstraintLayout) rootView, okBtn, webView);
    }
    // id still names whichever of okBtn or webView was not found, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
