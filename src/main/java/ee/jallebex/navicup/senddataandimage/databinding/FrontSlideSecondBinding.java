/*
 * Gives typed access to the front_slide_second layout through a ConstraintLayout root and four
 * child views: an inner ConstraintLayout, a counter container, a header and a description. The
 * field names, types and ID constants match FrontSlideFirstBinding exactly, so only the inflated
 * layout resource tells the two apart. inflate creates the tree and hands its root to bind. bind
 * returns a binding when all four IDs resolve and otherwise throws with the resource name of the
 * first one missing.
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
 * <code>FrontSlideSecondBinding</code> on <code>front_slide_second.xml</code> paigutuse
 * sidumisklass, mis annab ligipääsu slaidi vaadetele.
 */
public final class FrontSlideSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Only the container is held; anything inside sliderCounter has to be found or created through
   * this LinearLayout, since the binding keeps no references to its children.
   */
  @NonNull
  public final LinearLayout sliderCounter;

  @NonNull
  public final TextView sliderDescr;

  @NonNull
  public final TextView sliderHeader;

  /**
   * Private; instances come only from bind, after every lookup has returned a view.
   */
  private FrontSlideSecondBinding(@NonNull ConstraintLayout rootView,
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
   * Uses a null parent, so layout parameters declared on the XML root are not applied; pass a
   * parent through the other overload to keep them.
   */
  @NonNull
  public static FrontSlideSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontSlideSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only on request, and then parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.front_slide_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontSlideSecondBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    // If both sliderDescr and sliderHeader are missing, sliderDescr is reported, because its check
    // runs first and the break skips the rest.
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

      // Casting the root to ConstraintLayout happens last; a different root class raises
      // ClassCastException rather than the missing-view message.
      return new FrontSlideSecondBinding((ConstraintLayout) rootView, constraintLayout2,
          sliderCounter, sliderDescr, sliderHeader);
    }
    // If sliderCounter were absent, the message would read "Missing required view with ID:
    // ee.jallebex.navicup.senddataandimage:id/sliderCounter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
