/*
 * init wires the buttons to their helpers and calls getInfo, which caches the server's answer in
 * info, refreshes the membership and token labels and rebuilds one button per task. A task button
 * opens selectSlotFinal, or SeerMoneyUtil for the bean battle; confirming there calls upload,
 * whose success runs getInfo again, so the screen follows the server after each change. info,
 * price2 and type2ForType6 are shared by these steps and hold defaults until the first answer.
 */
package bravetra.zeaze.com.bravetra.ui.cloudBattle;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.databinding.CloudPveBtnBinding;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanCloudInfoInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanCloudInfoOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanCloudSlotUpdateInVo;
import bravetra.zeaze.com.bravetra.ui.cloudBattle.tasks.FreePetUtil;
import bravetra.zeaze.com.bravetra.ui.cloudBattle.tasks.RePetUtil;
import bravetra.zeaze.com.bravetra.ui.cloudBattle.tasks.RelicUtil;
import bravetra.zeaze.com.bravetra.ui.cloudBattle.tasks.SeerMoneyUtil;
import bravetra.zeaze.com.bravetra.ui.cloudBattle.tasks.SpTaskAdapter;
import bravetra.zeaze.com.bravetra.utils.DateTimeUtil;
import bravetra.zeaze.com.bravetra.utils.TokenUtil;

/**
 * The 云日常 tab: the server plays the user's daily tasks in the time slots chosen here and runs
 * one-off commands. Everything is decided by the server, which refuses what the membership doesn't
 * cover; its answer is shown as a toast.
 */
public class CloudBattle extends BaseFragment {
    /**
     * vipType of the cloud daily membership in splanPay.
     */
    private static final int VIP_TYPE = 2;
    /**
     * 31-day price of the membership, from the server.
     */
    public int price2;
    /**
     * Counts of the bean battle ("a|b") chosen before its time slots.
     */
    public String type2ForType6 = "3|3";
    /**
     * Last server answer; null until getInfo first succeeds, which getTask and showLog allow for.
     */
    private SplanCloudInfoOutVo info;
    private TextView state;
    private TextView todayToken;
    private TextView smallToken;
    private LinearLayout tasks;

    @Override
    protected int getLayout() {
        return R.layout.fragment_cloud_battle;
    }

    @Override
    protected void init() {
        state = view.findViewById(R.id.state);
        todayToken = view.findViewById(R.id.todayToken);
        smallToken = view.findViewById(R.id.smallToken);
        tasks = view.findViewById(R.id.tasks);
        view.findViewById(R.id.help).setOnClickListener(v -> RightBtnUtil.showHelp(this));
        view.findViewById(R.id.log).setOnClickListener(v -> showLog());
        view.findViewById(R.id.catchPet).setOnClickListener(v -> CatchPlanetPetUtil.catchPet(this));
        view.findViewById(R.id.freePet).setOnClickListener(v -> FreePetUtil.freePet(this));
        view.findViewById(R.id.rePet).setOnClickListener(v -> RePetUtil.repet(this));
        view.findViewById(R.id.relic).setOnClickListener(v -> RelicUtil.decomposeRelic(this));
        view.findViewById(R.id.egg).setOnClickListener(v -> RightBtnUtil.showEgg(this));
        view.findViewById(R.id.talent).setOnClickListener(v -> RightBtnUtil.showTalent(this));
        view.findViewById(R.id.talent2).setOnClickListener(v -> RightBtnUtil.showTalent2(this));
        // The lambda reads price2 when tapped, so it passes the server price once getInfo has
        // returned, and 0 before.
        view.findViewById(R.id.pay).setOnClickListener(v -> RightBtnUtil.beforePay(this, "云日常", price2, VIP_TYPE));
        // Called with 0 so both labels have a state before the server answers; getInfo passes the
        // real login flags.
        TokenUtil.setTodayToken(0, todayToken, this);
        TokenUtil.setSmallToken(0, smallToken, this);
        getInfo();
    }

    /**
     * "：未开通" when never bought, else the end date, marked when it has passed.
     */
    public static String endText(Long endTime) {
        // endTime is epoch milliseconds, compared with the clock; null and non-positive values
        // both mean never bought.
        if (endTime == null || endTime <= 0) {
            return "：未开通";
        }
        String date = DateTimeUtil.convertToString(new Date(endTime));
        // An end equal to now still counts as valid; only one strictly before the current time
        // shows the expired text.
        return endTime < System.currentTimeMillis() ? "已于" + date + "过期" : "有效期至" + date;
    }

    private void getInfo() {
        SplanCloudInfoInVo in = new SplanCloudInfoInVo();
        in.setRepeaterCode(MyApplication.getRepeaterCode());
        HttpManager.handle(HttpManager.getApi().splanCloudInfo(in), info -> {
            this.info = info;
            price2 = info.getPrice2();
            // Posts the fresh price2 on the bus under code 70 for whichever subscriber listens for
            // it.
            RxBus.getDefault().postWithCode(70, price2);
            state.setText("云日常会员" + endText(info.getPveEndTime()));
            TokenUtil.setTodayToken(info.getIsLogin(), todayToken, this);
            TokenUtil.setSmallToken(info.getIsSmallLogin(), smallToken, this);
            // Old buttons are removed first, since getInfo runs again after every upload and would
            // otherwise add a duplicate set.
            tasks.removeAllViews();
            // The task list is iterated without a null check, so the answer must carry one.
            for (SplanCloudInfoOutVo.Task task : info.getTasks()) {
                // An empty type2 from the server leaves the previous value, the default "3|3" on
                // first load.
                if (task.getType() == 6 && !TextUtils.isEmpty(task.getType2())) {
                    type2ForType6 = task.getType2();
                }
                // slot is null when the task has no starDetail; a null or empty slot is labelled
                // 未设置.
                String slot = task.getStarDetail() == null ? null : task.getStarDetail().getSelectSlot();
                TextView btn = CloudPveBtnBinding.inflate(getLayoutInflater(), tasks, false).getRoot();
                btn.setText(task.getTitle() + "：" + (TextUtils.isEmpty(slot) ? "未设置" : slot));
                btn.setOnClickListener(v -> {
                    if (task.getType() == 6) {
                        SeerMoneyUtil.setTask(this, type2ForType6);
                    } else {
                        selectSlotFinal(task.getTitle(), task.getType(), task.getIsMul(), !TextUtils.isEmpty(task.getSp()));
                    }
                });
                tasks.addView(btn);
            }
        });
    }

    /**
     * First task of that type, or null when info is not loaded or no task matches.
     */
    private SplanCloudInfoOutVo.Task getTask(int type) {
        if (info != null) {
            for (SplanCloudInfoOutVo.Task task : info.getTasks()) {
                if (task.getType() == type) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * Lets the user choose the time slots of a task (several when isMul is 1) and, with
     * showSetting, its settings, then sends them. The bean battle (type 6) sends type2ForType6.
     */
    public void selectSlotFinal(String title, int type, int isMul, boolean showSetting) {
        SplanCloudInfoOutVo.Task task = getTask(type);
        // A blank StarDetail stands in when the task or its detail is missing, so the adaptor
        // always gets one.
        StarDetail starDetail = task == null || task.getStarDetail() == null ? new StarDetail() : task.getStarDetail();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time_slot, null);
        ((TextView) v.findViewById(R.id.tv)).setText(title + (isMul == 1 ? "：可选择多个时段" : "：选择一个时段"));
        // getInfo passes showSetting true only for tasks with a non-empty sp, so only those show
        // settings rows.
        SpTaskAdapter spTaskAdapter = new SpTaskAdapter(showSetting ? task.getSp() : null, task == null ? null : task.getType2(), getContext());
        RecyclerView rv2 = v.findViewById(R.id.rv2);
        rv2.setLayoutManager(new LinearLayoutManager(getContext()));
        rv2.setAdapter(spTaskAdapter);
        TimeSlotAdaptor adaptor = new TimeSlotAdaptor(getContext(), starDetail.getSelectSlot(), starDetail.getBeans(), isMul);
        RecyclerView rv = v.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv.setAdapter(adaptor);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(v)
                .setNeutralButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // The positive listener is replaced after show, so the dialog stays open when
        // spTaskAdapter.isOk returns an error; only a valid submit dismisses it.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(b -> {
            String error = spTaskAdapter.isOk();
            if (error != null) {
                toast(error);
                return;
            }
            SplanCloudSlotUpdateInVo vo = new SplanCloudSlotUpdateInVo();
            vo.setRepeaterCode(MyApplication.getRepeaterCode());
            vo.setType(type);
            // type2 precedence: the bean battle always sends type2ForType6; otherwise the edited
            // settings when shown, else the task's stored type2, else null when no such task
            // exists.
            vo.setType2(type == 6 ? type2ForType6 : showSetting ? spTaskAdapter.getType2() : task == null ? null : task.getType2());
            // Selected slots become one comma-separated string, e.g. two slots A and B give "A,B".
            vo.setSlot(String.join(",", adaptor.getSelectSlots()));
            upload(vo);
            // Dismissed without waiting for the answer; success shows as upload's toast and a
            // reload.
            dialog.dismiss();
        }));
        dialog.show();
    }

    /**
     * Sends a task or command; the list is reloaded when the server takes it.
     */
    public void upload(SplanCloudSlotUpdateInVo vo) {
        // Only the success branch is handled here; the reload refreshes labels and buttons from
        // the server's new state.
        HttpManager.handle(HttpManager.getApi().splanCloudSlotUpdate(vo), o -> {
            toast("提交成功");
            getInfo();
        });
    }

    private void showLog() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_scroll_text, null);
        ((TextView) v.findViewById(R.id.tv)).setText(info == null || TextUtils.isEmpty(info.getLog()) ? "暂无日志" : info.getLog());
        new AlertDialog.Builder(getContext()).setView(v).setPositiveButton("确定", null).create().show();
    }
}
