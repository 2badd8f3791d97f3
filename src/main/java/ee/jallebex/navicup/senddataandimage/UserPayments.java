/*
 * Activity that shows the event's map ticket, passed with the event as JSON in the EVENT extra,
 * and lists the event's tickets fetched from the server. onCreate parses the extra and finishes at
 * once if the event or ticket is missing. It then fills the ticket panel (description, duration,
 * end date, price) and starts a one-second countdown to the stored ticket end unless the ticket
 * mode is 2. It also wires the PDF button to an email prompt that requests an invoice. Choosing a
 * listed ticket opens SecondTicketPayment with the event and ticket as JSON, and onDestroy cancels
 * the countdown timer.
 */
package ee.jallebex.navicup.senddataandimage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ee.jallebex.navicup.senddataandimage.Custom.UserPaymentsAdapter;
import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.Custom.UtilsKt;
import ee.jallebex.navicup.senddataandimage.MapTicket.SecondTicketPayment;
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;
import ee.jallebex.navicup.senddataandimage.retrofit.ResultsFromServer;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPayments extends AppCompatActivity {
    private final String TAG = "UserPayments";

    /**
     * Parsed from the EVENT extra in onCreate and null until then; the rest of onCreate runs only
     * once both are set.
     */
    DataObject.EventData eventData =  null;
    DataObject.MapTicket mapTicket = null;
    /**
     * Created only when the ticket mode is not 2, and cancelled in onDestroy.
     */
    private Timer countdownTimer = null;

    /**
     * Prompts for an email and, if it passes validation, asks the server to send the invoice for
     * the given item type and id. The only caller here passes "mapTicket" and the current ticket's
     * id. The server reply is shown as a toast when it carries a message.
     */
    public void askEmailForInvoice(String type, int id){
        MaterialAlertDialogBuilder mBuilder = new MaterialAlertDialogBuilder(UserPayments.this, R.style.AppCompatAlertDialogStyle);
        View mView = LayoutInflater.from(this).inflate(R.layout.alert_input, null);
        TextView tvTitle = mView.findViewById(R.id.company_region_title);
        tvTitle.setText(R.string.pleaseAddEmail);
        mBuilder.setCustomTitle(mView);

        // Built in code and wrapped in a vertical LinearLayout so the 48 px side margins apply
        // inside the dialog.
        final EditText emailInput = new EditText(this);
        emailInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(48,0,48,0);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(emailInput, params);
        mBuilder.setView(linearLayout);

        mBuilder.setPositiveButton(R.string.sendInvoice, (dialogInterface, i) -> {
            final String inputText = emailInput.getText().toString();
            // Empty or invalid input shows a toast and sends nothing; the dialog still closes,
            // because a positive button click dismisses it.
            if(!inputText.isEmpty() && UtilsKt.isValidEmail(inputText)){
                RestClient.get().sendTicketInvoice(type, id, inputText).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // body() is null on a non-success HTTP code, so null results and blank
                        // messages show nothing.
                        ResultsFromServer result = (ResultsFromServer) response.body();
                        if(result != null && result.getMsg() != null && !result.getMsg().isEmpty()){
                            Toast.makeText(UserPayments.this, result.getMsg()+"", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        Toast.makeText(UserPayments.this, "Server failed to respond", Toast.LENGTH_SHORT).show();
                    }
                });

            }else{
                Toast.makeText(UserPayments.this, "Email empty or not valid!", Toast.LENGTH_SHORT).show();
            }
        });

        mBuilder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
            // cancelled
        });
        mBuilder.show();

        // open keyboard
        new Handler(Looper.getMainLooper()).postDelayed(()->{
            // Runs 150 ms after show(); the keyboard is toggled only if the input actually took
            // focus.
            if (emailInput.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }, 150);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.activity_user_payments);

        // Reset explicitly so a missing or unparsable extra leaves both null for the check below.
        eventData = null;
        mapTicket = null;

        Intent i = getIntent();
        if (i != null && i.hasExtra("EVENT")) {
            try {
                // Malformed JSON throws JsonSyntaxException, which is swallowed; the guard below
                // then ends the activity.
                eventData = new Gson().fromJson(i.getStringExtra("EVENT"), DataObject.EventData.class);
                mapTicket = eventData.getMapTicket();
            } catch (JsonSyntaxException e) {
            }
        }
        // Event id 0 counts as missing. Finishing and returning here stops every later line from
        // dereferencing a null eventData or mapTicket.
        if(eventData == null || eventData.getId() == 0 || mapTicket == null){
            final String textError = "" +
                    "No data error!: " + (eventData == null) +
                    "<->"+(eventData != null ? eventData.getId() : 420) +
                    "<->"+(mapTicket == null);
            Toast.makeText(this, "Failed to get any data!!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Same preferences file as ResultsActivity; only auth_ticketEnd is read here.
        final SharedPreferences auth = getSharedPreferences(getPackageName()+"_preferences", 0); // Context.MODE_PRIVATE

        TextView evName = findViewById(R.id.user_payments_eventName);
        evName.setText(eventData.getName());

        RecyclerView rv = findViewById(R.id.ticketRecyclerView);
        // Asynchronous: the list stays empty unless the reply parses and its status is exactly 1.
        // Any other status shows the server message instead.
        RestClient.get().getEventTickets(eventData.getId()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                DataObject.MapTicketData ticketData = (DataObject.MapTicketData) response.body();
                if(ticketData != null && ticketData.getStatus() == 1){
                    // The lambda's mapTicket parameter shadows the field: it is the tapped ticket,
                    // sent as TICKET, while EVENT carries this screen's event.
                    UserPaymentsAdapter ticketAdapter = new UserPaymentsAdapter(UserPayments.this, ticketData.getTickets(),(view, mapTicket)->{
                        if(view.isEnabled()){
                            // Avoiding double click
                            view.setEnabled(false);
                            Intent intent = new Intent(UserPayments.this, SecondTicketPayment.class);
                            Gson gson = new Gson();
                            intent.putExtra("EVENT", gson.toJson(eventData));
                            intent.putExtra("TICKET", gson.toJson(mapTicket));
                            intent.putExtra("IS_FROM_MAP", true);
                            startActivity(intent);
                        }else{
                            Toast.makeText(UserPayments.this, "Refresh page!", Toast.LENGTH_SHORT).show();
                        }
                    });
                    rv.setLayoutManager(new LinearLayoutManager(UserPayments.this));
                    rv.setAdapter(ticketAdapter);
                }else{
                    // Falls back to a fixed text when the body is null; the toast is skipped for
                    // an empty server message.
                    final String msg = (ticketData != null ? ticketData.getMsg() : "Server failed to respond");
                    if(!msg.isEmpty())
                        Toast.makeText(UserPayments.this, (ticketData != null ? ticketData.getMsg() : "Server failed to respond"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Toast.makeText(UserPayments.this, "Server failed to respond", Toast.LENGTH_SHORT).show();
            }
        });

        // My payments info
        TextView payTitle = findViewById(R.id.payTitle);
        ConstraintLayout myTicketCL = findViewById(R.id.my_payments_ticket_cl);
        // Ticket id 0 hides both the title and the ticket card; the rest of the panel is still
        // filled in.
        payTitle.setVisibility((mapTicket.getID() == 0) ? View.GONE : View.VISIBLE);
        myTicketCL.setVisibility((mapTicket.getID() == 0) ? View.GONE : View.VISIBLE);

        // My payments about
        TextView payAbout = findViewById(R.id.my_payments_about);
        if(mapTicket.getDescr() != null && !mapTicket.getDescr().isEmpty()){
            payAbout.setText(mapTicket.getDescr());
        }else{
            payAbout.setVisibility(View.GONE);
        }
        // my payments info text
        TextView payTimeTxt = findViewById(R.id.my_payments_time_txt);
        // The text is the about label, " - ", then the duration: 0 shows the unlimited-time
        // string, and any other value is formatted by Utility.secondsToTime with false.
        String payText = new StringBuilder()
                .append(getString(R.string.mapTicket_info_about)).append(" - ")
                .append(
                        (mapTicket.getDuration() == 0) ?
                                (getString(R.string.unlimitedTime)) :
                                Utility.secondsToTime(mapTicket.getDuration(), false)
                ).toString();
        payTimeTxt.setText(payText);

        // download button
        ImageButton downloadTicketPdfBtn = findViewById(R.id.map_purchase_ticket_download_pdf);
        downloadTicketPdfBtn.setOnClickListener((view)->askEmailForInvoice("mapTicket", mapTicket.getID()));

        TextView myPayDateText = findViewById(R.id.my_payments_date_txt);
        // Ticket end is a seconds timestamp read from preferences, default 0; the countdown
        // compares it with Utility.getSecTimestamp().
        final int ticketEnd = auth.getInt("auth_ticketEnd", 0);
        final String endDate = Utility.timestampToDate((long)ticketEnd, "dd.MM.yy");
        final String todayDate = Utility.timestampToDate(Utility.getTodayTimestamp(), "dd.MM.yy");
        // If the end falls on today's date, only the HH:mm time is shown; otherwise only the
        // dd.MM.yy date.
        final String myPayText = (endDate.equals(todayDate)) ?
                Utility.timestampToDate((long)ticketEnd, "HH:mm") : endDate;
        myPayDateText.setText(myPayText);

        TextView myPayPrice = findViewById(R.id.my_payments_price_txt);
        // An exact price of 0 is labelled Demo; otherwise the formatted price gets a euro sign.
        final String priceText = (mapTicket.getPrice() == 0f) ?
                "Demo" :
                Utility.formatPrice(mapTicket.getPrice()) + " \u20ac";
        myPayPrice.setText(priceText);

        // Countdown
        if(mapTicket.getMode() == 2){
            ConstraintLayout countdownCL = findViewById(R.id.my_payments_countdown);
            countdownCL.setVisibility(View.GONE); // ** When event mode -> no countdown
        }else{
            final TextView countdownText = findViewById(R.id.my_payments_countdown_txt);
            countdownTimer = new Timer();
            // Timer ticks run on a background thread, so each tick posts its text update back with
            // runOnUiThread. The first tick is immediate, then one follows every 1000 ms.
            runOnUiThread(() -> countdownTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        // Remaining seconds: a ticketEnd 1000 s after now gives 1000, formatted
                        // with "medium", while zero or less shows the expired text. With the
                        // default end of 0, the ticket always shows as expired.
                        int seconds = (int) (ticketEnd - Utility.getSecTimestamp());
                        // Display the remaining time in the TextView
                        countdownText.setText((seconds > 0) ? Utility.secondsToTime(seconds, "medium") : getString(R.string.paymentsExpired));
                        // in case of Event mode, hide countdown
                        if (mapTicket.getMode() == 2){
                            ConstraintLayout topCountdownCL = findViewById(R.id.top_countdown_layout);
                            topCountdownCL.setVisibility(View.GONE);
                        }
                    });
                }
            }, 0, 1000));
            // Pulsing circle
            ImageView timerCircle = findViewById(R.id.my_payments_countdown_imageview);
            Animation pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse_animation);
            pulseAnimation.setFillAfter(true); // Keeps view at end transform position.
            timerCircle.startAnimation(pulseAnimation);
        }

        ConstraintLayout rootPayments = findViewById(R.id.user_payments_root);
        // Tapping the root background or the close button finishes the activity.
        rootPayments.setOnClickListener(view -> finish());
        ImageButton closeBtn = rootPayments.findViewById(R.id.user_payments_close_btn);
        closeBtn.setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        // Stops the per-second ticks, which would otherwise keep posting updates to this activity
        // after it is destroyed. The timer is null when the mode is 2 or onCreate ended early.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
