/*
 * Checks that DataHolder holds both a vehicle and a price, puts them into the header and waits for
 * a card. Continue first asks Stripe for a payment method, and startRental is called only from
 * that call's success branch, so a rental start is sent only after a payment method exists.
 * startRental sends the start action and, on "success", saves the rental values before it opens
 * RentalPaymentSuccessView. showNotStarted is the shared failure path for the Stripe call and the
 * server call alike.
 */
package ee.jallebex.navicup.senddataandimage.Rental

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit

import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod

import ee.jallebex.navicup.senddataandimage.Custom.DataHolder
import ee.jallebex.navicup.senddataandimage.Custom.UtilsKt
import ee.jallebex.navicup.senddataandimage.MainActivity
import ee.jallebex.navicup.senddataandimage.R
import ee.jallebex.navicup.senddataandimage.databinding.RentalCardInsertBinding
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient
import ee.jallebex.navicup.senddataandimage.retrofit.ServerResults

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Card entry after the terms, for the vehicle and price in DataHolder. Stripe turns the card into
 * a payment method; only then does rental-action.php "start" begin the rental, and its keys go to
 * easyDb, where the timer bubble and RentalRideComplete read them.
 */
class RentalCardInsert : AppCompatActivity() {
    companion object {
        /**
         * Key used to create the Stripe client for each payment method request.
         */
        const val STRIPE_PUBLISHABLE_KEY = "YOUR_STRIPE_PUBLISHABLE_KEY"
    }

    private lateinit var binding: RentalCardInsertBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RentalCardInsertBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val vehicle = DataHolder.foundVehicle
        val vehiclePrice = DataHolder.foundVehiclePrice
        // If either value is missing, the screen closes before any button is wired.
        if (vehicle == null || vehiclePrice == null) {
            Toast.makeText(this, "Something went wrong, try again!", Toast.LENGTH_LONG).show()
            finish()
            return
        }

        // The header holds the vehicle name and its price until an error message replaces it.
        binding.headerMsg.text =
            getString(R.string.rental_card_insert_header, vehicle.name, vehiclePrice.price.toString())

        binding.backToMapBtn.setOnClickListener {
            finish()
        }

        binding.continueBtn.setOnClickListener {
            // The widget gives null params while the card input is not valid.
            val params = binding.cardWidget.paymentMethodCreateParams
            if (params == null) {
                binding.headerMsg.setText(R.string.rental_card_insert_invalid)
                return@setOnClickListener
            }
            // Disabled while Stripe and the server work, so repeated taps cannot create several
            // payment methods or rentals; showNotStarted enables it again.
            binding.continueBtn.isEnabled = false
            Stripe(applicationContext, STRIPE_PUBLISHABLE_KEY).createPaymentMethod(
                params,
                callback = object : ApiResultCallback<PaymentMethod> {
                    override fun onSuccess(result: PaymentMethod) {
                        // The new payment method's id is passed on as the payment token for the
                        // rental start.
                        startRental(vehicle, vehiclePrice, result.id)
                    }

                    override fun onError(e: Exception) {
                        showNotStarted(getString(R.string.rental_card_insert_unpaid))
                    }
                })
        }
    }

    /**
     * Shows the reason in the header and re-enables Continue, so the user can retry with the same
     * or another card.
     */
    private fun showNotStarted(message: String) {
        binding.headerMsg.text = message
        binding.continueBtn.isEnabled = true
    }

    private fun startRental(vehicle: VehicleDb, vehiclePrice: PriceDayDb, paymentToken: String?) {
        // The same start value goes to the server and into easyDb, so the stored start time
        // matches the one the server received.
        val startTime = UtilsKt.currentTimeSeconds()
        RestClient.get().rentalAction(
            "start",
            vehicle.id,
            0,
            vehicle.pointId,
            startTime,
            0,
            MainActivity.getUniqId(),
            vehiclePrice.price.toFloat(),
            paymentToken,
            null,
            DataHolder.rentalCode
        ).enqueue(object : Callback<ServerResults> {
            override fun onResponse(call: Call<ServerResults>, response: Response<ServerResults>) {
                val results = response.body()
                // On success the server's msg is the new rent id.
                if (results != null && results.status == "success") {
                    // edit applies the changes asynchronously; all six keys are written in one
                    // batch.
                    getSharedPreferences("easyDb", Context.MODE_PRIVATE).edit {
                        putLong("RENTAL_START_TIME", startTime)
                        putInt("RENTAL_EVENT_ID", vehicle.eventId)
                        putFloat("RENTAL_PRICE", vehiclePrice.price.toFloat())
                        putInt("RENTAL_POINT_ID", vehicle.pointId)
                        putInt("RENTAL_VEHICLE_ID", vehicle.id)
                        // A msg that is missing or is not an integer is stored as rent id 0.
                        putInt("RENTAL_RENT_ID", results.msg?.toIntOrNull() ?: 0)
                    }
                    // Finishing after the start means Back does not return to card entry.
                    startActivity(Intent(this@RentalCardInsert, RentalPaymentSuccessView::class.java))
                    finish()
                } else {
                    // Shows the server's msg when there is one, and the generic failure text
                    // otherwise.
                    showNotStarted(results?.msg ?: getString(R.string.rental_card_insert_failed))
                }
            }

            override fun onFailure(call: Call<ServerResults>, t: Throwable) {
                showNotStarted(getString(R.string.rental_card_insert_failed))
            }
        })
    }
}
