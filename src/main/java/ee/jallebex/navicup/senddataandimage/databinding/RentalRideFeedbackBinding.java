/*
 * Wraps the views of the rental_ride_feedback layout in typed final fields: the back-to-map and
 * send buttons, four checkboxes and their container, the comment box, the rating bar and the
 * success text. Callers reach them without repeated lookups. Either inflate overload builds the
 * layout and passes its root to bind. bind resolves every child id in a fixed order, then either
 * constructs the instance or throws on the first id it cannot find. Fields are final, so a binding
 * always points at the views of one inflated tree.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class RentalRideFeedbackBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to ConstraintLayout, so a layout whose root is some other
   * view type fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button backToMapBtn;

  public final CheckBox cbAppBroken;

  public final CheckBox cbParking;

  public final CheckBox cbTooExpensive;

  public final CheckBox cbVehicleBroken;

  public final LinearLayout checkboxLayout;

  public final EditText commentInput;

  public final RatingBar ratingBar;

  public final Button sendBtn;

  public final TextView successMessage;

  private RentalRideFeedbackBinding(ConstraintLayout rootView, Button backToMapBtn,
      CheckBox cbAppBroken, CheckBox cbParking, CheckBox cbTooExpensive, CheckBox cbVehicleBroken,
      LinearLayout checkboxLayout, EditText commentInput, RatingBar ratingBar, Button sendBtn,
      TextView successMessage) {
    this.rootView = rootView;
    this.backToMapBtn = backToMapBtn;
    this.cbAppBroken = cbAppBroken;
    this.cbParking = cbParking;
    this.cbTooExpensive = cbTooExpensive;
    this.cbVehicleBroken = cbVehicleBroken;
    this.checkboxLayout = checkboxLayout;
    this.commentInput = commentInput;
    this.ratingBar = ratingBar;
    this.sendBtn = sendBtn;
    this.successMessage = successMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RentalRideFeedbackBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the returned tree is detached and gets no parent-derived
    // layout params; the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static RentalRideFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, which is what bind expects. A non-null parent still supplies layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.rental_ride_feedback, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RentalRideFeedbackBinding bind(View rootView) {
    int id;
    // Each step writes its id into id before the lookup, so any break leaves id naming the first
    // view not found in this order, and later views are never checked. Example: if cbParking is
    // absent, the lookups stop right after cbAppBroken succeeds, and the error names cbParking
    // even if sendBtn is also absent.
    missingId: {
      id = R.id.backToMapBtn;
      Button backToMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (backToMapBtn == null) {
        break missingId;
      }

      id = R.id.cbAppBroken;
      CheckBox cbAppBroken = ViewBindings.findChildViewById(rootView, id);
      if (cbAppBroken == null) {
        break missingId;
      }

      id = R.id.cbParking;
      CheckBox cbParking = ViewBindings.findChildViewById(rootView, id);
      if (cbParking == null) {
        break missingId;
      }

      id = R.id.cbTooExpensive;
      CheckBox cbTooExpensive = ViewBindings.findChildViewById(rootView, id);
      if (cbTooExpensive == null) {
        break missingId;
      }

      id = R.id.cbVehicleBroken;
      CheckBox cbVehicleBroken = ViewBindings.findChildViewById(rootView, id);
      if (cbVehicleBroken == null) {
        break missingId;
      }

      id = R.id.checkboxLayout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.commentInput;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.successMessage;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the root cast here is the last point
      // that can fail.
      return new RentalRideFeedbackBinding((ConstraintLayout) rootView, backToMapBtn, cbAppBroken,
          cbParking, cbTooExpensive, cbVehicleBroken, checkboxLayout, commentInput, ratingBar,
          sendBtn, successMessage);
    }
    // getResourceName turns the numeric id left by the failed step into its full
    // package:type/entry name, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
