/*
 * Binds simple_spinner_item, a layout whose only view is a TextView root, so the binding holds
 * nothing but that root. inflate creates it detached and optionally adds it to parent; bind checks
 * for null and casts.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ee.jallebex.navicup.senddataandimage.R;

public final class SimpleSpinnerItemBinding implements ViewBinding {
  private final TextView rootView;

  private SimpleSpinnerItemBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SimpleSpinnerItemBinding inflate(LayoutInflater inflater) {
    // No parent, so the view gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static SimpleSpinnerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the TextView itself rather than parent.
    View root = inflater.inflate(R.layout.simple_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimpleSpinnerItemBinding bind(View rootView) {
    // The only check bind makes, since there are no child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here rather than a missing-view
    // error.
    return new SimpleSpinnerItemBinding((TextView) rootView);
  }
}
