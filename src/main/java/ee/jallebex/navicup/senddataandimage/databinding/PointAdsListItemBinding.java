/*
 * Binds point_ads_list_item, a ConstraintLayout root holding one ImageView and five TextViews.
 * inflate(inflater, parent, false) lets a container supply layout params while leaving attachment
 * to that container's owner, and bind can instead wrap a view tree that already exists. bind
 * resolves the six ids in order, and the instance exists only when all six are found.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class PointAdsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  /**
   * Despite sharing a prefix with image, this is a TextView looked up under its own image_corner
   * id.
   */
  @NonNull
  public final TextView imageCorner;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView openTimes;

  @NonNull
  public final TextView otherInfo;

  private PointAdsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ImageView image, @NonNull TextView imageCorner, @NonNull TextView name,
      @NonNull TextView openTimes, @NonNull TextView otherInfo) {
    this.rootView = rootView;
    this.desc = desc;
    this.image = image;
    this.imageCorner = imageCorner;
    this.name = name;
    this.openTimes = openTimes;
    this.otherInfo = otherInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointAdsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the view only borrows parent's layout params; with true it is also
   * appended to parent's children through addView.
   */
  @NonNull
  public static PointAdsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.point_ads_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointAdsListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_corner;
      TextView imageCorner = ViewBindings.findChildViewById(rootView, id);
      if (imageCorner == null) {
        break missingId;
      }

      // The id name is shared with payment_tab_purchases; each lookup is confined to the rootView
      // passed in, so the two layouts do not pick up each other's views.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open_times;
      TextView openTimes = ViewBindings.findChildViewById(rootView, id);
      if (openTimes == null) {
        break missingId;
      }

      id = R.id.other_info;
      TextView otherInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all six children have been found.
      return new PointAdsListItemBinding((ConstraintLayout) rootView, desc, image, imageCorner,
          name, openTimes, otherInfo);
    }
    // For example, when other_info is the only id absent, the five earlier lookups succeed and the
    // message names other_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
