/*
 * Loads the results web page for the event, class and username stored in app preferences, and
 * shows a spinner until the page first becomes visible. The admin panel appears only when the
 * stored auth_eventId equals auth_connectedEventID and the stored email has the expected prefix
 * and domain. Its button finishes the activity with RESULT_OK and viewId "results" for the calling
 * screen.
 */
package ee.jallebex.navicup.senddataandimage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ResultsActivity extends AppCompatActivity {
    WebView webView;
    ProgressBar pb;
    private SharedPreferences auth;
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();  // optional depending on your needs
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);

        // Default preferences file name (package name plus _preferences); UserPayments opens the
        // same file.
        auth = getSharedPreferences(getPackageName()+"_preferences", 0); // Context.MODE_PRIVATE

        Button btnBack = findViewById(R.id.btnResultsBack);
        btnBack.setOnClickListener(view -> finish());

        pb = findViewById(R.id.progressBarResults);
        pb.setVisibility(View.VISIBLE);

        webView = findViewById(R.id.webResultsView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                // onPageCommitVisible fires when the new page's content is about to be drawn, so
                // the spinner hides at that point rather than at full load.
                pb.setVisibility(View.GONE);
            }
        });

        // Missing keys read as 0 or empty, so the URL still loads, with zero ids and an empty
        // username.
        final int eventID    = auth.getInt("auth_connectedEventID", 0);
        final int auth_CID = auth.getInt(MainLoginActivity.CLASSID, 0);
        final String auth_username = auth.getString(MainLoginActivity.USERNAME, "");
        // Only the username is URI-encoded; the ids are ints and need no encoding.
        webView.loadUrl("https://results-service.example/public/pages/results.php?eventID="+eventID+"&classID="+auth_CID+"&username="+Uri.encode(auth_username));

        final int auth_event_id = auth.getInt("auth_eventId", 0);
        final String email = auth.getString(MainLoginActivity.EMAIL, "");
        ConstraintLayout adminLayout = findViewById(R.id.admin_side_layout);
        // Owner check
        if(auth_event_id != eventID || !email.startsWith("user_") || !email.endsWith("@results-service.example")){
            // Non-owners get the panel hidden, and no admin click listener is set.
            adminLayout.setVisibility(View.GONE);
            return;
        }
        adminLayout.setVisibility(View.VISIBLE);

        Button btnAdmin = findViewById(R.id.btnResultsAdminOptions);
        btnAdmin.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("viewId", "results");
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
