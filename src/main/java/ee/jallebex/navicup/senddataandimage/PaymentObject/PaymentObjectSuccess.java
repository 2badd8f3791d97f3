/*
 * Shows what the buyer receives after a successful payment: the item's after-purchase picture,
 * plus its name and description rendered as HTML. The item arrives as a JSON string from
 * PaymentObjectCheckout, and a button returns to MainActivity.
 */
package ee.jallebex.navicup.senddataandimage.PaymentObject;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.MainActivity;
import ee.jallebex.navicup.senddataandimage.R;

public class PaymentObjectSuccess extends androidx.appcompat.app.AppCompatActivity {

    PaymentObject paymentObject;
    int appMainColor = 0;

    public void goBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_object_success_activity);

        Intent intent = getIntent();
        // Zero leaves the toolbar and status bar in the layout's colours.
        appMainColor = intent.getIntExtra("appMainColor", 0);

        if (intent.hasExtra("paymentObject")) {
            try {
                // Malformed JSON is caught and leaves paymentObject null, which the check below
                // reports with a toast.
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
            ((TextView) toolbar.findViewById(R.id.title)).setText(R.string.payment_object_checkout_activity_recipe_title);
        }

        ImageView imageView = findViewById(R.id.recipe_image);
        // The image view stays as laid out when no after-purchase picture path is set.
        if (paymentObject.getAfterPicturePath() != null && !paymentObject.getAfterPicturePath().isEmpty()) {
            Glide.with(PaymentObjectSuccess.this)
                    .load(paymentObject.getAfterPicturePath())
                    .into(imageView);
        }

        MaterialButton goUpBtn = findViewById(R.id.go_up_button);
        goUpBtn.setOnClickListener((v) -> {
            Intent i = new Intent(this, MainActivity.class);
            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
            // including any payment screens there, are closed and that instance is brought
            // forward.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

            finish();
        });

        ((TextView) findViewById(R.id.recipe_description)).setText(Utility.fromHtml("<h1>" + paymentObject.getName() + "</h1><br/>" + paymentObject.getDescr()));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);

        // Back closes only this screen and returns to whatever lies beneath it; false is still
        // returned after the superclass handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return false;
    }
}
