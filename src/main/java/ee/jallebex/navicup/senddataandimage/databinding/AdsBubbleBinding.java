/*
 * Wraps the ads_bubble layout, whose root is a plain View with no children looked up, so the
 * binding holds only that root. inflate builds the view and bind wraps it.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ee.jallebex.navicup.senddataandimage.R;

public final class AdsBubbleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AdsBubbleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes this call return the bubble root itself, which is what
    // bind stores.
    View root = inflater.inflate(R.layout.ads_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsBubbleBinding bind(@NonNull View rootView) {
    // bind only checks for null: a null rootView throws a NullPointerException with the message
    // "rootView". Any non-null view is accepted, whatever layout it came from.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdsBubbleBinding(rootView);
  }
}
