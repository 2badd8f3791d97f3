/*
 * Wraps the booking_progress_bar layout so callers reach its hour text, progress bar, progress
 * text and booked-user text through typed fields instead of repeated id lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up the four children in a fixed
 * order and fails on the first one that is absent. The root must be a LinearLayout, because bind
 * casts it to that type.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ee.jallebex.navicup.senddataandimage.R;

import androidx.viewbinding.ViewBindings;

/**
 * <p><c>R.layout.booking_progress_bar</c></p>
 */

public final class BookingProgressBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView userBookedView;

  private BookingProgressBarBinding(@NonNull LinearLayout rootView, @NonNull TextView hourText,
      @NonNull ProgressBar progress, @NonNull TextView progressText,
      @NonNull TextView userBookedView) {
    this.rootView = rootView;
    this.hourText = hourText;
    this.progress = progress;
    this.progressText = progressText;
    this.userBookedView = userBookedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and is never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout params from it. Attaching is done
    // separately below, so the returned root stays the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.booking_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Labeled block: any null lookup breaks out with id still holding the id that failed, so the
    // exception after the block can name it; only the first missing view is reported.
    missingId: {
      id = R.id.hourText;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.userBookedView;
      TextView userBookedView = ViewBindings.findChildViewById(rootView, id);
      if (userBookedView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even when all
      // four children were found.
      return new BookingProgressBarBinding((LinearLayout) rootView, hourText, progress,
          progressText, userBookedView);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
