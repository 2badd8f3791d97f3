/*
 * Inflates the dialog_follow_me layout, or wraps an existing view of it, and exposes its
 * LinearLayout root plus two buttons, an image and a text view as final fields. Both inflate
 * overloads pass the new tree to bind. bind resolves every child by ID in a fixed order and builds
 * the binding only once all four are found. Otherwise it throws a NullPointerException that names
 * the missing ID.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class DialogFollowMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView companionImage;

  @NonNull
  public final TextView companionText;

  @NonNull
  public final Button turnOnBtn;

  private DialogFollowMeBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull ImageView companionImage, @NonNull TextView companionText,
      @NonNull Button turnOnBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.companionImage = companionImage;
    this.companionText = companionText;
    this.turnOnBtn = turnOnBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; when attachToParent is true the root is added by addView, which
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_follow_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowMeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run cancelBtn, companionImage, companionText, turnOnBtn; if companionImage and
    // turnOnBtn are both absent, id still holds companionImage when the block exits, so only that
    // one is reported.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.companionImage;
      ImageView companionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (companionImage == null) {
        break missingId;
      }

      id = R.id.companionText;
      TextView companionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companionText == null) {
        break missingId;
      }

      id = R.id.turnOnBtn;
      Button turnOnBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (turnOnBtn == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is a LinearLayout.
      return new DialogFollowMeBinding((LinearLayout) rootView, cancelBtn, companionImage,
          companionText, turnOnBtn);
    }
    // getResourceName gives a "package:id/entry" string, so the message names the view rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
