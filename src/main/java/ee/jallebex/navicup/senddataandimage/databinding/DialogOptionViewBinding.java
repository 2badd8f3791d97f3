/*
 * Inflates the dialog_option_view layout, or wraps a view already inflated from it, and exposes
 * its ConstraintLayout root, two buttons, an ExpandableListView and an inner ConstraintLayout as
 * final fields. Both inflate overloads build the tree and hand it to bind. bind resolves the four
 * children by ID in a fixed order. It constructs the binding only if every one is found, and
 * otherwise throws a NullPointerException that names the first missing ID.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class DialogOptionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  /**
   * Filled from the view whose ID is event_lists; the field name differs from the ID only in case
   * style.
   */
  @NonNull
  public final ExpandableListView eventLists;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  private DialogOptionViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button confirmBtn, @NonNull ExpandableListView eventLists,
      @NonNull ConstraintLayout linearLayout2) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.eventLists = eventLists;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; with attachToParent true the root is added via addView, which throws
    // a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run cancelBtn, confirmBtn, event_lists, linearLayout2; the first null stops the
    // block with id holding that child's ID.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.event_lists;
      ExpandableListView eventLists = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (eventLists == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      // The cast requires the view with this ID to be a ConstraintLayout, or a ClassCastException
      // is thrown.
      ConstraintLayout linearLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException unless the root is a ConstraintLayout.
      return new DialogOptionViewBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn,
          eventLists, linearLayout2);
    }
    // getResourceName converts the recorded ID into a "package:id/entry" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
