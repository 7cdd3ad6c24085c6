/*
 * Estimates a damage range from four typed numbers and five spinner options, and records each
 * calculate press against this installation's User row in Bmob. onCreateView inflates the layout,
 * binds the widgets and fills each spinner from its string array with a default selection. The
 * calculate listener first calls addCulDTime, then parses the inputs and computes the maximum. It
 * derives the minimum and average from that maximum and shows all three as truncated integers. A
 * second button hands sharing to CapabilityCalculator's shared instance.
 */
package bravetra.zeaze.com.bravetra.damageCalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONArray;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.capabilityCalculator.CapabilityCalculator;
import bravetra.zeaze.com.bravetra.data.User;

public class DamageCalculator extends Fragment {
    /**
     * getInstance creates this on its first call and returns the same object on every later call.
     */
    static DamageCalculator damageCalculator;
    public static DamageCalculator getInstance(){
        if(damageCalculator == null)
            damageCalculator = new DamageCalculator();
        return damageCalculator;
    }
    /**
     * The framework needs a public no-argument constructor so it can recreate the fragment.
     */
    public DamageCalculator(){
        Log.d("zeaze2", "DamageCalculator: ");
    }
    /**
     * The calculate button parses the text of atk, def, weili and xishu as floats on every press.
     */
    TextView atk, def, weili, xishu, shareToQQ;
    TextView cul;
    Spinner jiacheng, atkLv, defLv, zengshang, jianshang;

    /**
     * These fields are parsed from the spinners' selected strings on every press and keep the last
     * calculation's values.
     */
    float atkLvf, defLvf, zengshangf, jianshangf;
    /**
     * The setSelection indices in onCreateView point into these arrays: index 1 of jiachengArr is
     * 1.5, and index 6 of atkArr and defArr is 0.
     */
    String[] jiachengArr = {"1", "1.5"};
    String[] atkArr = {"-6", "-5", "-4", "-3", "-2", "-1", "0", "1", "2", "3", "4", "5", "6"};
    String[] defArr = {"-6", "-5", "-4", "-3", "-2", "-1", "0", "1", "2", "3", "4", "5", "6"};
    String[] zengshangArr = {"0.00", "0.03", "0.04", "0.05", "0.06", "0.07", "0.08"};
    String[] jianshangArr = {"0.00", "0.05", "0.06", "0.07", "0.08"};

    float atkf, deff, weilif, xishuf, jiachengf;
    TextView ave, max, min;
    float avef, maxf, minf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("zeaze2", "onCreateView: ");
        View view = inflater.inflate(R.layout.fragment_damage_calculator, container, false);
        atk = view.findViewById(R.id.atk);
        def = view.findViewById(R.id.def);
        weili = view.findViewById(R.id.weili);
        xishu = view.findViewById(R.id.xishu);
        jiacheng = view.findViewById(R.id.jiacheng);
        min = view.findViewById(R.id.min);
        ave = view.findViewById(R.id.ave);
        max = view.findViewById(R.id.max);
        cul = view.findViewById(R.id.cul);

        atkLv = view.findViewById(R.id.atk_lv);
        defLv = view.findViewById(R.id.def_lv);
        zengshang = view.findViewById(R.id.zengshang);
        jianshang = view.findViewById(R.id.jianshang);
        // Each adapter uses R.layout.xingge_item for the closed spinner and the platform dropdown
        // layout for the open list.
        ArrayAdapter<String> jiachengAdapter = new ArrayAdapter<String>(getContext(), R.layout.xingge_item, jiachengArr);
        jiachengAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        jiacheng.setAdapter(jiachengAdapter);
        // The default is 1.5; the second argument asks for the change to be animated.
        jiacheng.setSelection(1, true);

        ArrayAdapter<String> atkAdapter = new ArrayAdapter<String>(getContext(), R.layout.xingge_item, atkArr);
        atkAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        atkLv.setAdapter(atkAdapter);
        // Index 6 is stage 0, the middle of the range -6 to 6, so the stage multipliers start at
        // 1.
        atkLv.setSelection(6, true);
        ArrayAdapter<String> defAdapter = new ArrayAdapter<String>(getContext(), R.layout.xingge_item, defArr);
        defAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        defLv.setAdapter(defAdapter);
        defLv.setSelection(6, true);

        ArrayAdapter<String> zengshangAdapter = new ArrayAdapter<String>(getContext(), R.layout.xingge_item, zengshangArr);
        zengshangAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        zengshang.setAdapter(zengshangAdapter);
        // Index 0 selects 0.00, so the starting modifier is ×(1 + 0) and has no effect.
        zengshang.setSelection(0, true);

        ArrayAdapter<String> jianshangAdapter = new ArrayAdapter<String>(getContext(), R.layout.xingge_item, jianshangArr);
        jianshangAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        jianshang.setAdapter(jianshangAdapter);
        jianshang.setSelection(0, true);


        cul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before parsing, so a press is counted even when the input is rejected;
                // the network work finishes later, in a callback.
                addCulDTime();
                // Empty or non-numeric text throws NumberFormatException here; it is caught and
                // the calculation is skipped.
                try {
                    atkf = Float.valueOf(atk.getText().toString());
                    deff = Float.valueOf(def.getText().toString());
                    weilif = Float.valueOf(weili.getText().toString());
                    xishuf = Float.valueOf(xishu.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), "请输入数字", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Spinner items come only from the fixed numeric arrays, so these parses cannot
                // hit the NumberFormatException path.
                jiachengf = Float.valueOf(jiacheng.getSelectedItem().toString());
                atkLvf = Float.valueOf(atkLv.getSelectedItem().toString());
                defLvf = Float.valueOf(defLv.getSelectedItem().toString());
                zengshangf = Float.valueOf(zengshang.getSelectedItem().toString());
                jianshangf = Float.valueOf(jianshang.getSelectedItem().toString());

                // stat stage multipliers: positive stages scale by (n+2)/2, negative by 2/(2-n)
                float atkMul = 1, defMul = 1;
                // Stage 0 takes the else branch and gives 1 / 2 * 2 = 1; +2 gives 2 and -2 gives
                // 0.5.
                if(atkLvf > 0)
                    atkMul = atkMul * (atkLvf + 2) / 2;
                else
                    atkMul = atkMul / (2 - atkLvf) * 2;

                // Defence stages work the other way round: +2 gives 1 / 4 * 2 = 0.5 and -2 gives 4
                // / 2 = 2, so a raised defence lowers the damage.
                if(defLvf > 0)
                    defMul = defMul / (defLvf + 2) * 2;
                else
                    defMul = defMul * (2 - defLvf) / 2;
                // Example: atk 300, def 200, weili 100, both stages 0: 42 * 300 * 100 / 50 / 200 +
                // 2 = 128. Then xishu 1 and jiacheng 1.5 give 192, so min is 163.2 and ave is
                // 177.6. A def of 0 divides by zero and gives Infinity, not an exception.
                maxf = 42 * atkMul * defMul * atkf * weilif / 50 / deff + 2;
                maxf = maxf * xishuf * jiachengf;
                // zengshang raises the result and jianshang lowers it; picking 0.05 for jianshang
                // multiplies by 0.95.
                maxf = maxf * (1 + zengshangf);
                maxf = maxf * (1 - jianshangf);
                // lowest roll is 85% of the highest
                minf = maxf * 0.85f;
                avef = (maxf + minf) / 2;
                // The (int) cast truncates toward zero, so 163.2 shows as 163 and 177.6 as 177.
                max.setText(String.valueOf((int) maxf));
                min.setText(String.valueOf((int) minf));
                ave.setText(String.valueOf((int) avef));
                Toast.makeText(getContext(), "计算成功", Toast.LENGTH_SHORT).show();
            }
        });
        shareToQQ = view.findViewById(R.id.share_to_qq);
        shareToQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CapabilityCalculator.getInstance().ShareToQQ();
            }
        });
        return view;
    }

    /**
     * Finds this installation's User row and adds one to culDTimes, or creates the row when none
     * exists. It calls getContext, so the fragment must be attached when it runs.
     */
    void addCulDTime(){
        final SharedPreferences pref = getContext().getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        BmobQuery<User> query = new BmobQuery<>("User");
        query.addWhereEqualTo("installationId", BmobInstallationManager.getInstallationId());
        // At most one row is fetched, taken in createdAt order, so only the first match is
        // updated.
        query.setLimit(1);
        query.order("createdAt");query.findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray ary, BmobException e) {
                // When the query fails, nothing is written and the press goes unrecorded.
                if (e == null) {
                    List<User> userList = JSON.parseArray(ary.toString(), User.class);
                    if(userList.size() > 0) {
                        User user = userList.get(0);

                        user.setCulDTimes(user.getCulDTimes() + 1);
                        // sharer is rewritten from preferences on every press, falling back to the
                        // default string when none is stored.
                        user.setSharer(pref.getString("sharer", "一个不留名的小赛尔"));
                        user.update(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {

                            }
                        });
                    }else{
                        // A new row starts with openTimes 1, and culDTimes becomes 0 + 1 = 1; it
                        // is flagged abnormal and keyed by the current installation id.
                        User user = new User();
                        user.setOpenTimes(1);user.setCulDTimes(user.getCulDTimes() + 1);
                        user.setAbnormal(true);
                        user.setInstallationId(BmobInstallationManager.getInstallationId());user.setSharer(pref.getString("sharer", "一个不留名的小赛尔"));
                        user.save(new SaveListener<String>() {
                            @Override
                            public void done(String objectId, BmobException e) {

                            }
                        });
                    }
                }
            }
        });
    }
}
