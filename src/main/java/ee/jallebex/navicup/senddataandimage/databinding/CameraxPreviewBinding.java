/*
 * Binds the camerax_preview layout to seventeen typed view fields plus the private root. Both
 * inflate methods end in bind, which searches the root for sixteen child IDs in a fixed order and
 * throws a NullPointerException naming the first one absent. cameraLayout is not searched for but
 * set to the root itself, so two fields hold the same view. The binding has no state beyond these
 * final references, and holding it keeps the whole inflated hierarchy reachable.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ee.jallebex.navicup.senddataandimage.R;

public final class CameraxPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind stores the same cast root here and in
   * cameraLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView bottomEventNameViewHorizontal;

  public final TextView bottomEventNameViewVertical;

  public final ConstraintLayout bottomLayout;

  /**
   * Same object as rootView, because bind assigns the root here instead of looking up a child, so
   * changes through either reference reach one view.
   */
  public final ConstraintLayout cameraLayout;

  /**
   * A CameraX PreviewView; bind only finds it and sets up no camera use case or surface on it.
   */
  public final PreviewView cameraPreview;

  public final ImageButton cameraSwitchBtn;

  public final ImageButton captureBtn;

  public final ImageButton closeBtn;

  public final ImageView companionImageView;

  public final ImageButton filterBtn;

  /**
   * bind sets no adapter or layout manager on this list; it holds only the view found under
   * filter_options.
   */
  public final RecyclerView filterOptions;

  public final ImageView filterView;

  public final ImageButton flashTglBtn;

  public final TextView itemNameView;

  public final ProgressBar loadingPb;

  public final ImageButton settingsBtn;

  public final TextView topPointNameView;

  private CameraxPreviewBinding(ConstraintLayout rootView,
      TextView bottomEventNameViewHorizontal, TextView bottomEventNameViewVertical,
      ConstraintLayout bottomLayout, ConstraintLayout cameraLayout,
      PreviewView cameraPreview, ImageButton cameraSwitchBtn, ImageButton captureBtn,
      ImageButton closeBtn, ImageView companionImageView, ImageButton filterBtn,
      RecyclerView filterOptions, ImageView filterView, ImageButton flashTglBtn,
      TextView itemNameView, ProgressBar loadingPb, ImageButton settingsBtn,
      TextView topPointNameView) {
    this.rootView = rootView;
    this.bottomEventNameViewHorizontal = bottomEventNameViewHorizontal;
    this.bottomEventNameViewVertical = bottomEventNameViewVertical;
    this.bottomLayout = bottomLayout;
    this.cameraLayout = cameraLayout;
    this.cameraPreview = cameraPreview;
    this.cameraSwitchBtn = cameraSwitchBtn;
    this.captureBtn = captureBtn;
    this.closeBtn = closeBtn;
    this.companionImageView = companionImageView;
    this.filterBtn = filterBtn;
    this.filterOptions = filterOptions;
    this.filterView = filterView;
    this.flashTglBtn = flashTglBtn;
    this.itemNameView = itemNameView;
    this.loadingPb = loadingPb;
    this.settingsBtn = settingsBtn;
    this.topPointNameView = topPointNameView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflated root carries no container layout parameters and stays
   * detached.
   */
  public static CameraxPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraxPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to addView so that bind receives the layout root rather than the parent
    // the inflater would return when attaching; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.camerax_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraxPreviewBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; if, say, filter_btn is missing,
      // nine lookups succeed first and the remaining seven are skipped.
      id = R.id.bottom_event_name_view_horizontal;
      TextView bottomEventNameViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (bottomEventNameViewHorizontal == null) {
        break missingId;
      }

      id = R.id.bottom_event_name_view_vertical;
      TextView bottomEventNameViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (bottomEventNameViewVertical == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // No lookup or null check is done here: ViewBindings.findChildViewById searches only the
      // root's descendants, so the root is taken by direct cast. id keeps the bottom_layout value
      // until the next assignment, which does not matter because no break can happen in between.
      ConstraintLayout cameraLayout = (ConstraintLayout) rootView;

      id = R.id.camera_preview;
      // The found view is cast to the declared type on assignment, so a view with this ID but
      // another class throws ClassCastException rather than reaching the null check.
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_switch_btn;
      ImageButton cameraSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchBtn == null) {
        break missingId;
      }

      id = R.id.capture_btn;
      ImageButton captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.companion_image_view;
      ImageView companionImageView = ViewBindings.findChildViewById(rootView, id);
      if (companionImageView == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      ImageButton filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.filter_options;
      RecyclerView filterOptions = ViewBindings.findChildViewById(rootView, id);
      if (filterOptions == null) {
        break missingId;
      }

      id = R.id.filter_view;
      ImageView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.flash_tgl_btn;
      ImageButton flashTglBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashTglBtn == null) {
        break missingId;
      }

      id = R.id.item_name_view;
      TextView itemNameView = ViewBindings.findChildViewById(rootView, id);
      if (itemNameView == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      ImageButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.top_point_name_view;
      TextView topPointNameView = ViewBindings.findChildViewById(rootView, id);
      if (topPointNameView == null) {
        break missingId;
      }

      // rootView is cast again for the root field; this cast and the earlier one succeed or fail
      // together, so cameraLayout and the root always refer to the same object.
      return new CameraxPreviewBinding((ConstraintLayout) rootView, bottomEventNameViewHorizontal,
          bottomEventNameViewVertical, bottomLayout, cameraLayout, cameraPreview, cameraSwitchBtn,
          captureBtn, closeBtn, companionImageView, filterBtn, filterOptions, filterView,
          flashTglBtn, itemNameView, loadingPb, settingsBtn, topPointNameView);
    }
    // By this point id holds the ID whose lookup returned null, so the message names exactly one
    // view, the first missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
