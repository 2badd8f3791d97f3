/*
 * Binds the calendar_list_item layout, a ConstraintLayout root holding four TextViews and two
 * ImageViews. inflate creates the tree and hands the root to bind. bind resolves all six children
 * by id and returns the binding only if every one is present; otherwise it throws, naming the
 * first absent id. The fields are final and stay on the views resolved at bind time.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class CalendarListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descr;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageCorner;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView otherInfo;

  @NonNull
  public final TextView time;

  private CalendarListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descr,
      @NonNull ImageView image, @NonNull ImageView imageCorner, @NonNull TextView name,
      @NonNull TextView otherInfo, @NonNull TextView time) {
    this.rootView = rootView;
    this.descr = descr;
    this.image = image;
    this.imageCorner = imageCorner;
    this.name = name;
    this.otherInfo = otherInfo;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the value returned is this item's own root. Attaching
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarListItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is descr, image, image_corner, name, other_info, time. For example, if
    // image_corner and time were both absent, the error names image_corner, because the block
    // exits there.
    missingId: {
      id = R.id.descr;
      TextView descr = ViewBindings.findChildViewById(rootView, id);
      if (descr == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The ids image_corner and other_info use snake_case while their fields are imageCorner and
      // otherInfo. Layout renames must keep this spelling.
      id = R.id.image_corner;
      ImageView imageCorner = ViewBindings.findChildViewById(rootView, id);
      if (imageCorner == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.other_info;
      TextView otherInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; another type throws a ClassCastException here.
      return new CalendarListItemBinding((ConstraintLayout) rootView, descr, image, imageCorner,
          name, otherInfo, time);
    }
    // getResourceName maps the failing integer id to its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
