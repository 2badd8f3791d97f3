/*
 * Gives typed access to the front_slide_first layout: a ConstraintLayout root with an inner
 * ConstraintLayout, a counter container, and header and description texts. inflate produces the
 * view tree and passes it to bind. bind checks the four IDs in order and either returns a binding
 * holding all of them or throws naming the first one not found. FrontSlideSecondBinding looks up
 * the same four ID constants with the same types, so code using one slide's fields has the same
 * shape for the other; only the layout resource differs.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

/**
 * <code>FrontSlideFirstBinding</code> is the binder used to bind all of the variables on the
 * <code>front_slide_first.xml</code> layout.
 */
public final class FrontSlideFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * sliderCounter is only the LinearLayout container; the views it holds are not bound here, so
   * they must be reached through the container itself.
   */
  @NonNull
  public final LinearLayout sliderCounter;

  @NonNull
  public final TextView sliderDescr;

  @NonNull
  public final TextView sliderHeader;

  /**
   * Reached only from bind, which supplies four non-null views and the cast root.
   */
  private FrontSlideFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout sliderCounter,
      @NonNull TextView sliderDescr, @NonNull TextView sliderHeader) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.sliderCounter = sliderCounter;
    this.sliderDescr = sliderDescr;
    this.sliderHeader = sliderHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the XML root's layout_ attributes are dropped; the three-argument
   * overload keeps them by letting the inflater build parameters from the supplied parent.
   */
  @NonNull
  public static FrontSlideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontSlideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never handed to the inflater; a true attachToParent with a null parent fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.front_slide_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontSlideFirstBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    // Checks run in the order constraintLayout2, sliderCounter, sliderDescr, sliderHeader, and the
    // first missing one decides the message; if all four were absent, constraintLayout2 would be
    // named.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.sliderCounter;
      LinearLayout sliderCounter = ViewBindings.findChildViewById(rootView, id);
      if (sliderCounter == null) {
        break missingId;
      }

      id = R.id.sliderDescr;
      TextView sliderDescr = ViewBindings.findChildViewById(rootView, id);
      if (sliderDescr == null) {
        break missingId;
      }

      id = R.id.sliderHeader;
      TextView sliderHeader = ViewBindings.findChildViewById(rootView, id);
      if (sliderHeader == null) {
        break missingId;
      }

      // The cast comes after every lookup succeeds; a root of any other class throws
      // ClassCastException instead of the missing-view message.
      return new FrontSlideFirstBinding((ConstraintLayout) rootView, constraintLayout2,
          sliderCounter, sliderDescr, sliderHeader);
    }
    // A missing header, for example, gives "Missing required view with ID:
    // ee.jallebex.navicup.senddataandimage:id/sliderHeader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
