/*
 * Binds the views of the results layout, including a WebView and a ProgressBar, to final fields
 * rooted at a ConstraintLayout. A caller either inflates the layout through inflate, which passes
 * the new root to bind, or calls bind on an existing tree. bind looks up each required id in
 * order, stops at the first one missing and throws NullPointerException with that id's resource
 * name; only a complete set reaches the private constructor.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class ActivityResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final ConstraintLayout registerNotification;

  @NonNull
  public final TextView textView;

  @NonNull
  public final WebView webView;

  private ActivityResultsBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeBtn,
      @NonNull ProgressBar progressBar, @NonNull Button registerBtn,
      @NonNull ConstraintLayout registerNotification, @NonNull TextView textView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.progressBar = progressBar;
    this.registerBtn = registerBtn;
    this.registerNotification = registerNotification;
    this.textView = textView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is this layout's root rather than parent;
    // parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_results, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.closeBtn;
      Button closeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.register_btn;
      Button registerBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.register_notification;
      ConstraintLayout registerNotification = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerNotification == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Last required lookup: a layout without id webView ends here with the exception below, even
      // if every earlier view was found.
      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children were found.
      return new ActivityResultsBinding((ConstraintLayout) rootView, closeBtn, progressBar,
          registerBtn, registerNotification, textView, webView);
    }
    // getResourceName yields package:id/entry, for example ending in id/closeBtn when the first
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
