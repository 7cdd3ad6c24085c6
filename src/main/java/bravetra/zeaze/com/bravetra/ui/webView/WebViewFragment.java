/*
 * Shows a web page in a WebView that is built in code and added to a frame. The URL arrives
 * through the RxBus event with code 25. It is loaded at once if the view exists, or kept in url
 * and loaded when init builds the view. canBack steps back through the page history.
 */
package bravetra.zeaze.com.bravetra.ui.webView;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import io.reactivex.functions.Consumer;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.db.db;

public class WebViewFragment extends BaseFragment {

    private WebView webView;
    private String url = null;

    @Override
    protected int getLayout() {
        return R.layout.webview_fragment;
    }

    @Override
    protected void init() {
        addDisposable(RxBus.getDefault().toObservableWithCode(25, String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                url = s;
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
        }));
        db.getSeerUrlStrategy();
        FrameLayout fl = view.findViewById(R.id.fl);

        fl.addView(webView = new WebView(getContext()));
        webView.getSettings().setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Covers a URL delivered before the view existed, since the subscription is registered
        // before the WebView is built.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean canBack() {
        // Returns true only after stepping back in the page history, and false when there is no
        // view yet or no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
