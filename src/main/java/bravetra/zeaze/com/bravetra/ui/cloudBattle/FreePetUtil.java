/*
 * Shows a dialog where the user picks a pet name from a fixed list and types two optional values,
 * then sends them as a cloud-slot update request of type 10006 through Retrofit. freePet calls
 * init to fill the list, builds the dialog, and on confirm joins the name, level and mark into one
 * pipe-separated string that upload sends. Static fields hold the last confirmed choices, so the
 * next dialog opens with them filled in. The server's reply or the failure reaches the user only
 * as a toast on the given fragment.
 */
package bravetra.zeaze.com.bravetra.ui.cloudBattle;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.net.Api;
import bravetra.zeaze.com.bravetra.net.BaseResult;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanCloudSlotUpdateInVo;

public class FreePetUtil {
    /**
     * Every dialog shares this list, and the spinner adapter uses it directly. A spinner position
     * is an index into it, so the entry order decides which name a stored index means.
     */
    public static List<String> petNames = new ArrayList<>();

    /**
     * Fills the list only while it is empty, so repeated calls add no duplicates.
     */
    public static void init() {
        if (!petNames.isEmpty()) {
            return;
        }
        petNames.add("皮皮");
        petNames.add("全部");
        petNames.add("仙人球");
        petNames.add("贝尔");
        petNames.add("小鳍鱼");
        petNames.add("火炎贝");
        petNames.add("吉尔");
        petNames.add("卡卡");
        petNames.add("玄冰兽");
        petNames.add("哈尔浮");
        petNames.add("加格");
        petNames.add("丁格");
        petNames.add("鲁克");
        petNames.add("卡西");
        petNames.add("莫顿");
        petNames.add("卢比");
        petNames.add("斯内克");
        petNames.add("莱尼");
        petNames.add("帕尼");
        petNames.add("火晶兽");
        petNames.add("巴多");
        petNames.add("紫炎虫");
        petNames.add("迷你芽");
        petNames.add("比比鼠");
        petNames.add("罗奇");
        petNames.add("伊娃");
        petNames.add("沙顿");
        petNames.add("丫丫");
        petNames.add("瑞特");
        petNames.add("里昂");
        petNames.add("吉宝");
        petNames.add("萨拉");
        petNames.add("乌鲁");
        petNames.add("幼镰鸟");
        petNames.add("迪布");
        petNames.add("蒙多");
        petNames.add("哈德");
        petNames.add("艾特");
    }

    /**
     * Spinner position from the last confirmed dialog; 0, the first entry, until a dialog is
     * confirmed.
     */
    public static int index = 0;
    /**
     * Raw text of the two inputs as last confirmed. It is stored before defaults apply, so a blank
     * field reopens blank rather than showing "26" or "无".
     */
    public static String s2 = "";
    public static String s3 = "";

    public static void freePet(final BaseFragment fragment) {
        // init must run before the adapter is built, so the spinner has entries and index is in
        // range.
        init();
        View inflate = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_free_pet, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        final Spinner sp1 = inflate.findViewById(R.id.sp1);
        final EditText et2 = inflate.findViewById(R.id.et2);
        final EditText et3 = inflate.findViewById(R.id.et3);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getContext(), R.layout.common_spinner_item, petNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp1.setAdapter(adapter);
        sp1.setSelection(index, true);
        et2.setText(s2);
        et3.setText(s3);
        // The positive button gets a null listener here; its real handler is attached in onShow.
        final AlertDialog show = builder
                .setView(inflate)
                .setNeutralButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // getButton only returns the button once the dialog is shown, so the click handler is set
        // here.
        show.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SplanCloudSlotUpdateInVo splanCloudSlotUpdateInVo = new SplanCloudSlotUpdateInVo();
                        splanCloudSlotUpdateInVo.setRepeaterCode(MyApplication.getRepeaterCode());
                        splanCloudSlotUpdateInVo.setType(10006);
                        // The choices are saved before the payload is built, so the next dialog
                        // reopens with them.
                        index = sp1.getSelectedItemPosition();
                        s2 = et2.getText().toString();
                        s3 = et3.getText().toString();
                        // Blank fields fall back to "26" for level and "无" for mark. For example,
                        // the first entry with both fields blank gives "皮皮|26|无".
                        String level = TextUtils.isEmpty(et2.getText().toString()) ? "26" : et2.getText().toString();
                        String mark = TextUtils.isEmpty(et3.getText().toString()) ? "无" : et3.getText().toString();
                        // The parts are joined with "|" as typed, so a "|" inside either field
                        // adds extra fields to the string.
                        splanCloudSlotUpdateInVo.setType2(petNames.get(sp1.getSelectedItemPosition()) + "|" + level + "|" + mark);
                        upload(splanCloudSlotUpdateInVo, fragment);
                        // The dialog closes once the request is queued, before any reply, so the
                        // outcome appears only as a toast.
                        show.dismiss();
                    }
                });
            }
        });
        show.show();
    }

    /**
     * Sends the request asynchronously; on Android, Retrofit runs these callbacks on the main
     * thread, so they can call toast directly.
     */
    private static void upload(SplanCloudSlotUpdateInVo vo, final BaseFragment fragment) {
        HttpManager.getRetrofit().create(Api.class).splanCloudSlotUpdate(vo).enqueue(new Callback<BaseResult<Object>>() {
            @Override
            public void onResponse(Call<BaseResult<Object>> call, Response<BaseResult<Object>> response) {
                // A null body, which Retrofit gives for a non-success HTTP status, is reported as
                // a server restart. Otherwise checkCode chooses between the success text and the
                // server's own message.
                if (response.body() == null)
                    fragment.toast("服务器在重启，请几秒后再尝试");
                else if (response.body().checkCode())
                    fragment.toast("提交指令成功，稍后可在日志里查看结果");
                else
                    fragment.toast(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<BaseResult<Object>> call, Throwable t) {
                // Network or conversion errors end here, and the throwable's toString is shown.
                fragment.toast("出错:" + t);
            }
        });

    }
}
