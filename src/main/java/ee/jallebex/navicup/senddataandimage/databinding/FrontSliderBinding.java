/*
 * Binds front_slider, a ConstraintLayout root with close, next and skip buttons and a ViewFlipper,
 * so a slide sequence can be driven from code. inflate creates the tree, and bind resolves the
 * four IDs in order. bind constructs the binding only when all four exist and otherwise throws
 * with the first missing resource name. The binding holds the flipper itself but no bindings for
 * the views inside it.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

/**
 * <code>FrontSliderBinding</code> on <code>front_slider.xml</code> paigutuse sidumisklass, mis
 * annab ligipääsu slaidivaate nuppudele ja <code>ViewFlipper</code> elemendile.
 */
public final class FrontSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeBtn;

  /**
   * A ViewFlipper displays one child at a time: showNext and showPrevious move between children,
   * and getDisplayedChild gives the current index, for example 0 for the first child.
   */
  @NonNull
  public final ViewFlipper frontSlideViewFlipper;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final Button skipBtn;

  /**
   * Private; bind is the only path here, so all four views are non-null.
   */
  private FrontSliderBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeBtn,
      @NonNull ViewFlipper frontSlideViewFlipper, @NonNull Button nextBtn,
      @NonNull Button skipBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.frontSlideViewFlipper = frontSlideViewFlipper;
    this.nextBtn = nextBtn;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's XML layout_ attributes are ignored; the overload with a parent
   * keeps them.
   */
  @NonNull
  public static FrontSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done manually below, never by the inflater; with attachToParent true, a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.front_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontSliderBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    // Checks run closeBtn, frontSlideViewFlipper, nextBtn, skipBtn; with nextBtn and skipBtn both
    // absent, only nextBtn is reported.
    missingId: {
      id = R.id.closeBtn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.frontSlideViewFlipper;
      ViewFlipper frontSlideViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (frontSlideViewFlipper == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      Button skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new FrontSliderBinding((ConstraintLayout) rootView, closeBtn, frontSlideViewFlipper,
          nextBtn, skipBtn);
    }
    // A missing skip button is reported as "Missing required view with ID:
    // ee.jallebex.navicup.senddataandimage:id/skipBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
