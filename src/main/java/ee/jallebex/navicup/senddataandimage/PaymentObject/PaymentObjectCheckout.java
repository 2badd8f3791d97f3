/*
 * Takes card details for one item and confirms its Stripe payment using the secret issued by the
 * server. onCreate reads the secret and the JSON-encoded item from the intent, styles the toolbar
 * and configures Stripe. It also shows the card widget and a pay button priced at unit price times
 * quantity. A pay tap creates a Stripe object and confirms the payment. The outcome comes back
 * through onActivityResult, which hands it to PaymentResultListener. On success the item is passed
 * on to PaymentObjectSuccess, while a failed card payment or an error opens a dialog.
 */
package ee.jallebex.navicup.senddataandimage.PaymentObject;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardMultilineWidget;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.R;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class PaymentObjectCheckout extends androidx.appcompat.app.AppCompatActivity {

    /**
     * The payment secret returned by the server request made in PaymentObjectActivity; the screen
     * closes if it is missing or empty.
     */
    private String stripePaymentSecret;
    /**
     * Created only on a pay tap; until then onActivityResult has no Stripe object to pass results
     * to and ignores them.
     */
    private Stripe stripeObj;
    PaymentObject paymentObject;
    int appMainColor = 0;

    public void goBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stripe matches the request code and data and reports the payment outcome to a new
        // PaymentResultListener.
        if (stripeObj != null)
            stripeObj.onPaymentResult(requestCode, data, new PaymentResultListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_object_checkout_activity);

        Intent intent = getIntent();
        if (intent.hasExtra("EXIT") && intent.getBooleanExtra("EXIT", false)) {
            finish();
        }

        appMainColor = intent.getIntExtra("appMainColor", 0);
        stripePaymentSecret = intent.getStringExtra("stripePaymentSecret");
        if (stripePaymentSecret == null || stripePaymentSecret.isEmpty()) {
            Toast.makeText(this, "Failed to find object payment data!", Toast.LENGTH_SHORT).show();
            finish();
        }

        if (intent.hasExtra("paymentObject")) {
            try {
                // A malformed JSON string is caught and leaves paymentObject null, which the check
                // below reports.
                paymentObject = new Gson().fromJson(intent.getStringExtra("paymentObject"), PaymentObject.class);
            } catch (JsonSyntaxException e) {
            }
        }
        if (paymentObject == null) {
            Toast.makeText(this, "Failed to find object payment!", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Toolbar
        View toolbar = findViewById(R.id.action_bar);
        if (toolbar != null) {
            if (appMainColor != 0) {
                toolbar.setBackgroundColor(appMainColor);
                getWindow().setStatusBarColor(appMainColor);
            }

            toolbar.findViewById(R.id.backBtn).setOnClickListener((v) -> goBack());
            ((TextView) toolbar.findViewById(R.id.title)).setText(R.string.payment_object_checkout_activity_title);
        }


        // Configures the SDK with the publishable key before the card widget and confirmation are
        // used; the same key is given to the Stripe object on each pay tap.
        PaymentConfiguration.init(getApplicationContext(), "YOUR_STRIPE_PUBLISHABLE_KEY");

        CardMultilineWidget mCardInputWidget = findViewById(R.id.cardInputWidget);
        // The keyboard is forced visible only when the card widget actually takes focus.
        if (mCardInputWidget.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        TextInputLayout cardNumberInput = mCardInputWidget.findViewById(R.id.tl_card_number);
        EditText cardNumberEditText = cardNumberInput.getEditText();
        if (cardNumberEditText != null) {
            cardNumberEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // start is the index where the edit began, so typing the third character of
                    // the card number (start 2) or any later one hides the keyboard.
                    if (start >= 2) {
                        Utility.hideKeyboard(PaymentObjectCheckout.this);
                    }
                }

                public void afterTextChanged(Editable s) {

                }
            });
        }

        ((TextView) findViewById(R.id.name)).setText(paymentObject.getName());
        ((TextView) findViewById(R.id.description)).setText(paymentObject.getDescr());

        ProgressBar progressBar = findViewById(R.id.progress_bar);
        Button payBtn = findViewById(R.id.pay_button);
        // Uses the same price rule as the list: for example, price 4.0 with amount 0 counts as one
        // and shows formatPrice(4.0).
        payBtn.setText(getString(R.string.payment_object_buy_btn_text, Utility.formatPrice(paymentObject.getPrice() * (paymentObject.getAmount() == 0 ? 1 : paymentObject.getAmount()))));
        payBtn.setOnClickListener((v) -> {
            // The button is swapped for the progress bar before the card is read, so it cannot be
            // tapped again during this attempt.
            payBtn.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            PaymentMethodCreateParams params = mCardInputWidget.getPaymentMethodCreateParams();
            // The card widget yields params only for complete card input, and only then is a
            // confirmation sent.
            if (params != null) {
                ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams
                        .createWithPaymentMethodCreateParams(params, stripePaymentSecret);

                // Kept in the field so that onActivityResult can hand the confirmation result back
                // to this same Stripe object.
                stripeObj = new Stripe(this, "YOUR_STRIPE_PUBLISHABLE_KEY");
                stripeObj.confirmPayment(this, confirmParams);
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return false;
    }

    /**
     * Turns the confirmation outcome into the next screen or a dialog, using the activity only
     * while it is still alive.
     */
    private final class PaymentResultListener
            implements com.stripe.android.ApiResultCallback {
        private final WeakReference checkoutRef;

        @Override
        public void onSuccess(com.stripe.android.model.StripeModel result) {
            handleIntentResult((com.stripe.android.PaymentIntentResult) result);
        }

        PaymentResultListener(PaymentObjectCheckout activity) {
            // Weak reference so the callback does not keep the activity alive
            this.checkoutRef = new WeakReference(activity);
        }

        public void handleIntentResult(com.stripe.android.PaymentIntentResult result) {

            PaymentObjectCheckout activity = (PaymentObjectCheckout) checkoutRef.get();
            // The activity may already be destroyed when Stripe reports back; the result is then
            // dropped.
            if (activity == null) return;

            PaymentIntent paymentIntent = result.getIntent();
            StripeIntent.Status status = paymentIntent.getStatus();
            // On success, the theme colour and the item are read from the enclosing activity's
            // fields and forwarded to the success screen.
            if (status == StripeIntent.Status.Succeeded) {
                Intent intent = new Intent(activity, PaymentObjectSuccess.class);
                intent.putExtra("appMainColor", appMainColor);
                // pass paymentObject as JSON string
                intent.putExtra("paymentObject", new Gson().toJson(paymentObject));
                startActivity(intent);

            } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                // A status that needs a new payment method shows the last payment error; other
                // statuses that are not success, such as processing or canceled, bring no visible
                // change.
                new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, R.style.InfoAlertDialogTheme)
                        .setTitle("Payment failed")
                        .setMessage(Objects.requireNonNull(paymentIntent.getLastPaymentError()).getMessage())
                        .setNegativeButton("CANCEL", PaymentObjectCheckout.PaymentResultListener::dismissPaymentDialog)
                        .show();
            }

        }

        @Override
        public void onError(Exception e) {
            // Any exception from the confirmation arrives here and is shown as the exception's
            // text in a dialog.
            PaymentObjectCheckout activity = (PaymentObjectCheckout) checkoutRef.get();
            if (activity == null) {
                return;
            }

            new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, R.style.InfoAlertDialogTheme)
                    .setTitle("Error")
                    .setMessage(e.toString())
                    .setNegativeButton("CANCEL", PaymentObjectCheckout.PaymentResultListener::dismissErrorDialog)
                    .show();
        }

        /**
         * Both dismiss handlers only close the dialog and leave the rest of the screen as it is.
         */
        private static void dismissPaymentDialog(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }

        private static void dismissErrorDialog(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }
}
