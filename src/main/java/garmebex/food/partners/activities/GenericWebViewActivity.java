package garmebex.food.partners.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import garmebex.food.partners.R;

/**
 * Shows in a WebView the link passed as extra "link_guidelines" or "link_sop".
 */
public class GenericWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_web_view);

        String link = getIntent().getStringExtra("link_guidelines");
        if (link == null) {
            link = getIntent().getStringExtra("link_sop");
        }

        WebView webView = findViewById(R.id.generic_webview);
        // Keeps followed links inside this WebView instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        if (link != null) {
            webView.loadUrl(link);
        }
    }
}
