/*
 * Binds simple_spinner_dropdown_dark, whose root view is itself a TextView, so no child lookup is
 * needed. bind takes the root as-is, and both text and getRoot() refer to that one object.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ee.jallebex.navicup.senddataandimage.R;

public final class SimpleSpinnerDropdownDarkBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView text;

  private SimpleSpinnerDropdownDarkBinding(TextView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SimpleSpinnerDropdownDarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SimpleSpinnerDropdownDarkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the TextView itself comes back; attaching to parent happens afterwards
    // only when asked, and then needs parent non-null.
    View root = inflater.inflate(R.layout.simple_spinner_dropdown_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimpleSpinnerDropdownDarkBinding bind(View rootView) {
    // With no lookups to fail, this explicit check is the only guard, turning a null root into a
    // named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view; a root of another type throws ClassCastException here.
    TextView text = (TextView) rootView;

    return new SimpleSpinnerDropdownDarkBinding((TextView) rootView, text);
  }
}
