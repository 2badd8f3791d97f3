/*
 * Turns the rental_bubble layout into typed view references: inflate builds the view tree and
 * hands its root to bind, which looks up the two required text views by id and passes them, with
 * the root, to the private constructor. The resulting object only holds those references, and
 * callers read them through its public final fields and getRoot.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class RentalBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timerTextView;

  private RentalBubbleBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull TextView timerTextView) {
    this.rootView = rootView;
    this.textView = textView;
    this.timerTextView = timerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root's layout_ attributes, so the caller must
    // attach and size the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rental_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalBubbleBinding bind(@NonNull View rootView) {
    int id;
    // `id` always holds the id currently being looked up, so a break leaves it naming the first
    // missing view for the exception message.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new RentalBubbleBinding((LinearLayout) rootView, textView, timerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
