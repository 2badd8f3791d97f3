/*
 * Holds typed references to the views of the registration layout, built by inflate or bind in the
 * same way as the other bindings in this package. bind finds each required view by ID in a fixed
 * order, uses the root itself as mainLayout, and throws a NullPointerException naming the first ID
 * it cannot find.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and non-null once construction succeeds, so code using a binding needs no
 * null checks on its views.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final EditText customInfoInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView errorText;

  /**
   * Here headerLayout is a LinearLayout, so bind expects that type for the headerLayout ID.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View hrLine;

  @NonNull
  public final TextView infoDescr;

  @NonNull
  public final Button loginBtn;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ConstraintLayout nameInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText regPwInput;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final ImageButton selectAvatarBtn;

  @NonNull
  public final Spinner selectClass;

  /**
   * Only bind calls this, after all lookups succeed.
   */
  private ActivityRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ConstraintLayout buttonLayout,
      @NonNull EditText customInfoInput, @NonNull EditText emailInput, @NonNull TextView errorText,
      @NonNull LinearLayout headerLayout, @NonNull TextView headerText, @NonNull View hrLine,
      @NonNull TextView infoDescr, @NonNull Button loginBtn, @NonNull ConstraintLayout mainLayout,
      @NonNull EditText nameInput, @NonNull ConstraintLayout nameInputLayout,
      @NonNull ProgressBar progressBar, @NonNull EditText regPwInput, @NonNull Button registerBtn,
      @NonNull ImageButton selectAvatarBtn, @NonNull Spinner selectClass) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.buttonLayout = buttonLayout;
    this.customInfoInput = customInfoInput;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.hrLine = hrLine;
    this.infoDescr = infoDescr;
    this.loginBtn = loginBtn;
    this.mainLayout = mainLayout;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.progressBar = progressBar;
    this.regPwInput = regPwInput;
    this.registerBtn = registerBtn;
    this.selectAvatarBtn = selectAvatarBtn;
    this.selectClass = selectClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root the binding was built from, the same view bind received.
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached; attachToParent only controls the manual addView,
   * which then needs a non-null parent.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout parameters from it even though the
    // view is not attached here.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a full binding or throws, so this never yields null.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout and each listed view must be found beneath it, or this
   * throws.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // A break leaves this block with id set to the view that was not found; completing it returns
    // the binding.
    missingId: {
      id = R.id.backBtn;
      // backBtn is checked first, so a layout missing every view reports backBtn.
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.customInfoInput;
      EditText customInfoInput = ViewBindings.findChildViewById(rootView, id);
      if (customInfoInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.hrLine;
      View hrLine = ViewBindings.findChildViewById(rootView, id);
      if (hrLine == null) {
        break missingId;
      }

      id = R.id.infoDescr;
      TextView infoDescr = ViewBindings.findChildViewById(rootView, id);
      if (infoDescr == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // No ID is checked here; the cast fails with ClassCastException for a root of another type.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      ConstraintLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      // The ID progressBar here matches its field name, unlike the login layout's
      // loading_progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.regPwInput;
      EditText regPwInput = ViewBindings.findChildViewById(rootView, id);
      if (regPwInput == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.selectAvatarBtn;
      ImageButton selectAvatarBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAvatarBtn == null) {
        break missingId;
      }

      id = R.id.selectClass;
      Spinner selectClass = ViewBindings.findChildViewById(rootView, id);
      if (selectClass == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as mainLayout.
      return new ActivityRegistrationBinding((ConstraintLayout) rootView, backBtn, buttonLayout,
          customInfoInput, emailInput, errorText, headerLayout, headerText, hrLine, infoDescr,
          loginBtn, mainLayout, nameInput, nameInputLayout, progressBar, regPwInput, registerBtn,
          selectAvatarBtn, selectClass);
    }
    // This gives a full name such as "ee.jallebex.navicup.senddataandimage:id/selectClass".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
