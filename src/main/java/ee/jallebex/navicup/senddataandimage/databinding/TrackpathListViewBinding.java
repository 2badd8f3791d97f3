/*
 * Holds typed references to the views of the trackpath_list_view layout: a CheckBox and two
 * TextViews under a ConstraintLayout root. The inflate methods create the view tree and pass its
 * root to bind, which finds each child by id. An instance is returned only when all three children
 * are found; otherwise bind throws with the id that is missing.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class TrackpathListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private TrackpathListViewBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cb = cb;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackpathListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackpathListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand only when asked, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.trackpath_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackpathListViewBinding bind(@NonNull View rootView) {
    int id;
    // The checks follow the order cb, subtitle, title. The first null breaks out with id still set
    // to that view's id.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new TrackpathListViewBinding((ConstraintLayout) rootView, cb, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
