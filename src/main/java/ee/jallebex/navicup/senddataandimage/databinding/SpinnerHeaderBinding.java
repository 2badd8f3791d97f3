/*
 * Binds spinner_header, a one-view layout whose root is a TextView, returned through getRoot.
 * inflate creates it detached and may add it to parent; bind only rejects null and casts.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ee.jallebex.navicup.senddataandimage.R;

public final class SpinnerHeaderBinding implements ViewBinding {
  private final TextView rootView;

  private SpinnerHeaderBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SpinnerHeaderBinding inflate(LayoutInflater inflater) {
    // Detached, parentless inflation; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static SpinnerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value the TextView, not parent.
    View root = inflater.inflate(R.layout.spinner_header, parent, false);
    // Requires parent non-null when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpinnerHeaderBinding bind(View rootView) {
    // Nothing else is validated here, because there are no child views to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a TextView.
    return new SpinnerHeaderBinding((TextView) rootView);
  }
}
