/*
 * Holds direct references to the views of the login layout, so callers can reach its buttons,
 * inputs and nested layouts without their own lookups. Creation runs one way: inflate turns the
 * layout resource into a view tree and hands the root to bind, and bind can also be called on a
 * tree inflated elsewhere. bind looks up every required child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. Only when all are found does it call
 * the private constructor, and after that every field is final.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

/**
 * Instances come only from bind, because the constructor is private; fields are public and final,
 * so callers read the views directly but cannot replace them.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final Button facebookLoginBtn;

  @NonNull
  public final Button forgotPwBtn;

  @NonNull
  public final Button googleLoginBtn;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View hrLine;

  @NonNull
  public final TextView infoDescr;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final LinearLayout loginBtnLayout;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView loginNicknameText;

  @NonNull
  public final EditText loginPwInput;

  @NonNull
  public final EditText loginUsernameInput;

  @NonNull
  public final Button loginViewBtn;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so changes made
   * through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout nameInputLayout;

  @NonNull
  public final Button regAvatarBtn;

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
  public final FrameLayout regSelectClassLayout;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final LinearLayout registerSplitLayout;

  @NonNull
  public final Button registerViewBtn;

  @NonNull
  public final LinearLayout viewSwitcherLayout;

  /**
   * Only stores the references; the NonNull annotations are not checked at run time, so bind is
   * what guarantees every argument is non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull Button continueBtn, @NonNull Button facebookLoginBtn, @NonNull Button forgotPwBtn,
      @NonNull Button googleLoginBtn, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView headerText, @NonNull View hrLine, @NonNull TextView infoDescr,
      @NonNull ProgressBar loadingProgressBar, @NonNull LinearLayout loginBtnLayout,
      @NonNull LinearLayout loginLayout, @NonNull TextView loginNicknameText,
      @NonNull EditText loginPwInput, @NonNull EditText loginUsernameInput,
      @NonNull Button loginViewBtn, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout nameInputLayout, @NonNull Button regAvatarBtn,
      @NonNull EditText regCustomInfoInput, @NonNull EditText regEmailInput,
      @NonNull EditText regNameInput, @NonNull EditText regPwInput, @NonNull Spinner regSelectClass,
      @NonNull FrameLayout regSelectClassLayout, @NonNull LinearLayout registerLayout,
      @NonNull LinearLayout registerSplitLayout, @NonNull Button registerViewBtn,
      @NonNull LinearLayout viewSwitcherLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.continueBtn = continueBtn;
    this.facebookLoginBtn = facebookLoginBtn;
    this.forgotPwBtn = forgotPwBtn;
    this.googleLoginBtn = googleLoginBtn;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.hrLine = hrLine;
    this.infoDescr = infoDescr;
    this.loadingProgressBar = loadingProgressBar;
    this.loginBtnLayout = loginBtnLayout;
    this.loginLayout = loginLayout;
    this.loginNicknameText = loginNicknameText;
    this.loginPwInput = loginPwInput;
    this.loginUsernameInput = loginUsernameInput;
    this.loginViewBtn = loginViewBtn;
    this.mainLayout = mainLayout;
    this.nameInputLayout = nameInputLayout;
    this.regAvatarBtn = regAvatarBtn;
    this.regCustomInfoInput = regCustomInfoInput;
    this.regEmailInput = regEmailInput;
    this.regNameInput = regNameInput;
    this.regPwInput = regPwInput;
    this.regSelectClass = regSelectClass;
    this.regSelectClassLayout = regSelectClassLayout;
    this.registerLayout = registerLayout;
    this.registerSplitLayout = registerSplitLayout;
    this.registerViewBtn = registerViewBtn;
    this.viewSwitcherLayout = viewSwitcherLayout;
  }

  /**
   * Returns the view that was passed to bind, which for this layout must be a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so layout_ attributes on
   * the layout's root element are dropped until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is then called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching: with true, the inflater would return
    // the parent instead of the inflated view, and bind must receive the layout's own root. parent
    // is still used here to produce matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups and null checks happen in bind, so this path and direct bind calls fail the
    // same way.
    return bind(root);
  }

  /**
   * Accepts any view tree that contains this layout's ids, not only one made by inflate; the root
   * must be a ConstraintLayout or the casts to that type throw ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break leaves this block at its closing brace, skipping the return and falling through
    // to the exception.
    missingId: {
      // id is assigned before each lookup, so when a check fails it still holds that view's id;
      // for example, if back_btn and continue_btn are both absent, the message names back_btn
      // because it is checked first.
      id = R.id.back_btn;
      // The cast throws ClassCastException if a view with this id exists but is not an
      // ImageButton, which is a different failure from a missing view.
      ImageButton backBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      Button continueBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.facebook_login_btn;
      Button facebookLoginBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginBtn == null) {
        break missingId;
      }

      id = R.id.forgot_pw_btn;
      Button forgotPwBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (forgotPwBtn == null) {
        break missingId;
      }

      id = R.id.google_login_btn;
      Button googleLoginBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (googleLoginBtn == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.hr_line;
      // The cast to View cannot fail, so any widget type under hr_line is accepted.
      View hrLine = (View) ViewBindings.findChildViewById(rootView, id);
      if (hrLine == null) {
        break missingId;
      }

      id = R.id.info_descr;
      TextView infoDescr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoDescr == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loginBtnLayout;
      LinearLayout loginBtnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginBtnLayout == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_nickname_text;
      TextView loginNicknameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginNicknameText == null) {
        break missingId;
      }

      id = R.id.login_pw_input;
      EditText loginPwInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (loginPwInput == null) {
        break missingId;
      }

      id = R.id.login_username_input;
      EditText loginUsernameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameInput == null) {
        break missingId;
      }

      id = R.id.login_view_btn;
      Button loginViewBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginViewBtn == null) {
        break missingId;
      }

      // The root itself serves as mainLayout, so no lookup or null check is needed; the cast
      // throws ClassCastException if the root is another kind of view.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.name_input_layout;
      ConstraintLayout nameInputLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_avatar_btn;
      Button regAvatarBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (regAvatarBtn == null) {
        break missingId;
      }

      id = R.id.reg_custom_info_input;
      EditText regCustomInfoInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (regCustomInfoInput == null) {
        break missingId;
      }

      id = R.id.reg_email_input;
      EditText regEmailInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (regEmailInput == null) {
        break missingId;
      }

      id = R.id.reg_name_input;
      EditText regNameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (regNameInput == null) {
        break missingId;
      }

      id = R.id.reg_pw_input;
      EditText regPwInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (regPwInput == null) {
        break missingId;
      }

      id = R.id.reg_select_class;
      Spinner regSelectClass = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (regSelectClass == null) {
        break missingId;
      }

      id = R.id.reg_select_class_layout;
      FrameLayout regSelectClassLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (regSelectClassLayout == null) {
        break missingId;
      }

      id = R.id.register_layout;
      LinearLayout registerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.register_split_layout;
      LinearLayout registerSplitLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerSplitLayout == null) {
        break missingId;
      }

      id = R.id.register_view_btn;
      Button registerViewBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (registerViewBtn == null) {
        break missingId;
      }

      id = R.id.view_switcher_layout;
      LinearLayout viewSwitcherLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed both as the private root and,
      // through mainLayout, as a public field.
      return new ActivityLoginBinding((ConstraintLayout) rootView, backBtn, continueBtn,
          facebookLoginBtn, forgotPwBtn, googleLoginBtn, headerLayout, headerText, hrLine, infoDescr,
          loadingProgressBar, loginBtnLayout, loginLayout, loginNicknameText, loginPwInput,
          loginUsernameInput, loginViewBtn, mainLayout, nameInputLayout, regAvatarBtn,
          regCustomInfoInput, regEmailInput, regNameInput, regPwInput, regSelectClass,
          regSelectClassLayout, registerLayout, registerSplitLayout, registerViewBtn,
          viewSwitcherLayout);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // reads as the XML id, for example ending in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
