/*
 * Binds the rental_camerax_preview layout, whose ConstraintLayout root holds a camera PreviewView,
 * capture, close, flash and switch image buttons, a nested ConstraintLayout and a progress bar.
 * Both inflate overloads create the tree and delegate to bind. bind resolves all seven children in
 * a fixed order and calls the private constructor only after that, so a built instance never has a
 * null field. Callers keep the instance and reach the views through its fields, and getRoot gives
 * the view to put on screen.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class RentalCameraxPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cameraFlashTgl;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageButton cameraSwitchBtn;

  @NonNull
  public final ImageButton captureBtn;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ConstraintLayout leftSideLayout;

  @NonNull
  public final ProgressBar loadingPb;

  private RentalCameraxPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cameraFlashTgl, @NonNull PreviewView cameraPreview,
      @NonNull ImageButton cameraSwitchBtn, @NonNull ImageButton captureBtn,
      @NonNull ImageButton closeBtn, @NonNull ConstraintLayout leftSideLayout,
      @NonNull ProgressBar loadingPb) {
    this.rootView = rootView;
    this.cameraFlashTgl = cameraFlashTgl;
    this.cameraPreview = cameraPreview;
    this.cameraSwitchBtn = cameraSwitchBtn;
    this.captureBtn = captureBtn;
    this.closeBtn = closeBtn;
    this.leftSideLayout = leftSideLayout;
    this.loadingPb = loadingPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalCameraxPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalCameraxPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching. The inflater still uses parent to build
    // layout params for the root, and the explicit addView below does the attaching, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.rental_camerax_preview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalCameraxPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field declaration order. The first one that returns null breaks out of the
    // block, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.camera_flash_tgl;
      ImageButton cameraFlashTgl = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlashTgl == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_switch_btn;
      ImageButton cameraSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchBtn == null) {
        break missingId;
      }

      id = R.id.captureBtn;
      ImageButton captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.leftSideLayout;
      ConstraintLayout leftSideLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftSideLayout == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      return new RentalCameraxPreviewBinding((ConstraintLayout) rootView, cameraFlashTgl,
          cameraPreview, cameraSwitchBtn, captureBtn, closeBtn, leftSideLayout, loadingPb);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
