/*
 * Holds typed references to the views of the trackpath_list_dialog layout, whose root is a
 * ConstraintLayout and which contains buttons, a Spinner, a RecyclerView and a TextView. Callers
 * get an instance from one of the two inflate methods or from bind on a root they already have,
 * and all of these routes end in bind. bind looks up the nine children in a fixed order and builds
 * the object only when every one is found. Once constructed, the fields never change and none of
 * them is null, so callers can use them without checks.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ee.jallebex.navicup.senddataandimage.R;

public final class TrackpathListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeSelectAll;

  @NonNull
  public final ConstraintLayout btnList;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final Spinner btnTolerance;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView textView;

  private TrackpathListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeSelectAll, @NonNull ConstraintLayout btnList,
      @NonNull Button btnSelectAll, @NonNull Spinner btnTolerance, @NonNull Button cancelBtn,
      @NonNull ConstraintLayout constraintLayout3, @NonNull RecyclerView listView,
      @NonNull Button okBtn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnDeSelectAll = btnDeSelectAll;
    this.btnList = btnList;
    this.btnSelectAll = btnSelectAll;
    this.btnTolerance = btnTolerance;
    this.cancelBtn = cancelBtn;
    this.constraintLayout3 = constraintLayout3;
    this.listView = listView;
    this.okBtn = okBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackpathListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackpathListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that it, not the parent, is handed to bind. Attaching is
    // done by hand afterwards, so a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.trackpath_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackpathListDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order from btn_deSelectAll to textView, and the first one that
    // returns null leaves the block. Only one missing view is reported per call: if both ok_btn
    // and textView are absent, the message names ok_btn.
    missingId: {
      id = R.id.btn_deSelectAll;
      Button btnDeSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_list;
      ConstraintLayout btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btn_selectAll;
      Button btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_tolerance;
      Spinner btnTolerance = ViewBindings.findChildViewById(rootView, id);
      if (btnTolerance == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException even when all children are found.
      return new TrackpathListDialogBinding((ConstraintLayout) rootView, btnDeSelectAll, btnList,
          btnSelectAll, btnTolerance, cancelBtn, constraintLayout3, listView, okBtn, textView);
    }
    // getResourceName turns the int id left from the failed step into its full resource name,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
