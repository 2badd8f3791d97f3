/*
 * Holds typed references to the views of the users_stats_view layout: a cancel button, a
 * ScrollView, an ImageView and two TextViews under a ConstraintLayout root. The inflate methods
 * create the view tree, and bind ties the child views to the fields by resource id. bind also
 * works on an already inflated root. An instance exists only when all five children were found, so
 * every public field is non-null. A layout missing any of them makes bind throw a
 * NullPointerException naming that id.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class UsersStatsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ImageView statsLevelImage;

  @NonNull
  public final TextView statsMainText;

  @NonNull
  public final TextView statsMoreText;

  private UsersStatsViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelBtn,
      @NonNull ScrollView scrollView2, @NonNull ImageView statsLevelImage,
      @NonNull TextView statsMainText, @NonNull TextView statsMoreText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.scrollView2 = scrollView2;
    this.statsLevelImage = statsLevelImage;
    this.statsMainText = statsMainText;
    this.statsMoreText = statsMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersStatsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersStatsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself. When attachToParent is true the root is
    // added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.users_stats_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersStatsViewBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in declaration order, and the first failure leaves the block. For
    // example, if statsLevel_image is missing, statsMainText and statsMoreText are never searched,
    // and the error names statsLevel_image.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.statsLevel_image;
      ImageView statsLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (statsLevelImage == null) {
        break missingId;
      }

      id = R.id.statsMainText;
      TextView statsMainText = ViewBindings.findChildViewById(rootView, id);
      if (statsMainText == null) {
        break missingId;
      }

      id = R.id.statsMoreText;
      TextView statsMoreText = ViewBindings.findChildViewById(rootView, id);
      if (statsMoreText == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new UsersStatsViewBinding((ConstraintLayout) rootView, cancelBtn, scrollView2,
          statsLevelImage, statsMainText, statsMoreText);
    }
    // The id left over from the failed lookup is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
