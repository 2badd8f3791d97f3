/*
 * Binds simple_spinner_item_dark, a single-view layout whose root is a TextView, exposed only
 * through getRoot. inflate builds it detached, attaches it when asked, and passes it to bind,
 * which rejects null and casts.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ee.jallebex.navicup.senddataandimage.R;

public final class SimpleSpinnerItemDarkBinding implements ViewBinding {
  private final TextView rootView;

  private SimpleSpinnerItemDarkBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SimpleSpinnerItemDarkBinding inflate(LayoutInflater inflater) {
    // Detached inflation without a parent; the caller places getRoot() later.
    return inflate(inflater, null, false);
  }

  public static SimpleSpinnerItemDarkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Returns the inflated TextView, not parent, because attachToRoot is false; attaching is
    // handled just below.
    View root = inflater.inflate(R.layout.simple_spinner_item_dark, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimpleSpinnerItemDarkBinding bind(View rootView) {
    // No ids are looked up, so null is the only failure bind reports by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast of the root itself; another root type throws ClassCastException.
    return new SimpleSpinnerItemDarkBinding((TextView) rootView);
  }
}
