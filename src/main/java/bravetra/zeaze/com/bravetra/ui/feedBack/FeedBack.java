/*
 * Shows a membership purchase screen: a long HTML notice whose prices come from app-wide resources
 * and from values pushed over RxBus, plus buttons that either start a payment or point the user
 * elsewhere. init wires the bus subscriptions and the buttons, and each subscription rebuilds the
 * notice through setAbout, which parses the HTML and recolors its links. The level-based buttons
 * go through pay, which shows a confirmation dialog; only its positive button calls toPay, which
 * posts the order and opens the returned payment URI. The static price3 feeds both the notice and
 * the top-tier dialog.
 */
package bravetra.zeaze.com.bravetra.ui.feedBack;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.net.Api;
import bravetra.zeaze.com.bravetra.net.BaseResult;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanPayInVo;

/**
 * getLayout supplies the layout and init looks up views by id in it, so every id used in init must
 * exist in feed_fragment.
 */
public class FeedBack extends BaseFragment {


    private ScrollView scrollView;
    private TextView about;
    private TextView pay1;
    private TextView pay3;
    private TextView pay4;
    private TextView pay5;
    private TextView pay6;


    /**
     * Static, so a value set through setPrice3 applies to every instance and outlives recreating
     * this fragment within the process; 9999 is shown until it is set.
     */
    private static Integer price3 = 9999;

    public static void setPrice3(Integer price3) {
        bravetra.zeaze.com.bravetra.ui.feedBack.FeedBack.price3 = price3;
    }


    /**
     * Defaults shown in the notice until the bus delivers a value with code 67 or 70; each update
     * overwrites one field and rebuilds the whole text.
     */
    private Integer cloudPrice = 999;
    private Integer cloudPvePrice = 999;

    @Override
    protected void init() {
        // The notice is only built inside these callbacks, so until one of the three codes arrives
        // the about view keeps whatever text the layout gave it.
        addDisposable(RxBus.getDefault().toObservableWithCode(67, Integer.class).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                cloudPrice = integer;
                setAbout();
            }
        }));
        addDisposable(RxBus.getDefault().toObservableWithCode(70,Integer.class).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                cloudPvePrice = integer;
                setAbout();
            }
        }));

        // The payload of code 73 is ignored; the event only forces a rebuild, which picks up
        // current values from MyApplication such as the VIP status string.
        addDisposable(RxBus.getDefault().toObservableWithCode(73, Object.class).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setAbout();
            }
        }));

        scrollView = view.findViewById(R.id.scrollView);
        about = view.findViewById(R.id.about);
        // LinkMovementMethod is what routes taps on the spans built by getClickableHtml to their
        // onClick handlers; without it the links render but do nothing.
        about.setMovementMethod(LinkMovementMethod.getInstance());
        pay1 = view.findViewById(R.id.pay1);
        pay3 = view.findViewById(R.id.pay3);
        pay4 = view.findViewById(R.id.pay4);
        pay5 = view.findViewById(R.id.pay5);
        pay6 = view.findViewById(R.id.pay6);

        // The level given to pay selects the dialog text and price: 99 and 9999 have their own
        // branches, and any other level, such as 1 here, prints the number itself and uses price1.
        pay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay(1);
            }
        });
        pay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay(99);
            }
        });

        pay4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two buttons start no payment; they post a string under code 1 and tell the
                // user where the renewal button is.
                RxBus.getDefault().postWithCode(1,"云商店");
                toast("云商店会员续费按钮在页面右下方");
            }
        });
        pay5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().postWithCode(1,"云日常");
                toast("云pve会员续费按钮在页面右下方");
            }
        });
        pay6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay(9999);
            }
        });
        scrollView.fullScroll(View.FOCUS_DOWN);
        initAlpha();
    }




    /**
     * Concatenates price1 and price2 from the resource, the two cloud fields, the static price3,
     * the VIP status and the version name into one HTML string, using br tags because the HTML
     * parser treats plain newlines as spaces.
     */
    private void setAbout() {
        about.setText(getClickableHtml("新用户可免费体验14天大会员<br>"
                + "当前大会员激活状态：" + MyApplication.getVipString() + "<br>"
                + "1年大会员" + MyApplication.getResource().getPrice1() + "元，只能绑定1台设备，掉激活后无售后，需重新购买<br>"
                + "99年大会员" + MyApplication.getResource().getPrice2() + "元，百年大会员可通过引继绑定多个设备，引继方法本说明滑到下面有写，如果看不懂怎么引继或者有其他问题请联系群主<br>"
                + "31天云商店会员" + cloudPrice + "元<br>"
                + "31天云pve会员" + cloudPvePrice + "元<br>"
                + "一次购买十个月任一一种云会员也可以解锁和百年大会员一样的引继功能<br>"
                + "<font color='red'>" + "万年超级大会员" + price3 + "元</font><br>计算器群号是<a href=\"https://jq.qq.com/?_wv=1027&k=PLACEHOLDER\">100200300</a><br><br>"
                + "云会员和大会员是不一样的东西<br>"
                + "云会员和大会员是不一样的东西<br>"
                + "云会员和大会员是不一样的东西<br>"
                + "<font color='red'>但是开通万年超级大会员后赠送所有云会员99年</font><br><br>"
                + "开通会员前的提醒<br>"
                + "如果你财力雄厚，建议选择万年超级大会员<br>"
                + "如果你有多台手机或者打算换手机，建议选择百年大会员或者⑩月云会员<br>"
                + "云会员时长目前一次买十有优惠且可以解锁引继功能多设备使用，<br>"
                + "另外不要把微信订单号截图发到群里或者发给其他人，可能会导致你的<font color='red'>财产损失</font><br>"
                + "<br>大会员可以使用全部非云功能，云会员可以使用对应云会员的云功能<br>"
                + "注意，云商店的代加学习力和经验功能需要用到大会员专属功能，所以需要额外开通大会员才能使用<br>"
                + "注意，云日常的打120次野怪功能需要用到大会员专属功能，所以需要额外开通大会员才能使用<br>"
                + "<br>大会员可通过最上方的按钮直接购买并自动激活(支持微信支付，推荐)<br>"
                + "也可以通过如下链接在爱发电里购买，需要注册爱发电账号(支持微信和支付宝)<br>"
                + "<a href=\"https://afdian.net/item/00000000000000000000000000000001\">年度大会员</a><br>"
                + "<a href=\"https://afdian.net/item/00000000000000000000000000000002\">百年大会员</a><br>"
                + "也可以在B站UP主“阿木的小铺子”的工房里购买(支持微信和支付宝)<br>\n"
                + "B站是手动发货的，比较慢<br>"
                + "---<br>"
                + "提示：点击红字可跳转链接<br>"
                + "<br>云商店会员可使用服务可前往云服务页面查看<br>"
                + "目前发现使用云商店会员喂经验时不会消耗能量包，因此可以在不浪费自然恢复的经验的情况下攒能量包经验，之后出牛逼精灵了一键满级，但是这个特性无法保证一直存在<br>"
                + "云pve会员可使用服务可前往云日常页面查看<br><br><br>"
                + "大会员专属功能可在主页查看<br>"
                + "百年大会员和⑩月云会员额外功能：引继，使用引继码可以让多个设备同步数据和会员等级<br>"
                + "目前多个设备可同步内容：大会员等级，加点，收藏精灵，云会员等级<br>"
                + "---<br>"
                + "引继使用方式：点击旧设备左上角打开侧滑栏，点击“从其他设备那里继承数据并激活”，复制引继码，接着在新设备里同样的地方输入引继码即可，"
                + "一旦引继无法取消，也可以直接在新设备的“从其他设备那里继承数据并激活”里输入之前已经使用的激活码或者微信交易单号(订单里42开头的那个)进行引继<br>"
                + "<br>"
                + "当前版本号：" + MyApplication.getVerName()));

    }

    /**
     * Sends the chosen level, the device's repeater code and the pay type to the server and, on
     * success, leaves the app for the returned payment page.
     */
    public void toPay(int level) {
        // Both callbacks dismiss the loading dialog, so every way out of the request closes it.
        showLoading("提交中");
        SplanPayInVo splanPayInVo = new SplanPayInVo();
        splanPayInVo.setRepeaterCode(MyApplication.getStateData().getRepeaterCode());
        splanPayInVo.setLevel(level);
        splanPayInVo.setPayType("wxpay");
        // enqueue runs the call in the background, and on Android Retrofit delivers the callbacks
        // on the main thread, so the toasts and activity calls inside them run on the UI thread.
        HttpManager.getRetrofit().create(Api.class).splanPay(splanPayInVo).enqueue(new Callback<BaseResult<String>>() {
            @Override
            public void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
                loadingDialogDismiss();
                // A null body means no success body was parsed, for example on an HTTP error
                // status, and is reported to the user as a server restart.
                if(response.body() == null){
                    toast("服务器在重启，请稍后尝试");
                    return;
                }
                if (response.body().checkCode()) {
                    // On success the data field is taken as a payment URL and handed to whatever
                    // app handles ACTION_VIEW for it.
                    Uri uri = Uri.parse(response.body().getData());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    // clear cached resource so it is reloaded on next start
                    SharedPreferences sharedPreferences = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("resource", "");
                    edit.apply();
                    // Finishing the activity after clearing the cache sends the user back to a
                    // fresh start, in line with the dialog's advice to restart after paying.
                    getActivity().finish();
                } else {
                    toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseResult<String>> call, Throwable t) {
                // The throwable's text is appended so the user can quote the exact error when
                // asking for help.
                toast("网络出现问题，暂时无法支付，有问题请加群" + t.toString());
                loadingDialogDismiss();
            }
        });
    }

    public void pay(int level) {
        // Inflated with a null parent, so the TextView is attached only through the dialog's
        // setView.
        TextView inflate = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.textview, null);
        // Level 9999 has its own text and uses the static price3 rather than a resource price.
        if (level == 9999) {
            inflate.setText(Html.fromHtml(("您选择了购买万年超级大会员，使用微信支付" + price3 + "元，请确认\n"
                    + "支付完成后重启计算器即可激活成功，一般秒激活，最迟24小时后重启自动激活\n"
                    + "若超时还未激活请加群" + "100200300" + "联系阿木\n"
                    + "如果打开网页显示请在手机端访问，这是因为你设置了打开电脑版网页\n"
                    + "此时需要把浏览器的UA改回手机端，不会操作可以随便下载个新浏览器打开这个支付网页\n"
                    + "万年超级大会员可通过引继的方式激活多个设备，引继可使用引继码或者微信交易单号，单号可在微信里查看(订单里42开头的那个)\n<font color='red'>" +
                    "不要把微信订单号截图发到群里或者发给其他人，可能会导致你的财产损失" + "\n" +
                    "万年超级大会员赠送99年云会员，无需另外购买</font>").replace("\n", "<br>")));
        } else {
            // Level 99 prints 百 and uses price2; any other level prints the number, so pay(1)
            // reads 购买1年大会员 with price1. The newlines are replaced with br tags before parsing,
            // otherwise they would collapse into spaces.
            inflate.setText(Html.fromHtml(("您选择了购买"
                    + (level == 99 ? "百" : level)
                    + "年大会员，使用微信支付" +
                    (level == 99 ? MyApplication.getResource().getPrice2() : MyApplication.getResource().getPrice1())
                    + "元，请确认\n"
                    + "支付完成后重启计算器即可激活成功，一般秒激活，最迟24小时后重启自动激活\n"
                    + "若超时还未激活请加群" + "100200300" + "联系阿木\n"
                    + "如果打开网页显示请在手机端访问，这是因为你设置了打开电脑版网页\n"
                    + "此时需要把浏览器的UA改回手机端，不会操作可以随便下载个新浏览器打开这个支付网页\n"
                    + "百年大会员和⑩月云会员可通过引继的方式激活多个设备，引继可使用引继码或者微信交易单号，单号可在微信里查看(订单里42开头的那个)\n<font color='red'>" +
                    "不要把微信订单号截图发到群里或者发给其他人，可能会导致你的财产损失" + "\n" +
                    "购买大会员不会激活云会员，云会员需要单独购买</font>").replace("\n", "<br>")));
        }

        // Not cancelable, so back presses and outside taps cannot dismiss it; the user must pick
        // 确定, which calls toPay with the same level, or 取消, whose empty listener just lets the
        // dialog close.
        new AlertDialog.Builder(getContext()).setView(inflate)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toPay(level);
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setCancelable(false).create().show();
    }

    /**
     * Parses the HTML into spans and adds a red ClickableSpan over every link it finds.
     */
    private CharSequence getClickableHtml(String html) {

        Spanned spannedText;
        // API 24 added the overload that takes flags; older versions fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            spannedText = Html.fromHtml(html, Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_MODE_COMPACT);
        } else {
            spannedText = Html.fromHtml(html);
        }
        // The parsed Spanned is copied into a builder so new spans can be attached to it.
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedText);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(
                0, spannedText.length(), URLSpan.class);
        // With no links the method returns the original markup string, with literal backslash-n
        // and backslash-r sequences turned into real control characters, instead of the parsed
        // text.
        if (urls.length == 0) {
            return html.replace("\\n", "\n").replace("\\r", "\r");
        }
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;

    }

    /**
     * Posts each of the six views under code 2; what happens to them depends on whatever
     * subscribes to that code.
     */
    void initAlpha() {
        RxBus.getDefault().postWithCode(2, about);
        RxBus.getDefault().postWithCode(2, pay1);
        RxBus.getDefault().postWithCode(2, pay3);
        RxBus.getDefault().postWithCode(2, pay4);
        RxBus.getDefault().postWithCode(2, pay5);
        RxBus.getDefault().postWithCode(2, pay6);
    }

    // colors link text red; the link target itself is handled by the original URLSpan
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        // Reuses the URLSpan's start, end and flags so the new span covers exactly the same
        // characters and behaves the same way when the text is edited.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so this span changes only the text color.
                ds.setColor(Color.RED);
            }

            @Override
            public void onClick(View view) {
            }
        };
        // The URLSpan is not removed, so the link's range carries both spans afterwards.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * Must return the layout that holds every id looked up in init.
     */
    @Override
    protected int getLayout() {
        return R.layout.feed_fragment;
    }
}
