/*
 * Binds placement_toast, a ConstraintLayout holding a Lottie animation view, two image views, a
 * text view, an inner ConstraintLayout and a spacer view. inflate only produces the root and hands
 * it to bind, which resolves six child ids in a fixed order before the private constructor stores
 * them. The root is also exposed as rankingPlacementView, so that field and getRoot return the
 * same object.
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

import com.airbnb.lottie.LottieAnimationView;

import ee.jallebex.navicup.senddataandimage.R;

public final class PlacementToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Typed as plain View, so bind accepts any view class that carries the bottomSpacer id.
   */
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final ImageView companionImage;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout rankingPlacementView;

  @NonNull
  public final TextView textView;

  private PlacementToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull View bottomSpacer,
      @NonNull ImageView companionImage, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView imageView, @NonNull ConstraintLayout rankingPlacementView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomSpacer = bottomSpacer;
    this.companionImage = companionImage;
    this.constraintLayout4 = constraintLayout4;
    this.imageView = imageView;
    this.rankingPlacementView = rankingPlacementView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacementToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree; the caller must place getRoot() in a container or window for
    // it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacementToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, if given, only lends layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.placement_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacementToastBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.animationView;
      // The generic lookup result is cast to the local's declared type, so an id placed on a view
      // of another class fails with ClassCastException instead of the missing-view message.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottomSpacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.companionImage;
      ImageView companionImage = ViewBindings.findChildViewById(rootView, id);
      if (companionImage == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root without a search; a root that is not a ConstraintLayout throws here,
      // after the first five ids have already been checked.
      ConstraintLayout rankingPlacementView = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new PlacementToastBinding((ConstraintLayout) rootView, animationView, bottomSpacer,
          companionImage, constraintLayout4, imageView, rankingPlacementView, textView);
    }
    // id holds whichever of the six lookups failed first, e.g. imageView's id when the first four
    // views exist but imageView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
