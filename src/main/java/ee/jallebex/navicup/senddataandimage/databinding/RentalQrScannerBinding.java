/*
 * Binds the rental_qr_scanner layout: a RelativeLayout root with a DecoratedBarcodeView from the
 * journeyapps ZXing scanner library, a status text, a flashlight image button and an enter-ID
 * button. inflate produces the tree, and bind looks up the four children. bind builds the instance
 * only when all four are present, so every field is non-null.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import ee.jallebex.navicup.senddataandimage.R;

public final class RentalQrScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button enterIdBtn;

  @NonNull
  public final ImageButton flashlightTglBtn;

  /**
   * Found by R.id.zxing_barcode_scanner. The binding only holds the view; starting or pausing
   * scanning is done by code using it.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  @NonNull
  public final TextView zxingStatusView;

  private RentalQrScannerBinding(@NonNull RelativeLayout rootView, @NonNull Button enterIdBtn,
      @NonNull ImageButton flashlightTglBtn, @NonNull DecoratedBarcodeView zxingBarcodeScanner,
      @NonNull TextView zxingStatusView) {
    this.rootView = rootView;
    this.enterIdBtn = enterIdBtn;
    this.flashlightTglBtn = flashlightTglBtn;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
    this.zxingStatusView = zxingStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is not attached and has no parent for
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rental_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalQrScannerBinding bind(@NonNull View rootView) {
    int id;
    // The order is enterIdBtn, flashlightTglBtn, zxing_barcode_scanner, zxing_status_view. A
    // layout missing two of them reports only the earlier one.
    missingId: {
      id = R.id.enterIdBtn;
      Button enterIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterIdBtn == null) {
        break missingId;
      }

      id = R.id.flashlightTglBtn;
      ImageButton flashlightTglBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashlightTglBtn == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.zxing_status_view;
      TextView zxingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (zxingStatusView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new RentalQrScannerBinding((RelativeLayout) rootView, enterIdBtn, flashlightTglBtn,
          zxingBarcodeScanner, zxingStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, which ends in
    // id/zxing_status_view when that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
