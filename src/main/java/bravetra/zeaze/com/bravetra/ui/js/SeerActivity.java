/*
 * Shows a single JavaScript-enabled WebView as the whole screen and opens a fixed page in it. The
 * plain WebViewClient keeps followed links inside this view, and back steps through its history
 * before closing the activity.
 */
package bravetra.zeaze.com.bravetra.ui.js;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bravetra.zeaze.com.bravetra.base.BaseActivity;

public class SeerActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://s.61.com");
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
