/*
 * Screen that lets a user join one event by entering its registration password. onCreate goes
 * straight to MainActivity when the "isOnline" flag is already 1. Otherwise it reads the event
 * from the JSON "event" extra, and it registers at once if easyDb still holds that event's current
 * password. If not, the login button sends the typed password to checkEventPw. On status 1 it
 * saves the password and calls regNewUser, which registers the device via newAppUser. On success,
 * logUserIn copies the returned user into the auth preferences and opens MainActivity.
 */
package ee.jallebex.navicup.senddataandimage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.Races.Races;
import ee.jallebex.navicup.senddataandimage.User.User;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;
import ee.jallebex.navicup.senddataandimage.retrofit.ResultsFromServer;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventPasswordActivity extends AppCompatActivity {

    /**
     * Parsed from the intent in onCreate; onCreate leaves early when it stays null, so the click
     * handlers and regNewUser can read it without a null check.
     */
    Races event = null;
    /**
     * The "<package>_preferences" file; logUserIn fills it, and onCreate reads its "isOnline" flag
     * to skip this screen.
     */
    private SharedPreferences auth;
    /**
     * Keeps, per event, the password that last passed the server check, under the key
     * "eventLoggedPw_" plus the event ID.
     */
    private SharedPreferences easyDb;
    EditText regPwInput;
    TextView infoText;
    ProgressBar progressBar;


    /**
     * Copies every field of the returned user into auth and sets "isOnline" to 1, so the next
     * onCreate goes directly to MainActivity. commit() writes synchronously, so the values are
     * stored before the next screen is started. This activity is not finished here.
     */
    private void logUserIn(User returnedUserData) {
        SharedPreferences.Editor editor = auth.edit();
        editor.putString("username", returnedUserData.getUsername());
        editor.putString("password", returnedUserData.getPassword());
        editor.putString("email", returnedUserData.getEmail());
        editor.putInt("auth_eventId", returnedUserData.getEventID());
        editor.putString("auth_eventUrl", returnedUserData.getEventUrl());
        editor.putInt("classID", returnedUserData.getClassID());
        editor.putInt("auth_connectedEventID", returnedUserData.getConnectedEventID());
        editor.putInt("allow_to_show_results", returnedUserData.getAllowResults());
        editor.putInt("con_option_locations", returnedUserData.getEventOptionLocations());
        editor.putInt("count_pictures", returnedUserData.getPictureCount());
        editor.putInt("isOnline", 1);
        editor.putInt("speed_limit", returnedUserData.getSpeedLimit());
        editor.putString("start", returnedUserData.getStart());
        editor.putString("finish", returnedUserData.getFinish());
        editor.putString("app_tracking", returnedUserData.getAppTracking());
        editor.putInt("is_gallery_btn_allowed", returnedUserData.getSettings());
        editor.putInt("splits", returnedUserData.getHasSplits());
        editor.putInt("auth_eventType", returnedUserData.getEventType());
        editor.putInt("auth_pointPrecisionDetection", returnedUserData.getPrecisionDetection());
        editor.putInt("app_radius", returnedUserData.getAppRaidus());
        editor.putInt("app_gps_interval", returnedUserData.getAppGpsInterval());
        editor.putFloat("event_rating", returnedUserData.getEventRating());
        editor.putInt("app_audioguide", returnedUserData.getAppAudioguide());
        editor.putString("ad_url", returnedUserData.getAdUrl());
        editor.putString("ad_link", returnedUserData.getAdLink());
        editor.putInt("calendar_end", returnedUserData.getCalendarEnd());
        String color;
        // Adds a leading hash when it is missing: "ff0000" becomes "#ff0000", "#ff0000" is kept as
        // is, and a null colour is stored as null.
        if(returnedUserData.getColor() != null && ! returnedUserData.getColor().contains("#")) {
            color = "#" + returnedUserData.getColor();
        } else {
            color = returnedUserData.getColor();
        }
        editor.putString("app_color", color);
        editor.putInt("disable_cluster", returnedUserData.getDisableCluster());
        editor.putInt("highlight_sug_wp_icon", returnedUserData.getHighLightSugWpIcon());

        editor.putFloat("init_data_tts_speed", returnedUserData.getTtsRate());

        editor.putString("languages", returnedUserData.getLanguages());

        editor.putInt("auth_ticketEnd", returnedUserData.getTicketEnd());
        editor.putInt("auth_demoTicketStatus", returnedUserData.getDemoTicketStatus());

        editor.commit();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * True only when an active network exists and is connected or connecting; a null network
     * counts as offline. This is separate from the "isOnline" preference flag.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(
                CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_registration);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.hide();
        }

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        // Same file that logUserIn writes to.
        auth = getSharedPreferences(getPackageName() + "_" + "preferences", MODE_PRIVATE);

        // A value of 1 is written only by logUserIn; the return skips all further setup.
        int isOnline = auth.getInt("isOnline", 0);
        if(isOnline == 1) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            startActivity(mainIntent);
            finish();
            return;
        }

        // EVENT
        Intent intent = getIntent();
        if(intent.hasExtra("event")) {
            event = new Gson().fromJson(intent.getStringExtra("event"), Races.class);
        }

        // A missing "event" extra leaves event null, so the user is sent back to AppStartActivity.
        if(event == null) {
            Toast.makeText(this, R.string.sm_wrong_click_race, Toast.LENGTH_SHORT).show();
            intent = new Intent(this, AppStartActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        easyDb = getSharedPreferences("easyDb", MODE_PRIVATE);
        // An empty default means no password has been saved for this event yet.
        final String firstRegPw = easyDb.getString("eventLoggedPw_" + event.getID(), "");

        // The saved value is compared with the event's current regPw. While it still matches,
        // registration starts at once without asking the server to check the password.
        if(!firstRegPw.isEmpty()) { // if is already registered use the same password
            if(firstRegPw.equals(event.getRegPw())) {
                // progressBar was already looked up above, which regNewUser needs; the rest of the
                // setup below still runs afterwards.
                regNewUser();
            }
        }

        // The header is shown only when the name is non-empty and the description is not empty;
        // otherwise the info block and its divider are hidden.
        if(event.getName() != null && ! event.getName().isEmpty() && ! Utility.isRealEmpty(event.getDescr())) {
            TextView infoHeaderView = findViewById(R.id.infoHeader);
            infoHeaderView.setText(Utility.fromHtml("<b>" + event.getName() + "</b>"));

            TextView infoDescView = findViewById(R.id.infoDesc);
            // The non-greedy pattern removes each img tag on its own: "<p>a<img src=x>b</p>"
            // becomes "<p>ab</p>".
            infoDescView.setText(Utility.fromHtml(event.getDescr().replaceAll("<img.+?>", "")));
            infoDescView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            findViewById(R.id.infoLayout).setVisibility(View.GONE);
            findViewById(R.id.horizontalView).setVisibility(View.GONE);
        }

        infoText = findViewById(R.id.infoText);
        Animation pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);
        infoText.startAnimation(pulseAnimation);

        regPwInput = findViewById(R.id.regPwInput);
        Button loginBtn = findViewById(R.id.loginBtn);
        // The lambda parameter is also named event and hides the field, so the field is reached as
        // this.event.
        loginBtn.setOnClickListener(event -> {
            boolean connected = isOnline();
            if(connected) {
                // A missing input view counts as an empty password and shows the wrong-password
                // text.
                String regPw = regPwInput == null ? "" : regPwInput.getText().toString();
                if(! regPw.isEmpty()) {
                    Call<ResultsFromServer> checkPwCall = RestClient.get().checkEventPw(this.event.getID(), regPw);
                    checkPwCall.enqueue(new Callback<ResultsFromServer>() {
                        @Override
                        public void onResponse(Call<ResultsFromServer> call, Response<ResultsFromServer> response) {
                            ResultsFromServer returnData = response.body();

                            // With no response body nothing is shown and nothing is saved.
                            if(returnData != null) {
                                if(returnData.getStatus() == 1) {
                                    SharedPreferences.Editor editor = easyDb.edit();
                                    // Saves the event's regPw value, not the typed text, so the
                                    // check in onCreate keeps matching until the event's password
                                    // changes.
                                    editor.putString("eventLoggedPw_" + EventPasswordActivity.this.event.getID(), EventPasswordActivity.this.event.getRegPw());
                                    editor.apply();

                                    regNewUser();
                                } else {
                                    // Falls back to "Error" when the server sends no message.
                                    String message = returnData.getMsg() != null ? returnData.getMsg() : "Error";
                                    infoText.setText(message);
                                    infoText.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultsFromServer> call, Throwable t) {
                            Toast.makeText(EventPasswordActivity.this, R.string.internet_required, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    infoText.setVisibility(View.VISIBLE);
                    infoText.setText(getString(R.string.reg_pw_wrong));
                }
            } else {
                Toast.makeText(this, R.string.internet_required, Toast.LENGTH_SHORT).show();
            }
        });

        ImageButton closeBtn = findViewById(R.id.backBtnHeader);
        closeBtn.setOnClickListener(v -> {
            finish();
        });

        ImageButton infoBtn = findViewById(R.id.infoBtn);
        infoBtn.setOnClickListener(v -> {
            if(this.event != null) {
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this, R.style.MaterialRounded);
                LayoutInflater inflater = LayoutInflater.from(this);
                View view = inflater.inflate(R.layout.dialog_with_image, null);// custom
                View header = inflater.inflate(R.layout.default_header, null);

                TextView headerTextView = header.findViewById(R.id.headerText);

                // The sub-name is appended in small text only when it is non-empty.
                String subName = this.event.getSubName();

                headerTextView.setText(Utility.fromHtml("<b>" + this.event.getName() + "</b>"
                    + ( subName.isEmpty() ? "" : "<small>" + subName + "</small>" )));

                TextView textView = view.findViewById(R.id.textView);
                textView.setText(Utility.fromHtml(this.event.getDescr().replaceAll("<img.+?>", "")));
                textView.setMovementMethod(LinkMovementMethod.getInstance());

                // EVENT CENTER IMAGE
                LatLng coordinatesRaceCenter = new LatLng(this.event.getCenterLat(), this.event.getCenterLng());
                // An empty URL means no map image is loaded.
                String staticCircleUrl = AppStartActivity.getCircleStaticUrl(coordinatesRaceCenter, (int) this.event.getRadius());
                if(! staticCircleUrl.isEmpty()) {
                    ImageView imageView = view.findViewById(R.id.imgView);
                    Picasso.get().load(staticCircleUrl).into(imageView);
                }


                // Not cancelable, so it closes only through the cancel button or the header back
                // button.
                alertDialogBuilder.setView(view)// this is set the view from XML inside AlertDialog
                        .setCustomTitle(header) // header
                        .setCancelable(false)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            dialog.dismiss();
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();

                // Set after create() so the listener can dismiss this dialog instance.
                header.findViewById(R.id.backBtn).setOnClickListener(view1 -> {
                    alertDialog.dismiss();
                });
                alertDialog.show();
            }
        });

    }

    /**
     * Shows the progress bar, then sends newAppUser the device ID, the event URL, a device string
     * built as model, release and fingerprint joined by "||", the number 996 and the default
     * locale. Every other field is empty or zero.
     */
    public void regNewUser() {
        progressBar.setVisibility(View.VISIBLE);
        // SDK 26 and above use ANDROID_ID. SDK 25 and below use Build.SERIAL.
        String androidId = Build.VERSION.SDK_INT >= 26 ? Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) : Build.SERIAL;
        Call<User> call = RestClient.get().newAppUser("",
                "", 0,
                "", "",
                androidId,
                this.event.getUrl(),
                0 ,
                Build.MODEL + "||" + Build.VERSION.RELEASE + "||" + Build.FINGERPRINT,
                996,
                Locale.getDefault().toString());
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User userData = response.body();
                if (userData == null) {
                    Toast.makeText(EventPasswordActivity.this, R.string.problem_login, Toast.LENGTH_LONG).show();
                } else {
                    int status = userData.getStatus();
                    // Only status 1 logs in, but the server message is toasted for any status.
                    if(status == 1) {
                        logUserIn(userData);
                    }
                    Toast.makeText(EventPasswordActivity.this, userData.getMsg(), Toast.LENGTH_LONG).show();
                }
                // Hidden as INVISIBLE, so the bar keeps its layout space.
                progressBar.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Network failure reuses the same message as a missing event.
                Toast.makeText(EventPasswordActivity.this, R.string.sm_wrong_click_race, Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }
}
