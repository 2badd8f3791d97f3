/*
 * Binds qr_scanner_barcode, whose views are inflated straight into a caller-given parent instead
 * of under a root of their own. The binding's root is therefore that parent, and bind searches it
 * for the barcode surface and viewfinder from the journeyapps scanner library. Unlike the other
 * bindings in this package, it has no parent-less inflate and never casts its root.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import ee.jallebex.navicup.senddataandimage.R;

public final class QrScannerBarcodeBinding implements ViewBinding {
  /**
   * Plain View instead of a layout type, since the root is whatever container the caller passed
   * in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final ViewfinderView zxingViewfinderView;

  private QrScannerBarcodeBinding(@NonNull View rootView,
      @NonNull BarcodeView zxingBarcodeSurface, @NonNull ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScannerBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced at runtime, and the two-argument inflate
    // below needs a container to add the views to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the content to parent; its return
    // value is ignored and parent is bound instead.
    inflater.inflate(R.layout.qr_scanner_barcode, parent);
    // bind searches all of parent's children, not only the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static QrScannerBarcodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View that contains both ids can serve as the root.
      return new QrScannerBarcodeBinding(rootView, zxingBarcodeSurface, zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
