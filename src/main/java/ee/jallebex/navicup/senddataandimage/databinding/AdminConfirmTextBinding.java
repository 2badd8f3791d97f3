/*
 * Binds the confirmation layout's text and its MaterialButtons to final fields under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind; bind finds each of
 * the three ids in order and throws NullPointerException naming the first one absent, so callers
 * get either a complete binding or an exception.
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

import com.google.android.material.button.MaterialButton;

import ee.jallebex.navicup.senddataandimage.R;

public final class AdminConfirmTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final TextView uSureText;

  @NonNull
  public final MaterialButton yesBtn;

  private AdminConfirmTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull TextView uSureText,
      @NonNull MaterialButton yesBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.uSureText = uSureText;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminConfirmTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminConfirmTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; attaching, if asked, is done with
    // addView on a non-null parent.
    View root = inflater.inflate(R.layout.admin_confirm_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminConfirmTextBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Checked first, so when cancel_btn and yes_btn are both missing the message names
      // cancel_btn.
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.u_sure_text;
      TextView uSureText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uSureText == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      MaterialButton yesBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed.
      return new AdminConfirmTextBinding((ConstraintLayout) rootView, cancelBtn, uSureText, yesBtn);
    }
    // Resource name in package:id/entry form, for example ending in id/u_sure_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
