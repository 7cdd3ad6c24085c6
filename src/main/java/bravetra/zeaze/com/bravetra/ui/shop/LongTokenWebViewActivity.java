package bravetra.zeaze.com.bravetra.ui.shop;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseActivity;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanShopUpdateInVo;

/**
 * The long login of TokenUtil: the user logs into the game's site in a web view, and the token the
 * site hands on in a URL is given to the server (splanShopUpdate) for the main account, or for the
 * small one when the extra "isSmall" is 1. The app starts again afterwards, as it does on back.
 */
public class LongTokenWebViewActivity extends BaseActivity {
    private int isSmall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_token);
        isSmall = getIntent().getIntExtra("isSmall", 0);
        ((TextView) findViewById(R.id.tip)).setText(isSmall == 1 ? "请在下面登录你的小号，登录后自动返回" : "请在下面登录你的账号，登录后自动返回");
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Matcher matcher = Pattern.compile("[?&#]token=([^&#]+)").matcher(request.getUrl().toString());
                if (matcher.find()) {
                    upload(matcher.group(1));
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl("https://s.61.com");
    }

    private void upload(String token) {
        SplanShopUpdateInVo vo = new SplanShopUpdateInVo();
        vo.setRepeaterCode(MyApplication.getRepeaterCode());
        vo.setToken(token);
        vo.setIsSmall(isSmall);
        HttpManager.handle(HttpManager.getApi().splanShopUpdate(vo), o -> {
            toast("登录成功");
            restart();
        });
    }

    @Override
    public void onBackPressed() {
        restart();
    }
}
