/*
 * Binds the indoor_qr_scanner layout: a RelativeLayout root with a refocus button, a
 * DecoratedBarcodeView from the journeyapps barcode scanner library, and a status text view. The
 * inflate overloads inflate the layout, optionally attach it, and delegate to bind. bind finds the
 * three children by ID in order and either returns a binding holding all of them or throws, naming
 * the first one missing.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import ee.jallebex.navicup.senddataandimage.R;

public final class IndoorQrScannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button refocusBtn;

    @NonNull
    public final DecoratedBarcodeView zxingBarcodeScanner;

    @NonNull
    public final TextView zxingStatusView;

    /**
     * Private; instances come only from bind after all three views are found.
     */
    private IndoorQrScannerBinding(@NonNull RelativeLayout rootView, @NonNull Button refocusBtn,
            @NonNull DecoratedBarcodeView zxingBarcodeScanner, @NonNull TextView zxingStatusView) {
        this.rootView = rootView;
        this.refocusBtn = refocusBtn;
        this.zxingBarcodeScanner = zxingBarcodeScanner;
        this.zxingStatusView = zxingStatusView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndoorQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndoorQrScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does so only when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.indoor_qr_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndoorQrScannerBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found.
        int id;
        // Before each lookup id takes that view's ID, so leaving the block keeps the first
        // failure. If refocusBtn is found but the barcode view is not, the zxingStatusView lookup
        // is skipped and the message names zxingBarcodeScanner.
        missingId: {
            id = R.id.refocusBtn;
            Button refocusBtn = ViewBindings.findChildViewById(rootView, id);
            if (refocusBtn != null) {
                id = R.id.zxingBarcodeScanner;
                // The barcode view is fetched by ID with the inferred library type; a view with
                // this ID but of another type fails with ClassCastException, not with a missing-ID
                // error.
                DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
                if (zxingBarcodeScanner != null) {
                    id = R.id.zxingStatusView;
                    TextView zxingStatusView = ViewBindings.findChildViewById(rootView, id);
                    if (zxingStatusView != null) {
                        // The root must be a RelativeLayout, or the cast throws
                        // ClassCastException.
                        return new IndoorQrScannerBinding((RelativeLayout) rootView, refocusBtn,
                                zxingBarcodeScanner, zxingStatusView);
                    }
                }
            }
            break missingId;
        }
        // Converts the integer ID into a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
