/*
 * Collects a star rating and optional text for the finished rental and submits them with the rent
 * id stored in "easyDb". The text box is shown only for ratings under five, but its contents are
 * sent with any rating. The screen closes only when the server's status is exactly "success".
 * Other replies show the server's message and keep the screen open for another try.
 */
package ee.jallebex.navicup.senddataandimage.Rental

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import ee.jallebex.navicup.senddataandimage.R
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient
import ee.jallebex.navicup.senddataandimage.retrofit.ServerResults

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RentalRideFeedback : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rental_ride_feedback)

        val easyDb = getSharedPreferences("easyDb", Context.MODE_PRIVATE)

        val ratingBar = findViewById<RatingBar>(R.id.rental_feedback_rating)
        val feedbackTextLayout = findViewById<LinearLayout>(R.id.rental_feedback_text_layout)
        val feedbackText = findViewById<EditText>(R.id.rental_feedback_text)

        // Example: 4.5 stars shows the text area and 5 hides it. Hiding does not clear text
        // already typed, which is still submitted.
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            feedbackTextLayout.visibility = if (rating < 5) View.VISIBLE else View.GONE
        }

        findViewById<Button>(R.id.rental_feedback_button_left).setOnClickListener {
            // Defaults to 0 when the rental flow stored no rent id.
            val rentId = easyDb.getInt("RENTAL_RENT_ID", 0)
            val ratingBarRating = ratingBar.rating
            // RatingBar reports 0 until the user picks a value, so a zero rating blocks
            // submission.
            if (ratingBarRating == 0F) {
                Toast.makeText(this, "Rating is empty!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val feedbackTextText = feedbackText.text.toString()

            RestClient.get().rentalSubmitFeedback(rentId, feedbackTextText, ratingBarRating)
                .enqueue(object : Callback<ServerResults> {
                    override fun onResponse(
                        call: Call<ServerResults>,
                        response: Response<ServerResults>
                    ) {
                        // Non-2xx replies and null bodies show nothing, leaving the user on this
                        // screen.
                        if (response.isSuccessful) {
                            val serverResults = response.body()
                            if (serverResults != null) {
                                Toast.makeText(
                                    this@RentalRideFeedback,
                                    serverResults.msg,
                                    Toast.LENGTH_LONG
                                ).show()

                                // The comparison is case-sensitive, so "Success" would not close
                                // the screen.
                                if (serverResults.status.equals("success", ignoreCase = false)) {
                                    finish()
                                }
                            }
                        }
                    }

                    // Shows a generic message and keeps the screen open so the user can resubmit.
                    override fun onFailure(call: Call<ServerResults>, t: Throwable) {
                        t.message
                        Toast.makeText(
                            this@RentalRideFeedback,
                            "Something went wrong, try again!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
        }

        findViewById<Button>(R.id.rental_feedback_button_right).setOnClickListener {
            // Leaves without sending any feedback.
            finish()
        }
    }
}
