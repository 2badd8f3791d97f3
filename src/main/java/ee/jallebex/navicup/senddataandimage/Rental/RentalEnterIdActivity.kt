/*
 * Lets the user look up a rental vehicle by numeric ID, either passed in through the "vehicleID"
 * extra or typed into a field, and asks the server whether it can be rented. The vehicle and
 * today's price are read from the local database on a background thread, and the server check then
 * runs from the UI thread. On "success" the vehicle and price go into DataHolder and
 * RentalTermsView opens. On "code-needed" the caller gets RESULT_OK with the event and vehicle
 * IDs. Any other status shows the server's message; each of these outcomes closes the activity.
 */
package ee.jallebex.navicup.senddataandimage.Rental

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ee.jallebex.navicup.senddataandimage.Custom.DataHolder
import ee.jallebex.navicup.senddataandimage.Custom.UtilsKt
import ee.jallebex.navicup.senddataandimage.R
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient
import ee.jallebex.navicup.senddataandimage.retrofit.ServerResults
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RentalEnterIdActivity :AppCompatActivity() {

    /**
     * Shared by the delayed automatic lookup and the confirm button. Both callers pass a string of
     * at least two digits or the intent extra as given.
     */
    private fun executeConfirmButtonFunctionality(enteredID: String) {
        // The database reads run on this one-off worker thread instead of the UI thread.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            val db = RentalDatabase.getDatabase(this)
            val rentalDAO = db.rentalDao()

            // Get the vehicle from the ID
            val foundVehicle = enteredID.toIntOrNull()?.let { rentalDAO.getVehicleById(it) }
            // A price is only looked up when a vehicle was found. A non-numeric ID such as "12a"
            // gives null from toIntOrNull and ends in the "not found" branch.
            val foundVehiclePrice = if (foundVehicle != null) {
                rentalDAO.getPriceByScheduleAndDay(foundVehicle.scheduleId, UtilsKt.getCurrentDay())
            } else {
                null
            }

            // Toasts, network callbacks and activity changes go back onto the UI thread.
            runOnUiThread {
                if (foundVehicle != null && foundVehiclePrice != null) {
                    val eventIdValue = foundVehicle.eventId
                    val vehicleIdValue = foundVehicle.id
                    DataHolder.rentalCode = "" // Reset the code
                    // The availability check always sends an empty code here.
                    RestClient.get().rentalAvailableCheck(
                        eventIdValue,
                        foundVehicle.pointId,
                        vehicleIdValue,
                        ""
                    ).enqueue(object : Callback<ServerResults> {
                        override fun onResponse(
                            call: Call<ServerResults>,
                            response: Response<ServerResults>
                        ) {
                            val results = response.body()
                            // A missing body, as with a non-2xx reply, shows the HTTP code but
                            // leaves the screen open for another try.
                            if (results != null) {
                                when (results.status) {
                                    "success" -> {
                                        // RentalPaymentSuccessView later reads the vehicle's event
                                        // and vehicle IDs from DataHolder.
                                        DataHolder.foundVehicle = foundVehicle
                                        DataHolder.foundVehiclePrice = foundVehiclePrice
                                        val intent = Intent(
                                            this@RentalEnterIdActivity,
                                            RentalTermsView::class.java
                                        )
                                        startActivity(intent)
                                        finish()
                                    }

                                    "code-needed" -> {
                                        DataHolder.foundVehicle = foundVehicle
                                        DataHolder.foundVehiclePrice = foundVehiclePrice
                                        // In this branch the caller receives the result and
                                        // handles the booking code; the terms screen is not
                                        // opened.
                                        DataHolder.currentType = "booking-code-needed"
                                        val resultIntent = Intent().apply {
                                            putExtra("eventId", eventIdValue)
                                            putExtra("vehicleId", vehicleIdValue)
                                        }
                                        setResult(RESULT_OK, resultIntent)
                                        finish()
                                    }

                                    else -> {
                                        Toast.makeText(
                                            this@RentalEnterIdActivity,
                                            results.msg,
                                            Toast.LENGTH_LONG
                                        ).show()
                                        finish()
                                    }
                                }
                            } else {
                                Toast.makeText(
                                    this@RentalEnterIdActivity,
                                    "Error: ${response.code()}",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                        // A network failure also keeps the activity open.
                        override fun onFailure(call: Call<ServerResults>, t: Throwable) {
                            Toast.makeText(
                                this@RentalEnterIdActivity,
                                "Error: $t",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    })
                } else {
                    // Reached when the ID is not numeric, no vehicle matches, or the vehicle's
                    // schedule has no price for the current day.
                    Toast.makeText(this, "Didn't find vehicle with given ID", Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }
        // shutdown lets the already submitted task finish and then releases the thread.
        executor.shutdown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rental_view_enter_id)

        val typedIdView = findViewById<EditText>(R.id.rental_view_manual_ID_input)
        val cancelButton = findViewById<Button>(R.id.rental_view_manual_ID_button_cancel)
        val confirmButton = findViewById<Button>(R.id.rental_view_manual_ID_button_enter)

        // An ID delivered in the intent is looked up automatically after a 150 ms delay on the
        // main looper, without waiting for the button.
        val enteredID = intent.getStringExtra("vehicleID")
        if(enteredID != null)
        {
            Handler(Looper.getMainLooper()).postDelayed({
                executeConfirmButtonFunctionality(enteredID)
            }, 150)
        }

        cancelButton.setOnClickListener {
            finish()
        }

        confirmButton.setOnClickListener {
            val enteredID = typedIdView.text.toString()
            // Accepts only IDs of two or more characters, all digits: "7" and "1a" are rejected,
            // while "07" is accepted and parsed later as 7.
            if(enteredID.length >= 2)
            {
                var isOnlyNumbers = true
                for(i in enteredID.indices)
                {
                    val c = enteredID[i]
                    if(Character.isDigit(c))
                    {
                        isOnlyNumbers = true
                    }
                    else
                    {
                        isOnlyNumbers = false
                        break
                    }
                }
                if(isOnlyNumbers)
                {
                    executeConfirmButtonFunctionality(enteredID)
                }
                else
                {
                    Toast.makeText(this, "Please enter a correct number", Toast.LENGTH_SHORT).show()
                }
            }
            else
            {
                Toast.makeText(this, "Please enter a correct number", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
