/*
 * Reads the event and ticket from the start intent, fills the ticket card and the price button,
 * and waits for a valid card. A tap calls payTicket, which sends the device id and the stored
 * partner id and asks the server for a payment secret. On status 1 it creates the Stripe client
 * and hands it the card and the secret. Stripe answers through onActivityResult, which closes the
 * screen only when the intent's status is Succeeded. showLoading swaps the button and the spinner
 * around this flow, and each failing branch of the server call and of the Stripe result turns the
 * button back on.
 */
package ee.jallebex.navicup.senddataandimage.MapTicket;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardMultilineWidget;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.Custom.UtilsKt;
import ee.jallebex.navicup.senddataandimage.R;
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;
import ee.jallebex.navicup.senddataandimage.retrofit.ResultsFromServer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays for one map ticket by card. Started by FirstTicketSelect and UserPayments with the extras
 * "EVENT" (EventData JSON) and "TICKET" (MapTicket JSON); UserPayments adds "IS_FROM_MAP".
 * As in PaymentObjectCheckout, the server gives a Stripe payment secret (stripe-secret.php) and
 * the Stripe client confirms it with the card. A paid ticket closes the screen (RESULT_OK).
 */
public class SecondTicketPayment extends AppCompatActivity {
    private final String TAG = "MapTicket";

    /**
     * Device id sent with the secret request; set in onCreate only after the intent data has
     * passed its check.
     */
    String UNIQID = "";
    /**
     * eventData and ticket stay null when an extra is missing or is not valid JSON, and onCreate
     * treats that as no data.
     */
    DataObject.EventData eventData = null;
    DataObject.MapTicket ticket = null;
    /**
     * Created only after the server returns a secret, and read again in onActivityResult to decode
     * the payment result.
     */
    private Stripe stripe;
    private Button payBtn;
    private ProgressBar payLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_second_payment);

        Intent intent = getIntent();
        try {
            // Gson returns null for a null extra, so a missing extra reaches the same check below
            // as malformed JSON.
            eventData = new Gson().fromJson(intent.getStringExtra("EVENT"), DataObject.EventData.class);
            ticket = new Gson().fromJson(intent.getStringExtra("TICKET"), DataObject.MapTicket.class);
        } catch (JsonSyntaxException e) {
            Log.d(TAG, "Error: " + e);
        }
        // An id of 0 also counts as missing: an extra of "{}" parses to an object whose id stays
        // 0, and the screen closes.
        if (eventData == null || eventData.getId() == 0 || ticket == null || ticket.getID() == 0) {
            Toast.makeText(this, "Failed to get any data!!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // From Android 8.0 (API 26) the secure ANDROID_ID is used; older versions send
        // Build.SERIAL instead.
        UNIQID = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) : Build.SERIAL;

        findViewById(R.id.back_layout).findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.headerTitle)).setText(Utility.fromHtml(eventData.getName()));

        // the ticket, written as in the ticket list
        View tab = findViewById(R.id.tab_purchases);
        // A duration of 0 means an unlimited ticket and shows the eternal label. Any other value
        // is passed in seconds to Utility.secondsToTime.
        String duration = ticket.getDuration() == 0 ? getString(R.string.label_mapTicket_eternal) : Utility.secondsToTime(ticket.getDuration(), "medium");
        ((TextView) tab.findViewById(R.id.name)).setText(UtilsKt.capitalize(duration + " " + getString(R.string.label_mapTicket_hour), true));
        ((TextView) tab.findViewById(R.id.ticketDescr)).setText(Utility.fromHtml(ticket.getDescr()));
        ((TextView) tab.findViewById(R.id.ticketPrice)).setText(Utility.formatPrice(ticket.getPrice()) + " €");
        ((TextView) tab.findViewById(R.id.ticketTimeLeft)).setText(duration);
        // not bought yet: no end time and no invoice
        tab.findViewById(R.id.validUntilLayout).setVisibility(View.GONE);
        tab.findViewById(R.id.emailBtn).setVisibility(View.GONE);

        CardMultilineWidget cardWidget = findViewById(R.id.cardWidget);
        payLoading = findViewById(R.id.payLoading);
        payBtn = findViewById(R.id.payBtn);
        // The formatted price is put into the button label resource, so the button shows the
        // amount that will be charged.
        payBtn.setText(getString(R.string.payment_object_buy_btn_text, Utility.formatPrice(ticket.getPrice())));
        payBtn.setOnClickListener(v -> {
            // null while the card input is not valid; the widget marks the wrong fields
            PaymentMethodCreateParams params = cardWidget.getPaymentMethodCreateParams();
            if (params != null) {
                // Hiding the button here stops a second tap from starting another payment while
                // this one is still running.
                showLoading(true);
                payTicket(params);
            }
        });
    }

    /**
     * Asks the server for a payment secret for this event, device, ticket, price and partner, then
     * confirms it with the card params. The payment result arrives later in onActivityResult, not
     * here.
     */
    private void payTicket(PaymentMethodCreateParams params) {
        // the partner that brought the user (deep link or clipboard, AppStartActivity)
        int partnerID = getSharedPreferences("easyDb", MODE_PRIVATE).getInt("partnerID", 0);
        RestClient.get().getTicketStripeSecret(eventData.getId(), UNIQID, ticket.getID(), ticket.getPrice(), partnerID).enqueue(new Callback<ResultsFromServer>() {
            @Override
            public void onResponse(Call<ResultsFromServer> call, Response<ResultsFromServer> response) {
                // Retrofit gives a null body for a non-2xx response, which falls into the error
                // branch below.
                ResultsFromServer data = response.body();
                // status 1 brings the payment secret in msg
                if (data != null && data.getStatus() == 1) {
                    // The Stripe client is made only at this point, so stripe stays null until a
                    // payment has actually been started.
                    PaymentConfiguration.init(getApplicationContext(), "YOUR_STRIPE_PUBLISHABLE_KEY");
                    stripe = new Stripe(SecondTicketPayment.this, "YOUR_STRIPE_PUBLISHABLE_KEY");
                    // The secret taken from msg and the card params go to Stripe; the outcome
                    // comes back through onActivityResult.
                    stripe.confirmPayment(SecondTicketPayment.this, ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(params, data.getMsg()));
                } else {
                    showLoading(false);
                    // Shows the server's msg when it has text, and the general error string
                    // otherwise.
                    Toast.makeText(SecondTicketPayment.this, data != null && !Utility.isRealEmpty(data.getMsg()) ? data.getMsg() : getString(R.string.error_general), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResultsFromServer> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t);
                // A network or parse failure brings the button back so the user can try again.
                showLoading(false);
                Toast.makeText(SecondTicketPayment.this, R.string.error_general, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before this instance has started any payment are ignored.
        if (stripe == null) return;
        stripe.onPaymentResult(requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
            @Override
            public void onSuccess(PaymentIntentResult result) {
                PaymentIntent paymentIntent = result.getIntent();
                // Only Succeeded counts as paid. Any other status shows Stripe's last error, or
                // the generic failure text, and keeps the screen open for another try.
                if (paymentIntent.getStatus() == StripeIntent.Status.Succeeded) {
                    Toast.makeText(SecondTicketPayment.this, R.string.ticket_payment_done, Toast.LENGTH_LONG).show();
                    // RESULT_OK tells the starting screen that the ticket was bought.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showLoading(false);
                    Toast.makeText(SecondTicketPayment.this, paymentIntent.getLastPaymentError() != null ? paymentIntent.getLastPaymentError().getMessage() : getString(R.string.ticket_payment_failed), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Exception e) {
                showLoading(false);
                Toast.makeText(SecondTicketPayment.this, getString(R.string.ticket_payment_failed) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The button and the spinner are shown in turn, never both at once.
     */
    private void showLoading(boolean loading) {
        payBtn.setVisibility(loading ? View.GONE : View.VISIBLE);
        payLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
