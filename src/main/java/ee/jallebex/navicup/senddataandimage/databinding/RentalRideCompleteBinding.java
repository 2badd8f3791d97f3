/*
 * Binds the rental_ride_complete layout, a ConstraintLayout root with three ConstraintLayouts
 * named for cost, distance and duration and a title and a text view for each. It also holds a
 * success message, a plain View, and back-to-map and rate-ride buttons. inflate creates the tree
 * and hands its root to bind, which resolves all thirteen children before calling the private
 * constructor. Instances share no state; each wraps only the tree it was bound from, so binding a
 * new tree gives a new instance.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class RentalRideCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backToMapBtn;

  @NonNull
  public final ConstraintLayout costLayout;

  /**
   * The binding sets no text here; whatever the layout declares stays until code using the binding
   * changes it.
   */
  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView costTitle;

  @NonNull
  public final ConstraintLayout distanceLayout;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final ConstraintLayout durationLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final Button goRateRideBtn;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View hrLine;

  @NonNull
  public final TextView successMessage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RentalRideCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backToMapBtn, @NonNull ConstraintLayout costLayout,
      @NonNull TextView costText, @NonNull TextView costTitle,
      @NonNull ConstraintLayout distanceLayout, @NonNull TextView distanceText,
      @NonNull TextView distanceTitle, @NonNull ConstraintLayout durationLayout,
      @NonNull TextView durationText, @NonNull TextView durationTitle,
      @NonNull Button goRateRideBtn, @NonNull View hrLine, @NonNull TextView successMessage) {
    this.rootView = rootView;
    this.backToMapBtn = backToMapBtn;
    this.costLayout = costLayout;
    this.costText = costText;
    this.costTitle = costTitle;
    this.distanceLayout = distanceLayout;
    this.distanceText = distanceText;
    this.distanceTitle = distanceTitle;
    this.durationLayout = durationLayout;
    this.durationText = durationText;
    this.durationTitle = durationTitle;
    this.goRateRideBtn = goRateRideBtn;
    this.hrLine = hrLine;
    this.successMessage = successMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalRideCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an inflate with no parent that leaves the view unattached; the caller must
    // attach getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalRideCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the inflater returns the layout's root. With true it
    // would return parent, and bind would then receive the parent instead.
    View root = inflater.inflate(R.layout.rental_ride_complete, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalRideCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in field order. In a layout lacking both durationText and hrLine, the
    // block breaks at durationText, the ninth step, and hrLine is never checked.
    missingId: {
      id = R.id.backToMapBtn;
      Button backToMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (backToMapBtn == null) {
        break missingId;
      }

      id = R.id.costLayout;
      ConstraintLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.costText;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.costTitle;
      TextView costTitle = ViewBindings.findChildViewById(rootView, id);
      if (costTitle == null) {
        break missingId;
      }

      id = R.id.distanceLayout;
      ConstraintLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.distanceTitle;
      TextView distanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.durationLayout;
      ConstraintLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.durationTitle;
      TextView durationTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.goRateRideBtn;
      Button goRateRideBtn = ViewBindings.findChildViewById(rootView, id);
      if (goRateRideBtn == null) {
        break missingId;
      }

      id = R.id.hrLine;
      View hrLine = ViewBindings.findChildViewById(rootView, id);
      if (hrLine == null) {
        break missingId;
      }

      id = R.id.successMessage;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null. The cast requires the root to
      // be a ConstraintLayout.
      return new RentalRideCompleteBinding((ConstraintLayout) rootView, backToMapBtn, costLayout,
          costText, costTitle, distanceLayout, distanceText, distanceTitle, durationLayout,
          durationText, durationTitle, goRateRideBtn, hrLine, successMessage);
    }
    // Turning id into a resource name lets the exception point at the missing layout entry rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
