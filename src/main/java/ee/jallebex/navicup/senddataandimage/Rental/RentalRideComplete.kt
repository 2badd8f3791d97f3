/*
 * Finishes a rental ride by uploading the ending photo with the stored rental data and showing a
 * summary of price, a distance figure and duration. Start time, price, vehicle id and rent id are
 * read from the "easyDb" shared preferences, so they must be set before this activity starts. A
 * parsed server reply clears most of those keys. The image path arrives in the IMAGE_URL_KEY extra
 * and is copied into a temporary file, which both network callbacks delete. From here the user
 * either goes on to RentalRideFeedback or closes the screen.
 */
package ee.jallebex.navicup.senddataandimage.Rental

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit

import ee.jallebex.navicup.senddataandimage.Custom.DataHolder
import ee.jallebex.navicup.senddataandimage.Custom.UtilsKt
import ee.jallebex.navicup.senddataandimage.MainActivity
import ee.jallebex.navicup.senddataandimage.R
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient
import ee.jallebex.navicup.senddataandimage.retrofit.ServerResults

import java.io.File

import kotlin.random.Random

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RentalRideComplete : AppCompatActivity() {
    companion object {
        /**
         * Intent extra name under which callers pass the local file path of the ending photo.
         */
        const val IMAGE_URL_KEY = "imageUrl"
    }

    /**
     * Assigned in onCreate before sendEndingDataToServer runs, which reads it.
     */
    private lateinit var easyDb: SharedPreferences

    /**
     * Builds a multipart photo part and posts an "ended" rental action asynchronously. The price
     * is recomputed here from the stored start time and the current time, separately from the
     * figure shown on screen.
     */
    private fun sendEndingDataToServer(imageUrl: String) {

        // Copy the image into a temporary file
        val imageUri = Uri.fromFile(File(imageUrl))
        // If the stream is null, the copy is skipped and the temporary file stays empty.
        val inputStream = contentResolver.openInputStream(imageUri)
        // Created in the default temp directory and removed only from the callbacks below.
        val tempFile = File.createTempFile("prefix", "suffix")
        inputStream?.use { input ->
            tempFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }

        // Create a RequestBody instance from the file
        val requestFile = tempFile.asRequestBody("image/jpeg".toMediaTypeOrNull())

        // Create a MultipartBody.Part instance from the requestFile
        val imagePart = MultipartBody.Part.createFormData("picture", tempFile.name, requestFile)

        // Each of these reads falls back to 0 when its key is missing.
        val rentalStartTime = easyDb.getLong("RENTAL_START_TIME", 0)
        val currentTime = UtilsKt.currentTimeSeconds()
        val rentalPrice = easyDb.getFloat("RENTAL_PRICE", 0F)
        val rentalPriceCalculated =
            RentalFunctions.calculatePriceNumber(rentalStartTime, currentTime, rentalPrice.toDouble())
        val rentalVehicleId = easyDb.getInt("RENTAL_VEHICLE_ID", 0)
        val rentalRentId = easyDb.getInt("RENTAL_RENT_ID", 0)

        // Arguments are positional: action, vehicle id, rent id, closest point id (0 when
        // DataHolder has none), start and end in seconds, device id, price, then the photo part
        // between two empty strings.
        RestClient.get().rentalAction(
            "ended",
            rentalVehicleId,
            rentalRentId,
            DataHolder.rentalClosestPointId ?: 0,
            rentalStartTime,
            currentTime,
            MainActivity.getUniqId(),
            rentalPriceCalculated.toFloat(),
            "",
            imagePart,
            "",
        )
            .enqueue(object : Callback<ServerResults> {
                override fun onResponse(
                    call: Call<ServerResults>,
                    response: Response<ServerResults>
                ) {
                    // Retrofit gives a null body for non-2xx replies, so only a parsed body clears
                    // the stored rental keys.
                    val serverResults = response.body()
                    // Deleted before the null check, so the file is removed whether or not the
                    // body parsed.
                    tempFile.delete()

                    if (serverResults != null) {
                        // RENTAL_RENT_ID is not removed, and RentalRideFeedback reads it to submit
                        // the rating.
                        easyDb.edit {
                            remove("RENTAL_START_TIME")
                            remove("RENTAL_EVENT_ID")
                            remove("RENTAL_PRICE")
                            remove("RENTAL_POINT_ID")
                            remove("RENTAL_VEHICLE_ID")
                        }
                    }
                }

                // On transport or conversion failure the stored rental keys remain and the error
                // text is shown.
                override fun onFailure(call: Call<ServerResults>, t: Throwable) {
                    tempFile.delete()
                    Toast.makeText(this@RentalRideComplete, "Error: $t", Toast.LENGTH_LONG).show()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rental_ride_complete)

        easyDb = getSharedPreferences("easyDb", Context.MODE_PRIVATE)

        val imageUrl = intent.getStringExtra(IMAGE_URL_KEY)

        if (imageUrl != null) {
            sendEndingDataToServer(imageUrl)
        } else {
            Toast.makeText(this, "Image is missing, try again!", Toast.LENGTH_LONG).show()
            finish()
        }

        // These are read in onCreate right after the request is enqueued, before its response is
        // handled.
        val rentalStartTime = easyDb.getLong("RENTAL_START_TIME", 0)
        val rentalEndTime = UtilsKt.currentTimeSeconds()
        val rentalPrice = easyDb.getFloat("RENTAL_PRICE", 0F)

        findViewById<TextView>(R.id.rental_ride_complete_fill_text_1).text =
            RentalFunctions.calculatePrice(
                rentalStartTime,
                rentalEndTime,
                rentalPrice.toDouble()
            )
        // nextInt excludes the upper bound, so this shows a random whole number of metres from 1
        // to 279.
        findViewById<TextView>(R.id.rental_ride_complete_fill_text_2).text =
            "${Random.nextInt(1, 280)}m"
        findViewById<TextView>(R.id.rental_ride_complete_fill_text_3).text =
            RentalFunctions.calculateDuration(rentalStartTime, rentalEndTime)

        // Finishing after starting feedback keeps Back from returning to this summary.
        findViewById<Button>(R.id.rental_ride_complete_button_left).setOnClickListener {
            startActivity(
                Intent(this, RentalRideFeedback::class.java)
            )
            finish()
        }

        findViewById<Button>(R.id.rental_ride_complete_button_right).setOnClickListener {
            // Closes the screen without leaving feedback.
            finish()
        }
    }
}
