/*
 * Shows a payment confirmation page in a WebView for the vehicle stored in
 * DataHolder.foundVehicle. A button closes the screen. The rental bubble is attached while this
 * screen is in the foreground and detached when it is paused.
 */
package ee.jallebex.navicup.senddataandimage.Rental

import android.os.Bundle
import android.webkit.WebView
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ee.jallebex.navicup.senddataandimage.Custom.DataHolder
import ee.jallebex.navicup.senddataandimage.R

class RentalPaymentSuccessView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rental_view_payment_success)

        // These come from the vehicle stored by RentalEnterIdActivity after a successful
        // availability check.
        val eventID = DataHolder.foundVehicle?.eventId
        val vehicleID = DataHolder.foundVehicle?.id

        val webView = findViewById<WebView>(R.id.rental_view_payment_success_webview)
        webView.loadUrl("https://app.example/public/pages/webview/rentals.php?type=payment-success-msg&eventID=${eventID}&vehicleID=${vehicleID}")
        val button = findViewById<Button>(R.id.rental_view_payment_success_button)
        button.setOnClickListener {

            Toast.makeText(this, "Starting the rent...", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * The detach here is paired with the attach in onResume, so the bubble follows this activity's
     * visible lifetime.
     */
    override fun onPause() {
        super.onPause()
        RentalBubbleManager.detachBubbleFromActivity(this)
    }

    override fun onResume() {
        super.onResume()
        RentalBubbleManager.attachBubbleToActivity(this,null)
    }
}
