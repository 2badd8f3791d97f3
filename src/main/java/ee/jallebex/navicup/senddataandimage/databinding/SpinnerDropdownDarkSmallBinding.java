/*
 * Binds spinner_dropdown_dark_small, whose whole layout is one TextView root, so getRoot is the
 * only accessor. inflate creates the view detached and optionally adds it to parent before bind
 * checks it for null and casts it.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ee.jallebex.navicup.senddataandimage.R;

public final class SpinnerDropdownDarkSmallBinding implements ViewBinding {
  private final TextView rootView;

  private SpinnerDropdownDarkSmallBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SpinnerDropdownDarkSmallBinding inflate(LayoutInflater inflater) {
    // Passes null and false, so addView is never reached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  public static SpinnerDropdownDarkSmallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate hands back the TextView rather than parent.
    View root = inflater.inflate(R.layout.spinner_dropdown_dark_small, parent, false);
    // true requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpinnerDropdownDarkSmallBinding bind(View rootView) {
    // Sole guard, since nothing is looked up by id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    return new SpinnerDropdownDarkSmallBinding((TextView) rootView);
  }
}
