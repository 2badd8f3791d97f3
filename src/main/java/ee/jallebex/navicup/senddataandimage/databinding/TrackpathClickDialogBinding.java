/*
 * Holds typed references to the views of the trackpath_click_dialog layout, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and then pass its root to bind, and
 * bind can also be called directly on a root that is already inflated. bind finds each required
 * child by id and builds the object only when all four are present. The header part is wrapped in
 * its own DefaultHeaderBinding, so its views are reached through includeLayout. If a child is
 * missing, binding stops with a NullPointerException that names the absent id.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class TrackpathClickDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Built by DefaultHeaderBinding.bind from the view found under include_layout, so the header's
   * own required children are checked at the same moment.
   */
  @NonNull
  public final DefaultHeaderBinding includeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  private TrackpathClickDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull DefaultHeaderBinding includeLayout, @NonNull ScrollView scrollView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.includeLayout = includeLayout;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackpathClickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackpathClickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent,
    // which is what bind needs. Attaching is then done by hand, so a true flag with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.trackpath_click_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackpathClickDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so after a break it still names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      DefaultHeaderBinding binding_includeLayout = DefaultHeaderBinding.bind(includeLayout);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast depends on the layout root being a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TrackpathClickDialogBinding((LinearLayout) rootView, imageView,
          binding_includeLayout, scrollView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
