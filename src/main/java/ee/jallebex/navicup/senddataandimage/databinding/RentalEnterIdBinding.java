/*
 * Binds the rental_enter_id layout: a RelativeLayout root holding a top text, a code EditText, a
 * ConstraintLayout, and close and confirm buttons. Both inflate overloads end in bind, which
 * fetches the five children by id. If any is absent, bind fails fast with a NullPointerException
 * naming the first one it could not find.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class RentalEnterIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final Button closeBtn;

  /**
   * The binding only gives access to this field; reading or validating its text is left to code
   * using the binding.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView topText;

  private RentalEnterIdBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull Button closeBtn,
      @NonNull EditText codeInput, @NonNull Button confirmBtn, @NonNull TextView topText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.closeBtn = closeBtn;
    this.codeInput = codeInput;
    this.confirmBtn = confirmBtn;
    this.topText = topText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as RelativeLayout, narrower than the View the interface declares, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static RentalEnterIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalEnterIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rental_enter_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalEnterIdBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order, and each null result exits the block with id still set to
    // the failing lookup. For example, a layout lacking code_input fails at the third step, after
    // buttonLayout and closeBtn were found.
    missingId: {
      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new RentalEnterIdBinding((RelativeLayout) rootView, buttonLayout, closeBtn, codeInput,
          confirmBtn, topText);
    }
    // This line is reached only through a break, so id is always one of the five ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
