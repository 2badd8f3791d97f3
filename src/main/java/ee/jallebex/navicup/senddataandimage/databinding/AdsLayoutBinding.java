/*
 * Binds the ads_layout tree: a ConstraintLayout root with two text views for title and
 * description, a distance text, two LinearLayouts and three ImageButtons for close, next and
 * previous. inflate creates the tree and bind resolves all eight children by id. bind fails fast
 * with a NullPointerException on the first one it cannot find. Once built, the binding's fields
 * stay fixed to those view instances, and callers fill in the text and attach click handling
 * through them.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class AdsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adDescr;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final LinearLayout betweenBtnLayout;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final TextView distanceText;

  private AdsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adDescr,
      @NonNull TextView adTitle, @NonNull LinearLayout betweenBtnLayout,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull LinearLayout bubbleLayout,
      @NonNull TextView distanceText) {
    this.rootView = rootView;
    this.adDescr = adDescr;
    this.adTitle = adTitle;
    this.betweenBtnLayout = betweenBtnLayout;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.bubbleLayout = bubbleLayout;
    this.distanceText = distanceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root rather than the parent.
    // Attaching is done separately below, and that step requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order: adDescr, adTitle, betweenBtnLayout, btnClose, btnNext,
    // btnPrevious, bubbleLayout, distance_text. Because id is reassigned before each lookup, the
    // first failure decides which name goes into the error.
    missingId: {
      id = R.id.adDescr;
      TextView adDescr = ViewBindings.findChildViewById(rootView, id);
      if (adDescr == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.betweenBtnLayout;
      LinearLayout betweenBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (betweenBtnLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.bubbleLayout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      // The resource id is spelled distance_text, while the field is distanceText. A rename in the
      // layout must use the snake_case name to keep this lookup working.
      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws a ClassCastException.
      return new AdsLayoutBinding((ConstraintLayout) rootView, adDescr, adTitle, betweenBtnLayout,
          btnClose, btnNext, btnPrevious, bubbleLayout, distanceText);
    }
    // The resource name looks like package:id/btnNext, so the message shows the layout entry that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
