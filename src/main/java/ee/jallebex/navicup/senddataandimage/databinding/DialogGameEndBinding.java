/*
 * Inflates the dialog_game_end layout, or wraps a view already inflated from it, and exposes its
 * ConstraintLayout root and eight child views as final fields: three buttons, an image, a nested
 * LinearLayout, two text views and a RatingBar. Both inflate overloads build the tree and pass it
 * to bind. bind resolves each child by ID in a fixed order and constructs the binding only once
 * every lookup has succeeded. The first missing child ends the search with a NullPointerException
 * naming its resource.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class DialogGameEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView companionImage;

  /**
   * A LinearLayout inside the root, held separately from the image and text fields.
   */
  @NonNull
  public final LinearLayout companionLayout;

  @NonNull
  public final TextView companionText;

  /**
   * The RatingBar is exposed as-is; reading or setting its rating is left to callers.
   */
  @NonNull
  public final RatingBar eventRatingBar;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final Button shareBtn;

  private DialogGameEndBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelBtn,
      @NonNull ImageView companionImage, @NonNull LinearLayout companionLayout,
      @NonNull TextView companionText, @NonNull RatingBar eventRatingBar, @NonNull Button exitBtn,
      @NonNull TextView extraText, @NonNull Button shareBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.companionImage = companionImage;
    this.companionLayout = companionLayout;
    this.companionText = companionText;
    this.eventRatingBar = eventRatingBar;
    this.exitBtn = exitBtn;
    this.extraText = extraText;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameEndBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added with addView, which
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_game_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameEndBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Eight lookups run in field order; for example, if extraText is missing, the first six
    // succeed, id is set to R.id.extraText, the block exits, and shareBtn is never looked up.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.companionImage;
      ImageView companionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (companionImage == null) {
        break missingId;
      }

      id = R.id.companionLayout;
      LinearLayout companionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (companionLayout == null) {
        break missingId;
      }

      id = R.id.companionText;
      TextView companionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companionText == null) {
        break missingId;
      }

      id = R.id.eventRatingBar;
      RatingBar eventRatingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (eventRatingBar == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      Button shareBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is a ConstraintLayout.
      return new DialogGameEndBinding((ConstraintLayout) rootView, cancelBtn, companionImage,
          companionLayout, companionText, eventRatingBar, exitBtn, extraText, shareBtn);
    }
    // The reported name comes from whatever ID id held at the break, i.e. the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
