/*
 * Loads a chat web page for one event and user inside a WebView, taking the event ID and user name
 * from the launching intent, and closes the screen when the close button is tapped.
 */
package ee.jallebex.navicup.senddataandimage.Custom;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import ee.jallebex.navicup.senddataandimage.R;

public final class ChatWithAdminActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_with_admin);

        WebView myWebView = findViewById(R.id.webview);
        myWebView.getSettings().setJavaScriptEnabled(true);
        String url = "https://chat.example/public/pages/chat.php?eventID=";
        // A missing EVENT_ID extra yields 0, so the URL then ends in eventID=0.
        url += getIntent().getIntExtra("EVENT_ID", 0);
        url += "&username=";
        url += Uri.encode(getIntent().getStringExtra("USERNAME"));
        // A plain WebViewClient keeps pages the user follows inside this WebView instead of
        // handing them to a browser.
        myWebView.setWebViewClient(new WebViewClient());
        myWebView.loadUrl(url);

        ImageButton closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(view -> {
            finish();
        });
    }
}
