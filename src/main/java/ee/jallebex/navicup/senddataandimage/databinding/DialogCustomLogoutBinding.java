/*
 * Binds the dialog_custom_logout layout, a LinearLayout root, to eleven typed views: three
 * buttons, a rating bar, an image, several texts and two nested layouts. Both inflate methods pass
 * the inflated root to bind, which searches for each of the eleven IDs in a fixed order and throws
 * a NullPointerException naming the first one missing. Unlike the header bindings, every layout
 * field here is a child found by ID, not the root itself, so no field shares its object with
 * rootView.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import ee.jallebex.navicup.senddataandimage.R;

public final class DialogCustomLogoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button cancelBtn;

  public final ImageView companionImage;

  /**
   * A LinearLayout found by ID under the root, distinct from rootView even though both have the
   * same type.
   */
  public final LinearLayout companionLayout;

  public final TextView companionText;

  /**
   * The rating bar is only found here; its rating value and listeners are left to the caller.
   */
  public final RatingBar eventRatingBar;

  public final LinearLayout eventRatingLayout;

  public final TextView eventRatingText;

  public final Button homeBtn;

  public final TextView moreText;

  public final Button shareBtn;

  public final TextView textViewHeader;

  private DialogCustomLogoutBinding(LinearLayout rootView, Button cancelBtn,
      ImageView companionImage, LinearLayout companionLayout, TextView companionText,
      RatingBar eventRatingBar, LinearLayout eventRatingLayout, TextView eventRatingText,
      Button homeBtn, TextView moreText, Button shareBtn, TextView textViewHeader) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.companionImage = companionImage;
    this.companionLayout = companionLayout;
    this.companionText = companionText;
    this.eventRatingBar = eventRatingBar;
    this.eventRatingLayout = eventRatingLayout;
    this.eventRatingText = eventRatingText;
    this.homeBtn = homeBtn;
    this.moreText = moreText;
    this.shareBtn = shareBtn;
    this.textViewHeader = textViewHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing null as parent gives a detached root without parent layout parameters.
   */
  public static DialogCustomLogoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCustomLogoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is not asked to attach, which keeps the returned view the layout root for bind;
    // attaching is then done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCustomLogoutBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Eleven lookups run in declaration order; a missing home_btn, for example, stops after
      // seven succeed and leaves the last three unchecked.
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.companion_image;
      ImageView companionImage = ViewBindings.findChildViewById(rootView, id);
      if (companionImage == null) {
        break missingId;
      }

      id = R.id.companion_layout;
      // Nested layouts are found like any other child; the cast on assignment requires the view
      // with this ID to be a LinearLayout.
      LinearLayout companionLayout = ViewBindings.findChildViewById(rootView, id);
      if (companionLayout == null) {
        break missingId;
      }

      id = R.id.companion_text;
      TextView companionText = ViewBindings.findChildViewById(rootView, id);
      if (companionText == null) {
        break missingId;
      }

      id = R.id.event_rating_bar;
      RatingBar eventRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (eventRatingBar == null) {
        break missingId;
      }

      id = R.id.event_rating_layout;
      LinearLayout eventRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventRatingLayout == null) {
        break missingId;
      }

      id = R.id.event_rating_text;
      TextView eventRatingText = ViewBindings.findChildViewById(rootView, id);
      if (eventRatingText == null) {
        break missingId;
      }

      id = R.id.home_btn;
      Button homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.share_btn;
      // The found view must be a Button or a subclass; a view of another class with this ID throws
      // ClassCastException instead of the missing-view error.
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; the nested layouts were found separately and
      // are not the same objects as rootView.
      return new DialogCustomLogoutBinding((LinearLayout) rootView, cancelBtn, companionImage,
          companionLayout, companionText, eventRatingBar, eventRatingLayout, eventRatingText,
          homeBtn, moreText, shareBtn, textViewHeader);
    }
    // Only reached by a break, when id holds the first ID whose lookup returned null;
    // getResourceName gives its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
