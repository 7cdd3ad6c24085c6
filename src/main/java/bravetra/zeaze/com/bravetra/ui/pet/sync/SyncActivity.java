/*
 * Hosts a WebView that loads a web page, runs an injected script when the button is pressed, and
 * receives the results through onMessage, which page scripts call as Android. Each incoming
 * message is tagged by a prefix, and the pieces are gathered into one PlayerPet; pet and item
 * lists arrive as JSON arrays. When the completion message arrives, the whole PlayerPet is written
 * as JSON to the bravetra preferences and restart() is called. The screen closes only after two
 * back presses within two seconds.
 */
package bravetra.zeaze.com.bravetra.ui.pet.sync;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseActivity;
import bravetra.zeaze.com.bravetra.ui.pet.data.PetData3;
import bravetra.zeaze.com.bravetra.ui.pet.data.PlayerPet;
import bravetra.zeaze.com.bravetra.ui.pet.data.UserItem;

public class SyncActivity extends BaseActivity implements SyncInterface {
    private WebView webView;
    /**
     * Filled piece by piece across separate onMessage calls and serialized as a whole at the end.
     */
    private PlayerPet playerPet = new PlayerPet();
    private TextView tip,countView;
    private TextView btn;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Set on the first button press and only decides whether the reminder toast appears.
     */
    private boolean isJsIn=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);
        webView = findViewById(R.id.webview);
        countView=findViewById(R.id.count);
        tip=findViewById(R.id.tip);
        pref= getSharedPreferences("bravetra",MODE_PRIVATE);
        // Opens the same preference file as pref, so values written through editor are seen by
        // pref.
        editor= getSharedPreferences("bravetra",MODE_PRIVATE).edit();
        btn=findViewById(R.id.btn);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.3");

        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebChromeClient(new WebChromeClient());
        // Exposes this activity to page scripts under the name Android; of its methods, only
        // onMessage is marked @JavascriptInterface, so only onMessage can be called from the page.
        webView.addJavascriptInterface(this, "Android");
        webView.setInitialScale(100);
        // Cache, form data and history are cleared before the first load.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.loadUrl("https://s.61.com");
        // getCurrentWebViewPackage needs API 26, so older devices get a text note instead of the
        // version.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String versionName=WebView.getCurrentWebViewPackage().versionName;
            tip.setText(tip.getText()+"\nwebView版本："+versionName);
        }else{
            tip.setText(tip.getText()+"\n安卓版本低于8，无法显示webView版本号");
        }
        tip.setText(tip.getText()+"\n"+ MyApplication.getVerName());
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reminder does not return early, so the script is evaluated again on every
                // press.
                if(isJsIn){
                    toast("已经按过此按钮了，如果没有获取到精灵数据请强退后重试");
                }
                isJsIn=true;
                // The script's return value is ignored, and results arrive only through onMessage
                // calls.
                webView.evaluateJavascript(js.js2, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) { }
                });
            }
        });
    }

    /**
     * Called by page scripts on a WebView thread rather than the main thread, so view updates are
     * posted with runOnUiThread. The prefix chooses the field, and replace removes every
     * occurrence of the tag, e.g. "uid:42" becomes "42".
     */
    @JavascriptInterface
    @Override
    public void onMessage(String message) {
        if (message.startsWith("精灵信息3:")) {
            message = message.replace("精灵信息3:", "");
            playerPet.setBasePet2(JSON.parseArray (message, PetData3.class));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    countView.setText("已同步精灵数："+playerPet.getBasePet2().size());
                }
            });
        } else if (message.startsWith("uid:")) {
            message = message.replace("uid:", "");
            playerPet.setUid(message);
        }else if (message.startsWith("vip:")) {
            message = message.replace("vip:", "");
            playerPet.setVip(message);
        }else if (message.startsWith("item:")) {
            message = message.replace("item:", "");
            // Only the first item list is kept, and later item messages are dropped while the list
            // is non-empty.
            if(playerPet.getUserItems().isEmpty()) {
                playerPet.setUserItems(JSON.parseArray(message, UserItem.class));
            }
        }else if(message.equals("获取完成")){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                        editor.putString("playerPet", JSON.toJSONString(playerPet));
                        editor.apply();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    restart();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        tryToFinish();
    }

    /**
     * Needs two presses within 2000 ms. With t=0, the first press records the time. A second press
     * at +1500 ms finishes, while one at +2500 ms only starts a new window and shows the toast
     * again.
     */
    void tryToFinish(){
        if(t==0){
            t= System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
        }else if(System.currentTimeMillis()-t>2000){
            t= System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
        }else{
            finish();
        }
    }

    /**
     * Time of the last counted back press in milliseconds, where 0 means none yet.
     */
    long t=0;
}
