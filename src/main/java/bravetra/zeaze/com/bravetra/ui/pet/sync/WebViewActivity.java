/*
 * Shows a WebView that loads the game site, runs injected scripts, and receives their results
 * through onMessage, which is exposed to page JavaScript as Android. Prefixed messages fill the
 * shared playerPet (pets, uid, vip, items). The completion message saves it as JSON in the
 * "bravetra" preferences and restarts. The status field switches URL handling so that a later
 * navigation carrying duid starts WxUtil.handleWx. Back needs a second press within two seconds to
 * close the screen.
 */
package bravetra.zeaze.com.bravetra.ui.pet.sync;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseActivity;
import bravetra.zeaze.com.bravetra.js.WebViewInterface;
import bravetra.zeaze.com.bravetra.js.js;
import bravetra.zeaze.com.bravetra.ui.pet.data.PetData3;
import bravetra.zeaze.com.bravetra.ui.pet.data.PlayerPet;
import bravetra.zeaze.com.bravetra.ui.pet.data.UserItem;
import bravetra.zeaze.com.bravetra.utils.WxUtil;

public class WebViewActivity extends BaseActivity implements WebViewInterface {
	private WebView webView;
	private TextView countView,tip;
	private TextView btn,btn2,btn3;
	/**
	 * Filled a piece at a time by onMessage, which runs off the UI thread, and serialized as a
	 * whole once the completion message arrives.
	 */
	private PlayerPet playerPet = new PlayerPet();//保存所有信息在这里
	/**
	 * Only used to warn on a repeat press of btn. It does not block running the script again.
	 */
	private boolean isJsIn = false;
	private SharedPreferences pref;
	private SharedPreferences.Editor editor;
	//获取的微信参数，用于领取奖励
	private String duid;
	//记录获取信息的模式标志。0：获取信息模式，-1：获取福利领取微信参数链接模式
	private int status = 0;
	/**
	 * Time of the last back press in milliseconds. 0 means no press yet.
	 */
	long t = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sync);

		webView = findViewById(R.id.webview);
		countView = findViewById(R.id.count);
		tip = findViewById(R.id.tip);
		pref = getSharedPreferences("bravetra", MODE_PRIVATE);
		// A second lookup of the same preferences file, so writes through editor are what pref
		// reads.
		editor = getSharedPreferences("bravetra", MODE_PRIVATE).edit();

		btn = findViewById(R.id.btn);
		btn2 = findViewById(R.id.btn2);
		//获取奖励
		btn3 = findViewById(R.id.btn3);

		WebSettings webSettings = webView.getSettings();
		// Required both for evaluateJavascript and for the page to call Android.onMessage.
		webSettings.setJavaScriptEnabled(true);
		//设置缓存
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);

		webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.3");
		// This client is replaced by the one set below, so only the redirect-handling client is in
		// effect.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		webView.getSettings().setAllowContentAccess(true);
		webView.setWebChromeClient(new WebChromeClient());
		// Makes onMessage callable from the page as Android.onMessage. It runs on a WebView
		// background thread, not the UI thread.
		webView.addJavascriptInterface(this, "Android");
		webView.setInitialScale(100);

		//重定向WebViewClient
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// Every navigation is checked. Any URL with duid= updates the stored duid, even
				// when status is 0.
				String url = request.getUrl().toString();
				if (url.contains("duid=")) {
					duid = getDataFromUrl("duid", url);
					//开始处理领取奖励
					if (status == -1) {
						WxUtil.handleWx(duid, WebViewActivity.this);
					}
				}
				// Returning false lets the WebView load the URL itself, so capturing duid never
				// stops navigation.
				return false;
			}
		});

		webView.loadUrl("https://s.61.com");
		// getCurrentWebViewPackage needs API level 26, so older devices get a fixed note instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// 获取当前注入到WebView的WebView渲染包的版本信息
			PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
			String versionName = currentWebViewPackage.versionName;
			tip.setText(tip.getText().toString()+"\nwebView版本："+versionName);
		} else{
			tip.setText(tip.getText().toString()+"\n安卓版本低于8，无法显示webView版本号");

		}
		tip.setText(tip.getText().toString()+"\n"+ MyApplication.getVerName());

		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shows the warning but still sets the flag and runs the script again.
				if (isJsIn) {
					toast("已经按过此按钮了，如果没有获取到精灵数据请强退后重试");
				}
				isJsIn = true;

				// The injected script reports back through Android.onMessage. The callback's
				// return value is ignored.
				webView.evaluateJavascript(js.js2, new ValueCallback<String>(){
					public void onReceiveValue(String s){
					}
				});
			}
		});
		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//跳转到实现功能的页面
				String js2 = "(function () {" +
						"try {\n" +
						"  window.location.href = document.querySelectorAll('iframe')[1].src;\n" +
						"} catch (error) {\n" +
						"  Android.onMessage(JSON.stringify(document.querySelectorAll('iframe')));\n" +
						"}\n" +
						"})()";
				webView.evaluateJavascript(js2, new ValueCallback<String>(){
					public void onReceiveValue(String s){
					}
				});
				toast("ok");
			}
		});

		btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//判断之前是否已经获取了duid
				if (!TextUtils.isEmpty(duid)) {
					WxUtil.handleWx(duid, WebViewActivity.this);
				} else {
					// 跳转到加载微信参数模式
					status = -1;
					String js2 = "(function () {" +
							"try {\n" +
							"  window.location.href = document.querySelectorAll('iframe')[1].src;\n" +
							"} catch (error) {\n" +
							"  Android.onMessage(JSON.stringify(document.querySelectorAll('iframe')));\n" +
							"}\n" +
							"})()";
					webView.evaluateJavascript(js2, new ValueCallback<String>(){
						public void onReceiveValue(String s){
						}
					});
				}
			}
		});
	}

	//从url中获取参数
	private String getDataFromUrl(String name, String url) {
		// Takes the first name= match and returns the text up to the next & or the end. For
		// example "x?duid=ab12&k=1" gives "ab12". It returns null when there is no match.
		Pattern pattern = Pattern.compile(name + "=([^&]+)");
		Matcher matcher = pattern.matcher(url);
		if (matcher.find()) {
			return matcher.group(1);
		} else {
			return null;
		}
	}

	@JavascriptInterface
	@Override
	public void onMessage(String msg) {
		// Dispatches on the message prefix. replace removes every occurrence of the prefix, not
		// just the leading one, before parsing.
		if (msg.startsWith("精灵信息3:")) {
			playerPet.setBasePet2(JSON.parseArray(msg.replace("精灵信息3:",""),
					PetData3.class));
			// Views can only be touched on the UI thread, and this method runs on a WebView
			// thread.
			runOnUiThread(new Runnable() {
				public void run() {
					countView.setText("已同步精灵数：" + playerPet.getBasePet2().size());
				}
			});
		} else if (msg.startsWith("uid:")) {
			playerPet.setUid(msg.replace("uid:",""));
		} else if (msg.startsWith("vip:")) {
			playerPet.setVip(msg.replace("vip:",""));
		} else if (msg.startsWith("item:") && playerPet.getUserItems().isEmpty()) {
			playerPet.setUserItems(JSON.parseArray(msg.replace("item:",""),
					UserItem.class));
		} else if (msg.equals("获取完成")){
			// Saves the whole record, then resets skillupload to false so the skill upload runs
			// again. apply writes in the background before restart is called.
			runOnUiThread(new Runnable() {
				public void run() {
					try {
						Thread.sleep(100);
						editor.putString("playerPet", JSON.toJSONString(playerPet));
						editor.putBoolean("skillupload", false);
						editor.apply();
					} catch (InterruptedException e) {
						throw new RuntimeException(e);
					}
					restart();
				}
			});
		} else{
			// Any message that matches no prefix is shown to the user as-is, including script
			// error output.
			toast(msg);
		}
	}

	@Override
	public void onBackPressed() {
		tryToFinish();
	}

	/**
	 * Two presses within 2000 ms close the screen. For example, a first press at 1000 stores t, a
	 * press at 2500 finishes, and a press at 3500 would instead reset t and show the hint again.
	 */
	void tryToFinish(){
		if (t == 0) {
			t = System.currentTimeMillis();
			Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
		}else if (System.currentTimeMillis() - t > 2000) {// 当两次点击事件的间隔大于2秒时，重置时间戳
			t = System.currentTimeMillis();
			Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
		}else{
			finish();
		}
	}
}
