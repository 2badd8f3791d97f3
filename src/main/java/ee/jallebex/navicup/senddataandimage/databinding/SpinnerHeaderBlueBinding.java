/*
 * Binds spinner_header_blue, a layout made of a single TextView root, exposed through getRoot.
 * inflate builds it detached, adds it to parent on request and passes it to bind, which checks for
 * null and casts.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ee.jallebex.navicup.senddataandimage.R;

public final class SpinnerHeaderBlueBinding implements ViewBinding {
  private final TextView rootView;

  private SpinnerHeaderBlueBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SpinnerHeaderBlueBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the view has no container layout params yet.
    return inflate(inflater, null, false);
  }

  public static SpinnerHeaderBlueBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the TextView rather than parent.
    View root = inflater.inflate(R.layout.spinner_header_blue, parent, false);
    // A true flag assumes parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpinnerHeaderBlueBinding bind(View rootView) {
    // The only check bind performs, with no ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new SpinnerHeaderBlueBinding((TextView) rootView);
  }
}
