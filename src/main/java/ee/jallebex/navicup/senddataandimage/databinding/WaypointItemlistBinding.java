/*
 * Holds typed references to the views of the waypoint_itemlist layout: a LinearLayout and
 * TextViews for a waypoint's name, distance and description under a RelativeLayout root. inflate
 * creates the view tree and delegates to bind, which finds the children by id. Three children are
 * required and make bind throw when absent. waypoint_desc is optional and is stored as null when
 * the layout does not contain it, so callers must check waypointDesc before using it.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class WaypointItemlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * May be null: bind stores whatever the lookup returns without checking it.
   */
  @Nullable
  public final TextView waypointDesc;

  @NonNull
  public final TextView waypointDis;

  @NonNull
  public final TextView waypointName;

  private WaypointItemlistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @Nullable TextView waypointDesc,
      @NonNull TextView waypointDis, @NonNull TextView waypointName) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.waypointDesc = waypointDesc;
    this.waypointDis = waypointDis;
    this.waypointName = waypointName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaypointItemlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaypointItemlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only on request, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.waypoint_itemlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaypointItemlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Optional view: may be null.
      TextView waypointDesc = ViewBindings.findChildViewById(rootView, R.id.waypoint_desc);

      // The optional lookup above does not assign id, so a later failure still reports the correct
      // missing view and never reports waypoint_desc.
      id = R.id.waypoint_dis;
      TextView waypointDis = ViewBindings.findChildViewById(rootView, id);
      if (waypointDis == null) {
        break missingId;
      }

      id = R.id.waypoint_name;
      TextView waypointName = ViewBindings.findChildViewById(rootView, id);
      if (waypointName == null) {
        break missingId;
      }

      return new WaypointItemlistBinding((RelativeLayout) rootView, linearLayout, waypointDesc,
          waypointDis, waypointName);
    }
    // Only linearLayout, waypoint_dis or waypoint_name can be named here; a missing waypoint_desc
    // never reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
