/*
 * Shows the rental end screen by loading a server page into a WebView, tagged with the stored
 * event and, when known, the found vehicle. Continue closes the screen.
 */
package ee.jallebex.navicup.senddataandimage.Rental

import android.os.Bundle
import android.webkit.WebView
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import ee.jallebex.navicup.senddataandimage.Custom.DataHolder
import ee.jallebex.navicup.senddataandimage.R

class RentalEndView : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rentals_layout_end)

        val authPrefs = getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)
        // The event id is 0 when none has been saved in preferences.
        val eventId = authPrefs.getInt("auth_eventId", 0)
        val vehicle = DataHolder.foundVehicle
        // A missing vehicle gives -1, and any id not above zero leaves vehicleID off the URL. For
        // example, id 17 appends &vehicleID=17, while null appends nothing.
        val vehicleId = vehicle?.id ?: -1
        val vehicleParam = if (vehicleId > 0) "&vehicleID=$vehicleId" else ""
        val url = "https://app.example/public/pages/webview/rentals.php?type=rentals-end-msg&eventID=$eventId$vehicleParam"
        val webView = findViewById<WebView>(R.id.endViewWebView)
        webView.loadUrl(url)

        val continueButton = findViewById<Button>(R.id.continueButton)
        continueButton.setOnClickListener {
            finish()
        }
    }
}
