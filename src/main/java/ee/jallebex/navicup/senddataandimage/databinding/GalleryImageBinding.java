/*
 * Binds gallery_image, a FrameLayout root holding a background view and an ImageView, so one
 * gallery cell can be inflated and filled through two fields. inflate creates the tree, and bind
 * requires both IDs, returning the binding or throwing with the first missing resource name.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ee.jallebex.navicup.senddataandimage.R;

/**
 * <code>GalleryImageBinding</code> is the binder for the <code>gallery_image.xml</code> layout,
 * giving access to the image and its background view.
 */
public final class GalleryImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setBackground or setVisibility are available
   * without a cast, whatever class the layout declares for it.
   */
  @NonNull
  public final View bgImageView;

  /**
   * Looked up with R.id.imageView, the same constant EventGridItemNewBinding uses; each lookup is
   * scoped to its own rootView, so the two layouts do not interfere.
   */
  @NonNull
  public final ImageView imageView;

  private GalleryImageBinding(@NonNull FrameLayout rootView, @NonNull View bgImageView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added manually only when attachToParent is true,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryImageBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    // bgImageView is checked first, so if both views are absent the message names bgImageView.
    missingId: {
      id = R.id.bgImageView;
      View bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups; any other root class throws
      // ClassCastException instead of the missing-view message.
      return new GalleryImageBinding((FrameLayout) rootView, bgImageView, imageView);
    }
    // A missing image gives "Missing required view with ID:
    // ee.jallebex.navicup.senddataandimage:id/imageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
