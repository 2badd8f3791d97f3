/*
 * Holds typed references to the views of the waypoint_more_menu layout: a close ImageButton and
 * six Buttons for the menu actions, under a LinearLayout root. Callers create it with inflate,
 * which inflates the layout and passes the root to bind, or call bind on a root they already hold.
 * bind finds all seven children by id in a fixed order and constructs the object only when each
 * one exists. The fields are final and non-null after construction. A missing child makes bind
 * throw a NullPointerException naming the first id that was not found.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class WaypointMoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton, unlike the other six actions, so code treating all menu entries as
   * Button cannot include it.
   */
  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final Button moreMenuCommentBtn;

  @NonNull
  public final Button moreMenuDirectionsBtn;

  @NonNull
  public final Button moreMenuFavoriteBtn;

  @NonNull
  public final Button moreMenuRateBtn;

  @NonNull
  public final Button moreMenuShareBtn;

  @NonNull
  public final Button moreMenuWrongLocationBtn;

  private WaypointMoreMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull Button moreMenuCommentBtn,
      @NonNull Button moreMenuDirectionsBtn, @NonNull Button moreMenuFavoriteBtn,
      @NonNull Button moreMenuRateBtn, @NonNull Button moreMenuShareBtn,
      @NonNull Button moreMenuWrongLocationBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.moreMenuCommentBtn = moreMenuCommentBtn;
    this.moreMenuDirectionsBtn = moreMenuDirectionsBtn;
    this.moreMenuFavoriteBtn = moreMenuFavoriteBtn;
    this.moreMenuRateBtn = moreMenuRateBtn;
    this.moreMenuShareBtn = moreMenuShareBtn;
    this.moreMenuWrongLocationBtn = moreMenuWrongLocationBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaypointMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaypointMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent. The explicit
    // addView then attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.waypoint_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaypointMoreMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from close_btn through the comment, directions, favorite, rate and share buttons
    // to wrong_location. id is updated before each search, so a break leaves it set to the view
    // that was not found. Views after the failed one are never searched.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.more_menu_comment_btn;
      Button moreMenuCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuCommentBtn == null) {
        break missingId;
      }

      id = R.id.more_menu_directions_btn;
      Button moreMenuDirectionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuDirectionsBtn == null) {
        break missingId;
      }

      id = R.id.more_menu_favorite_btn;
      Button moreMenuFavoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.more_menu_rate_btn;
      Button moreMenuRateBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuRateBtn == null) {
        break missingId;
      }

      id = R.id.more_menu_share_btn;
      Button moreMenuShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuShareBtn == null) {
        break missingId;
      }

      id = R.id.more_menu_wrong_location_btn;
      Button moreMenuWrongLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuWrongLocationBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown even
      // when all seven children were found.
      return new WaypointMoreMenuBinding((LinearLayout) rootView, closeBtn, moreMenuCommentBtn,
          moreMenuDirectionsBtn, moreMenuFavoriteBtn, moreMenuRateBtn, moreMenuShareBtn,
          moreMenuWrongLocationBtn);
    }
    // Reached only through a break from the block. getResourceName gives a readable name for the
    // one missing id, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
