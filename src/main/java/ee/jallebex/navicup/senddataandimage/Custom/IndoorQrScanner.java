/*
 * Hosts a ZXing barcode scanner view in a custom layout and hands its lifecycle to a
 * CaptureManager. The manager reads the scan options from the launching intent, runs the decoding
 * and returns the result to the caller. Each lifecycle and permission callback forwards to the
 * manager, and scanning only pauses, resumes and restores state correctly while those calls stay
 * in place. The activity also listens for torch changes, so switchFlashlight can toggle the light
 * from its last known state.
 */
package ee.jallebex.navicup.senddataandimage.Custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import ee.jallebex.navicup.senddataandimage.R;

public class IndoorQrScanner extends Activity implements DecoratedBarcodeView.TorchListener {

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    private ViewfinderView viewfinderView;
    /**
     * Kept in step by onTorchOn and onTorchOff, not by switchFlashlight itself.
     */
    private boolean torchOn;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indoor_qr_scanner);

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        barcodeScannerView.setTorchListener(this);
        viewfinderView = findViewById(R.id.zxing_viewfinder_view);
        capture = new CaptureManager(this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // With this off, the manager shows no dialog when the camera permission is missing.
        capture.setShowMissingCameraPermissionDialog(false);
        // Starts decoding in the manager, which handles the scan result.
        capture.decode();
        changeLaserVisibility(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first; only keys it does not consume reach the default
        // handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    /**
     * Required by TorchListener. The torch state is kept so the switch can toggle it.
     */
    @Override
    public void onTorchOn() {
        torchOn = true;
    }

    @Override
    public void onTorchOff() {
        torchOn = false;
    }

    /**
     * The View parameter fits a layout onClick handler; the torch callbacks update torchOn, so the
     * next tap reverses the current state.
     */
    public void switchFlashlight(View view) {
        if (torchOn) {
            barcodeScannerView.setTorchOff();
        } else {
            barcodeScannerView.setTorchOn();
        }
    }

    public void changeLaserVisibility(boolean visible) {
        viewfinderView.setLaserVisibility(visible);
    }

}
