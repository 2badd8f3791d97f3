/*
 * Binds priority_question_dialog, a LinearLayout root holding two buttons, an icon ImageView and
 * two TextViews. bind resolves the five ids in order and builds the binding only when all of them
 * exist. The two inflate overloads differ only in whether a parent supplies layout params and
 * receives the view, and callers read the buttons and views through the public final fields
 * afterwards.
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

public final class PriorityQuestionDialogBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and bind casts to it only after the five lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final ImageView pointIconView;

  @NonNull
  public final TextView pointNameView;

  /**
   * The id textView also appears in placement_toast; the search stays under this root, so the two
   * layouts do not interfere.
   */
  @NonNull
  public final TextView textView;

  private PriorityQuestionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button okBtn, @NonNull ImageView pointIconView, @NonNull TextView pointNameView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.pointIconView = pointIconView;
    this.pointNameView = pointNameView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriorityQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, so the caller can hand getRoot() to another
    // container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriorityQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent can supply layout params; attaching, if requested, happens in
    // the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.priority_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriorityQuestionDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // If okBtn is missing, cancelBtn is still found first, then the block breaks with id set to
      // okBtn's id, and the message names okBtn.
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pointIconView;
      ImageView pointIconView = ViewBindings.findChildViewById(rootView, id);
      if (pointIconView == null) {
        break missingId;
      }

      id = R.id.pointNameView;
      TextView pointNameView = ViewBindings.findChildViewById(rootView, id);
      if (pointNameView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new PriorityQuestionDialogBinding((LinearLayout) rootView, cancelBtn, okBtn,
          pointIconView, pointNameView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
