/*
 * Binds the marker_team_member layout, a FrameLayout holding a title TextView and a profile
 * ImageView, to typed fields. inflate builds the tree and forwards its root to bind. bind looks up
 * the two children and throws a NullPointerException naming the first ID it cannot find.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class MarkerTeamMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customMarkerTitle;

  /**
   * The same object as the root; bind assigns it from rootView directly, not by lookup.
   */
  @NonNull
  public final FrameLayout customMarkerView;

  @NonNull
  public final ImageView profileImage;

  private MarkerTeamMemberBinding(@NonNull FrameLayout rootView,
      @NonNull TextView customMarkerTitle, @NonNull FrameLayout customMarkerView,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.customMarkerTitle = customMarkerTitle;
    this.customMarkerView = customMarkerView;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true; in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.marker_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerTeamMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only two IDs are searched, so at a break id holds either R.id.custom_marker_title or
    // R.id.profileImage.
    missingId: {
      id = R.id.custom_marker_title;
      TextView customMarkerTitle = ViewBindings.findChildViewById(rootView, id);
      if (customMarkerTitle == null) {
        break missingId;
      }

      // Cast from the root with no lookup, because ViewBindings.findChildViewById searches only
      // the root's children. A root that is not a FrameLayout throws ClassCastException here,
      // after the title lookup has already succeeded.
      FrameLayout customMarkerView = (FrameLayout) rootView;

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      return new MarkerTeamMemberBinding((FrameLayout) rootView, customMarkerTitle,
          customMarkerView, profileImage);
    }
    // Reached only by a break; the message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
