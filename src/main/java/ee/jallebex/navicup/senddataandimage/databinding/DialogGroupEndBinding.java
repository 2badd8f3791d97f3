/*
 * Inflates the dialog_group_end layout, or wraps an existing view of it, and keeps typed
 * references to its ConstraintLayout root, two buttons and a text view. Both inflate overloads
 * pass the new tree to bind. bind finds the three children by ID in a fixed order and returns a
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * absent one.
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

public final class DialogGroupEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final TextView textView;

  private DialogGroupEndBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmBtn,
      @NonNull Button shareBtn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.shareBtn = shareBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the root is added by addView only when attachToParent is true, and a
    // null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_group_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupEndBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order is confirmBtn, shareBtn, textView; if shareBtn is absent, id holds R.id.shareBtn at
    // the break and textView is not searched.
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      Button shareBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is a ConstraintLayout.
      return new DialogGroupEndBinding((ConstraintLayout) rootView, confirmBtn, shareBtn,
          textView);
    }
    // The resource name turns the integer ID into a readable "package:id/entry" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
