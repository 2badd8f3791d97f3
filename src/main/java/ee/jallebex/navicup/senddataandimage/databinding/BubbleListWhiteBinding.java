/*
 * Binds the bubble_list_white layout, whose root is itself a TextView. The text field and
 * getRoot() return the same object. bind performs no id lookup, so binding can fail only on a null
 * root or a view that is not a TextView.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ee.jallebex.navicup.senddataandimage.R;

public final class BubbleListWhiteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private BubbleListWhiteBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleListWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleListWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here returns the TextView root directly; the separate addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bubble_list_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleListWhiteBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as the text view. A non-TextView root throws a ClassCastException here.
    TextView text = (TextView) rootView;

    return new BubbleListWhiteBinding((TextView) rootView, text);
  }
}
