/*
 * Runs the launch screen: it gets the needed permissions, restores or creates the saved user
 * state, checks for app updates and loads resources before opening MainActivity. The flow is a
 * chain of callbacks: onCreate calls permission, which calls start either at once or from
 * onRequestPermissionsResult. start resolves the server data from a cached "resource" preference
 * or, through oldPlan, from the network, then hands it to handleSplanResourceVersionOutVo. The
 * version dialogs or updatePlanA end in startMainActivity, which loads resources on a worker
 * thread and then opens MainActivity. The pref field is set only in start, so every later step
 * depends on start having run first.
 */
package bravetra.zeaze.com.bravetra;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.pgyer.pgyersdk.callback.CheckoutCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bravetra.zeaze.com.bravetra.base.BaseActivity;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.ResourceBean;
import bravetra.zeaze.com.bravetra.base.ResourceUtil;
import bravetra.zeaze.com.bravetra.base.StateData;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemAttr;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.net.Api;
import bravetra.zeaze.com.bravetra.net.BaseResult;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceVersionInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceVersionOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanUploadSkillInVo;
import bravetra.zeaze.com.bravetra.ui.feedBack.FeedBack;
import bravetra.zeaze.com.bravetra.ui.js.SeerActivity;
import bravetra.zeaze.com.bravetra.utils.FileUtil;

/**
 * Update dialogs have setCancelable(false), so the flow continues only through their buttons. When
 * no newer version exists, the flow goes straight to MainActivity.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Assigned in start from the "bravetra" preferences file, and read again by
     * handleSplanResourceVersionOutVo and startMainActivity.
     */
    private SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // start runs only after every permission checked in permission is held.
        permission();
    }

    /**
     * Copied into the saved state data in start.
     */
    private String invited = "";
    /**
     * Builds one launcher shortcut whose "tab" extra carries the shortcut name. The "加速器" shortcut
     * opens SeerActivity directly. Every other shortcut reopens this activity, and
     * startMainActivity later passes the "tab" extra on to MainActivity.
     */
    private ShortcutInfo createShortcutInfo(String name, String id) {
        Intent intent;
        if (name.equals("加速器")) {
            intent = new Intent(this, SeerActivity.class);
            intent.putExtra("tab", name);
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = new Intent(this, SplashActivity.class);
            intent.putExtra("tab", name);
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // ShortcutInfo.Builder needs API 25, which is why the only caller guards with N_MR1.
        return new ShortcutInfo.Builder(this, id)
                .setShortLabel(name)
                .setLongLabel("打开" + name)
                .setIcon(Icon.createWithResource(this, R.drawable.icon))
                .setIntent(intent)
                .build();
    }
    private void start(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // setDynamicShortcuts replaces the whole dynamic set, so calling it on every launch
            // leaves the same four shortcuts. Each id equals its label.
            getSystemService(ShortcutManager.class).setDynamicShortcuts(Arrays.asList(
                    createShortcutInfo("制表", "制表"),
                    createShortcutInfo("加速器", "加速器"),
                    createShortcutInfo("云商店", "云商店"),
                    createShortcutInfo("云日常", "云日常")));
        }

        pref = getSharedPreferences("bravetra", MODE_PRIVATE);
        editor = pref.edit();
        // Loads the player's pet from preferences before any later step reads
        // PetUtil.getPlayerPet().
        PetUtil.initPlayerPet(pref);

        Glide.with(this).load(R.raw.splash).into((ImageView) findViewById(R.id.iv));
        ((TextView)findViewById(R.id.note)).setText("检查版本信息中 当前版本：V"+getAppVersionCode(this) + " " + MyApplication.getVerName());

        ElemUtil.attr_name = getResources().getStringArray(R.array.attr_name);

        // With no stored "color", the default 0x99000000 is used.
        MyApplication.setColor(pref.getInt("color", 0x99000000));
        File rootFile = new File(Environment.getExternalStorageDirectory(), FileUtil.rootPath);
        if (!rootFile.exists()) rootFile.mkdirs();



        // A startUseTime of zero or less means the loaded state has no start time. The fields are
        // then restored from preferences, and a missing "startUseTime" defaults to the current
        // time in seconds.
        StateData stateData = FileUtil.getCodeState();
        if(stateData.getStartUseTime() <= 0){
            stateData.setStartUseTime(pref.getInt("startUseTime",
                    (int)(System.currentTimeMillis()/1000)));
            stateData.setUserLabel(pref.getInt("userLabel", 0));
            stateData.setCode(pref.getString("code", ""));
        }
        if(TextUtils.isEmpty(stateData.getCode())){
            // With no code, one is generated from the user label and a random UUID, for example
            // "level-0-" followed by the UUID.
            stateData.setCode("level-" + stateData.getUserLabel() + "-" + UUID.randomUUID().toString());
        }
        if(TextUtils.isEmpty(stateData.getRepeaterCode())){
            // A missing repeater code falls back to the preference value, or to a fresh UUID if
            // that is absent too.
            stateData.setRepeaterCode(pref.getString("repeaterCode", UUID.randomUUID().toString()));
        }
        if(TextUtils.isEmpty(stateData.getSharer())){
            stateData.setSharer(pref.getString("sharer", "一个不留名的小赛尔"));
        }
        stateData.setInvited(invited);
        // Saves the completed state before any network call, so identifiers generated here are
        // kept even if the later steps fail.
        FileUtil.saveCodeState(stateData, pref.edit());


        //联网查询授权和版本资源
        SplanResourceVersionInVo vo = new SplanResourceVersionInVo();
        vo.setRepeaterCode(stateData.getRepeaterCode());
        vo.setUserName(stateData.getSharer());
        vo.setLevel(stateData.getUserLabel());
        vo.setVerbName(MyApplication.getVerName());
        // The end time in milliseconds is the start time plus (label × 365 + 30) days. For label 0
        // that adds 30 days, 2,592,000,000 ms; for label 1 it adds 395 days, 34,128,000,000 ms.
        // The long literals keep the arithmetic in long, so it does not overflow.
        vo.setEndLevelTime(stateData.getStartUseTime()*1000l +
                (stateData.getUserLabel()*365l + 30l)*24*60*60*1000);
        PetUtil.initPlayerPet(pref);
        vo.setUid(PetUtil.getPlayerPet().getUid());
        vo.setInvited(stateData.getInvited());
        // Published statically so MainActivity can reuse the same request data.
        MainActivity.inVo = vo;
        String resourceStr = pref.getString("resource", "");
        // A cached "resource" JSON skips the network request and is parsed straight into the
        // response object.
        if(TextUtils.isEmpty(resourceStr)){
            oldPlan(vo);
        } else {
            handleSplanResourceVersionOutVo(JSON.parseObject(resourceStr, SplanResourceVersionOutVo.class));
        }
    }

    /**
     * Asks the server for resource and version data. Any null body, error code or transport
     * failure falls back to the update check in updatePlanA, so the launch still goes on.
     */
    private void oldPlan(SplanResourceVersionInVo vo) {
        HttpManager.getRetrofit().create(Api.class).splanResourceVersion(vo).enqueue(new Callback<BaseResult<SplanResourceVersionOutVo>>() {
            @Override
            public void onResponse(Call<BaseResult<SplanResourceVersionOutVo>> call, Response<BaseResult<SplanResourceVersionOutVo>> response) {
                // Retrofit gives a null body for non-successful HTTP responses.
                if(response.body()==null) {
                    toast("服务器在重启，请稍后尝试");
                    updatePlanA();
                    return;
                }
                if(response.body().checkCode()){
                    handleSplanResourceVersionOutVo(response.body().getData());
                } else {
                    toast(response.body().getMsg());
                    updatePlanA();
                }
            }

            @Override
            public void onFailure(Call<BaseResult<SplanResourceVersionOutVo>> call, Throwable t) {
                updatePlanA();
            }
        });
    }

    /**
     * Stores the server data in MyApplication and copies the end time and level into the saved
     * state. It then picks a branch by comparing version codes. For example, with current 40:
     * lowest 42 gives a forced update, lowest 38 with app version 41 gives an optional update, and
     * app version 40 goes on to updatePlanA.
     */
    private void handleSplanResourceVersionOutVo(final SplanResourceVersionOutVo outVo) {
        MyApplication.setResource(outVo);
        // The price is parsed from getSeerUrl as an int; a non-numeric value throws
        // NumberFormatException here.
        FeedBack.setPrice3(Integer.valueOf(outVo.getSeerUrl()));

        MyApplication.getStateData().setEndLevelTime(outVo.getEndLevelTime());
        MyApplication.getStateData().setUserLabel(outVo.getLevel());
        FileUtil.saveCodeState(MyApplication.getStateData(), pref.edit());

        MyApplication.setHotPet(outVo.getHotPet());
        if(outVo.getLowestAppVersion() > MyApplication.getVersionCode()){
            // The forced-update dialog has no negative button and cannot be cancelled, so it never
            // reaches startMainActivity. It only opens the download URL and changes the note text.
            new AlertDialog.Builder(this).setTitle("检测到有新版本")
                    .setMessage("该版本强制更新，否则无法使用\n" + outVo.getAppInfo())
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Uri uri = Uri.parse(outVo.getAppDownloadUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((TextView)findViewById(R.id.note)).setText("请等待新版本下载完成，下载完成后请手动打开安装包安装");
                                }
                            });
                        }
                    }).setCancelable(false).create().show();
        } else {
            if(outVo.getAppVersion() > MyApplication.getVersionCode()){
                new AlertDialog.Builder(this).setTitle("检测到有新版本")
                        .setMessage(outVo.getAppInfo())
                        .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Uri uri = Uri.parse(outVo.getAppDownloadUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((TextView)findViewById(R.id.note)).setText("请等待新版本下载完成，下载完成后请手动打开安装包安装");
                                    }
                                });
                            }
                        })
                        .setNegativeButton("下次", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                startMainActivity();
                            }
                        })
                        .setCancelable(false).create().show();
            } else {
                // Even when the server reports no newer version, a second check runs through
                // PgyerSDKManager before continuing.
                updatePlanA();
            }
        }
    }

    /**
     * Checks for a new build through the PgyerSDKManager SDK. The callback reaches
     * startMainActivity when no new version exists, when the check fails, or when the user picks
     * "下次"; choosing "更新" opens the download URL instead.
     */
    private void updatePlanA(){
        PgyerSDKManager.checkVersionUpdate(this, new CheckoutCallBack() {
            @Override
            public void onNewVersionExist(CheckSoftModel checkSoftModel) {
                new AlertDialog.Builder(SplashActivity.this).setTitle("检测到有新版本")
                        .setMessage(checkSoftModel.getBuildUpdateDescription())
                        .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Uri uri = Uri.parse(checkSoftModel.getDownloadURL());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((TextView)findViewById(R.id.note)).setText("请等待新版本下载完成，下载完成后请手动打开安装包安装");
                                    }
                                });
                            }
                        })
                        .setNegativeButton("下次", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                startMainActivity();
                            }
                        })
                        .setCancelable(false).create().show();
            }

            @Override
            public void onNonentityVersionExist(String s) {
                startMainActivity();
            }

            @Override
            public void onFail(String s) {
                startMainActivity();
            }
        });
    }

    /**
     * Needs pref to be set by start and MyApplication.getResource() to be set by
     * handleSplanResourceVersionOutVo.
     */
    private void startMainActivity(){
        // A missing "elem" preference passes an empty string.
        ElemAttr.setArrtTransform(pref.getString("elem",""));
        // Resources are loaded off the main thread, and MainActivity is started back on the UI
        // thread. If any step throws, the error is shown on the splash screen and MainActivity is
        // not started.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ResourceUtil.init(MyApplication.getResource().getPetPicVersion(), SplashActivity.this);
                    ResourceUtil.initElem(SplashActivity.this);
                    // An isAdmin value of 1 uploads the loaded data as well. The upload is queued
                    // asynchronously, so MainActivity opens without waiting for it.
                    if(MyApplication.getResource().getIsAdmin() == 1) {
                        updateResource();
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent mainIntent = new Intent(SplashActivity.this,
                                    MainActivity.class);
                            mainIntent.putExtra("tab", getIntent().getStringExtra("tab"));
                            startActivity(mainIntent);
                            // Finishing here means pressing back in MainActivity does not return
                            // to the splash screen.
                            SplashActivity.this.finish();
                        }
                    });
                } catch (final Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((TextView)findViewById(R.id.note)).setText("资源加载失败，请重启计算器后重试：" + e);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Sends the pet manual, skill info and element types from the loaded resources to the server.
     * A null body is ignored, an error code shows its message, and a transport failure shows the
     * exception.
     */
    private void updateResource(){
        SplanUploadSkillInVo vo = new SplanUploadSkillInVo();
        vo.setPetManual(MyApplication.getResource().getPetManual());
        vo.setSkillInfo(MyApplication.getResource().getSkillInfo());
        vo.setElem(ResourceBean.getInstance().elemTypes);
        HttpManager.getRetrofit().create(Api.class).splanuploadSkill(vo).enqueue(new Callback<BaseResult<Object>>() {
            @Override
            public void onResponse(Call<BaseResult<Object>> call, Response<BaseResult<Object>> response) {
                if(response.body()==null) {
                    return;
                }
                if(!response.body().checkCode()){
                    toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseResult<Object>> call, Throwable t) {
                toast("出错：" + t);
            }
        });
    }

    /**
     * Collects only the permissions not yet granted. If any are missing, they are requested with
     * request code 1 and start waits for onRequestPermissionsResult; otherwise start runs at once.
     */
    private void permission(){
        List<String> permissions=new ArrayList<>();
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED){
            permissions.add(Manifest.permission.INTERNET);
        }
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if(!permissions.isEmpty()){
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]),1);
        } else {
            start();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first denied result shows a dialog that opens this app's system settings and
        // finishes the activity, so start is not called. An empty result array skips the loop and
        // calls start.
        for (int i = 0; i < grantResults.length; i++) {
            if(grantResults[i]==PackageManager.PERMISSION_DENIED) {
                new AlertDialog.Builder(this)
                        .setMessage("你关闭了计算器的联网权限或者存储权限，无法使用计算器，请去开启权限\n也可能是app被手机系统误认为病毒管控了不给权限，部分人反映卸载后再重装会出现个解除管控的选项，可以尝试下这个方法\n具体如何解除管控请去咨询对应手机的客服而不是我，手机系统的BUG和计算器没有任何关系\n你也可以去12315投诉手机厂商这种不尊重消费者的行为\n消费者拥有购买手机的所有权，而不是使用权，手机厂商无权对用户的选择指指点点\n提示：正常卸载重装不会影响会员的有效期，请放心尝试，除非手机系统又做妖了")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package",getPackageName(),null));
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                return;
            }
        }

        start();
    }

    /**
     * Returns the installed version code, or 0 if the package lookup throws NameNotFoundException.
     * From API 28 it reads getLongVersionCode, which also includes the major version in its upper
     * 32 bits.
     */
    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appVersionCode;
    }
}
