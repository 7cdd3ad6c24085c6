/*
 * Shows a dialog for choosing a pet and four optional values, then sends them as one
 * pipe-separated command through HttpManager. Unlike the other dialogs, its last inputs survive
 * restarts. On confirm they are written to the "rePet" preference, and repet reads that preference
 * back into the static fields before filling the widgets. The static fields are the in-memory copy
 * shared by the load and the save. init fills the name list once, before the adapter uses it.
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

public class RePetUtil {
    /**
     * Spinner backing list; the selected position indexes straight into it when building the
     * command.
     */
    public static List<String> petNames = new ArrayList<>();
    /**
     * Last confirmed spinner position; saved as the fifth field of the preference string.
     */
    public static int index = 0;
    /**
     * Raw text of the four fields, stored before defaults are applied, so blanks stay blank when
     * reloaded.
     */
    public static String s2 = "";
    public static String s3 = "";
    public static String s4 = "";
    public static String s5 = "";

    public static void init() {
        // Keeps repeated calls from appending the names twice.
        if (!petNames.isEmpty()) {
            return;
        }
        petNames.add("闪光皮皮");
        petNames.add("小豆芽");
        petNames.add("依依");
        petNames.add("皮皮");
        petNames.add("仙人球");
        petNames.add("克里");
        petNames.add("贝尔");
        petNames.add("小鳍鱼");
        petNames.add("赤甲虫");
        petNames.add("火炎贝");
        petNames.add("吉尔");
        petNames.add("巴多");
        petNames.add("米鲁");
        petNames.add("林克");
        petNames.add("卡卡");
        petNames.add("玄冰兽");
        petNames.add("小莹蜂");
        petNames.add("莫比");
        petNames.add("毛毛");
        petNames.add("哈尔浮");
        petNames.add("浮空苗");
        petNames.add("幽浮");
        petNames.add("格林");
        petNames.add("米隆");
        petNames.add("丁格");
        petNames.add("鲁克");
        petNames.add("奇塔");
        petNames.add("卡西");
        petNames.add("莫顿");
        petNames.add("波古");
        petNames.add("卢比");
        petNames.add("斯内克");
        petNames.add("古鲁");
        petNames.add("莱尼");
        petNames.add("帕尼");
        petNames.add("火晶兽");
        petNames.add("紫炎虫");
        petNames.add("咕咕芽");
        petNames.add("迷你芽");
        petNames.add("利利");
        petNames.add("比比鼠");
        petNames.add("罗奇");
        petNames.add("迪卢卡");
        petNames.add("尼尔");
        petNames.add("伊娃");
        petNames.add("沙顿");
        petNames.add("丫丫");
        petNames.add("瑞特");
        petNames.add("里昂");
        petNames.add("奎尼");
        petNames.add("吉宝");
        petNames.add("米奈");
        petNames.add("奈落");
        petNames.add("萨拉");
        petNames.add("乌鲁");
        petNames.add("拉博");
        petNames.add("查斯");
        petNames.add("加格");
        petNames.add("幼镰鸟");
        petNames.add("阿兹");
        petNames.add("洛西");
        petNames.add("蒙多");
        petNames.add("哈德");
        petNames.add("康康");
        petNames.add("迪布");
        petNames.add("艾特");
        petNames.add("托特");
        petNames.add("卡西达");
        petNames.add("拉利");
        petNames.add("吉嘟");
        petNames.add("毛球");
        petNames.add("艾尔特");
    }

    public static void repet(final BaseFragment fragment) {
        init();
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_repet, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        final Spinner sp1 = view.findViewById(R.id.sp1);
        final EditText et2 = view.findViewById(R.id.et2);
        final EditText et3 = view.findViewById(R.id.et3);
        final EditText et4 = view.findViewById(R.id.et4);
        final EditText et5 = view.findViewById(R.id.et5);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getContext(), R.layout.common_spinner_item, petNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp1.setAdapter(adapter);
        // The stored format is s2|s3|s4|s5|index. When the preference is missing, "" splits to one
        // element, the length check fails, and the in-memory values are kept.
        String[] part = MyApplication.pref.getString("rePet", "").split("\\|");
        // Trailing empty strings are dropped by split, but index is last and never empty. Example:
        // four blank fields save "||||0", which splits into five parts, so the check passes.
        if (part.length >= 5) {
            // The index is parsed before the four texts are assigned. It comes from the saved
            // string, where it was written by the confirm handler.
            index = Integer.parseInt(part[4]);
            s2 = part[0];
            s3 = part[1];
            s4 = part[2];
            s5 = part[3];
        }

        sp1.setSelection(index, true);
        et2.setText(s2);
        et3.setText(s3);
        et4.setText(s4);
        et5.setText(s5);
        // The confirm listener is attached in onShow because getButton returns the button only
        // after show. Overriding it also replaces the automatic dismiss, so onClick calls dismiss
        // itself.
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
                        in.setType(10018);
                        // Copies the typed values into the static fields first, so both the
                        // preference and the next opening see the raw input.
                        index = sp1.getSelectedItemPosition();
                        s2 = et2.getText().toString();
                        s3 = et3.getText().toString();
                        s4 = et4.getText().toString();
                        s5 = et5.getText().toString();
                        // Defaults when a field is blank: "26" for the first, "无" for the second,
                        // "30" for the third and fourth.
                        String ls2 = "26";
                        if (!TextUtils.isEmpty(et2.getText().toString())) {
                            ls2 = et2.getText().toString();
                        }
                        String ls3 = "无";
                        if (!TextUtils.isEmpty(et3.getText().toString())) {
                            ls3 = et3.getText().toString();
                        }
                        String ls4 = "30";
                        if (!TextUtils.isEmpty(et4.getText().toString())) {
                            ls4 = et4.getText().toString();
                        }
                        String ls5 = "30";
                        if (!TextUtils.isEmpty(et5.getText().toString())) {
                            ls5 = et5.getText().toString();
                        }
                        // Example: first name selected and all fields blank gives
                        // "闪光皮皮|26|无|30|30".
                        in.setType2(petNames.get(sp1.getSelectedItemPosition()) + "|" + ls2 + "|" + ls3 + "|" + ls4 + "|" + ls5);
                        // Saves the raw values with the index last, in the order the loading code
                        // splits them.
                        MyApplication.editor.putString("rePet", s2 + "|" + s3 + "|" + s4 + "|" + s5 + "|" + index);
                        // apply writes the preference without blocking the click handler.
                        MyApplication.editor.apply();
                        upload(in, fragment);
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    private static void upload(SplanCloudSlotUpdateInVo in, final BaseFragment fragment) {
        // Sends the command through splanCloudSlotUpdate and shows a fixed confirmation toast from
        // the callback.
        HttpManager.handle(HttpManager.getApi().splanCloudSlotUpdate(in),
                o -> fragment.toast("提交指令成功，稍后可在日志里查看结果"));
    }
}
