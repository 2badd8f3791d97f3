/*
 * Registers a participant for one event whose data arrives as JSON in the launching intent, then
 * logs them in. onCreate reads the stored login flag and parses the event. It then sets up the
 * inputs from the event's fields (fixed email, registration password, extra info field) and
 * requests the event's class list asynchronously. The class response fills the spinner through
 * makeDropdown, and spinner selections update selectedClassID. The register button runs
 * checkRegisteredValues, then the connectivity check, then regNewUser. A successful reply reaches
 * logUserIn, which stores the profile in SharedPreferences and opens MainActivity, while the login
 * button forwards the event to LoginActivity instead.
 */
package ee.jallebex.navicup.senddataandimage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.RaceClass.RaceClass;
import ee.jallebex.navicup.senddataandimage.Races.Races;
import ee.jallebex.navicup.senddataandimage.User.User;
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"CheckResult", "AccessStaticViaInstance", "SpellCheckingInspection"})
public class RegistrationActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    // Filled by getEventClasses with a placeholder entry at index 0, so spinner positions map
    // directly onto this list in onItemSelected.
    List<RaceClass> eventClassList = null;
    // Zero means no class chosen: the placeholder carries ID 0 and checkRegisteredValues rejects
    // 0.
    int selectedClassID;
    // Parsed from the "event" intent extra in onCreate; if it stays null the activity returns to
    // AppStartActivity before any view setup.
    Races event = null;

    EditText nameInput;
    EditText emailInput;
    EditText customInfoInput;
    // Set when the event supplies a fixed email. The email field is then hidden and prefilled,
    // LOGIN_EMAIL is not overwritten, and the email is passed to LoginActivity as the admin email.
    boolean notRequiredEmailActive = false;

    Button loginBtn;
    Button regBtn;

    // Class properties
    Spinner selectClass;

    ConstraintLayout mainLayout;
    ProgressBar progressBar;
    TextView errorText;
    EditText regPwInput;

    // Preferences file named after the package; its isOnline flag decides in onCreate whether to
    // jump straight to MainActivity.
    private SharedPreferences auth;
    // Holds LOGIN_EMAIL, which prefills the email field on later registrations.
    private SharedPreferences globalPreferences;

    // Stores credentials twice, once in a per-event file and once with the full profile in auth,
    // and only then starts MainActivity.
    private void logUserIn(User user) {
        // SAVE EVENT USER INFO TO SHAREDPREFERENCES
        String fileid = "userDetails_" + event.getUrl();
        SharedPreferences preferences = getSharedPreferences(fileid, Context.MODE_PRIVATE);
        SharedPreferences.Editor localData = preferences.edit();

        localData.putString("username", user.getUsername());
        localData.putString("password", user.getPassword());
        // commit writes synchronously, so the per-event file exists before the next activity reads
        // it.
        localData.commit();

        SharedPreferences.Editor ed = auth.edit();
        ed.putString("username", user.getUsername());
        ed.putString("password", user.getPassword());
        ed.putString("email", user.getEmail());
        ed.putInt("auth_eventId", user.getEventID());
        ed.putString("auth_eventUrl", user.getEventUrl());
        ed.putInt("classID", user.getClassID());
        ed.putInt("auth_connectedEventID", user.getConnectedEventID());
        ed.putInt("allow_to_show_results", user.getAllowResults());
        ed.putInt("con_option_locations", user.getEventOptionLocations());
        ed.putInt("count_pictures", user.getPictureCount());
        // This is the flag onCreate checks; once set, reopening registration redirects to
        // MainActivity.
        ed.putInt("isOnline", 1);
        ed.putInt("speed_limit", user.getSpeedLimit());
        ed.putString("start", user.getStart());
        ed.putString("finish", user.getFinish());
        ed.putString("app_tracking", user.getAppTracking());
        ed.putInt("is_gallery_btn_allowed", user.getSettings());

        ed.putInt("splits", user.getHasSplits());
        ed.putInt("auth_eventType", user.getEventType());
        ed.putInt("auth_pointPrecisionDetection", user.getPrecisionDetection());
        ed.putInt("app_radius", user.getAppRaidus());
        ed.putInt("app_gps_interval", user.getAppGpsInterval());
        ed.putInt("app_audioguide", user.getAppAudioguide());
        ed.putString("ad_url", user.getAdUrl());
        ed.putString("ad_link", user.getAdLink());
        ed.putInt("calendar_end", user.getCalendarEnd());
        String userColor = user.getColor();
        // Normalises the colour to carry a leading '#': "ff0000" becomes "#ff0000", "#ff0000" is
        // unchanged, and null is stored as null.
        if (userColor != null && !userColor.contains("#")) {
            userColor = "#" + userColor;
        }
        ed.putString("app_color", userColor);
        ed.putInt("disable_cluster", user.getDisableCluster());
        ed.putInt("highlight_sug_wp_icon", user.getHighLightSugWpIcon());
        ed.putFloat("init_data_tts_speed", user.getTtsRate());
        ed.putString("languages", user.getLanguages());

        ed.putInt("auth_ticketEnd", user.getTicketEnd());
        ed.putInt("auth_demoTicketStatus", user.getDemoTicketStatus());

        // Synchronous commit so MainActivity, started right after, sees the whole profile.
        ed.commit();

        // Start MainActivity
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        return;
    }

    // Checks run in order and only the first failure is shown in errorText; returns true only when
    // every check passes.
    public boolean checkRegisteredValues() {
        String error = null;

        if (nameInput == null || nameInput.getText().toString().isEmpty()) {
            error = getString(R.string.name_can_not_be_empty);
        } else if (emailInput == null || emailInput.getText().toString().isEmpty()) {
            error = getString(R.string.email_can_not_be_empty);
        } else if (selectedClassID == 0) {
            error = getString(R.string.class_must_be_selected);
        } else {
            // The password is required only when the event has a non-empty registration password
            // and registration type 1, the same condition that shows regPwInput in onCreate.
            if (event.getRegPw() != null && !event.getRegPw().isEmpty() && event.getRegType() == 1) {
                String currentPw;
                if (regPwInput == null) {
                    currentPw = "";
                } else {
                    currentPw = regPwInput.getText().toString();
                }

                // The comparison ignores case, so input "abc" matches an event password of "ABC".
                if (currentPw.isEmpty() || !currentPw.equalsIgnoreCase(event.getRegPw())) {
                    error = getString(R.string.reg_pw_wrong);
                }
            }
        }

        if (error != null) {
            errorText.setText(error);
            errorText.setVisibility(View.VISIBLE);
            return false;
        }

        return true;
    }

    // On status 1 the spinner is built; on any other status the server message is toasted. A null
    // body or a network failure shows an indefinite snackbar whose OK button calls this method
    // again to retry.
    public void getEventClasses() {
        Call<DataObject.UserRegClasses> call = RestClient.get().getEventClasses(event.getID());

        call.enqueue(new Callback<DataObject.UserRegClasses>() {
            @Override
            public void onResponse(Call<DataObject.UserRegClasses> call, Response<DataObject.UserRegClasses> response) {
                DataObject.UserRegClasses raceClasses = response.body();

                if (raceClasses != null) {
                    if (raceClasses.getStatus() == 1) {
                        eventClassList = raceClasses.getClasses();

                        // Placeholder with ID 0 placed first, so leaving it selected keeps
                        // selectedClassID at 0 and validation fails.
                        RaceClass select = new RaceClass();
                        select.setID(0L);
                        select.setName(getString(R.string.choose_class));
                        eventClassList.add(0, select);

                        makeDropdown(eventClassList);
                    } else {
                        String msg = raceClasses.getMsg();
                        if (msg == null) {
                            // Fallback text so the toast still shows when the server sends no
                            // message.
                            msg = "EMPTY!!";
                        }

                        Toast.makeText(RegistrationActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Snackbar.make(mainLayout, R.string.getting_classes_failed, Snackbar.LENGTH_INDEFINITE).setAction("OK", view -> {
                        getEventClasses();
                    }).show();
                }
            }

            @Override
            public void onFailure(Call<DataObject.UserRegClasses> call, Throwable t) {
                Snackbar.make(mainLayout, R.string.getting_classes_failed, Snackbar.LENGTH_INDEFINITE).setAction("OK", view -> {
                    getEventClasses();
                }).show();
            }
        });
    }

    // Returns true for networks that are connected or still connecting, and false when there is no
    // active network.
    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    // Shows the list in the spinner. A size of 2 means the placeholder plus exactly one real
    // class, which is then chosen automatically and the spinner hidden.
    public void makeDropdown(List<RaceClass> eventClassList) {
        ArrayAdapter<RaceClass> raceAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, eventClassList);
        raceAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_dark);
        if (eventClassList.size() == 2) {
            selectClass.setSelection(1);
        }
        selectClass.setAdapter(raceAdapter);
        selectClass.setOnItemSelectedListener(this);
        if (eventClassList.size() == 2) {
            // For [placeholder, class with ID 7], selectedClassID becomes 7 without any user
            // choice.
            selectedClassID = eventClassList.get(1).getID().intValue();
            selectClass.setVisibility(View.GONE);
        } else {
            selectClass.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view ID; only loginBtn and regBtn are registered with this listener.
        switch (v.getId()) {
            case R.id.loginBtn:
                Utility.hideKeyboard(this, InputMethodManager.HIDE_NOT_ALWAYS);
                Intent loginView = new Intent(this, LoginActivity.class);
                loginView.putExtra("EVENT_URL", event.getUrl());
                loginView.putExtra("EVENT_ID", event.getID());
                // LoginActivity reads the event as DataObject.EventData JSON
                DataObject.EventData loginEvent = new DataObject.EventData();
                loginEvent.setId(event.getID());
                loginEvent.setUrl(event.getUrl());
                loginEvent.setName(event.getName());
                loginEvent.setRegistrationType(event.getRegType());
                // The admin email is filled only for events with a fixed email; otherwise it is
                // left unset.
                if (notRequiredEmailActive) loginEvent.setAdminEmail(event.getNotRequiredEmail());
                // The event is sent both as separate URL and ID extras and as serialized EventData
                // JSON under "event".
                loginView.putExtra("event", new Gson().toJson(loginEvent));
                startActivity(loginView);
                break;
            case R.id.regBtn:
                Utility.hideKeyboard(this, InputMethodManager.HIDE_NOT_ALWAYS);
                // Input is validated first; when offline, the toast is shown and no request is
                // made.
                if (checkRegisteredValues()) {
                    if (isOnline()) {
                        regNewUser();
                    } else {
                        Toast.makeText(this, R.string.internet_required, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    // Setup order matters: the login flag, then event parsing with an early return, then views
    // that read event fields, and finally the class request.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        mainLayout = (ConstraintLayout) findViewById(R.id.mainLayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        // Getting preference file
        String sharedPreferencesFile = getPackageName() + "_preferences";
        auth = getSharedPreferences(sharedPreferencesFile, Context.MODE_PRIVATE);
        globalPreferences = getSharedPreferences("globalData", MODE_PRIVATE);

        // CHECK WHETHER USER IS LOGGED IN OR AREN'T. IF SO, REDIRECT ACCORDINGLY
        int isOnline = auth.getInt("isOnline", 0);
        // Starts MainActivity for an already logged-in user but does not return, so the rest of
        // setup still runs.
        if (isOnline == 1) {
            // Start the MainActivity
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }

        // GET RACE OBJECT
        Intent in = getIntent();
        if (in.hasExtra("event")) {
            // RACE
            Gson gson = new Gson();
            String gsonData = in.getStringExtra("event");
            event = gson.fromJson(gsonData, Races.class);
        }

        // VALIDATE EVENT
        if (event == null) {
            // GO BACK TO APPSTARTACtIVITY
            Toast.makeText(this, R.string.sm_wrong_click_race, Toast.LENGTH_SHORT).show();
            // Without a valid event none of the event-dependent views can be configured, so the
            // activity goes back to the start screen and finishes.
            Intent startActivity = new Intent(this, AppStartActivity.class);
            startActivity(startActivity);
            finish();
            return;
        }

        // ERROR TEXT
        errorText = (TextView) findViewById(R.id.errorText);
        // The pulse animation runs on errorText even while it is hidden, so error messages pulse
        // once made visible.
        Animation pulse = AnimationUtils.loadAnimation(this, R.anim.pulse);
        errorText.startAnimation(pulse);


        // LOGIN BUTTON
        loginBtn = (Button) findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(this);
        regBtn = (Button) findViewById(R.id.regBtn);
        regBtn.setOnClickListener(this);

        // LAYOUT COMPONENTS
        nameInput = (EditText) findViewById(R.id.nameEdit);

        // Hide the login button once a name has been entered
        nameInput.setOnFocusChangeListener((v, hasFocus) -> {
            // Reacts only when focus leaves the name field: a non-empty name hides the login
            // button and an empty name shows it again.
            if (!hasFocus) {
                if (nameInput.getText().length() > 0) {
                    loginBtn.setVisibility(View.GONE);
                } else {
                    loginBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        emailInput = (EditText) findViewById(R.id.emailEdit);
        String notRequiredEmail = event.getNotRequiredEmail();
        // A fixed event email replaces user input; the field is filled but hidden, and
        // notRequiredEmailActive changes later saving and login behaviour.
        if (notRequiredEmail != null && !notRequiredEmail.isEmpty()) {
            emailInput.setText(notRequiredEmail);
            emailInput.setVisibility(View.GONE);
            notRequiredEmailActive = true;
        } else {
            String currentLoginEmail = globalPreferences.getString("LOGIN_EMAIL", "");
            if(!currentLoginEmail.isEmpty() && currentLoginEmail.contains("@") && currentLoginEmail.contains(".")) {
                emailInput.setText(currentLoginEmail);
            }
        }
        customInfoInput = (EditText) findViewById(R.id.customInfoInput);
        // The extra info field is shown only when the event asks for it; regNewUser still reads
        // it, so a hidden field sends an empty string.
        customInfoInput.setVisibility(event.showRegExtraField() ? View.VISIBLE : View.GONE);


        regPwInput = (EditText) findViewById(R.id.regPwInput);
        // Mirrors the password condition in checkRegisteredValues so the field is visible exactly
        // when it is checked.
        if (event.getRegPw() == null || event.getRegPw().isEmpty() || event.getRegType() != 1) {
            regPwInput.setVisibility(View.GONE);
        } else {
            regPwInput.setVisibility(View.VISIBLE);
        }

        // EVENT DETAILS
        TextView header = (TextView) findViewById(R.id.headerText);
        header.setText(R.string.registration);
        ConstraintLayout group = (ConstraintLayout) findViewById(R.id.infoLayout);
        View line = (View) findViewById(R.id.horizontalView);

        // The info block needs both a non-empty name and a description that Utility.isRealEmpty
        // does not treat as empty; otherwise the block and its divider line are both hidden.
        if (event.getName() != null && !event.getName().isEmpty() && !Utility.isRealEmpty(event.getDescr())) {
            TextView infoHeaderTextField = (TextView) findViewById(R.id.infoHeader);
            infoHeaderTextField.setText(Utility.fromHtml("<b>" + event.getName() + "</b>"));

            TextView descrTextField = (TextView) findViewById(R.id.infoDesc);
            // Removes image tags before rendering, e.g. "<p>Hi<img src=x>!</p>" becomes
            // "<p>Hi!</p>"; the lazy ".+?" stops at the first '>'.
            descrTextField.setText(Utility.fromHtml(event.getDescr().replaceAll("<img.+?>", "")));

            // Makes links in the rendered description respond to taps.
            descrTextField.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            group.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // BACK BUTTON
        ImageButton backBtn = (ImageButton) findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closes only this activity, returning to whatever launched it.
                finish();
            }
        });

        // CLASS
        // Spinner element
        selectClass = (Spinner) findViewById(R.id.selectClass);

        // Loading spinner data from the server
        getEventClasses();
    }

    // Shows the progress bar, collects the form values and device details, and posts them
    // asynchronously; the reply is handled on the callback.
    public void regNewUser() {
        progressBar.setVisibility(View.VISIBLE);
        String username = nameInput.getText().toString();
        String email = emailInput.getText().toString();
        String customInfo = customInfoInput.getText().toString();

        String uniqueID;
        // The device ID is ANDROID_ID on API 26 and above, and Build.SERIAL on older versions.
        if (Build.VERSION.SDK_INT >= 26)
            uniqueID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        else
            uniqueID = Build.SERIAL;
        String eventUrl = event.getUrl();

        // Device details are joined with "||" as MODEL||RELEASE||FINGERPRINT.
        String phoneInfo = Build.MODEL + "||" + Build.VERSION.RELEASE + "||" + Build.FINGERPRINT;

        // Locale string in Java's default format, e.g. "en_US".
        String locale = Locale.getDefault().toString();
        int appID = 996;
        // Argument order must match the RestClient declaration; the 0, the empty string and appID
        // are passed as they are.
        Call<User> call = RestClient.get().newAppUser(username, email, 0, customInfo, "", uniqueID, eventUrl, selectedClassID, phoneInfo, appID, locale);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User user = response.body();
                if (user == null) {
                    Toast.makeText(RegistrationActivity.this, R.string.problem_login, Toast.LENGTH_LONG).show();
                } else {
                    // Status 1 means registration succeeded; the typed email is remembered only
                    // when the user actually entered it.
                    if (user.getStatus() == 1) {
                        // LOGIN USER
                        if(!notRequiredEmailActive) {
                            SharedPreferences.Editor globalEdit = globalPreferences.edit();
                            globalEdit.putString("LOGIN_EMAIL", email);
                            // apply writes in the background, which is enough because this value
                            // is read only on later visits.
                            globalEdit.apply();
                        }
                        // logUserIn saves the profile and starts MainActivity, and the server's
                        // message is then toasted.
                        logUserIn(user);
                        Toast.makeText(RegistrationActivity.this, user.getMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        if (user.getMsg() != null && !user.getMsg().isEmpty()) {


                            // The server message may contain HTML; the snackbar stays until OK is
                            // tapped, and the empty action simply dismisses it.
                            Snackbar.make(mainLayout, Utility.fromHtml(user.getMsg()), Snackbar.LENGTH_INDEFINITE).setAction("OK", view -> {
                            }).show();
                        }
                    }
                }
                // The progress bar is hidden after every response, whether it succeeded or failed.
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Toast.makeText(RegistrationActivity.this, R.string.something_wrong_again, Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes eventClassList directly, so position 0 (the placeholder) sets the ID
        // back to 0.
        selectedClassID = eventClassList.get(position).getID().intValue();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
