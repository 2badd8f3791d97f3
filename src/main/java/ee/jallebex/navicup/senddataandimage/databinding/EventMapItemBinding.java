/*
 * Binds the event_map_item layout. inflate builds the view tree from that layout, then bind looks
 * up seven required children under a ConstraintLayout root. The caller gets one object with typed
 * references to each child. Callers reach the views through the public final fields, and getRoot
 * returns the root so it can be added to a parent or list.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root and its child views, all set once by the private constructor, so an instance
 * exists only when every child was found.
 */
public final class EventMapItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout flagsLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView mapAvgData;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final TextView pointName;

  @NonNull
  public final TextView textView2;

  private EventMapItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout flagsLayout,
      @NonNull ImageView imageView2, @NonNull TextView mapAvgData, @NonNull TextView moreInfo,
      @NonNull TextView pointName, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.flagsLayout = flagsLayout;
    this.imageView2 = imageView2;
    this.mapAvgData = mapAvgData;
    this.moreInfo = moreInfo;
    this.pointName = pointName;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and the root is added afterwards, so the value
    // returned is the layout's own root rather than the parent; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.event_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventMapItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any null lookup jump straight to the error path while id still holds
    // the ID that failed; for example, if flagsLayout is absent, id equals R.id.flagsLayout when
    // the block exits.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.flagsLayout;
      LinearLayout flagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagsLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.map_avg_data;
      TextView mapAvgData = ViewBindings.findChildViewById(rootView, id);
      if (mapAvgData == null) {
        break missingId;
      }

      id = R.id.more_info;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.point_name;
      TextView pointName = ViewBindings.findChildViewById(rootView, id);
      if (pointName == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed; the root is cast to
      // ConstraintLayout, so a root of another type throws ClassCastException.
      return new EventMapItemBinding((ConstraintLayout) rootView, constraintLayout, flagsLayout,
          imageView2, mapAvgData, moreInfo, pointName, textView2);
    }
    // The numeric ID is turned into its resource name for the message, so a missing more_info view
    // is reported by its full resource name, not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
