/*
 * Shows the found vehicle's picture, name, per-minute price and rental terms, and lets the user
 * accept the terms before moving to RentalCardInsert. If an email was verified earlier, ticking
 * the box continues at once. Otherwise the ticked box unlocks either the skip button or Google
 * sign-in. The signed-in email goes to updateUserData, which continues directly when it matches
 * the stored one. A different email is first sent to the server, and only a status of 1 saves it
 * into both preference files. Every way forward ends in continueToCardInsert, which also finishes
 * this screen.
 */
package ee.jallebex.navicup.senddataandimage.Rental

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import ee.jallebex.navicup.senddataandimage.Custom.DataHolder
import ee.jallebex.navicup.senddataandimage.R
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient
import ee.jallebex.navicup.senddataandimage.retrofit.ResultsFromServer

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RentalTermsView : AppCompatActivity() {
    /**
     * Read once when the activity object is constructed. A null value makes onCreate close the
     * screen.
     */
    private val foundVehicle = DataHolder.foundVehicle

    /**
     * Default app preferences, named from the package name, holding the stored "email" and
     * "username".
     */
    private lateinit var auth: SharedPreferences
    /**
     * Holds the verified email under VERIFY_EMAIL, checked on the next visit.
     */
    private lateinit var easyDb: SharedPreferences

    /**
     * Request code used by onActivityResult to recognise the Google sign-in result.
     */
    private val GOOGLE_SIGN_IN_REQUEST_CODE = 1000006

    /**
     * The only forward exit: it opens card entry and removes this screen from the back stack.
     */
    private fun continueToCardInsert() {
        startActivity(
            Intent(
                this,
                RentalCardInsert::class.java
            )
        )
        finish()
    }

    /**
     * Marks the email as verified, so a later visit can continue from the checkbox alone.
     */
    private fun updateVerifyEmail(email: String) {
        easyDb.edit {
            putString("VERIFY_EMAIL", email)
        }
    }

    /**
     * A failed sign-in, an account without email or any other request code still continues to card
     * entry. Only a signed-in account with an email goes through updateUserData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            GOOGLE_SIGN_IN_REQUEST_CODE -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
                if (task.isSuccessful) {
                    // task.result is read only after isSuccessful, when the task holds an account.
                    val account = task.result

                    val email = account.email

                    if (email != null) {
                        updateUserData(email)
                    } else {
                        continueToCardInsert()
                    }
                } else {
                    continueToCardInsert()
                }
            }

            else -> {
                continueToCardInsert()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rental_terms_view)

        // finish does not end onCreate, so the return stops setup before the banner code
        // dereferences the vehicle.
        if (foundVehicle == null) {
            Toast.makeText(
                this,
                "Something went wrong, try again!",
                Toast.LENGTH_LONG
            ).show()

            finish()

            return
        }

        auth = getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
        easyDb = getSharedPreferences("easyDb", Context.MODE_PRIVATE)

        val imageView = findViewById<ImageView>(R.id.rental_terms_view_banner_image_view)

        // The banner is hidden when loading fails and shown when it succeeds. Returning false lets
        // Glide still apply the result or error to the view.
        Glide.with(this).load(foundVehicle.pictureUrl).centerInside().addListener(
            object :
                RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    imageView.visibility = View.GONE

                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    imageView.visibility = View.VISIBLE

                    return false
                }

            }
        ).into(imageView)
        findViewById<TextView>(R.id.rental_terms_view_banner_name_text_view).text =
            foundVehicle.name
        // Shows "N/A €/min" when DataHolder has no price object or no price value.
        findViewById<TextView>(R.id.rental_terms_view_banner_price_text_view).text =
            "${DataHolder.foundVehiclePrice?.price?.toString() ?: "N/A"} €/min"

        val termsContent = DataHolder.rentalTermsText

        // Null or empty terms leave the layout's default text in place.
        if (termsContent != null && termsContent.isNotEmpty()) {
            findViewById<TextView>(R.id.rental_terms_view_text_text_view).text = termsContent
        }

        val verifyEmail = easyDb.getString("VERIFY_EMAIL", "")

        // The accept link is shown only when an email was verified on an earlier pass.
        findViewById<TextView>(R.id.rental_terms_view_accept_link).visibility =
            if (verifyEmail.isNullOrEmpty()) View.GONE else View.VISIBLE

        // With a verified email, ticking alone continues. Without one, ticking only unlocks the
        // two buttons below. Unticking does nothing.
        val checkBox = findViewById<CheckBox>(R.id.rental_terms_view_accept_check).apply {
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && !verifyEmail.isNullOrEmpty()) {
                    continueToCardInsert()
                }
            }
        }

        findViewById<Button>(R.id.rental_terms_view_google_login_button).setOnClickListener {
            if (!checkBox.isChecked) {
                Toast.makeText(
                    this,
                    "You must agree to the terms and conditions to proceed.",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // Requests an ID token for the configured client id plus the account email.
            // onActivityResult uses only the email.
            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.oauth_client_id))
                    .requestEmail().build()

            val googleSignInClient = GoogleSignIn.getClient(this, gso)

            // The outcome comes back through onActivityResult with this request code.
            startActivityForResult(
                googleSignInClient.signInIntent,
                GOOGLE_SIGN_IN_REQUEST_CODE
            )
        }

        // Continues without Google sign-in, provided the terms box is ticked.
        findViewById<Button>(R.id.rental_terms_view_skip_button).setOnClickListener {
            if (checkBox.isChecked) {
                continueToCardInsert()
            } else {
                Toast.makeText(
                    this,
                    "You must agree to the terms and conditions to proceed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Confirms a signed-in email. When it equals the stored "email", it is only marked verified
     * and the flow continues. A different value is first sent to the server. Each early return
     * leaves the user on this screen with a message.
     */
    fun updateUserData(
        newEmail: String
    ) {
        if (foundVehicle == null) {
            Toast.makeText(
                this,
                "FoundVehicle is missing!",
                Toast.LENGTH_LONG
            ).show()

            return
        }
        if (newEmail.isEmpty()) {
            Toast.makeText(
                this,
                "newEmail is empty!",
                Toast.LENGTH_LONG
            ).show()

            return
        }

        val authEmail = auth.getString("email", "")

        // The match is exact and case-sensitive, so an email differing only in letter case still
        // goes to the server.
        if (authEmail.equals(newEmail, ignoreCase = false)) {
            updateVerifyEmail(newEmail)

            continueToCardInsert()
        } else {
            val username = auth.getString("username", "")

            // The server update needs a username, so without one the user stays here.
            if (username.isNullOrEmpty()) {
                Toast.makeText(
                    this,
                    "Username is null or empty!",
                    Toast.LENGTH_LONG
                ).show()

                return
            }

            // Sends the new email under the "google-login" action, together with the vehicle's
            // event id and the stored username.
            RestClient.get().updateUserData(
                "google-login",
                foundVehicle.eventId,
                username,
                "",
                newEmail,
                1,
                ""
            ).enqueue(object : Callback<ResultsFromServer> {
                override fun onResponse(
                    call: Call<ResultsFromServer>,
                    response: Response<ResultsFromServer>
                ) {
                    val responseBody = response.body()

                    if (responseBody != null) {
                        when (responseBody.status) {
                            // Only status 1 is acted on: the new email replaces the stored one, is
                            // marked verified and the flow continues. Any other status or a null
                            // body leaves the user here with no message.
                            1 -> {
                                auth.edit {
                                    putString("email", newEmail)
                                }

                                updateVerifyEmail(newEmail)

                                continueToCardInsert()
                            }
                        }
                    }
                }

                // Shows the throwable text and keeps the terms screen open so the user can retry
                // or skip.
                override fun onFailure(call: Call<ResultsFromServer>, t: Throwable) {
                    Toast.makeText(
                        this@RentalTermsView,
                        "Error: $t",
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
        }
    }
}
