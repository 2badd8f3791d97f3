/*
 * Binds gallery_view, a ConstraintLayout root with a header and a RecyclerView of images. Unlike
 * the other bindings here, the header is held as a nested DefaultHeaderBinding: bind finds the
 * header's root by ID and hands it to DefaultHeaderBinding.bind, so header views are reached
 * through headerLayout's own fields. inflate builds the tree and passes it to bind, which
 * otherwise throws with the first missing ID.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ee.jallebex.navicup.senddataandimage.R;

/**
 * <code>GalleryViewBinding</code> is class used for gallery view. It works like a proxy between your
 * layout and your code handling it.
 */
public final class GalleryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultHeaderBinding headerLayout;

  /**
   * The binding sets neither an adapter nor a layout manager on the RecyclerView; whatever it
   * needs comes from the layout XML or the caller.
   */
  @NonNull
  public final RecyclerView imagesList;

  private GalleryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultHeaderBinding headerLayout, @NonNull RecyclerView imagesList) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.imagesList = imagesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryViewBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.headerLayout;
      // Found as a plain View, because the nested binding, not this class, works with the header's
      // own root type.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs before imagesList is looked up, and there is no catch, so anything
      // DefaultHeaderBinding.bind throws propagates unchanged and surfaces before a missing
      // imagesList could be reported.
      DefaultHeaderBinding binding_headerLayout = DefaultHeaderBinding.bind(headerLayout);

      id = R.id.imagesList;
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both the header binding and the list
      // lookup succeed; any other root class throws ClassCastException.
      return new GalleryViewBinding((ConstraintLayout) rootView, binding_headerLayout, imagesList);
    }
    // A missing list is reported as "Missing required view with ID:
    // ee.jallebex.navicup.senddataandimage:id/imagesList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
