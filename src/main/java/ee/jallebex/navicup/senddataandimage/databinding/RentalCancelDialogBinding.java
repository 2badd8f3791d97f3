/*
 * Binds the rental_cancel_dialog layout: a LinearLayout root with duration and price texts, an
 * end-ride button, an info image button, two plain View children, a nested LinearLayout and one
 * more text. inflate creates the tree, optionally adds it to a parent, and hands the root to bind.
 * bind checks that all eight children exist before building the instance. Instances share no
 * state, and each wraps the one view tree it was bound to.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class RentalCancelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final Button endRideButton;

  @NonNull
  public final ImageButton giveInfoBtn;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView text;

  private RentalCancelDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView durationText, @NonNull Button endRideButton,
      @NonNull ImageButton giveInfoBtn, @NonNull View leftLine,
      @NonNull LinearLayout linearLayout7, @NonNull TextView priceText, @NonNull View rightLine,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.endRideButton = endRideButton;
    this.giveInfoBtn = giveInfoBtn;
    this.leftLine = leftLine;
    this.linearLayout7 = linearLayout7;
    this.priceText = priceText;
    this.rightLine = rightLine;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the caller must place getRoot()
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rental_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalCancelDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. If, for example, priceText is absent, the block is left
    // at that step and the message names priceText, even when rightLine or text are also absent.
    missingId: {
      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.endRideButton;
      Button endRideButton = ViewBindings.findChildViewById(rootView, id);
      if (endRideButton == null) {
        break missingId;
      }

      id = R.id.giveInfoBtn;
      ImageButton giveInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (giveInfoBtn == null) {
        break missingId;
      }

      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast to LinearLayout throws
      // ClassCastException if bind is given a root of another type.
      return new RentalCancelDialogBinding((LinearLayout) rootView, durationText, endRideButton,
          giveInfoBtn, leftLine, linearLayout7, priceText, rightLine, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws NullPointerException instead of returning null, so its NonNull result holds for
    // every return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
