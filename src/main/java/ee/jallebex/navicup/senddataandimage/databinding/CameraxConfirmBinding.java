/*
 * Binds the camerax_confirm layout to typed view fields so callers reach its eight child views
 * without their own lookups. Either inflate method creates the layout and passes its root to bind;
 * a caller can also call bind directly with a view it inflated elsewhere. bind looks up each child
 * by ID in a fixed order and throws on the first one missing, so every public field of a returned
 * binding is non-null. The object keeps only final references to views inside one hierarchy, and
 * getRoot returns the top of that hierarchy for use as a content view or child.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class CameraxConfirmBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  private final ConstraintLayout rootView;

  public final CheckBox allowSharingCb;

  public final ImageButton cancelBtn;

  public final TextView centerTextView;

  public final Button confirmBtn;

  public final TextView itemNameView;

  public final ProgressBar loadingPb;

  public final ImageView previewView;

  public final ImageButton shareBtn;

  private CameraxConfirmBinding(ConstraintLayout rootView, CheckBox allowSharingCb,
      ImageButton cancelBtn, TextView centerTextView, Button confirmBtn,
      TextView itemNameView, ProgressBar loadingPb, ImageView previewView,
      ImageButton shareBtn) {
    this.rootView = rootView;
    this.allowSharingCb = allowSharingCb;
    this.cancelBtn = cancelBtn;
    this.centerTextView = centerTextView;
    this.confirmBtn = confirmBtn;
    this.itemNameView = itemNameView;
    this.loadingPb = loadingPb;
    this.previewView = previewView;
    this.shareBtn = shareBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere until the caller adds it.
   */
  public static CameraxConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraxConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, because attaching there would make it return the
    // parent rather than the layout root that bind needs; addView does the attaching instead, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.camerax_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraxConfirmBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so the first null breaks out with id naming
    // that view and skips all later lookups; for example, if confirm_btn is absent, the first
    // three lookups succeed and the error names confirm_btn.
    missingId: {
      id = R.id.allow_sharing_cb;
      CheckBox allowSharingCb = ViewBindings.findChildViewById(rootView, id);
      if (allowSharingCb == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.center_text_view;
      TextView centerTextView = ViewBindings.findChildViewById(rootView, id);
      if (centerTextView == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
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

      id = R.id.preview_view;
      ImageView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new CameraxConfirmBinding((ConstraintLayout) rootView, allowSharingCb, cancelBtn,
          centerTextView, confirmBtn, itemNameView, loadingPb, previewView, shareBtn);
    }
    // getResourceName turns the numeric ID into its full package:type/name string, which makes the
    // thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
