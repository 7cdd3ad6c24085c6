package bravetra.zeaze.com.bravetra.ui.cloudBattle.tasks;

import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.net.splan.SplanCloudSlotUpdateInVo;
import bravetra.zeaze.com.bravetra.ui.cloudBattle.CloudBattle;

/**
 * Builds the bean-battle dialog: two count spinners, an immediate run with a confirmation step, or
 * a scheduled run that goes on to slot selection.
 */
public class SeerMoneyUtil {
    /**
     * Options run from 3 to 12, so a spinner position is always the count minus 3.
     */
    public static final String[] countList ={"3","4","5","6","7","8","9","10","11","12"};
    /**
     * type2 must be two integers joined by '|', each from 3 to 12. A non-numeric part throws
     * NumberFormatException.
     */
    public static void setTask(final CloudBattle fragment, String type2) {
        final View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_seer_money, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        TextView hint = view.findViewById(R.id.tv);
        final Spinner sp1 = view.findViewById(R.id.sp1);
        final Spinner sp2 = view.findViewById(R.id.sp2);
        hint.setText("需要有哈肯萨，赫鲁卡长老，凯西恩，带沉默和大招的灵枭魔典，带二训强化的里奥斯，1星或者2星或者3星瞬杀光闪击，带邪灵大和大招的艾夏拉\n每日前3次豆子免费，然后依次消耗15,15,30,30,45,45,60,60,60体力才能打\n根据自身体力情况设置，定时打可以设置多个时间段");
        final String[] split = type2.split("\\|");
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(fragment.getContext(), R.layout.common_spinner_item, countList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp1.setAdapter(spinnerAdapter);
        // Value to position, e.g. "5" gives position 2.
        sp1.setSelection(Integer.parseInt(split[0])-3,true);
        spinnerAdapter = new ArrayAdapter<>(fragment.getContext(), R.layout.common_spinner_item, countList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp2.setAdapter(spinnerAdapter);
        sp2.setSelection(Integer.parseInt(split[1])-3,true);

        // Buttons get null listeners here. The real ones are attached in onShow, so a click does
        // not auto-dismiss the dialog before doTask has run.
        final AlertDialog dialog = builder.setView(view)
                .setNeutralButton("取消", null)
                .setNegativeButton("定时打", null)
                .setPositiveButton("立刻打", null)
                .create();
        // getButton returns null until the dialog is shown, so the listeners can only be attached
        // here.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                AlertDialog alertDialog = (AlertDialog) dialogInterface;
                Button btn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                btn.setOnClickListener(view1 -> doTask(1));
                Button btn2 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                btn2.setOnClickListener(view1 -> doTask(0));
            }

            // 1 means run now after a confirmation; 0 means scheduled. This int shadows the outer
            // type2 string.
            private void doTask(int type2) {
                SplanCloudSlotUpdateInVo vo = new SplanCloudSlotUpdateInVo();
                vo.repeaterCode = MyApplication.getRepeaterCode();
                vo.type = 6;
                // Position to value, the reverse of the setup mapping, e.g. positions 0 and 9 give
                // "3|12".
                vo.type2 = (sp1.getSelectedItemPosition()+3)+"|"+(sp2.getSelectedItemPosition()+3);
                if (type2 == 1) {
                    final View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.textview, null);
                    TextView textView = (TextView) view;
                    textView.setText(Html.fromHtml("是否立刻打豆子大作战"));
                    new AlertDialog.Builder(fragment.getContext())
                            .setView(view)
                            .setPositiveButton("确定", (dialog1, which) -> {
                                // The outer dialog closes only on confirm. Cancelling the
                                // confirmation leaves it open so the counts can be changed.
                                fragment.upload(vo);
                                dialog.dismiss();
                            })
                            .setNegativeButton("取消", (dialog1, which) -> {

                            })
                            .setCancelable(false)
                            .create().show();
                } else {
                    dialog.dismiss();
                    // The scheduled path does not upload vo here. Only its type2 is kept on the
                    // fragment.
                    fragment.type2ForType6 = vo.type2;
                    fragment.selectSlotFinal("打豆子大作战", 6, 1, false);
                }
            }
        });
        dialog.show();
    }
}
