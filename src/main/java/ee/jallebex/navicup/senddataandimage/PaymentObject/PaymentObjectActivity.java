/*
 * Lists the payable items for one point and starts a Stripe payment for a chosen one. onCreate
 * reads the point ID and theme colour from the launching intent and the event ID from shared
 * preferences. It then loads the items asynchronously and binds them to a PaymentObjectAdapter,
 * which reports buy taps back here. A buy tap asks the server to create a payment for that item;
 * on status 1 it opens PaymentObjectCheckout with the item as JSON and the returned payment
 * secret. Both server calls show a toast when the request fails.
 */
package ee.jallebex.navicup.senddataandimage.PaymentObject;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.google.gson.Gson;

import ee.jallebex.navicup.senddataandimage.MainActivity;
import ee.jallebex.navicup.senddataandimage.R;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;
import ee.jallebex.navicup.senddataandimage.retrofit.ResultsFromServer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentObjectActivity extends androidx.appcompat.app.AppCompatActivity implements PaymentObjectAdapter.PaymentBuyBtnListener {
    /**
     * Read from shared preferences in onCreate; zero means no event is known.
     */
    int eventID = 0;
    int pointID = 0;
    /**
     * Null until the load in onCreate succeeds; the adapter shares this list and writes quantity
     * changes into its objects.
     */
    List<PaymentObject> paymentObjects;
    /**
     * Zero means no theme colour was passed, so the toolbar and status bar keep the layout's own
     * colours.
     */
    int appMainColor = 0;

    public void goBack() {
        finish();
    }

    @Override
    public void onBuyBtnClickListener(int position, PaymentObject item) {
        // A quantity of zero was never changed by the user and is sent as one, matching what the
        // adapter shows; for example, price 2.5 with amount 0 sends amount 1.
        int amount = item.getAmount() == 0 ? 1 : item.getAmount();
        // The unit price and the quantity go to the server as separate values, along with the
        // event ID, UNIQID and the item ID.
        RestClient.get().getPaymentObjectStripe(eventID, MainActivity.UNIQID, item.getID(), item.getPrice(), amount).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                Toast.makeText(PaymentObjectActivity.this, "Server failed to respond", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResultsFromServer result = (ResultsFromServer) response.body();
                if (result != null && result.getStatus() == 1) {
                    Intent intent = new Intent(PaymentObjectActivity.this, PaymentObjectCheckout.class);
                    intent.putExtra("appMainColor", appMainColor);
                    intent.putExtra("pointID", pointID);
                    // pass paymentObject as JSON string
                    intent.putExtra("paymentObject", new Gson().toJson(item));
                    // On status 1 the message field carries the payment secret that the checkout
                    // screen confirms; otherwise it carries the error text shown below.
                    intent.putExtra("stripePaymentSecret", result.getMsg());
                    startActivity(intent);
                } else {
                    Toast.makeText(PaymentObjectActivity.this, result == null ? "Server failed to respond" : result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_object_activity);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        Intent intent = getIntent();
        if (intent.hasExtra("EXIT") && intent.getBooleanExtra("EXIT", false)) {
            finish();
        }

        appMainColor = intent.getIntExtra("appMainColor", 0);

        pointID = intent.getIntExtra("pointID", 0);
        if (pointID == 0) {
            Toast.makeText(this, "Failed to find object payment!", Toast.LENGTH_SHORT).show();
            finish();
        }

        // The event ID is read from the preferences file named after the package plus the
        // _preferences suffix.
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        eventID = sharedPreferences.getInt("auth_eventId", 0);
        if (eventID == 0) {
            Toast.makeText(this, "Failed to find correct event!", Toast.LENGTH_SHORT).show();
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
            ((TextView) toolbar.findViewById(R.id.title)).setText(R.string.payment_object_activity_title);
        }

        // The list loads asynchronously, and until it arrives paymentObjects is null and the list
        // is empty. A null body or a status other than 1 leaves the list empty with no message;
        // a failed request says so.
        RestClient.get().getPaymentObject(pointID).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                Toast.makeText(PaymentObjectActivity.this, "Server failed to respond", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResultsFromServer result = (ResultsFromServer) response.body();
                if (result != null) {
                    if (result.getStatus() == 1) {
                        paymentObjects = result.getPaymentObjects();

                        // The adapter gets this same list, so quantity edits made in the rows
                        // reach onBuyBtnClickListener through the item it is handed.
                        PaymentObjectAdapter adapter = new PaymentObjectAdapter(PaymentObjectActivity.this, paymentObjects);
                        adapter.setBuyBtnListener(PaymentObjectActivity.this);
                        ListView listView = findViewById(R.id.payment_list);
                        listView.setAdapter(adapter);
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event still goes to the superclass, but the back key always closes this screen, and
        // false is returned whatever the key.
        super.onKeyDown(keyCode, event);

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return false;
    }
}
