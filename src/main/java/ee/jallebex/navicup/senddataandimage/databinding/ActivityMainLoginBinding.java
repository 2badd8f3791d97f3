/*
 * Holds typed references to the views of the main login layout so an activity can use them without
 * its own lookups. An instance comes from inflate, which inflates the layout and passes its root
 * to bind, or from bind called directly on an existing view. bind looks up each required view by
 * ID in a fixed order and either builds the binding or throws, naming the first view it could not
 * find.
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
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and set once in the constructor, so a binding always refers to the
 * views of the root it was built from.
 */
public final class ActivityMainLoginBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; mainLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button forgotPwBtn;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View hrLine;

  @NonNull
  public final TextView infoDescr;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final EditText loginPwInput;

  @NonNull
  public final EditText loginUsernameInput;

  @NonNull
  public final Button loginViewBtn;

  /**
   * Not looked up by ID: bind sets it to the root view itself.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout nameInputLayout;

  @NonNull
  public final EditText regCustomInfoInput;

  @NonNull
  public final EditText regEmailInput;

  @NonNull
  public final EditText regNameInput;

  @NonNull
  public final EditText regPwInput;

  @NonNull
  public final Spinner regSelectClass;

  @NonNull
  public final Button registerViewBtn;

  @NonNull
  public final ImageButton selectAvatarBtn;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final LinearLayout viewSwitcherLayout;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityMainLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull Button continueBtn, @NonNull TextView errorText, @NonNull Button forgotPwBtn,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView headerText, @NonNull View hrLine,
      @NonNull TextView infoDescr, @NonNull ProgressBar loadingProgressBar,
      @NonNull EditText loginPwInput, @NonNull EditText loginUsernameInput,
      @NonNull Button loginViewBtn, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout nameInputLayout, @NonNull EditText regCustomInfoInput,
      @NonNull EditText regEmailInput, @NonNull EditText regNameInput, @NonNull EditText regPwInput,
      @NonNull Spinner regSelectClass, @NonNull Button registerViewBtn,
      @NonNull ImageButton selectAvatarBtn, @NonNull ViewSwitcher viewSwitcher,
      @NonNull LinearLayout viewSwitcherLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.continueBtn = continueBtn;
    this.errorText = errorText;
    this.forgotPwBtn = forgotPwBtn;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.hrLine = hrLine;
    this.infoDescr = infoDescr;
    this.loadingProgressBar = loadingProgressBar;
    this.loginPwInput = loginPwInput;
    this.loginUsernameInput = loginUsernameInput;
    this.loginViewBtn = loginViewBtn;
    this.mainLayout = mainLayout;
    this.nameInputLayout = nameInputLayout;
    this.regCustomInfoInput = regCustomInfoInput;
    this.regEmailInput = regEmailInput;
    this.regNameInput = regNameInput;
    this.regPwInput = regPwInput;
    this.regSelectClass = regSelectClass;
    this.registerViewBtn = registerViewBtn;
    this.selectAvatarBtn = selectAvatarBtn;
    this.viewSwitcher = viewSwitcher;
    this.viewSwitcherLayout = viewSwitcherLayout;
  }

  /**
   * Returns the ConstraintLayout root, which can be passed to setContentView to show the whole
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the layout is inflated standalone and attached to nothing.
   */
  @NonNull
  public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root itself only when asked; if attachToParent
   * is true, parent must be non-null or addView fails with a NullPointerException.
   */
  @NonNull
  public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout parameters from it even though
    // nothing is attached yet.
    View root = inflater.inflate(R.layout.activity_main_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required view is absent, so inflate never returns a partial binding.
    return bind(root);
  }

  /**
   * Every listed view must exist under rootView, and the root itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityMainLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that was not found;
    // only a full run reaches the return inside.
    missingId: {
      id = R.id.backBtn;
      // Views are checked in this order, so if both backBtn and continueBtn were missing, the
      // exception would name backBtn.
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.forgotPwBtn;
      Button forgotPwBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwBtn == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The layout ID loading_progressBar backs the field loadingProgressBar.
      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loginPwInput;
      EditText loginPwInput = ViewBindings.findChildViewById(rootView, id);
      if (loginPwInput == null) {
        break missingId;
      }

      id = R.id.loginUsernameInput;
      EditText loginUsernameInput = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameInput == null) {
        break missingId;
      }

      id = R.id.loginViewBtn;
      Button loginViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginViewBtn == null) {
        break missingId;
      }

      // The root serves as mainLayout, so no lookup or id update happens here; a root that is not
      // a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.nameInputLayout;
      ConstraintLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.regCustomInfoInput;
      EditText regCustomInfoInput = ViewBindings.findChildViewById(rootView, id);
      if (regCustomInfoInput == null) {
        break missingId;
      }

      id = R.id.regEmailInput;
      EditText regEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (regEmailInput == null) {
        break missingId;
      }

      id = R.id.regNameInput;
      EditText regNameInput = ViewBindings.findChildViewById(rootView, id);
      if (regNameInput == null) {
        break missingId;
      }

      id = R.id.regPwInput;
      EditText regPwInput = ViewBindings.findChildViewById(rootView, id);
      if (regPwInput == null) {
        break missingId;
      }

      id = R.id.regSelectClass;
      Spinner regSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (regSelectClass == null) {
        break missingId;
      }

      id = R.id.registerViewBtn;
      Button registerViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerViewBtn == null) {
        break missingId;
      }

      id = R.id.selectAvatarBtn;
      ImageButton selectAvatarBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAvatarBtn == null) {
        break missingId;
      }

      id = R.id.view_switcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The last lookup; once it succeeds id is no longer needed because the binding is returned.
      id = R.id.view_switcher_layout;
      LinearLayout viewSwitcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherLayout == null) {
        break missingId;
      }

      // The same root is passed both as rootView and as mainLayout.
      return new ActivityMainLoginBinding((ConstraintLayout) rootView, backBtn, continueBtn,
          errorText, forgotPwBtn, headerLayout, headerText, hrLine, infoDescr, loadingProgressBar,
          loginPwInput, loginUsernameInput, loginViewBtn, mainLayout, nameInputLayout,
          regCustomInfoInput, regEmailInput, regNameInput, regPwInput, regSelectClass,
          registerViewBtn, selectAvatarBtn, viewSwitcher, viewSwitcherLayout);
    }
    // getResourceName returns a full name such as "ee.jallebex.navicup.senddataandimage:id/backBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null return, so callers
    // never get a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
