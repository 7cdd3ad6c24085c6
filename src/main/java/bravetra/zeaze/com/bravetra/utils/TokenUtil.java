/*
 * Binds two login-state labels in a fragment to confirmation dialogs that either start the
 * long-lived login flow or revoke the server's stored login. setTodayToken and setSmallToken
 * choose the label text and dialog text from isLogin. Each then installs a click listener whose
 * dialog body is inflated from R.layout.textview. Accepting a login goes through getLongToken,
 * which hands off to LongTokenWebViewActivity and closes the current activity. Accepting
 * cancellation goes through removeToken, which posts a token of "-1" to the server and restarts
 * the fragment on success.
 */
package bravetra.zeaze.com.bravetra.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.net.Api;
import bravetra.zeaze.com.bravetra.net.BaseResult;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanShopUpdateInVo;
import bravetra.zeaze.com.bravetra.ui.shop.LongTokenWebViewActivity;

public class TokenUtil {
    /**
     * Each call replaces any earlier click listener on tv_todayToken, so calling it again after
     * the login state changes rebinds both the text and the behaviour.
     */
    public static void setTodayToken(int isLogin,TextView tv_todayToken, BaseFragment fragment){
        // Filled once here and captured by the listener, so every tap shows the same text; a new
        // builder per call keeps the texts of the two branches apart.
        StringBuilder content=new StringBuilder();
        // Only exactly 1 counts as logged in; 0, negative or any other value falls to the login
        // branch.
        if(isLogin==1){
            tv_todayToken.setText("今日已登录\n点击\n取消登录");
            content.append("是否取消登录，取消后服务器将无法再登录你的账号\n之后若有云服务需求可重新登录授权服务器");
            tv_todayToken.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tv = (TextView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.textview,null);
                    tv.setText(content);
                    // setCancelable(false) means Back or a tap outside does not close the dialog;
                    // only one of its two buttons does.
                    new AlertDialog.Builder(fragment.getContext()).setView(tv)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Revocation runs asynchronously: the dialog is already gone,
                                    // and the outcome arrives later as a toast.
                                    removeToken(fragment);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                // The empty handler does nothing beyond letting the button dismiss
                                // the dialog.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setCancelable(false).create().show();
                }
            });
        }else{
            tv_todayToken.setText("点击登录");
            content.append("是否授权服务器登录你的账号\n" +
                    "使用长效登录，服务器在很长的时间里，每天都可以登录你的账号\n" +
                    "无需每天打开计算器登录一次\n" +
                    "如果需要取消长效登录，可在登录后再次点击此按键取消登录即可\n" +
                    "长效登录很久才会失效，失效的时候，打开计算器时会提醒你重新登录\n" +
                    "长效登录会在你取消登录前每天执行云服务\n" +
                    "因此如果你不需要云服务了，不要忘记取消登陆，以免资源损失\n");
            tv_todayToken.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tv = (TextView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.textview,null);
                    tv.setText(content);
                    new AlertDialog.Builder(fragment.getContext()).setView(tv)
                            .setPositiveButton("长效登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 0 marks the main account; LongTokenWebViewActivity receives
                                    // it as the isSmall extra.
                                    getLongToken(fragment,0);
                                }
                            })
                            .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setCancelable(false).create().show();
                }
            });
        }
    }

    /**
     * Unlike setTodayToken, both states offer the same action, which is rerunning the long login
     * for the secondary account. Only the label and the explanation differ, so the listener is set
     * once after the branch.
     */
    public static void setSmallToken(int isLogin,TextView tv_smallToken, BaseFragment fragment){
        StringBuilder content=new StringBuilder();
        if(isLogin==1){
            tv_smallToken.setText("小号已登录\n点击\n切换小号");
            content.append("点击长效登录可重新设置小号\n如果想取消小号的登录，可以通过取消大号的登录来实现\n如果不想取消大号的登录，可以先取消大号登录再重新登陆大号来实现\n\n目前小号功能仅刷豆使用到，其他功能无需登录小号\"");
        }else{
            tv_smallToken.setText("点击登录小号");
            content.append("是否授权服务器登录你的小号\n可通过取消大号长效登录的方式取消小号长效登录\n\n目前小号功能仅刷豆使用到，其他功能无需登录小号");
        }
        tv_smallToken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.textview,null);
                tv.setText(content);
                new AlertDialog.Builder(fragment.getContext()).setView(tv)
                        .setPositiveButton("长效登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 1 selects the secondary-account flow in the web view activity.
                                getLongToken(fragment,1);
                            }
                        })
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setCancelable(false).create().show();
            }
        });
    }

    /**
     * isSmall is 0 for the main account and 1 for the secondary one, as passed by the two setters.
     */
    public static void getLongToken(BaseFragment fragment,int isSmall){
        Intent intent=new Intent(fragment.getContext(),LongTokenWebViewActivity.class);
        intent.putExtra("isSmall",isSmall);
        fragment.startActivity(intent);
        // The host activity is finished right after the launch, so it is not left beneath the
        // login page in the back stack.
        fragment.getActivity().finish();
    }

    public static void removeToken(final BaseFragment fragment){
        SplanShopUpdateInVo splanShopUpdateInVo=new SplanShopUpdateInVo();
        splanShopUpdateInVo.setRepeaterCode(MyApplication.getRepeaterCode());
        // "-1" is the value this request sends to clear the login, together with the repeater code
        // held by MyApplication.
        splanShopUpdateInVo.setToken("-1");
        HttpManager.getRetrofit().create(Api.class).splanShopUpdate(splanShopUpdateInVo).enqueue(new Callback<BaseResult<Object>>() {
            @Override
            public void onResponse(Call<BaseResult<Object>> call, Response<BaseResult<Object>> response) {
                // Retrofit leaves body() null when the body could not be read, for example on a
                // non-2xx status; that case is reported as the server restarting.
                if (response.body() == null) {
                    fragment.toast("服务器在重启，请稍后尝试");
                } else if (response.body().checkCode()) {
                    fragment.toast("已取消登录");
                    // The restart happens only when checkCode passes; an error reply leaves the
                    // screen as it is and shows the server's message instead.
                    fragment.restart();
                } else {
                    fragment.toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseResult<Object>> call, Throwable t) {
                // Network or conversion failures land here, with the exception's message shown
                // after the prefix.
                fragment.toast("出错:" + t.getMessage());
            }
        });
    }
}
