/*
 * Runs the sign-in screen for one event, which arrives as a JSON "event" intent extra. A login tab
 * and a registration tab share one Continue button, and viewType decides which server call it
 * makes. On open, the screen fills its fields from several SharedPreferences files, fetches the
 * event's race classes and avatar list, and may jump straight to MainActivity when a stored
 * session flag is set. The login and registration calls are Retrofit callbacks that hide the
 * Continue button while a request runs and show it again in each callback path. A successful reply
 * reaches startUserMap, which writes the user's session settings to preferences and then opens
 * MainActivity; Google sign-in only fills the registration name and email and records them in
 * preferences.
 */
package ee.jallebex.navicup.senddataandimage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import ee.jallebex.navicup.senddataandimage.Custom.Utility;
import ee.jallebex.navicup.senddataandimage.Custom.UtilsKt;
import ee.jallebex.navicup.senddataandimage.RaceClass.RaceClass;
import ee.jallebex.navicup.senddataandimage.User.User;
import ee.jallebex.navicup.senddataandimage.retrofit.DataObject;
import ee.jallebex.navicup.senddataandimage.retrofit.RestClient;
import ee.jallebex.navicup.senddataandimage.retrofit.ResultsFromServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private final String activityTag = "LoginActivity";
    /**
     * Preferences file named after the package; startUserMap writes the session settings here, and
     * onCreate reads auth_eventType and isOnline from it to decide whether to warn or skip this
     * screen.
     */
    private SharedPreferences auth;
    /**
     * The "globalData" file, read without an event key: it holds the Google name and email, the
     * nickname, LOGIN_EMAIL and LOGIN_AVATAR, so values saved for one event prefill the form for
     * the next.
     */
    private SharedPreferences globalPrefs;

    /**
     * Passed to startActivityForResult for Google sign-in and compared in onActivityResult, so
     * that only that result is read as a Google account.
     */
    private final int GOOGLE_SIGN_IN_REQUEST_CODE =  1000016;

    ConstraintLayout mainLayout;
    Button forgotPwBtn, continueBtn;
    TextView loginNicknameText;

    ProgressBar loadingProgressBar;
    /**
     * Device id sent with the forgot-password, login and registration calls; it starts as
     * Build.SERIAL and onCreate replaces it with ANDROID_ID on Android O and later.
     */
    public String UNIQID = Build.SERIAL;
    /**
     * Parsed in onCreate from the "event" extra; if it is null or has an empty URL, onCreate
     * finishes before any method below runs.
     */
    DataObject.EventData event;

    EditText loginUsernameInput, loginPwInput;
    /**
     * Either "login" or "register"; it chooses what Continue does and which password startUserMap
     * saves, and only the two tab buttons change it.
     */
    String viewType = "login";

    EditText regNameInput, regEmailInput, regCustomInfoInput, regPwInput;

    /**
     * Set from Utility.isRealEmpty on the event's admin email; it controls whether the email field
     * is shown, whether the forgot-password button appears and whether LOGIN_EMAIL is saved.
     */
    boolean isEmailRequired = false;

    Spinner regSelectClass;
    /**
     * Filled by getEventClasses with a placeholder entry of ID 0 at index 0, followed by the
     * server's classes.
     */
    List<RaceClass> regClassList = null;
    /**
     * Holds the ID of the chosen race class; 0 means the placeholder is still chosen, and
     * checkRegisterValues rejects that.
     */
    int regSelectedClassID;
    FrameLayout regSelectClassLayout;

    /**
     * Builds the rows for the avatar dialog; both the closed view and the drop-down rows come from
     * getCustomView, which inflates a new row each time and does not reuse convertView.
     */
    public class IconSpinnerAdapter extends ArrayAdapter<String> {

        private final Context mContext;
        private final List<String> mIcons;

        public IconSpinnerAdapter(Context context, List<String> icons) {
            super(context, R.layout.custom_spinner_item, icons);
            mContext = context;
            mIcons = icons;
        }

        /**
         * Picks one of three row styles from the list entry: a path loads a remote image, an entry
         * holding the R.string.navi text shows the app logo, and any other entry becomes a bold
         * label with no icon.
         */
        public View getCustomView(int position, ViewGroup parent) {
            String iconUrl = mIcons.get(position);
            boolean isDefault = iconUrl.contains(getString(R.string.navi));
            boolean isUrl = iconUrl.contains("/");
            // For a path, only the second "/" segment is kept, up to its first dot, with
            // underscores turned into spaces; for example "set1/red_fox.png" becomes
            // "red_fox.png", then "red_fox", then "red fox", and the text is then capitalized.
            String iconName = isUrl ? iconUrl.split("/")[1].split("\\.")[0].replace("_", " ") : iconUrl;

            View row = getLayoutInflater().inflate(R.layout.custom_spinner_item, parent, false);
            TextView name = row.findViewById(R.id.spinnerItemText);
            name.setText(UtilsKt.capitalize(iconName,true));
            ImageView icon = row.findViewById(R.id.spinnerItemIcon);

            // A path wins over the navi check, so a path that also contains the navi text still
            // loads its remote image.
            if (isUrl) {
                // The 52-pixel left padding is applied only to remote images; it is raw pixels,
                // not dp.
                icon.setPadding(52, 0, 0, 0);
                // The entry is a relative path, so the avatarUrl prefix is added before Glide
                // loads it into the row's ImageView.
                Glide.with(mContext).load(avatarUrl+iconUrl).into(icon);
            } else if (isDefault) icon.setImageResource(R.drawable.logo_navi_rendition_02);
            else {
                name.setTypeface(name.getTypeface(), Typeface.BOLD);
                icon.setVisibility(View.GONE);
            }
            return row;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) { return getCustomView(position, parent); }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) { return getCustomView(position, parent); }

    }

    /**
     * Prefix joined to each relative avatar path, both in the dialog rows and in
     * loadIconToNameInput.
     */
    String avatarUrl = "https://app-server.example/upload/avatars/";
    /**
     * Relative path of the chosen avatar; an empty string means none. It is sent with
     * registration, saved as LOGIN_AVATAR on success, and checked when iconIsRequired is set.
     */
    String userSelectedAvatarUrl = "";

    /**
     * Called from getEventClasses only when the server's icon string contains a comma; it shows
     * the avatar button and opens a single-choice dialog built on IconSpinnerAdapter each time the
     * button is tapped.
     */
    public void showAvatarsDropdown(String avatars) {
        // The comma-separated string becomes a list whose order matches the dialog rows, so the
        // index the dialog returns maps straight back to an entry.
        List<String> avatarList = new ArrayList<>(Arrays.asList(avatars.split(",")));
        Button selectAvatarBtn = findViewById(R.id.registerSelectAvatar);
        selectAvatarBtn.setVisibility(View.VISIBLE);
        selectAvatarBtn.setOnClickListener(v -> {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_title_for_dialog, null);
            TextView title = view.findViewById(R.id.toolbarTitle);
            title.setText(R.string.select_avatar);

            IconSpinnerAdapter adapter = new IconSpinnerAdapter(this, avatarList);
            new MaterialAlertDialogBuilder(this, R.style.AlertDialogCustom2)
                    .setCustomTitle(view)
                    .setNegativeButton(R.string.close, (dialog, which) -> dialog.dismiss())
                    .setSingleChoiceItems(adapter, -1, (dialog2, which2) -> {
                        // Only entries with a "/" count as avatars. Tapping one stores it, closes
                        // the dialog and shows it in the name field; tapping a label entry clears
                        // the choice and leaves the dialog open.
                        userSelectedAvatarUrl = avatarList.get(which2).contains("/") ? avatarList.get(which2) : "";
                        if (avatarList.get(which2).contains("/")) dialog2.dismiss();
                        if (avatarList.get(which2).contains("/")) loadIconToNameInput(avatarList.get(which2));
                    }).create()
                    .show();
        });

    }

    /**
     * Wires the two social buttons; onCreate calls it only when no Google email has been stored
     * yet.
     */
    public void socialButtons() {
        Button googlebtn = findViewById(R.id.loginGoogleBtn);
        googlebtn.setOnClickListener(v -> {
            // Asks for the ID token for the web client id resource and for the email, since
            // onActivityResult needs the email to fill the form.
            GoogleSignInOptions gso = new GoogleSignInOptions
                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();

            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // The result comes back through onActivityResult with GOOGLE_SIGN_IN_REQUEST_CODE.
            startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE);
        });

        // FB button
        Button fblogin = findViewById(R.id.loginFacebookBtn);
        // The Facebook button only shows a toast and starts no sign-in.
        fblogin.setOnClickListener(v -> Toast.makeText(this,"You are not logged in. Please log in and try again.", Toast.LENGTH_SHORT).show());
    }

    /**
     * Hides both custom auth option rows; it is called once a Google email is known, either now or
     * from earlier preferences.
     */
    public void hideSocialLayouts() {
        LinearLayout goBtn = findViewById(R.id.authCustomOption);
        goBtn.setVisibility(View.GONE);
        LinearLayout goBtn2 = findViewById(R.id.authCustomOption2);
        goBtn2.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass call above.
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            GoogleSignInAccount account = task.getResult();
                            String personName = account.getDisplayName();
                            String personEmail = account.getEmail();
                            // The form is changed only when Google returned a non-empty email;
                            // without one, a toast explains that privacy settings withheld it.
                            if (personEmail != null && !personEmail.isEmpty()) {
                                hideSocialLayouts();
                                regNameInput.setText(personName);
                                regEmailInput.setText(personEmail);
                                // auth_email and auth_display_name are read in onCreate on later
                                // visits: a stored email hides the social buttons and locks the
                                // email field, and regNewUser compares against it to set the
                                // isRealEmail flag.
                                SharedPreferences.Editor editor = globalPrefs.edit();
                                editor.putString("auth_display_name", personName);
                                editor.putString("auth_email", personEmail);
                                editor.apply();
                            } else Toast.makeText(this, "Privacy settings blocked us to get email from Google!", Toast.LENGTH_LONG).show();
                        } else {
                            Throwable exception = task.getException();
                            // An ApiException is turned into its readable sign-in status text; any
                            // other exception shows its own message.
                            if (exception instanceof ApiException) {
                                int statusCode = ((ApiException) exception).getStatusCode();
                                String statusMessage = GoogleSignInStatusCodes.getStatusCodeString(statusCode);
                                Toast.makeText(this, "Google login was not successful #1: " + statusMessage, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(this, "Google login was not successful #2: " + task.getException().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below; the action bar is hidden because
        // the layout has its own title view.
        setContentView(R.layout.activity_login);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        Intent intent = getIntent();
        // The event arrives as a JSON string and Gson turns it into EventData; without the extra
        // it stays null.
        this.event = intent.hasExtra("event")
                ? new Gson().fromJson(intent.getStringExtra("event"), DataObject.EventData.class)
                : null;

        // With no usable event there is nothing to log in to, so the user is sent back to
        // AppStartActivity and the rest of setup is skipped; the checks below therefore treat
        // event as non-null.
        if (this.event == null || this.event.getUrl().isEmpty()){
            Toast.makeText(this, R.string.eventDataIncorrect, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, AppStartActivity.class));
            finish();
            return;
        }

        mainLayout = findViewById(R.id.loginMainLayout);

        auth = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        globalPrefs = getSharedPreferences("globalData", MODE_PRIVATE);
        // ANDROID_ID is used on Android O and later; older devices keep Build.SERIAL.
        UNIQID = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
                : Build.SERIAL;

        // True when the AUTO_TIME setting reads 1, and false when it reads anything else or is
        // missing; the Continue button refuses to proceed when it is false.
        boolean autoTimeDisabled;
        try {
            autoTimeDisabled = Settings.System.getInt(getContentResolver(),
                    Settings.Global.AUTO_TIME) == 1;
        } catch (Settings.SettingNotFoundException e) {
            autoTimeDisabled = false;
        }

        ConstraintLayout main = findViewById(R.id.loginTopLayout);
        ImageButton loginCloseBtn = findViewById(R.id.loginCloseBtn);
        // The close button only finishes, while Back also reopens AppStartActivity.
        loginCloseBtn.setOnClickListener(vallaku -> finish());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                LoginActivity.this.finish();
                startActivity(new Intent(LoginActivity.this, AppStartActivity.class));
            }
        });

        TextView loginTitle = findViewById(R.id.toolbarTitle);
        loginTitle.setText(event.getName());

        LinearLayout btn1Content = findViewById(R.id.btn1Content);
        LinearLayout btn2Content = findViewById(R.id.btn2Content);
        Button btn1 = findViewById(R.id.btn1);
        Button btn2 = findViewById(R.id.btn2);
        // Login is the default tab, which matches the starting viewType of "login".
        btn1.setSelected(true);
        btn1.setOnClickListener(vall -> {
            // Tab switches are ignored while a request is in flight, so viewType cannot change
            // between sending a request and startUserMap reading it.
            if (loadingProgressBar.getVisibility() != View.GONE) return;
            viewType = "login";
            btn1Content.setVisibility(View.VISIBLE);
            btn1.setSelected(true);
            btn2Content.setVisibility(View.GONE);
            btn2.setSelected(false);
        });
        btn2.setOnClickListener(vall -> {
            if (loadingProgressBar.getVisibility() != View.GONE) return;
            viewType = "register";
            btn1Content.setVisibility(View.GONE);
            btn1.setSelected(false);
            btn2Content.setVisibility(View.VISIBLE);
            btn2.setSelected(true);
        });

        loginUsernameInput = findViewById(R.id.loginUsername);
        loginPwInput = findViewById(R.id.loginPassword);

        regNameInput = findViewById(R.id.registerName);
        // An avatar saved after an earlier successful registration is selected again and shown in
        // the name field.
        String loginUserIconUrl = globalPrefs.getString("LOGIN_AVATAR", "");
        if (!loginUserIconUrl.isEmpty()) {
            userSelectedAvatarUrl = loginUserIconUrl;
            loadIconToNameInput(loginUserIconUrl);
        }

        regEmailInput = findViewById(R.id.registerEmail);
        // When the event has an admin email, that address is filled in and the field is hidden, so
        // registration sends it in place of the user's own email.
        isEmailRequired = Utility.isRealEmpty(event.getAdminEmail());
        if (!isEmailRequired) {
            regEmailInput.setText(event.getAdminEmail());
            regEmailInput.setVisibility(View.GONE);
        } else {
            String savedEmail = globalPrefs.getString("auth_email", "");
            // A stored Google email takes priority over LOGIN_EMAIL; only the Google one locks the
            // field, and either is used only if it contains both "@" and ".".
            boolean fromGoogle = savedEmail.contains("@");
            if (!fromGoogle) {
                savedEmail = globalPrefs.getString("LOGIN_EMAIL", "");
            }
            if (savedEmail.contains("@") && savedEmail.contains(".")) {
                regEmailInput.setText(savedEmail);
                if (fromGoogle) regEmailInput.setEnabled(false);
            }
        }

        regCustomInfoInput = findViewById(R.id.registerCustomField);
        // The extra info field follows the event's showExtraField flag; its text is sent even when
        // hidden.
        regCustomInfoInput.setVisibility(event.getShowExtraField() ? View.VISIBLE : View.GONE);

        regSelectClassLayout = findViewById(R.id.registerSelectClassLayout);
        regSelectClass = findViewById(R.id.registerSelectClass);
        // The request is asynchronous; the class picker and the avatar button appear only when it
        // answers.
        getEventClasses();

        regPwInput = findViewById(R.id.registerPassword);
        // The registration password field is shown only when the event has a registration password
        // and its registration type is 1, the same pair of conditions checkRegisterValues tests.
        regPwInput.setVisibility(event.getRegistrationPassword().isEmpty() || event.getRegistrationType() != 1 ? View.GONE : View.VISIBLE);

        // A stored Google email means sign-in already happened, so the social buttons are hidden
        // and left without handlers.
        String gotGoogleEmail = globalPrefs.getString("auth_email", "");
        if (gotGoogleEmail.isEmpty()) {
            socialButtons();
        } else {
            hideSocialLayouts();
        }

        // This is bound here, before btn2.performClick further down, because the tab listeners
        // read its visibility.
        loadingProgressBar = findViewById(R.id.loginFormLoading);
        loadingProgressBar.setVisibility(View.GONE);

        // The flag is assigned in both try and catch, so it is not effectively final; a final copy
        // is needed for the lambda.
        final boolean autoTimeFinal = autoTimeDisabled;
        continueBtn = findViewById(R.id.loginBtn);
        // Checks run in order: network, then the time flag, then the keyboard is hidden and the
        // current tab's action runs; each check that fails shows its own message and stops.
        continueBtn.setOnClickListener(v -> {

            if (!Utility.isOnline(this)){
                Toast.makeText(this,R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }

            if (!autoTimeFinal) {
                Toast.makeText(this, "Automatic Time or TimeZone is disabled. Please turn them on!", Toast.LENGTH_LONG).show();
                return;
            }

            Utility.hideKeyboard(this, 2);
            if (viewType.equals("login")) loginUser();
            else regNewUser(true);
        });

        // The name field prefers the saved nickname and falls back to the Google display name.
        String globalDisplayName = globalPrefs.getString("nickname", "");
        if (globalDisplayName.isEmpty()) globalDisplayName = globalPrefs.getString("auth_display_name", "");
        if (!globalDisplayName.isEmpty()) {
            regNameInput.setText(globalDisplayName);
        }

        loginNicknameText = findViewById(R.id.loginNicknameText);
        loginNicknameText.setVisibility(View.GONE);

        if (!this.event.getUrl().isEmpty()) {
            // startUserMap writes loginDetails_ keyed by event id; it takes priority over the
            // userDetails_ file keyed by event URL.
            SharedPreferences loginDetails = getSharedPreferences("loginDetails_" + this.event.getId(), MODE_PRIVATE);
            String prefUsername = loginDetails.getString("username", "");
            String prefPassword = loginDetails.getString("password", "");

            // Saved credentials fill the login tab, and the saved nickname or the Google name is
            // shown above it.
            if (!prefUsername.isEmpty() && !prefPassword.isEmpty()) {
                String globalNickname = loginDetails.getString("nickname", "");
                if (globalNickname.isEmpty()) globalNickname = globalPrefs.getString("auth_display_name", "");
                if (!globalNickname.isEmpty()) {
                    loginNicknameText.setText(globalNickname);
                    loginNicknameText.setVisibility(View.VISIBLE);
                }

                loginUsernameInput.setText(prefUsername);
                loginPwInput.setText(prefPassword);
            } else {
                SharedPreferences userDetails = getSharedPreferences("userDetails_" + this.event.getUrl(), MODE_PRIVATE);
                String username = userDetails.getString("username", "");
                String password = userDetails.getString("password", "");
                if (!username.isEmpty() && !password.isEmpty()) {
                    loginUsernameInput.setText(username);
                    loginPwInput.setText(password);
                } else if (event.getRegistrationType() == 1) {
                    btn2.performClick();
                }
            }
        }

        // For event type 4 with the time flag false, an indefinite snackbar offers the date
        // settings; otherwise a stored isOnline of 1 opens MainActivity and returns, which skips
        // the color, forgot-password and description setup below.
        if (auth.getInt("auth_eventType",0) == 4 && !autoTimeDisabled) {
            Snackbar
                    .make(mainLayout, "Automatic time zone is turned off!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Settings", v -> startActivity(new Intent(Settings.ACTION_DATE_SETTINGS)))
                    .show();
        } else if (auth.getInt("isOnline", 0) == 1) {
            startActivity(new Intent(this, MainActivity.class));
            return;
        }

        // An empty event color uses the app's purple resource; otherwise the string goes through
        // Color.parseColor.
        int eventColor = event.getColor().isEmpty() ? getResources().getColor(R.color.purple_navicup) : Color.parseColor(event.getColor());
        // The top layout gets a left-to-right gradient from black through the event color to
        // white.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.BLACK, eventColor, Color.WHITE});
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        main.setBackground(gd);

        forgotPwBtn = findViewById(R.id.loginForgotPassword);
        // The forgot-password button shows only in the same case as the email field.
        forgotPwBtn.setVisibility(isEmailRequired ? View.VISIBLE : View.GONE);

        forgotPwBtn.setOnClickListener(v -> {

            // The request needs the login username; with an empty field only a toast is shown.
            String username = loginUsernameInput.getText() != null ? loginUsernameInput.getText().toString() : null;
            if (username != null && !username.isEmpty()){

                // block repeated requests until the server answers
                forgotPwBtn.setClickable(false);

                // Sends the username, event id and device id; the callbacks below handle the
                // server's reply.
                RestClient.get()
                        .forgotPassword(username, event.getId(), UNIQID)
                        .enqueue(new Callback<>() {
                            @Override
                            public void onResponse(@NonNull Call<ResultsFromServer> call, @NonNull Response<ResultsFromServer> response) {
                                ResultsFromServer r = response.body();
                                String msg = "Error from server, please try again!!"; // Default msg
                                if (r != null) {
                                    // On status 1, the server message is shown and the method
                                    // returns before a re-enable is scheduled, so the button stays
                                    // unclickable for the rest of this screen.
                                    if (r.getStatus() == 1) {
                                        Snackbar
                                                .make(mainLayout, Utility.fromHtml(r.getMsg()), Snackbar.LENGTH_INDEFINITE)
                                                .setAction("OK", null).show();
                                        return;
                                    } else msg = r.getMsg();
                                }
                                Snackbar
                                    .make(mainLayout, Utility.fromHtml(msg), Snackbar.LENGTH_INDEFINITE)
                                    .setAction("OK", null).show();

                                // For a reply with another status or no body, the button becomes
                                // clickable again after 2 seconds.
                                forgotPwBtn.postDelayed(this::resetForgotButtonAfterResponse, 2000);
                            }

                            @Override
                            public void onFailure(@NonNull Call<ResultsFromServer> call, @NonNull Throwable throwable) {
                                Toast.makeText(LoginActivity.this, "Error from server, please try again!", Toast.LENGTH_SHORT).show();

                                // After a network failure, it becomes clickable again after 1
                                // second.
                                forgotPwBtn.postDelayed(this::resetForgotButtonAfterError, 1000);
                            }

                            private void resetForgotButtonAfterResponse() {
                                forgotPwBtn.setClickable(true);
                            }

                            private void resetForgotButtonAfterError() {
                                forgotPwBtn.setClickable(true);
                            }

                        });
            } else Toast.makeText(this, R.string.forgotPasswordUsernameNotProvided, Toast.LENGTH_SHORT).show();

        });


        TextView description = findViewById(R.id.loginEventDescriptionText);
        View border = findViewById(R.id.loginEventDescriptionBorder);
        if (event == null || event.getDescription().isEmpty()) {
            description.setVisibility(View.GONE);
            border.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            // The regex removes image tags before the HTML is rendered; for example "a<img
            // src=x>b" becomes "ab", and the non-greedy match stops at the first ">".
            description.setText(Utility.fromHtml(event.getDescription().replaceAll("<img.+?>","")));
            // LinkMovementMethod makes links in the rendered description clickable.
            description.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    // to check the login field form
    public boolean checkLoginValues() {
        // The username is checked before the password, and only the first missing value is
        // reported.
        if (loginUsernameInput == null || loginUsernameInput.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.loginUsernameNotProvided), Toast.LENGTH_LONG).show();
            return false;
        } else if (loginPwInput == null || loginPwInput.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.loginNoPass), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    
    // to check the register field form
    public boolean checkRegisterValues() {
        // Checks run in a fixed order and only the first failure is shown; each branch either sets
        // errStr or returns true.
        String errStr = "";
        if (regNameInput == null || regNameInput.getText().toString().isEmpty()) {
            errStr = getString(R.string.loginUsernameNotProvided);
        } else if (regEmailInput == null || regEmailInput.getText().toString().isEmpty()) {
            errStr = getString(R.string.registerEmailNotProvided);
        } else if (regSelectedClassID == 0) {
            errStr = getString(R.string.regSelectRCError);

            // A hidden picker while no class is chosen means the class list has not been loaded:
            // offline gives a network message, the first time a refetch starts, and later tries
            // add a hint to refresh; every one of these paths still shows a toast and returns
            // false.
            if (regSelectClassLayout.getVisibility() == View.GONE) {
                if (!Utility.isOnline(this))
                    errStr = getString(R.string.no_internet);
                else if (doClassRefreshOnce) {
                    doClassRefreshOnce = false;
                    getEventClasses();
                } else errStr += " Refresh page!";
            }
        } else if (iconIsRequired && userSelectedAvatarUrl.isEmpty()) {
            errStr = getString(R.string.loginSelectAvatar);
        } else if (!event.getRegistrationPassword().isEmpty() && event.getRegistrationType() == 1) {
            String registerPassword = regPwInput == null ? "" : regPwInput.getText().toString();
            // The registration password is compared ignoring case, so "Race" matches "RACE"; it is
            // checked only when the event has a password and its registration type is 1.
            if (registerPassword.isEmpty() || !registerPassword.equalsIgnoreCase(event.getRegistrationPassword())) {
                errStr = getString(R.string.loginNoPass);
            } else {
                return true;
            }
        } else {
            return true;
        }
        Toast.makeText(this, errStr, Toast.LENGTH_LONG).show();
        return false;
    }


    /**
     * Saves the signed-in user into three preferences files, then opens MainActivity, asking
     * admins first which account type to use.
     */
    private void startUserMap(User user) {

        // In login mode the typed password is saved; after registration the password comes from
        // the server reply.
        String pass = viewType.equals("login")?loginPwInput.getText().toString():user.getPassword();
        // A nickname is saved only after registration, and only if it is non-empty, has no "user_"
        // in it and differs from the Google display name ignoring case.
        if (viewType.equals("register")
                && !user.getUserDisplayName().isEmpty()
                && !user.getUserDisplayName().contains("user_")
                && !user.getUserDisplayName().equalsIgnoreCase(globalPrefs.getString("auth_display_name",""))
        ) {
            SharedPreferences.Editor globalEditor = globalPrefs.edit();
            globalEditor.putString("nickname", user.getUserDisplayName());
            globalEditor.apply();
        }

        // Per-event credentials; onCreate reads them on the next visit to this event to fill the
        // login tab.
        SharedPreferences.Editor authUserBgCredentials = getSharedPreferences("loginDetails_" + event.getId(), MODE_PRIVATE).edit();
        if (viewType.equals("register")
                && !user.getUserDisplayName().isEmpty()
                && !user.getUserDisplayName().contains("user_")
                && !user.getUserDisplayName().equalsIgnoreCase(globalPrefs.getString("auth_display_name",""))
        ) {
            authUserBgCredentials.putString("nickname", user.getUserDisplayName());
        }

        authUserBgCredentials.putString("username", user.getUsername());
        authUserBgCredentials.putString("password", pass);
        authUserBgCredentials.apply();

        // Session settings read outside this activity; isOnline set to 1 makes onCreate skip
        // straight to MainActivity next time.
        SharedPreferences.Editor editor0 = auth.edit();
        editor0.putString("username", user.getUsername());
        editor0.putString("user_display_name", user.getUserDisplayName());
        editor0.putString("user_icon_url", user.getUserIconUrl());
        editor0.putString("password", pass);
        editor0.putString("email", user.getEmail());
        editor0.putInt("auth_eventId", user.getEventID());
        editor0.putString("auth_eventUrl", user.getEventUrl());
        editor0.putInt("classID", user.getClassID());
        editor0.putInt("auth_connectedEventID", user.getConnectedEventID());
        editor0.putInt("con_option_locations", user.getEventOptionLocations());
        editor0.putInt("con_option_show_names", user.getEventOptionShowNames());
        editor0.putInt("isOnline", 1);
        editor0.putInt("speed_limit", user.getSpeedLimit());
        editor0.putString("start", user.getStart());
        editor0.putString("finish", user.getFinish());
        editor0.putString("app_tracking", user.getAppTracking());
        editor0.putInt("is_gallery_btn_allowed", user.getSettings());
        editor0.putInt("allow_to_show_results", user.getAllowResults());
        editor0.putInt("auth_eventType", user.getEventType());
        editor0.putInt("auth_pointPrecisionDetection", user.getPrecisionDetection());
        editor0.putInt("app_radius", user.getAppRaidus());
        editor0.putInt("app_gps_interval", user.getAppGpsInterval());
        editor0.putFloat("event_rating", user.getEventRating());
        editor0.putInt("app_audioguide", user.getAppAudioguide());
        editor0.putInt("calendar_end", user.getCalendarEnd());
        editor0.putString("auth_chat_status", user.getChatStatus());
        // Server colors may lack the "#" needed by Color.parseColor, so it is added: "ff8800"
        // becomes "#ff8800", while null and values that already have "#" are stored as they are.
        editor0.putString("app_color", user.getColor() != null && !user.getColor().contains("#") ? "#" + user.getColor() : user.getColor()); // app color from server
        editor0.putString("event_secondary_color", user.getEventSecondaryColor() != null && !user.getEventSecondaryColor().contains("#") ? "#" + user.getEventSecondaryColor() : user.getEventSecondaryColor()); // app secondary color from server
        editor0.putString("userColor", user.getUserColor() != null && !user.getUserColor().contains("#") ? "#" + user.getUserColor() : user.getUserColor()); // user color from server
        editor0.putInt("disable_cluster", user.getDisableCluster());
        editor0.putInt("highlight_sug_wp_icon", user.getHighLightSugWpIcon());
        editor0.putInt("show_record_path", user.getShowRecordPath());
        editor0.putFloat("init_data_tts_speed", user.getTtsRate());
        editor0.putString("languages", user.getLanguages());
        editor0.putInt("auth_ticketEnd", user.getTicketEnd());
        editor0.putInt("auth_demoTicketStatus", user.getDemoTicketStatus());

        editor0.putString("auth_excludeMapsList", user.getExcludeMapsList());
        // commit writes synchronously, so these values are on disk before MainActivity starts
        // below.
        editor0.commit();

        // Admins choose an account type in a dialog; only the Admin button changes the stored
        // settings before MainActivity opens.
        if (user.isAdmin()) {
            MaterialAlertDialogBuilder builderSingle = new MaterialAlertDialogBuilder(this, R.style.AlertDialogCustom2);
            builderSingle.setTitle("Select Account Type");
            builderSingle.setMessage("Do you want to login with an Admin account or a Regular account?");

            builderSingle.setPositiveButton("Admin", (dialog, id) -> {
                SharedPreferences.Editor ed = auth.edit();
                ed.putBoolean("user_is_admin", true);
                // When app_tracking has exactly four dash-separated parts, the last one is set to
                // 3; for example "1-2-5-0" becomes "1-2-5-3". Any other shape is left unchanged.
                String[] aa = user.getAppTracking().split("-");
                if (aa.length == 4) {
                    aa[3] = String.valueOf(3);
                    ed.putString("app_tracking", String.join("-", aa));
                }
                ed.commit();
                startActivity(new Intent(this, MainActivity.class));
            });

            builderSingle.setNegativeButton("Regular user", (dialog, id) -> startActivity(new Intent(this, MainActivity.class)));
            builderSingle.show();
        } else startActivity(new Intent(this, MainActivity.class));
    }


    /**
     * Validates the login tab, then posts the credentials; a reply with status 1 passes its nested
     * user to startUserMap.
     */
    public void loginUser() {

        if (!checkLoginValues()) return;

        // Swapping the button for the progress bar blocks a second submit and tab switches until
        // one of the callbacks below undoes it.
        continueBtn.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.VISIBLE);

        // The fixed argument 1425 is sent as given.
        RestClient.get()
                .userLogin(
                        loginUsernameInput.getText().toString(),
                        loginPwInput.getText().toString(),
                        "login",
                        UNIQID,
                        getPhoneData(),
                        1425
                ).enqueue(new Callback<>() {
                    @Override
                    public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                        User user = response.body();
                        if (user == null) {
                            Toast.makeText(LoginActivity.this, R.string.loginError1, Toast.LENGTH_LONG).show();
                        } else {
                            // Login replies wrap the account, so getUser() is passed on;
                            // registration passes the reply object itself.
                            if (user.getStatus() == 1) {
                                startUserMap(user.getUser());
                            } else {
                                // A non-success reply with no message shows nothing; the form is
                                // simply re-enabled.
                                if (user.getMsg() != null && !user.getMsg().isEmpty()) {
                                    Snackbar
                                            .make(mainLayout, Utility.fromHtml(user.getMsg()), Snackbar.LENGTH_INDEFINITE)
                                            .setAction("OK", v -> {}).show();
                                }
                            }
                        }
                        // Reached on every onResponse path, including after startUserMap has
                        // opened MainActivity.
                        continueBtn.setVisibility(View.VISIBLE);
                        loadingProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(@NonNull Call<User> call, @NonNull Throwable throwable) {
                        Toast.makeText(LoginActivity.this, R.string.loginError2, Toast.LENGTH_LONG).show();

                        continueBtn.setVisibility(View.VISIBLE);
                        loadingProgressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Passing false skips form validation; the Continue button always passes true.
     */
    public void regNewUser(boolean registration) {
        if (registration) {
            if (!checkRegisterValues()) return;
        }

        continueBtn.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.VISIBLE);

        String email = regEmailInput.getText().toString();
        String eInfo = regCustomInfoInput.getText().toString();
        // The email is flagged as real (1) only when it equals the stored Google email ignoring
        // case.
        boolean isRealEmail = globalPrefs.getString("auth_email", "").equalsIgnoreCase(email);

        // Sends the class ID chosen in the picker, the avatar path and the device locale together
        // with the form fields.
        RestClient.get()
                .newAppUser(
                        regNameInput.getText().toString(),
                        email,
                        isRealEmail?1:0,
                        eInfo,
                        userSelectedAvatarUrl,
                        UNIQID,
                        this.event.getUrl(),
                        this.regSelectedClassID, // classes id from list
                        getPhoneData(),
                        1425,
                        Locale.getDefault().toString()
                ).enqueue(new Callback<>() {
                    @Override
                    public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                        User user = response.body();
                        if (user == null) {
                            Toast.makeText(LoginActivity.this, R.string.loginError1, Toast.LENGTH_LONG).show();
                        } else {
                            if (user.getStatus() == 1) {
                                SharedPreferences.Editor editor = globalPrefs.edit();
                                // Saving the email and avatar lets onCreate fill them in for the
                                // next event; the email is saved only when the user typed it.
                                if (isEmailRequired) editor.putString("LOGIN_EMAIL", email);
                                editor.putString("LOGIN_AVATAR", userSelectedAvatarUrl);
                                editor.apply();

                                // The registration reply is itself the user object.
                                startUserMap(user);
                            } else {
                                if (user.getMsg() != null && !user.getMsg().isEmpty()) {
                                    Snackbar
                                            .make(mainLayout, Utility.fromHtml(user.getMsg()), Snackbar.LENGTH_INDEFINITE)
                                            .setAction("OK", v -> {}).show();
                                }
                            }
                        }
                        continueBtn.setVisibility(View.VISIBLE);
                        loadingProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(@NonNull Call<User> call, @NonNull Throwable throwable) {
                        Toast.makeText(LoginActivity.this, R.string.loginError2, Toast.LENGTH_LONG).show();

                        continueBtn.setVisibility(View.VISIBLE);
                        loadingProgressBar.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Joins the model, OS release and build fingerprint with "***" separators into the device
     * string sent with login and registration.
     */
    public String getPhoneData() {
        return Build.MODEL + "***" + Build.VERSION.RELEASE + "***" + Build.FINGERPRINT;
    }

    /**
     * Set from the class response; checkRegisterValues then demands an avatar.
     */
    boolean iconIsRequired = false;

    /**
     * Shows the avatar as the start drawable of the name field; an empty path does nothing.
     */
    public void loadIconToNameInput(String url) {
        if (url.isEmpty()) return;
        Resources r = getResources();
        // Converts 30 dp to pixels for the icon bounds; for example, at a density of 2.0 this is
        // 60 px.
        int px = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                30,
                r.getDisplayMetrics()
        ));

        // show the avatar icon in the Name field
        Glide.with(this)
                .asDrawable()
                .load(
                        avatarUrl +
                        url // icon url
                )
                .into(new CustomTarget<Drawable>() {
                    public void applyIconDrawable(Drawable dr, @Nullable Transition<? super Drawable> transition) {
                        // The top, end and bottom drawables are read first and passed back, so
                        // only the start slot is replaced.
                        Drawable[] drawables = regNameInput.getCompoundDrawablesRelative();
                        dr.setBounds(0, 0, px, px);
                        regNameInput.setCompoundDrawablesRelative(dr, drawables[1], drawables[2], drawables[3]);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        applyIconDrawable(resource, transition);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) { }
                });
        // end of icon to Name field
    }

    /**
     * Allows checkRegisterValues to refetch classes one time; this flag is separate from the
     * automatic retry flag below.
     */
    boolean doClassRefreshOnce = true;
    /**
     * Fetches the event's race classes, icon requirement and avatar list; only status 1 fills the
     * picker, and any other outcome toasts and may retry.
     */
    public void getEventClasses() {
        RestClient.get()
                .getEventClasses(event.getId())
                .enqueue(new Callback<>() {
                    @Override
                    public void onResponse(@NonNull Call<DataObject.UserRegClasses> call, @NonNull Response<DataObject.UserRegClasses> response) {
                        DataObject.UserRegClasses obj = response.body();
                        String msg;

                        if (obj != null) {
                            if (obj.getStatus() == 1) {
                                iconIsRequired = obj.getIconRequired();
                                // The server list is stored as given and then has a placeholder
                                // with ID 0 added at index 0, so position 1 is the first real
                                // class.
                                regClassList = obj.getClasses();

                                RaceClass item = new RaceClass();
                                item.setID(0L);
                                item.setName(getString(R.string.regSelectedRC));
                                regClassList.add(0, item);
                                makeClassesDropdown();

                                String icons = obj.getIcons(); // getting avatars for race
                                // The avatar button appears only for a string containing a comma;
                                // a single avatar with no comma never shows it.
                                if (icons.contains(",")) showAvatarsDropdown(icons);

                                return;
                            } else msg = obj.getMsg() == null ? "EMPTY!!" : obj.getMsg();
                        } else msg = getString(R.string.loginError6);
                        Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();

                        // retry the class request once more
                        if (classesTryOnceMore) {
                            // The same flag guards both retry paths, so there is at most one
                            // automatic retry, 5 seconds later, whichever way the first call
                            // fails.
                            classesTryOnceMore = false;
                            new Handler(Looper.getMainLooper()).postDelayed(() -> retryAfterMessage(), 5000); // 5 sec
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<DataObject.UserRegClasses> call, @NonNull Throwable throwable) {
                        Toast.makeText(LoginActivity.this, R.string.loginError6, Toast.LENGTH_SHORT).show();

                        // retry the class request once more
                        if (classesTryOnceMore) {
                            classesTryOnceMore = false;
                            new Handler(Looper.getMainLooper()).postDelayed(() -> retryAfterFailure(), 5000); // 5 sec
                        }
                    }

                    private void retryAfterFailure() {
                        getEventClasses();
                    }
                    private void retryAfterMessage() {
                        getEventClasses();
                    }

                });
    }
    /**
     * Cleared by the first automatic retry in either callback.
     */
    boolean classesTryOnceMore = true;

    /**
     * Binds regClassList to the spinner and keeps regSelectedClassID in step with the selected
     * position.
     */
    public void makeClassesDropdown() {

        ArrayAdapter<RaceClass> adapter = new ArrayAdapter<>(this, R.layout.simple_layout, regClassList);

        adapter.setDropDownViewResource(R.layout.spinner_dropdown);

        // A size of 2 means the placeholder plus one real class.
        if (regClassList.size() == 2)
            regSelectClass.setSelection(1);
        regSelectClass.setAdapter(adapter);

        AdapterView.OnItemSelectedListener Listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen class ID; Math.toIntExact throws ArithmeticException if the
                // long ID does not fit in an int.
                regSelectedClassID = Math.toIntExact(regClassList.get(position).getID());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        };
        regSelectClass.setOnItemSelectedListener(Listener);

        // with a single class besides the placeholder, select it and hide the layout
        if (regClassList.size() == 2) {
            // With a single class, its ID is stored directly so validation passes, and the picker
            // is hidden; checkRegisterValues reads a hidden picker while the ID is still 0 as the
            // classes not being loaded.
            regSelectedClassID = Math.toIntExact(regClassList.get(1).getID());
            regSelectClassLayout.setVisibility(View.GONE);
        } else regSelectClassLayout.setVisibility(View.VISIBLE);
    }
}
