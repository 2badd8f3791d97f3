/*
 * Binds the default_back_header layout, a ConstraintLayout root with a back button and a header
 * text, to typed fields. Either inflate path hands the root to bind. bind looks up back_btn and
 * then header_text and throws a NullPointerException naming whichever is missing first.
 * headerLayout is the root itself rather than a separate child.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class DefaultBackHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton backBtn;

  public final ConstraintLayout headerLayout;

  public final TextView headerText;

  private DefaultBackHeaderBinding(ConstraintLayout rootView, ImageButton backBtn,
      ConstraintLayout headerLayout, TextView headerText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without container layout parameters and is not
   * attached.
   */
  public static DefaultBackHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DefaultBackHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the value returned is the layout root that bind needs;
    // attaching happens through addView, which throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.default_back_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DefaultBackHeaderBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If back_btn is missing, id still holds its value at the break and header_text is never
      // searched.
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup helper scans only
      // descendants; headerLayout and rootView end up as one object.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new DefaultBackHeaderBinding((ConstraintLayout) rootView, backBtn, headerLayout,
          headerText);
    }
    // id names the first lookup that failed, for example header_text when only the text view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
