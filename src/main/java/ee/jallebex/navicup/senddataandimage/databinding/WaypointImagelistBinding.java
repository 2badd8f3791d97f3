/*
 * Holds typed references to the views of the waypoint_imagelist layout: an ImageView, a
 * LinearLayout and two TextViews for a waypoint's name and status, all under a RelativeLayout
 * root. Instances come from inflate, which inflates the layout and delegates to bind, or from bind
 * directly on an existing root. bind finds each required child by id and builds the object only
 * when all four are present. If any is missing, it throws and names the first absent id.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class WaypointImagelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView waypointName;

  @NonNull
  public final TextView waypointStatus;

  private WaypointImagelistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView waypointName,
      @NonNull TextView waypointStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.waypointName = waypointName;
    this.waypointStatus = waypointStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaypointImagelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaypointImagelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so that bind receives the layout root. Attaching it
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.waypoint_imagelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaypointImagelistBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order imageView, linearLayout, waypoint_name, waypoint_status. Breaking on
    // the first null keeps id pointing at the view that failed.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.waypoint_name;
      TextView waypointName = ViewBindings.findChildViewById(rootView, id);
      if (waypointName == null) {
        break missingId;
      }

      id = R.id.waypoint_status;
      TextView waypointStatus = ViewBindings.findChildViewById(rootView, id);
      if (waypointStatus == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new WaypointImagelistBinding((RelativeLayout) rootView, imageView, linearLayout,
          waypointName, waypointStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
