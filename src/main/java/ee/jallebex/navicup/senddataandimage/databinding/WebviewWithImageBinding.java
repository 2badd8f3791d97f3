/*
 * Binds the webview_with_image layout. inflate builds the tree and passes its root to bind, which
 * finds an ImageView under imgView and a WebView under webView. bind then wraps both with the
 * root, cast to ScrollView, or throws NullPointerException naming the first id it cannot find,
 * checking imgView first.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import ee.jallebex.navicup.senddataandimage.R;

public final class WebviewWithImageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final WebView webView;

  private WebviewWithImageBinding(@NonNull ScrollView rootView, @NonNull ImageView imgView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params, so the returned view is the
    // layout's own root, which bind casts to ScrollView.
    View root = inflater.inflate(R.layout.webview_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewWithImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a ScrollView throws
      // ClassCastException here instead of the missing-view error.
      return new WebviewWithImageBinding((ScrollView) rootView, imgView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
