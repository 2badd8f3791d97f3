/*
 * Wraps the booking_seats layout as typed fields: a cancel button, nine numbered pin buttons, a
 * question text and an included header. The header is exposed as its own DefaultHeaderBinding
 * rather than as a plain View. Both inflate overloads produce the view tree and delegate to bind.
 * bind resolves each id in declaration order and throws on the first one missing, naming that id.
 * The root must be a ConstraintLayout.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ee.jallebex.navicup.senddataandimage.R;

import androidx.viewbinding.ViewBindings;

/**
 * <p><c>R.layout.booking_seats</c></p>
 */
public final class BookingSeatsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBookingBtn;

  /**
   * Built by DefaultHeaderBinding.bind from the included view, so the header's own child views are
   * reached through this object.
   */
  @NonNull
  public final DefaultHeaderBinding include2;

  /**
   * pinBtn1 through pinBtn9 are held as nine separate fields in numeric order, not as an array, so
   * any code that loops over them must list each one.
   */
  @NonNull
  public final Button pinBtn1;

  @NonNull
  public final Button pinBtn2;

  @NonNull
  public final Button pinBtn3;

  @NonNull
  public final Button pinBtn4;

  @NonNull
  public final Button pinBtn5;

  @NonNull
  public final Button pinBtn6;

  @NonNull
  public final Button pinBtn7;

  @NonNull
  public final Button pinBtn8;

  @NonNull
  public final Button pinBtn9;

  @NonNull
  public final TextView questionText;

  private BookingSeatsBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelBookingBtn,
      @NonNull DefaultHeaderBinding include2, @NonNull Button pinBtn1, @NonNull Button pinBtn2,
      @NonNull Button pinBtn3, @NonNull Button pinBtn4, @NonNull Button pinBtn5,
      @NonNull Button pinBtn6, @NonNull Button pinBtn7, @NonNull Button pinBtn8,
      @NonNull Button pinBtn9, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.cancelBookingBtn = cancelBookingBtn;
    this.include2 = include2;
    this.pinBtn1 = pinBtn1;
    this.pinBtn2 = pinBtn2;
    this.pinBtn3 = pinBtn3;
    this.pinBtn4 = pinBtn4;
    this.pinBtn5 = pinBtn5;
    this.pinBtn6 = pinBtn6;
    this.pinBtn7 = pinBtn7;
    this.pinBtn8 = pinBtn8;
    this.pinBtn9 = pinBtn9;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching, and the parent is used only for layout
    // params. Attaching separately keeps the return value as the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.booking_seats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingSeatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // On any null lookup, control leaves this block with id set to the failing lookup, so later
    // lookups are skipped. For example, if pinBtn3 is missing, pinBtn4 through questionText are
    // never searched.
    missingId: {
      id = R.id.cancelBookingBtn;
      Button cancelBookingBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookingBtn == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Binding the header's children happens here, before the remaining lookups, so a failure
      // inside the header stops bind before the pin buttons are checked.
      DefaultHeaderBinding binding_include2 = DefaultHeaderBinding.bind(include2);

      id = R.id.pinBtn1;
      Button pinBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (pinBtn1 == null) {
        break missingId;
      }

      id = R.id.pinBtn2;
      Button pinBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (pinBtn2 == null) {
        break missingId;
      }

      id = R.id.pinBtn3;
      Button pinBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (pinBtn3 == null) {
        break missingId;
      }

      id = R.id.pinBtn4;
      Button pinBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (pinBtn4 == null) {
        break missingId;
      }

      id = R.id.pinBtn5;
      Button pinBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (pinBtn5 == null) {
        break missingId;
      }

      id = R.id.pinBtn6;
      Button pinBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (pinBtn6 == null) {
        break missingId;
      }

      id = R.id.pinBtn7;
      Button pinBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (pinBtn7 == null) {
        break missingId;
      }

      id = R.id.pinBtn8;
      Button pinBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (pinBtn8 == null) {
        break missingId;
      }

      id = R.id.pinBtn9;
      Button pinBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (pinBtn9 == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BookingSeatsBinding((ConstraintLayout) rootView, cancelBookingBtn,
          binding_include2, pinBtn1, pinBtn2, pinBtn3, pinBtn4, pinBtn5, pinBtn6, pinBtn7, pinBtn8,
          pinBtn9, questionText);
    }
    // The resource name of the first missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
