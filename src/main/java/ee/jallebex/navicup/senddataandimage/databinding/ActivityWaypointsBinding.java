/*
 * Binds the views of the waypoints layout to final fields rooted at a RelativeLayout, unlike the
 * ConstraintLayout roots of the other layouts in these files. inflate builds the tree from the
 * layout resource and hands its root to bind; bind can also run on a tree inflated elsewhere. bind
 * looks up each required child by id in a fixed order and throws NullPointerException naming the
 * first missing id; the private constructor runs only once all were found.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class ActivityWaypointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelFromPictureAction;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final LinearLayout searchConainer;

  @NonNull
  public final EditText searchWaypoint;

  @NonNull
  public final TextView textView;

  /**
   * Bound to the view whose id is textView2, as the lookup in bind shows.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final ListView waypointList;

  private ActivityWaypointsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelFromPictureAction, @NonNull ProgressBar progressBar4,
      @NonNull LinearLayout searchConainer, @NonNull EditText searchWaypoint,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull ListView waypointList) {
    this.rootView = rootView;
    this.cancelFromPictureAction = cancelFromPictureAction;
    this.progressBar4 = progressBar4;
    this.searchConainer = searchConainer;
    this.searchWaypoint = searchWaypoint;
    this.textView = textView;
    this.textView1 = textView1;
    this.waypointList = waypointList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaypointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaypointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the RelativeLayout root, which bind needs,
    // and not parent.
    View root = inflater.inflate(R.layout.activity_waypoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaypointsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // cancel_from_picture_action and textView are ids the pictures layout also uses; lookup is
      // limited to the tree under rootView, so only this layout's views can match.
      id = R.id.cancel_from_picture_action;
      Button cancelFromPictureAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelFromPictureAction == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.search_conainer;
      LinearLayout searchConainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchConainer == null) {
        break missingId;
      }

      id = R.id.search_waypoint;
      EditText searchWaypoint = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchWaypoint == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The id is textView2 while the local and field are textView1; a failure here reports
      // textView2.
      id = R.id.textView2;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.waypoint_list;
      ListView waypointList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (waypointList == null) {
        break missingId;
      }

      // The root cast targets RelativeLayout; a tree whose root is any other type throws
      // ClassCastException here after all lookups pass.
      return new ActivityWaypointsBinding((RelativeLayout) rootView, cancelFromPictureAction,
          progressBar4, searchConainer, searchWaypoint, textView, textView1, waypointList);
    }
    // Converts the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
