/*
 * Shows the map tickets of an event passed in as JSON and moves the user on once a ticket is
 * settled. A paid ticket opens the payment screen. Zero-price, donate and redeemed tickets are
 * reported to the server through acceptUserWithoutPay, whose success leads to startEventLogin.
 * That step opens the login screen, or registers the device as a new user, stores the returned
 * profile in preferences and opens the main screen. The fields eventData, UNIQID and auth are set
 * in onCreate, and every later callback depends on them, so onCreate must succeed before any of
 * the other paths runs.
 */
package ee.jallebex.navicup.senddataandimage.MapTicket;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.Custom.UtilsKt;
import ee.jallebex.navicup.senddataandimage.LoginActivity;
import ee.jallebex.navicup.senddataandimage.MainActivity;
import ee.jallebex.navicup.senddataandimage.R;
import ee.jallebex.navicup.senddataandimage.User.User;
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;
import ee.jallebex.navicup.senddataandimage.retrofit.ResultsFromServer;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ticket selection screen. All server replies arrive through Retrofit callbacks, which run after
 * onCreate has returned.
 */
public class FirstTicketSelect extends AppCompatActivity {
    private final String TAG = "MapTicket";

    /**
     * Device identifier sent with every server call. It stays empty until onCreate fills it.
     */
    String UNIQID = "";
    /**
     * Event parsed from the "EVENT" extra. It is null when parsing fails, and later methods
     * dereference it without checking.
     */
    DataObject.EventData eventData = null;
    /**
     * Stays 0 until startEventLogin copies the event type here. logUserIn then stores it under
     * auth_eventType rather than taking it from the User reply.
     */
    int eventType = 0;
    /**
     * Preferences file named after the package plus "_preferences". It is opened only when the
     * event data is valid.
     */
    SharedPreferences auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.hide();
        }
        setContentView(R.layout.map_ticket_first_selection);
        // These defaults stay in place when the extra is missing, so the check below rejects that
        // case.
        List<DataObject.MapTicket> selectionList = null;
        int demoStatus = 0;

        eventData = null;
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("EVENT")) {
            try {
                eventData = new Gson().fromJson(intent.getStringExtra("EVENT"), DataObject.EventData.class);
                selectionList = eventData.getMapTickets();
                // The demo status is read only when the event parsed.
                demoStatus = intent.getIntExtra("DEMO_STATUS", 0);
            } catch (JsonSyntaxException e) {
                Log.d(TAG, "Error: " + e);
            }
        }
        // A missing event, an id of 0, or an absent or empty ticket list all close the screen.
        // finish() does not return from onCreate, so the else branch is what keeps the rest from
        // running.
        if (eventData == null || eventData.getId() == 0 || selectionList == null || selectionList.isEmpty()){
            Toast.makeText(FirstTicketSelect.this, "Failed to get any data!!", Toast.LENGTH_LONG).show();
            finish();
        }else{
            auth = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
            // On API 26 and newer the ANDROID_ID setting is used; older devices fall back to
            // Build.SERIAL.
            UNIQID = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) : Build.SERIAL;
            ((TextView)findViewById(R.id.te_event_title)).setText( Utility.fromHtml(eventData.getName()) );
            LinearLayout layout_inside = findViewById(R.id.lin_ticket_container);
            DataObject.MapTicket donateTicket = null;
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Tickets are shown in server order. Mode 10 tickets are skipped whenever demoStatus
            // is above 0. The first mode 2 ticket ends the loop, so no ticket after it is shown.
            for (DataObject.MapTicket el : selectionList){
                // demo recording has ended
                if (el.getMode() == 10 && demoStatus > 0) continue;
                // the first Donate ticket stops the listing
                if (el.getMode() == 2){
                    donateTicket = el;
                    break;
                }
                // Here we list other tickets
                View custom_layout = inflater.inflate(R.layout.map_ticket_first_selection_element, (ViewGroup)findViewById(R.id.lin_ticket_container_inside_card), false);
                layout_inside.addView(custom_layout);
                String durationInText;
                // A duration of 0 means the ticket never expires, so it gets the eternal label
                // instead of a formatted time.
                if (el.getDuration() == 0){
                    durationInText = getString(R.string.label_mapTicket_eternal);
                }else{
                    durationInText = Utility.secondsToTime(el.getDuration(), "medium");
                }
                ((TextView)custom_layout.findViewById(R.id.te_title)).setText(
                        UtilsKt.capitalize(el.getMode() == 2 ? getString(R.string.label_mapTicket_donate) + " · " + Utility.formatPrice(el.getPrice())+" €" : (
                                el.getMode() == 10 ? durationInText + " "+getString(R.string.label_mapTicket_minutes)+" · "+getString(R.string.label_mapTicket_recording) : durationInText+" "+getString(R.string.label_mapTicket_hour)+" · "+ (el.getPrice() == 0f ? "-" : Utility.formatPrice(el.getPrice())+" €")
                        ), true));
                ((TextView)custom_layout.findViewById(R.id.te_subtitle)).setText(el.getDescr());
                // A zero-price row never leads to the payment screen, so its arrow is swapped for
                // a transparent image.
                if (el.getPrice() == 0f || el.getMode() == 2){
                    // Zero cost tickets hide the arrow
                    ((ImageView)custom_layout.findViewById(R.id.img_arrow)).setImageResource(R.drawable.transparent_square_60_60);
                }
                // The listener draws the pressed highlight itself and acts on release.
                custom_layout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            // Returning true here is what makes the view receive the matching
                            // ACTION_UP.
                            case MotionEvent.ACTION_DOWN: {
                                //here we define the shape color and transparency
                                v.getBackground().setColorFilter(0xe0f47521, PorterDuff.Mode.SRC_ATOP);
                                v.invalidate();
                                return true;
                            }
                            // This case has no break, so after handling the release it reaches the
                            // final return false.
                            case MotionEvent.ACTION_UP: {
                                v.performClick();
                                //here we clear the shape and its transparency
                                v.getBackground().clearColorFilter();
                                v.invalidate();
                                // this specific ticket
                                if (el.getPrice() != 0f && el.getMode() != 2){
                                    Intent intent = new Intent(FirstTicketSelect.this, SecondTicketPayment.class);
                                    Gson gson = new Gson();
                                    intent.putExtra("EVENT", gson.toJson(eventData));
                                    intent.putExtra("TICKET", gson.toJson(el));
                                    startActivity(intent);
                                }else{
                                    acceptUserWithoutPay(el, "zero-price");
                                }
                            }
                        }

                        return false;
                    }
                });
            }
            // A donate ticket is accepted automatically, and the third-party code panel stays
            // hidden.
            if (donateTicket != null){
                // A donate ticket resets the purchased ticket counter
                SharedPreferences.Editor editor = auth.edit();
                editor.putInt("user_purchased_ticket_count", 0);
                // commit() writes synchronously, so the counter is 0 before the server call
                // starts.
                editor.commit();
                // If i found Donate ticket then proceed
                acceptUserWithoutPay(donateTicket, "donate");
            }else{
                // otherwise offer redeeming a third party code
                thirdPartyCodeFuncionality(selectionList);
            }

            // Both the surrounding layout and its image button close the screen.
            ConstraintLayout back_btn = findViewById(R.id.ler_back);
            back_btn.setOnClickListener(v -> finish());
            ImageButton back_btn_img = back_btn.findViewById(R.id.back_btn);
            back_btn_img.setOnClickListener(v -> finish());
        }
    }
    /**
     * Shows the third-party code panel and wires its button. A code that the server accepts is
     * matched to a ticket by ID and then accepted with action "redeem". selectionList is the full
     * list from the event, so it can match tickets the listing skipped, such as mode 10 tickets or
     * those after a donate ticket.
     */
    private void thirdPartyCodeFuncionality(List<DataObject.MapTicket> selectionList){
        (findViewById(R.id.lin_ticket_6_container)).setVisibility(View.VISIBLE);
        EditText et_code_third_party = findViewById(R.id.et_number);
        ImageButton activate_code = findViewById(R.id.btn_check);
        activate_code.setOnClickListener(v -> {
            String code_185 = et_code_third_party.getText().toString();

            // An empty code is rejected on the device without a server call.
            if (code_185.isEmpty()){
                Toast.makeText(FirstTicketSelect.this, R.string.label_mapTicket_Error_02, Toast.LENGTH_LONG).show();
            }else{
                // The server receives the event id, the typed code and the device id.
                RestClient.get().checkThirdPartyCode(eventData.getId(), code_185, UNIQID).enqueue(new Callback<ResultsFromServer>() {
                    @Override
                    public void onResponse(Call<ResultsFromServer> call, Response<ResultsFromServer> response) {
                        ResultsFromServer data = response.body();
                        // Status 1 means the code is valid, and data.getID() names the ticket it
                        // grants.
                        if (data != null && data.getStatus() == 1){
                            Log.d(TAG, "Status OK! > "+ data.getID());
                            DataObject.MapTicket chosenTicket = null;
                            // Linear search; the first ticket with a matching ID wins.
                            for (DataObject.MapTicket ta : selectionList){
                                if (ta.getID() == data.getID()){
                                    chosenTicket = ta;
                                    break;
                                }
                            }
                            // A valid code whose ticket ID is not in the event's list only shows
                            // an error.
                            if (chosenTicket != null) {
                                acceptUserWithoutPay(chosenTicket, "redeem", code_185);
                            }else{
                                Toast.makeText(FirstTicketSelect.this, R.string.label_mapTicket_Error_01, Toast.LENGTH_LONG).show();
                            }
                        }else{
                            // Shows the server's message when it is not blank, otherwise a general
                            // error. A null body, such as an unsuccessful HTTP reply, also gets
                            // the general error.
                            Toast.makeText(FirstTicketSelect.this, data != null && !Utility.isRealEmpty(data.getMsg()) ? data.getMsg() : getString(R.string.error_general), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultsFromServer> call, Throwable t) {
                        Log.d(TAG, "onFailure: "+t);
                        Toast.makeText(FirstTicketSelect.this, R.string.error_general, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }



    /**
     * Static entry point that forwards to the private logUserIn. The registration callback uses
     * it.
     */
    static void logUserInOn(FirstTicketSelect e, User data){
        e.logUserIn(data);
    }


    /**
     * Copies the User reply into preferences, marks isOnline as 1 and commits synchronously, so
     * MainActivity can read the values when it starts. This activity is not finished and stays in
     * the back stack.
     */
    private void logUserIn(User data) {
        SharedPreferences.Editor editor = auth.edit();

        editor.putString("username", data.getUsername());
        editor.putString("user_display_name",  data.getUserDisplayName());
        editor.putString("user_icon_url",  data.getUserIconUrl());
        editor.putString("password",  data.getPassword());
        editor.putString("email",  data.getEmail());
        editor.putInt("auth_eventId",  data.getEventID());
        editor.putString("auth_eventUrl",  data.getEventUrl());
        editor.putInt("classID",  data.getClassID());
        editor.putInt("auth_connectedEventID",  data.getConnectedEventID());
        editor.putInt("con_option_locations",  data.getEventOptionLocations());
        editor.putInt("con_option_show_names",  data.getEventOptionShowNames());
        editor.putInt("isOnline", 1);
        editor.putInt("speed_limit",  data.getSpeedLimit());
        editor.putString("start",  data.getStart());
        editor.putString("finish",  data.getFinish());
        editor.putString("app_tracking",  data.getAppTracking());
        editor.putInt("is_gallery_btn_allowed",  data.getSettings());
        editor.putInt("allow_to_show_results",  data.getAllowResults());
        editor.putInt("app_radius",  data.getAppRaidus());
        editor.putInt("app_gps_interval",  data.getAppGpsInterval());
        // This value comes from the field set by startEventLogin, not from the reply.
        editor.putInt("auth_eventType", eventType);
        editor.putInt("auth_pointPrecisionDetection",  data.getPrecisionDetection());
        editor.putFloat("event_rating", data.getEventRating());
        editor.putInt("app_audioguide", data.getAppAudioguide());
        editor.putInt("calendar_end", data.getCalendarEnd());
        editor.putString("auth_chat_status", data.getChatStatus());
        // The three colour values get "#" prepended when they lack it. For example, "ff8800"
        // becomes "#ff8800", a value already containing "#" is kept, and null stays null.
        editor.putString("app_color", data.getColor() != null && !data.getColor().contains("#") ? "#"+data.getColor() : data.getColor());
        editor.putString("event_secondary_color", data.getEventSecondaryColor() != null && !data.getEventSecondaryColor().contains("#") ? "#"+data.getEventSecondaryColor() : data.getEventSecondaryColor());
        editor.putString("userColor", data.getUserColor() != null && !data.getUserColor().contains("#") ? "#"+data.getUserColor() : data.getUserColor());
        editor.putInt("disable_cluster", data.getDisableCluster());
        editor.putInt("highlight_sug_wp_icon", data.getHighLightSugWpIcon());
        editor.putInt("show_record_path", data.getShowRecordPath());
        editor.putFloat("init_data_tts_speed", data.getTtsRate());
        editor.putString("languages",  data.getLanguages());
        editor.putInt("auth_ticketEnd", data.getTicketEnd());
        editor.putInt("auth_demoTicketStatus", data.getDemoTicketStatus());
        editor.putString("auth_excludeMapsList", data.getExcludeMapsList());
        // The values must be written before MainActivity starts, which is why commit is used
        // rather than apply.
        editor.commit();
        startActivity(new Intent(FirstTicketSelect.this, MainActivity.class));
    }


    /**
     * Asks for the event password and compares it with the registration password held in
     * eventData. A match calls regNewUser, and a mismatch shows a toast. The dialog closes on
     * either button, so a retry needs a new dialog.
     */
    private void showEventPasswordDialog(){
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(FirstTicketSelect.this, R.style.InfoAlertDialogTheme);
        LayoutInflater inflater = getLayoutInflater();
        View customview = inflater.inflate(R.layout.custom_dialog_logo, null);

        // Modify the text view
        TextView dialog_title = customview.findViewById(R.id.dialog_title);
        dialog_title.setText("Event password");

        // Attach the XML layout to the dialog.
        View custom_layout = inflater.inflate(R.layout.custom_layout_with_edittext, null);
        EditText edit_password = custom_layout.findViewById(R.id.edit_password);

        builder.setView(custom_layout)
                .setCustomTitle(customview)
                .setPositiveButton("OK", (dialog, which) -> {
                    String newPass = edit_password.getText().toString();
                    if (newPass.equals(eventData.getRegistrationPassword())){
                        regNewUser();
                    }else{
                        Toast.makeText(FirstTicketSelect.this, "Incorrect event password!", Toast.LENGTH_LONG).show();
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.create().show();

    }


    public void regNewUser(){
        // Registers this device as a new user for the event's URL. The arguments are empty names,
        // zeros, the device id, and a device description built as model||release||fingerprint,
        // followed by a fixed value and the current locale.
        RestClient.get().newAppUser("","", 0, "", "",
                UNIQID,eventData.getUrl(), 0, Build.MODEL + "||"+Build.VERSION.RELEASE+"||"+Build.FINGERPRINT, 1425, Locale.getDefault().toString()).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User data = response.body();
                // A null body, as from a failed HTTP status, is reported as a connection problem.
                if (data == null){
                    Toast.makeText(FirstTicketSelect.this, R.string.check_internet_connection, Toast.LENGTH_LONG).show();
                }else{
                    // Only status 1 logs the user in, but the server message is shown in every
                    // case.
                    if (data.getStatus() == 1){
                        Log.d(TAG, "regNewUser -> has?: "+data.getAllowResults());
                        FirstTicketSelect.logUserInOn(FirstTicketSelect.this, data);
                    }
                    Toast.makeText(FirstTicketSelect.this, Utility.fromHtml(data.getMsg()), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Failures are logged and reported with the no_action string.
                Log.d(TAG, "onFailure: "+t);
                Toast.makeText(FirstTicketSelect.this, R.string.no_action, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Chooses the login path by registration type. Types 0 and 1 go to LoginActivity with the
     * event as JSON. Type 3 registers directly, behind the password dialog only when the event
     * type is 5 and a registration password is set. Any other type does nothing.
     */
    public void startEventLogin(){
        eventType = eventData.getEventType();
        if (eventData.getRegistrationType() == 0 || eventData.getRegistrationType() == 1){
            // registration goes through the login screen
            Intent intent = new Intent(FirstTicketSelect.this, LoginActivity.class);
            intent.putExtra("event", new Gson().toJson(eventData));
            startActivity(intent);
        }
        else if (eventData.getRegistrationType() == 3){
            // do registration
            if (eventData.getEventType() == 5 && !eventData.getRegistrationPassword().isEmpty()){
                // here we should check password
                showEventPasswordDialog();
            }else{
                regNewUser();
            }
        }
    }

    /**
     * Same as the three-argument form with an empty redeem code.
     */
    public void acceptUserWithoutPay(DataObject.MapTicket e, String action){
        acceptUserWithoutPay(e, action, "");
    }

    /**
     * Reports the chosen ticket to the server with the event id, device id, ticket id, duration,
     * action and redeem code. On status 1 it continues to startEventLogin; any other status shows
     * the server message.
     */
    public void acceptUserWithoutPay(DataObject.MapTicket e, String action, String redeemCode) {
        RestClient.get().paymentAcceptUser(eventData.getId(), UNIQID, e.getID(), e.getDuration(), action, redeemCode).enqueue(new Callback<ResultsFromServer>() {
            @Override
            public void onResponse(Call<ResultsFromServer> call, Response<ResultsFromServer> response) {
                ResultsFromServer data = response.body();
                // A null body is ignored, and so is a failure except for its log line, so the user
                // gets no feedback in those cases.
                if (data != null){
                    if (data.getStatus() == 1){
                        startEventLogin();
                    }else{
                        Toast.makeText(FirstTicketSelect.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultsFromServer> call, Throwable t) {
                Log.d(TAG, "Error: "+t.getMessage());
            }
        });
    }





}
