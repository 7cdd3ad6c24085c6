/*
 * Computes a minimum, maximum and average damage value from four typed numbers, a typed extra
 * multiplier and a set of spinner-chosen modifiers. init runs findView first, because every later
 * step uses the views it looks up. It then fills each spinner from its fixed string array and sets
 * a default, and attaches the calculate handler to cul. That handler parses every input into the
 * float and int fields and writes the truncated results. Last, init posts widgets to RxBus with
 * code 2 and registers one-shot layout listeners that set the content's gravity.
 */
package bravetra.zeaze.com.bravetra.ui.damageCalculator;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;

public class DamageCalculator extends BaseFragment {
    private TextView atk, def, weili, xishu, min, max, ave, cul;
    private Spinner jiacheng, atkLv, defLv;
    private Spinner zengshang, jianshang, kuangluan, lieshi, yinren, bilei, mangji, xishen;
    private ScrollView scrollView;
    private ConstraintLayout constraintLayout;
    private TextView ewai;
    private final String[] jiachengArr = {"1", "1.5"};
    /**
     * Index 6 of this array (and of defArr) is "0", which is why init selects 6 as the default
     * stage; the string is later parsed as a signed stage from -6 to 6.
     */
    private final String[] atkArr = {"-6", "-5", "-4", "-3", "-2", "-1", "0", "1", "2", "3", "4", "5", "6"};
    private final String[] defArr = {"-6", "-5", "-4", "-3", "-2", "-1", "0", "1", "2", "3", "4", "5", "6"};
    private final String[] zengshangArr = {"0.00", "0.03", "0.04", "0.05", "0.06", "0.07", "0.08"};
    private final String[] jianshangArr = {"0.00", "0.05", "0.06", "0.07", "0.08"};
    private final String[] kuangluanArr = {"0.00", "0.16", "0.08", "0.2528"};
    private final String[] lieshiArr = {"0.00", "0.05", "-0.05"};
    private final String[] yinrenArr = {"0.00", "0.04", "0.08"};
    private final String[] mangjiArr = {"0.00", "0.08", "-0.08"};
    private final String[] bileiArr = {"0.00", "0.30"};
    private final String[] xishenArr = {"0.00", "0.05"};
    /**
     * zhLv is indexed by a positive stage and fuLv by the absolute value of a negative stage;
     * index 0 of each is 1, so stage 0 gives a multiplier of 1. For example, stage +3 reads
     * zhLv[3] = 2.5 and stage -2 reads fuLv[2] = 0.5.
     */
    private final float[] zhLv = {1, 1.5f, 2, 2.5f, 3, 3.5f, 4};
    private final float[] fuLv = {1, 0.67f, 0.5f, 0.4f, 0.33f, 0.29f, 0.25f};
    /**
     * Scratch values for the calculate handler; each click overwrites them, and none of them is
     * read outside that handler.
     */
    private float atkf, deff, weilif, xishuf, jiachengf, maxf, minf, avef;
    private int atkLvf, defLvf;
    private float zengshangf, jianshangf, kuangluanf, lieshif, yinrenf, bileif, mangjif, xishenf, ewaif;


    @Override
    protected int getLayout() {
        return R.layout.damage_fragment;
    }

    @Override
    protected void init() {
        findView();
        ArrayAdapter adapter;
        adapter = new ArrayAdapter<>(getContext(), R.layout.common_spinner_item, jiachengArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        jiacheng.setAdapter(adapter);
        // Index 1 is "1.5", so the jiacheng factor defaults to 1.5 rather than 1.
        jiacheng.setSelection(1, true);
        adapter = new ArrayAdapter<>(getContext(), R.layout.common_spinner_item, atkArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        atkLv.setAdapter(adapter);
        atkLv.setSelection(6, true);
        adapter = new ArrayAdapter<>(getContext(), R.layout.common_spinner_item, defArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        defLv.setAdapter(adapter);
        defLv.setSelection(6, true);
        adapter = new ArrayAdapter<>(getContext(), R.layout.common_spinner_item, zengshangArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        zengshang.setAdapter(adapter);
        zengshang.setSelection(0, true);
        adapter = new ArrayAdapter<>(getContext(), R.layout.common_spinner_item, jianshangArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        jianshang.setAdapter(adapter);
        jianshang.setSelection(0, true);
        adapter = new ArrayAdapter<>(getContext(), R.layout.common_spinner_item, kuangluanArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        kuangluan.setAdapter(adapter);
        kuangluan.setSelection(0, true);
        adapter = new ArrayAdapter<>(getContext(), R.layout.common_spinner_item, lieshiArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lieshi.setAdapter(adapter);
        lieshi.setSelection(0, true);
        adapter = new ArrayAdapter<>(getContext(), R.layout.common_spinner_item, yinrenArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yinren.setAdapter(adapter);
        yinren.setSelection(0, true);
        adapter = new ArrayAdapter<>(getContext(), R.layout.common_spinner_item, bileiArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bilei.setAdapter(adapter);
        bilei.setSelection(0, true);
        adapter = new ArrayAdapter<>(getContext(), R.layout.common_spinner_item, mangjiArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mangji.setAdapter(adapter);
        mangji.setSelection(0, true);
        adapter = new ArrayAdapter<>(getContext(), R.layout.common_spinner_item, xishenArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        xishen.setAdapter(adapter);
        xishen.setSelection(0, true);
        // Reads every input, computes the damage range and shows it; any early return or exception
        // leaves the previous results on screen.
        cul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atk.clearFocus();
                def.clearFocus();
                weili.clearFocus();
                xishu.clearFocus();
                ewai.clearFocus();
                // Float.valueOf and Integer.valueOf throw NumberFormatException on text that is
                // not a number, and that lands in the catch below with one generic toast. Fields
                // parsed before the failing one have already been overwritten by then.
                try {
                    // The five text fields are checked in order; the first empty one shows its own
                    // prompt and stops the calculation before anything is parsed.
                    if (TextUtils.isEmpty(atk.getText().toString())) {
                        toast("请输入攻击");
                        return;
                    }
                    if (TextUtils.isEmpty(def.getText().toString())) {
                        toast("请输入防御");
                        return;
                    }
                    if (TextUtils.isEmpty(weili.getText().toString())) {
                        toast("请输入威力");
                        return;
                    }
                    if (TextUtils.isEmpty(xishu.getText().toString())) {
                        toast("请输入克制系数");
                        return;
                    }
                    if (TextUtils.isEmpty(ewai.getText().toString())) {
                        toast("请输入额外乘区");
                        return;
                    }
                    atkf = Float.valueOf(atk.getText().toString());
                    deff = Float.valueOf(def.getText().toString());
                    weilif = Float.valueOf(weili.getText().toString());
                    xishuf = Float.valueOf(xishu.getText().toString());
                    jiachengf = Float.valueOf(jiacheng.getSelectedItem().toString());
                    atkLvf = Integer.valueOf(atkLv.getSelectedItem().toString());
                    defLvf = Integer.valueOf(defLv.getSelectedItem().toString());
                    zengshangf = Float.valueOf(zengshang.getSelectedItem().toString());
                    jianshangf = Float.valueOf(jianshang.getSelectedItem().toString());
                    kuangluanf = Float.valueOf(kuangluan.getSelectedItem().toString());
                    lieshif = Float.valueOf(lieshi.getSelectedItem().toString());
                    yinrenf = Float.valueOf(yinren.getSelectedItem().toString());
                    bileif = Float.valueOf(bilei.getSelectedItem().toString());
                    mangjif = Float.valueOf(mangji.getSelectedItem().toString());
                    xishenf = Float.valueOf(xishen.getSelectedItem().toString());
                    // The extra multiplier is parsed from typed text, unlike the other modifiers,
                    // which come from fixed spinner strings.
                    ewaif = Float.valueOf(ewai.getText().toString());
                    // Stat stage multipliers: positive stages from zhLv, negative from fuLv
                    float t = (atkLvf > 0) ? zhLv[atkLvf] : fuLv[-atkLvf];
                    // Divides the attacker's stage multiplier by the defender's. For example,
                    // attack stage +2 gives zhLv[2] = 2 and defence stage -1 gives fuLv[1] = 0.67,
                    // so t = 2 / 0.67 ≈ 2.985.
                    t = t * 1 / ((defLvf > 0) ? zhLv[defLvf] : fuLv[-defLvf]);
                    // Base term 42 · atk · power / 50 / def, scaled by the stage ratio, the type
                    // factor, jiacheng and the extra factor. zengshang, kuangluan, lieshi and
                    // mangji enter as (1 + x); jianshang, bilei, yinren and xishen enter as (1 −
                    // x). The final 256/255 gives the top of the range. Example: t = 1, atk 100,
                    // def 100, power 80, factor 1, jiacheng 1.5, all spinners at 0, extra 1 gives
                    // 67.2 × 1.5 = 100.8, then × 256/255 ≈ 101.2, so max shows 101. A defence of 0
                    // does not throw, because float division yields Infinity, or NaN when the
                    // numerator is also 0.
                    maxf = t * 42 * atkf * weilif / 50 / deff * xishuf * jiachengf * (zengshangf + 1) * (1 - jianshangf) * (1 + kuangluanf) * (1 + lieshif) * (1 + mangjif) * (1 - bileif) * (1 - yinrenf) * (1 - xishenf) * ewaif * 256 / 255;
                    // Same product as maxf but scaled by 217/255. With the example above, 100.8 ×
                    // 217/255 ≈ 85.78, so min shows 85.
                    minf = t * 42 * atkf * weilif / 50 / deff * xishuf * jiachengf * (zengshangf + 1) * (1 - jianshangf) * (1 + kuangluanf) * (1 + lieshif) * (1 + mangjif) * (1 - bileif) * (1 - yinrenf) * (1 - xishenf) * ewaif * 217 / 255;
                    // Averaged from the unrounded floats, so in the example (101.2 + 85.78) / 2 ≈
                    // 93.49 shows 93, not the mean of the displayed 101 and 85.
                    avef = (maxf + minf) / 2;
                    // The int cast truncates toward zero. Infinity becomes Integer.MAX_VALUE and
                    // NaN becomes 0.
                    max.setText(String.valueOf((int) maxf));
                    min.setText(String.valueOf((int) minf));
                    ave.setText(String.valueOf((int) avef));
                    toast("计算成功");
                } catch (Exception e) {
                    toast("请正确输入");
                }
            }
        });
        initAlpha();
        // Each listener removes itself on its first callback, so it runs once. It does nothing if
        // either view still has zero height. Content shorter than the scroll view is centred;
        // otherwise it is pinned to the start.
        constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                constraintLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (scrollView.getHeight() > 0 && constraintLayout.getHeight() > 0) {
                    // The cast relies on constraintLayout being a direct child of the ScrollView,
                    // whose children carry FrameLayout.LayoutParams.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) constraintLayout.getLayoutParams();
                    if (scrollView.getHeight() > constraintLayout.getHeight()) {
                        lp.gravity = Gravity.CENTER;
                    } else {
                        lp.gravity = Gravity.START;
                    }
                    constraintLayout.setLayoutParams(lp);
                }
            }
        });
        // Repeats the same gravity check from the scroll view's own first layout pass, so
        // whichever of the two views is measured later still triggers the adjustment.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (scrollView.getHeight() > 0 && constraintLayout.getHeight() > 0) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) constraintLayout.getLayoutParams();
                    if (scrollView.getHeight() > constraintLayout.getHeight()) {
                        lp.gravity = Gravity.CENTER;
                    } else {
                        lp.gravity = Gravity.START;
                    }
                    constraintLayout.setLayoutParams(lp);
                }
            }
        });
    }

    /**
     * Posts each calculator widget to RxBus under code 2, one call per view, in a fixed order. The
     * subscriber that handles code 2 decides what happens to them.
     */
    private void initAlpha() {
        RxBus.getDefault().postWithCode(2, cul);
        RxBus.getDefault().postWithCode(2, atk);
        RxBus.getDefault().postWithCode(2, def);
        RxBus.getDefault().postWithCode(2, weili);
        RxBus.getDefault().postWithCode(2, xishu);
        RxBus.getDefault().postWithCode(2, min);
        RxBus.getDefault().postWithCode(2, ave);
        RxBus.getDefault().postWithCode(2, max);
        RxBus.getDefault().postWithCode(2, jiacheng);
        RxBus.getDefault().postWithCode(2, atkLv);
        RxBus.getDefault().postWithCode(2, defLv);
        RxBus.getDefault().postWithCode(2, zengshang);
        RxBus.getDefault().postWithCode(2, jianshang);
        RxBus.getDefault().postWithCode(2, kuangluan);
        RxBus.getDefault().postWithCode(2, lieshi);
        RxBus.getDefault().postWithCode(2, yinren);
        RxBus.getDefault().postWithCode(2, bilei);
        RxBus.getDefault().postWithCode(2, mangji);
        RxBus.getDefault().postWithCode(2, ewai);
    }

    /**
     * Resolves every widget from the inherited view field, so it can only run after the fragment's
     * layout from getLayout has been inflated. Each id must exist in that layout; otherwise the
     * matching field stays null and init fails on first use.
     */
    private void findView() {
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
        kuangluan = view.findViewById(R.id.kuangluan);
        lieshi = view.findViewById(R.id.lieshi);
        xishen = view.findViewById(R.id.xishen);
        yinren = view.findViewById(R.id.yinren);
        bilei = view.findViewById(R.id.bilei);
        mangji = view.findViewById(R.id.mangji);
        scrollView = (ScrollView) view.findViewById(R.id.scroll);
        constraintLayout = view.findViewById(R.id.constraintLayout);
        ewai = view.findViewById(R.id.ewai);
    }
}
