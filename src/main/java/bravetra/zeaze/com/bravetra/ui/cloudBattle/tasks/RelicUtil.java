/*
 * Shows a dialog for choosing a relic colour and a count, checks the count, and posts a
 * pipe-separated command through HttpManager. init fills the five names once. decomposeRelic
 * restores the last choice from the static fields and installs a confirm handler. The handler
 * saves the inputs, validates the count, then uploads and closes the dialog.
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

public class RelicUtil {
    /**
     * Ordered so the spinner position maps to the level sent: the first entry becomes 5 and the
     * last becomes 1.
     */
    public static List<String> names = new ArrayList<>();
    public static int index = 0;
    /**
     * Raw count text as last typed, restored on the next opening even when the count was rejected.
     */
    public static String s2 = "";

    public static void init() {
        // Keeps repeated calls from adding the five names again.
        if (!names.isEmpty()) {
            return;
        }
        names.add("红色遗物");
        names.add("橙色遗物");
        names.add("紫色遗物");
        names.add("蓝色遗物");
        names.add("绿色遗物");
    }

    public static void decomposeRelic(final BaseFragment fragment) {
        init();
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_decompose_relic, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        final Spinner sp1 = view.findViewById(R.id.sp1);
        final EditText et2 = view.findViewById(R.id.et2);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getContext(), R.layout.common_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp1.setAdapter(adapter);
        sp1.setSelection(index, true);
        et2.setText(s2);
        final AlertDialog dialog = builder.setView(view)
                .setNeutralButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // The listener is set after show because the positive button exists only then. Replacing
        // its click listener removes the automatic dismiss, so a rejected count leaves the dialog
        // open.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                Button btn = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SplanCloudSlotUpdateInVo in = new SplanCloudSlotUpdateInVo();
                        in.setRepeaterCode(MyApplication.getRepeaterCode());
                        in.setType(10022);
                        // Saved before validation, so an invalid count still reappears next time.
                        index = sp1.getSelectedItemPosition();
                        s2 = et2.getText().toString();
                        // A blank field defaults to "90".
                        String ls2 = "90";
                        if (!TextUtils.isEmpty(et2.getText().toString())) {
                            ls2 = et2.getText().toString();
                        }
                        int nums;
                        try {
                            // Text that does not parse, such as "abc" or "1.5", counts as 0 and is
                            // rejected below.
                            nums = Integer.parseInt(ls2);
                        } catch (NumberFormatException e) {
                            nums = 0;
                        }
                        // Returning here skips both upload and dismiss, so the user can correct
                        // the value in place.
                        if (nums < 1) {
                            fragment.toast("数量必须大于0");
                            return;
                        }
                        // Sends the text as typed, not the parsed number. Example: "007" passes as
                        // 7 but is sent as "007". Red at position 0 gives "007|5"; green at
                        // position 4 gives "007|1".
                        in.setType2(ls2 + "|" + (5 - sp1.getSelectedItemPosition()));
                        upload(in, fragment);
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    private static void upload(SplanCloudSlotUpdateInVo in, final BaseFragment fragment) {
        // Posts the command and, from the callback, shows a fixed confirmation toast on the
        // fragment.
        HttpManager.handle(HttpManager.getApi().splanCloudSlotUpdate(in),
                o -> fragment.toast("提交指令成功，稍后可在日志里查看结果"));
    }
}
