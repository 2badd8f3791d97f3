/*
 * Binds the default_header layout to a back button, a header text and the root ConstraintLayout.
 * Both inflate methods funnel into bind, which looks up back_btn then header_text. bind throws a
 * NullPointerException naming the first missing one. headerLayout is filled with the root itself,
 * so it and getRoot return the same view.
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

public final class DefaultHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton backBtn;

  public final ConstraintLayout headerLayout;

  public final TextView headerText;

  private DefaultHeaderBinding(ConstraintLayout rootView, ImageButton backBtn,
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
   * Passing null for the parent leaves the inflated root without parent layout parameters and
   * detached.
   */
  public static DefaultHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DefaultHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is honoured by addView after inflation, not by the inflater, so bind always
    // gets the layout root; a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.default_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DefaultHeaderBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Setting id before each search lets the error path report which lookup failed without
      // keeping separate state.
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // No lookup here because ViewBindings.findChildViewById skips the view it is given; the cast
      // makes headerLayout the same object as rootView.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new DefaultHeaderBinding((ConstraintLayout) rootView, backBtn, headerLayout,
          headerText);
    }
    // Reached only by a break, when id holds the ID that returned null; getResourceName turns it
    // into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
