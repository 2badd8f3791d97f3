/*
 * Inflates the download_offline_map layout, or wraps a view already inflated from it, and keeps
 * typed references to its LinearLayout root and two buttons. Both inflate overloads pass the tree
 * to bind. bind finds cancelBtn and then downloadBtn by ID and throws a NullPointerException
 * naming the first one missing, so a returned binding always holds both.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class DownloadOfflineMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button downloadBtn;

  private DownloadOfflineMapBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button downloadBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.downloadBtn = downloadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadOfflineMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the root is added by addView only when attachToParent is true, which
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.download_offline_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadOfflineMapBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If cancelBtn is found but downloadBtn is not, id holds R.id.downloadBtn when the block
    // exits.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      Button downloadBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is a LinearLayout.
      return new DownloadOfflineMapBinding((LinearLayout) rootView, cancelBtn, downloadBtn);
    }
    // The resource name replaces the integer ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
