/*
 * Shows a dialog where the user picks a pet name and fills two optional fields, then packs them
 * into a pipe-separated command and posts it with HttpManager. The static fields hold the last
 * confirmed choices, shared by every opening of the dialog in the same process. init fills the
 * name list once. freePet copies the saved state into the widgets, and the confirm click copies it
 * back before building the command.
 */
package bravetra.zeaze.com.bravetra.ui.cloudBattle.tasks;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanCloudSlotUpdateInVo;

public class FreePetUtil {
    /**
     * Filled by init and used directly as the spinner's list, so a spinner position is also an
     * index into this list.
     */
    public static List<String> petNames = new ArrayList<>();
    public static int index = 0;
    /**
     * Raw field text as last confirmed, empty if left blank, so a blank field reopens blank
     * instead of showing its default.
     */
    public static String s2 = "";
    public static String s3 = "";

    public static void init() {
        // Makes init idempotent; without this guard each call to freePet would append the names
        // again and the spinner would show duplicates.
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

    public static void freePet(final BaseFragment fragment) {
        init();
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_free_pet, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        final Spinner sp1 = view.findViewById(R.id.sp1);
        final EditText et2 = view.findViewById(R.id.et2);
        final EditText et3 = view.findViewById(R.id.et3);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getContext(), R.layout.common_spinner_item, petNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp1.setAdapter(adapter);
        // index is only ever set from getSelectedItemPosition, so it stays inside the list.
        sp1.setSelection(index, true);
        et2.setText(s2);
        et3.setText(s3);
        // The positive button gets its real listener in onShow, because getButton returns it only
        // once the dialog is shown. Replacing its click listener also stops the automatic dismiss,
        // so the handler dismisses explicitly.
        final AlertDialog dialog = builder.setView(view)
                .setNeutralButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                Button btn = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SplanCloudSlotUpdateInVo in = new SplanCloudSlotUpdateInVo();
                        in.setRepeaterCode(MyApplication.getRepeaterCode());
                        in.setType(10006);
                        // Stores the inputs before defaults are applied, keeping what was typed.
                        index = sp1.getSelectedItemPosition();
                        s2 = et2.getText().toString();
                        s3 = et3.getText().toString();
                        // A blank first field becomes "26" and a blank second field becomes "无".
                        String ls2 = "26";
                        if (!TextUtils.isEmpty(et2.getText().toString())) {
                            ls2 = et2.getText().toString();
                        }
                        String ls3 = "无";
                        if (!TextUtils.isEmpty(et3.getText().toString())) {
                            ls3 = et3.getText().toString();
                        }
                        // Example: first name, first field blank, second field "abc" gives
                        // "皮皮|26|abc".
                        in.setType2(petNames.get(sp1.getSelectedItemPosition()) + "|" + ls2 + "|" + ls3);
                        upload(in,fragment);
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    private static void upload(SplanCloudSlotUpdateInVo in,final BaseFragment fragment){
        // The callback passed to HttpManager.handle ignores the response value and shows a fixed
        // confirmation toast on the fragment.
        HttpManager.handle(HttpManager.getApi().splanCloudSlotUpdate(in),
                o -> fragment.toast("提交指令成功，稍后可在日志里查看结果"));
    }
}
