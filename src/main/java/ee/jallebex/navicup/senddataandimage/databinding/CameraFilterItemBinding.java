/*
 * Binds the camera_filter_item layout, whose root is an ImageView. The filterImage field and
 * getRoot() are the same object. No id lookup happens, so bind fails only on a null root or on a
 * root that is not an ImageView.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ee.jallebex.navicup.senddataandimage.R;

public final class CameraFilterItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView filterImage;

  private CameraFilterItemBinding(@NonNull ImageView rootView, @NonNull ImageView filterImage) {
    this.rootView = rootView;
    this.filterImage = filterImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation returns the ImageView root that bind wraps. Attaching
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.camera_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFilterItemBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException with the message "rootView". Otherwise the
    // root is cast directly, and a non-ImageView throws a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView filterImage = (ImageView) rootView;

    return new CameraFilterItemBinding((ImageView) rootView, filterImage);
  }
}
