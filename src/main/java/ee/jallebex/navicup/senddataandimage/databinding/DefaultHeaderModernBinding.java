/*
 * Binds the default_header_modern layout to a back button, a title text and its ConstraintLayout
 * root. The two inflate methods create the layout and pass it to bind. bind finds back_btn and
 * then title_text and throws a NullPointerException naming the first one absent. headerLayout is
 * the root itself, so no third lookup is needed.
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

public final class DefaultHeaderModernBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton backBtn;

  public final ConstraintLayout headerLayout;

  /**
   * Found under title_text, unlike the header_text ID the other header bindings look up.
   */
  public final TextView titleText;

  private DefaultHeaderModernBinding(ConstraintLayout rootView, ImageButton backBtn,
      ConstraintLayout headerLayout, TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without container layout parameters, since no parent is passed.
   */
  public static DefaultHeaderModernBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DefaultHeaderModernBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; addView then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.default_header_modern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DefaultHeaderModernBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A miss here breaks out with id still set to back_btn, so title_text is never looked up.
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The root is cast into headerLayout directly, because the child lookup helper never matches
      // the view it searches from.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DefaultHeaderModernBinding((ConstraintLayout) rootView, backBtn, headerLayout,
          titleText);
    }
    // The error names one ID, the first whose lookup returned null; for example, title_text when
    // only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
