/*
 * Binds the my_account_dialog layout to typed fields for the dialog code to read and wire up. Its
 * LinearLayout root holds two EditText inputs, five Buttons, a promo TextView and two inner
 * layouts. inflate builds the tree and forwards it to bind. bind resolves each required child by
 * ID in a fixed order, reuses the root itself for mainLayout, and throws a NullPointerException
 * naming the first ID it cannot find. Only view references are stored.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class MyAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final Button facebookLoginBtn;

  @NonNull
  public final Button googleLoginBtn;

  @NonNull
  public final LinearLayout loginBtnLayout;

  /**
   * The same object as the root, taken from rootView without a lookup, so it and getRoot return
   * one instance.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ConstraintLayout nameInputLayout;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final Button selectAvatarBtn;

  @NonNull
  public final Button submitBtn;

  /**
   * Private, so every instance comes from bind after each looked-up view has passed its null
   * check.
   */
  private MyAccountDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull EditText emailInput, @NonNull Button facebookLoginBtn,
      @NonNull Button googleLoginBtn, @NonNull LinearLayout loginBtnLayout,
      @NonNull LinearLayout mainLayout, @NonNull EditText nameInput,
      @NonNull ConstraintLayout nameInputLayout, @NonNull TextView promoText,
      @NonNull Button selectAvatarBtn, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.emailInput = emailInput;
    this.facebookLoginBtn = facebookLoginBtn;
    this.googleLoginBtn = googleLoginBtn;
    this.loginBtnLayout = loginBtnLayout;
    this.mainLayout = mainLayout;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.promoText = promoText;
    this.selectAvatarBtn = selectAvatarBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, then added to parent by hand when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the cast that fills mainLayout runs after the first
   * five lookups.
   */
  @NonNull
  public static MyAccountDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss. For example, if name_input is absent, the five lookups
    // before it succeed and the root cast runs, then the break leaves id at R.id.name_input, the
    // name the exception reports.
    missingId: {
      // R.id.cancel_btn is also looked up by NewTrackDialogBinding; each binding searches only
      // beneath its own root, so the two never conflict.
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.facebook_login_btn;
      Button facebookLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginBtn == null) {
        break missingId;
      }

      id = R.id.google_login_btn;
      Button googleLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginBtn == null) {
        break missingId;
      }

      id = R.id.login_btn_layout;
      LinearLayout loginBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnLayout == null) {
        break missingId;
      }

      // Taken from the root, since ViewBindings.findChildViewById does not match the root itself;
      // a root of the wrong type fails here with ClassCastException, not with the missing-ID
      // exception.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      ConstraintLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.select_avatar_btn;
      Button selectAvatarBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAvatarBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new MyAccountDialogBinding((LinearLayout) rootView, cancelBtn, emailInput,
          facebookLoginBtn, googleLoginBtn, loginBtnLayout, mainLayout, nameInput, nameInputLayout,
          promoText, selectAvatarBtn, submitBtn);
    }
    // Reached only by a break; getResourceName makes the missing ID readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
