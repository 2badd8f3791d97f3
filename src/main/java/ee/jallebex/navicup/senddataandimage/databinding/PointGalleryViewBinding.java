/*
 * Binds point_gallery_view, a ConstraintLayout holding four image views, three text views, two
 * RelativeLayout containers and one LinearLayout. bind resolves the ten child ids in alphabetical
 * field order and stops at the first absent one, while inflate only produces the root and hands it
 * to bind. Each found view is stored once in a final field, so the binding stays tied to the view
 * tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class PointGalleryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView companionImage;

  @NonNull
  public final TextView companionText;

  @NonNull
  public final TextView copyrightText;

  /**
   * coverImageLayout and coverImageView are separate lookups; bind does not check that one lies
   * inside the other.
   */
  @NonNull
  public final RelativeLayout coverImageLayout;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final LinearLayout lastPageLayout;

  @NonNull
  public final ImageView nearbyImageView;

  @NonNull
  public final RelativeLayout nearbyPicsLayout;

  @NonNull
  public final TextView nearbyTextView;

  /**
   * Declared as ImageView, so the view carrying takeImgBtn must be an ImageView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView takeImgBtn;

  private PointGalleryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView companionImage, @NonNull TextView companionText,
      @NonNull TextView copyrightText, @NonNull RelativeLayout coverImageLayout,
      @NonNull ImageView coverImageView, @NonNull LinearLayout lastPageLayout,
      @NonNull ImageView nearbyImageView, @NonNull RelativeLayout nearbyPicsLayout,
      @NonNull TextView nearbyTextView, @NonNull ImageView takeImgBtn) {
    this.rootView = rootView;
    this.companionImage = companionImage;
    this.companionText = companionText;
    this.copyrightText = copyrightText;
    this.coverImageLayout = coverImageLayout;
    this.coverImageView = coverImageView;
    this.lastPageLayout = lastPageLayout;
    this.nearbyImageView = nearbyImageView;
    this.nearbyPicsLayout = nearbyPicsLayout;
    this.nearbyTextView = nearbyTextView;
    this.takeImgBtn = takeImgBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointGalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false flag give a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added by addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.point_gallery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointGalleryViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is then reported.
    int id;
    // If both lastPageLayout and takeImgBtn are missing, only lastPageLayout is reported, because
    // it is checked sixth and takeImgBtn last.
    missingId: {
      id = R.id.companionImage;
      ImageView companionImage = ViewBindings.findChildViewById(rootView, id);
      if (companionImage == null) {
        break missingId;
      }

      id = R.id.companionText;
      TextView companionText = ViewBindings.findChildViewById(rootView, id);
      if (companionText == null) {
        break missingId;
      }

      id = R.id.copyrightText;
      TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      id = R.id.coverImageLayout;
      RelativeLayout coverImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverImageLayout == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.lastPageLayout;
      LinearLayout lastPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastPageLayout == null) {
        break missingId;
      }

      id = R.id.nearbyImageView;
      ImageView nearbyImageView = ViewBindings.findChildViewById(rootView, id);
      if (nearbyImageView == null) {
        break missingId;
      }

      id = R.id.nearbyPicsLayout;
      RelativeLayout nearbyPicsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPicsLayout == null) {
        break missingId;
      }

      id = R.id.nearbyTextView;
      TextView nearbyTextView = ViewBindings.findChildViewById(rootView, id);
      if (nearbyTextView == null) {
        break missingId;
      }

      id = R.id.takeImgBtn;
      ImageView takeImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (takeImgBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all ten lookups have succeeded.
      return new PointGalleryViewBinding((ConstraintLayout) rootView, companionImage, companionText,
          copyrightText, coverImageLayout, coverImageView, lastPageLayout, nearbyImageView,
          nearbyPicsLayout, nearbyTextView, takeImgBtn);
    }
    // id is the last value assigned before the break, which is always the id of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
