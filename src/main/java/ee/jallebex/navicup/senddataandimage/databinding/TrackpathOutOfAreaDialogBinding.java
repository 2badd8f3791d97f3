/*
 * Holds typed references to the views of the trackpath_out_of_area_dialog layout: a yes button, a
 * no button, a TextView and an inner ConstraintLayout, all under a ConstraintLayout root. Both
 * inflate overloads create the view tree and end in bind, which can also be used on a root
 * inflated elsewhere. bind checks each of the four children in turn and constructs the object only
 * when all are present. Otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class TrackpathOutOfAreaDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button yesBtn;

  private TrackpathOutOfAreaDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Button noBtn,
      @NonNull TextView textView, @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.noBtn = noBtn;
    this.textView = textView;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackpathOutOfAreaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackpathOutOfAreaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. The manual
    // addView attaches it only when asked and fails if parent is null.
    View root = inflater.inflate(R.layout.trackpath_out_of_area_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackpathOutOfAreaDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order constraintLayout3, no_btn, textView, yes_btn. The first null exits
    // the block, and id still holds its value for the message below.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.no_btn;
      Button noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new TrackpathOutOfAreaDialogBinding((ConstraintLayout) rootView, constraintLayout3,
          noBtn, textView, yesBtn);
    }
    // Reached only through a break. The message names one id even if several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
