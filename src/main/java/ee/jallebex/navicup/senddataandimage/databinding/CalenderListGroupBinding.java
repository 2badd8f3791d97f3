/*
 * Binds the calender_list_group layout: a ConstraintLayout root with one TextView looked up by id.
 * The viewLayout field is the root itself rather than a child, so it and getRoot() return the same
 * object. bind can only report listTitle as missing.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class CalenderListGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final ConstraintLayout viewLayout;

  private CalenderListGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listTitle, @NonNull ConstraintLayout viewLayout) {
    this.rootView = rootView;
    this.listTitle = listTitle;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalenderListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalenderListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached layout root lets bind treat it as both rootView and viewLayout.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.calender_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalenderListGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // listTitle is the only child looked up, so it is the only id that can reach the error path.
      id = R.id.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // This cast cannot produce the missing-view error. A root of another type fails here with a
      // ClassCastException.
      ConstraintLayout viewLayout = (ConstraintLayout) rootView;

      return new CalenderListGroupBinding((ConstraintLayout) rootView, listTitle, viewLayout);
    }
    // Reached only when listTitle was not found below the root, and the message then names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
