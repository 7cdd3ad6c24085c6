/*
 * Drives the main screen's tool tabs end to end under Robolectric. Every test but one starts
 * through the splash, switches tabs by posting code 1 on RxBus, fills in the widgets of the
 * fragment shown, and reads results back from views, toasts and dialogs. The helpers wait on the
 * loopers through StartApp, and row makes a list position bound before it is read. ElemUtil's
 * option flags are static, so close clears them after every test.
 * restraintOptionsChangeTheMultipliers instead loads its own element tables and binds ResultAdpter
 * by hand.
 */
package bravetra.zeaze.com.bravetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.base.StateData;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemAttr;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.ui.enchanting.Enchanting;
import bravetra.zeaze.com.bravetra.ui.restraint.ResultAdpter;
import bravetra.zeaze.com.bravetra.utils.FileUtil;
import io.reactivex.disposables.Disposable;

/** The calculator and lookup tabs, each used from the main screen against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    /**
     * Kept so close can destroy the activity; it stays null in the test that never starts one.
     */
    private ActivityController<MainActivity> main;
    private MainActivity activity;

    /**
     * Same start as the happy path in StartTest: the splash runs with the permission granted, then
     * MainActivity is built from the Intent the splash sent.
     */
    private void start() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, StartApp.waitForMain(StartApp.launchSplash(true).get()));
        activity = main.setup().get();
        StartApp.idle();
    }

    /** Switches tabs as the screens do (code 1 with the label); the view of the screen shown. */
    private View open(String tab) {
        // The tab is switched through the same bus post the screens use. idle lets the subscriber
        // move the ViewPager before the title is compared.
        RxBus.getDefault().postWithCode(1, tab);
        StartApp.idle();
        assertEquals(tab, currentTab());
        return current();
    }

    private View current() {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // getItem must hand back the fragment already attached; a fresh instance would have no
        // view, and callers would fail on null.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private String currentTab() {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The page title is the tab label, which is what open compares against.
        return String.valueOf(pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        StartApp.idle();
    }

    /** The bound row at a list position. */
    private static View row(View root, int listId, int position) {
        RecyclerView rv = root.findViewById(listId);
        // Scrolling asks the RecyclerView to bind the position. Binding happens on a later layout
        // pass, so the holder is polled for before its itemView is returned.
        rv.scrollToPosition(position);
        StartApp.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickText(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches the label anywhere in the dialog's decor view. The first
        // match is clicked, and a label that is absent fails with IndexOutOfBoundsException.
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        StartApp.idle();
    }

    private static String toastAfter(Runnable action) {
        // The reset comes first so that a toast from an earlier step cannot pass as this action's
        // result.
        ShadowToast.reset();
        action.run();
        StartApp.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @After
    public void close() {
        if (main != null) {
            main.destroy();
        }
        // These options are static and outlive the test, so all of them are cleared here whether
        // or not the test set them.
        ElemUtil.juesiranhun = ElemUtil.cuoluan = ElemUtil.leinuo = ElemUtil.min2 = ElemUtil.tiangou = ElemUtil.gaoda = false;
    }

    @Test
    public void damageRangeFromTheInputsStagesAndBadInput() throws Exception {
        start();
        View v = open("伤害");
        type(v, R.id.atk, "100");
        type(v, R.id.def, "100");
        type(v, R.id.weili, "100");
        type(v, R.id.xishu, "1");
        type(v, R.id.ewai, "1");
        // The base is 42 x 100 x 100 / 50 / 100 = 84, and x 1.5 gives 126. The min is 126 x 217 /
        // 255 = 107.2, shown as 107; the max is 126.
        assertEquals("计算成功", toastAfter(() -> click(v, R.id.cul)));
        // 42 * 100 * 100 / 50 / 100 with the default 1.5 bonus, rolled 217..256 of 255.
        assertEquals("107", text(v, R.id.min));
        assertEquals("116", text(v, R.id.ave));
        assertEquals("126", text(v, R.id.max));

        // From here on the coefficient is 2 and jiacheng sits at position 0; the later sums keep
        // these settings as well.
        type(v, R.id.xishu, "2");
        ((Spinner) v.findViewById(R.id.jiacheng)).setSelection(0);
        // attack +2 (x2) against defence -1 (x0.67)
        ((Spinner) v.findViewById(R.id.atk_lv)).setSelection(8);
        ((Spinner) v.findViewById(R.id.def_lv)).setSelection(5);
        click(v, R.id.cul);
        assertEquals("426", text(v, R.id.min));
        assertEquals("503", text(v, R.id.max));
        // attack -2 (x0.5) against defence +1 (x1.5), with 0.08 more damage
        ((Spinner) v.findViewById(R.id.atk_lv)).setSelection(4);
        ((Spinner) v.findViewById(R.id.def_lv)).setSelection(7);
        ((Spinner) v.findViewById(R.id.zengshang)).setSelection(6);
        click(v, R.id.cul);
        assertEquals("51", text(v, R.id.min));
        assertEquals("60", text(v, R.id.max));

        type(v, R.id.def, "");
        // An empty defence field is caught before any parse and gets its own toast.
        assertEquals("请输入防御", toastAfter(() -> click(v, R.id.cul)));
        type(v, R.id.def, "1e");
        // "1e" is not a plain number, so the parse fails with a different toast than the empty
        // field.
        assertEquals("请正确输入", toastAfter(() -> click(v, R.id.cul)));
        // The two failed attempts leave the last good result on screen.
        assertEquals("60", text(v, R.id.max));
    }

    @Test
    public void dualElementFromThePetPageListsItsMultipliers() throws Exception {
        start();
        // what a pet's detail page posts for a 火飞行 pet
        RxBus.getDefault().postWithCode(1, "克制");
        RxBus.getDefault().postWithCode(8, "火飞行");
        RxBus.getDefault().postWithCode(9, 304);
        RxBus.getDefault().postWithCode(10, 304);
        // open posts code 1 again and checks that the tab shown is 克制.
        View v = open("克制");
        assertEquals("火飞行", text(v, R.id.attr_name));
        // first row 草: 火 and 飞行 both 2 against it, it does 0.5 and 1 back
        View grass = row(v, R.id.recycler_view, 0);
        assertEquals("草", text(grass, R.id.attr_name));
        // The 4.0 is the product of the two 2s, and the 0.75 is the mean of 0.5 and 1.
        assertEquals("4.0", text(grass, R.id.attr_result1));
        assertEquals("0.75", text(grass, R.id.attr_result4));
        // For this row the second result column is hidden, not just left empty.
        assertEquals(View.GONE, grass.findViewById(R.id.attr_result2).getVisibility());
    }

    /** The options of the 克制 settings dialog, applied in their order to a small table. */
    @Test
    public void restraintOptionsChangeTheMultipliers() {
        // The element tables are static and loaded by hand here, because no app start runs in this
        // test.
        ElemUtil.attr_name = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.attr_name);
        ElemAttr.setArrtTransform("[{\"id\":\"1\",\"name\":\"草\"},{\"id\":\"2\",\"name\":\"水\"},{\"id\":\"3\",\"name\":\"火\"},"
                + "{\"id\":\"4\",\"name\":\"飞行\"},{\"id\":\"16\",\"name\":\"圣灵\"},{\"id\":\"30\",\"name\":\"火 飞行\"}]");
        ElemUtil.setRelation("[{\"atk\":\"3\",\"def\":\"1\",\"rate\":2},{\"atk\":\"3\",\"def\":\"2\",\"rate\":0.5},"
                + "{\"atk\":\"1\",\"def\":\"3\",\"rate\":0.5},{\"atk\":\"2\",\"def\":\"3\",\"rate\":2},{\"atk\":\"3\",\"def\":\"3\",\"rate\":0},"
                + "{\"atk\":\"16\",\"def\":\"1\",\"rate\":2},{\"atk\":\"1\",\"def\":\"4\",\"rate\":0.5}]");
        ResultAdpter adapter = new ResultAdpter(RuntimeEnvironment.getApplication());
        // setAttr(3) computes every row for 火 at once. Each flag change below is followed by
        // culResult so the rows are recomputed.
        adapter.setAttr(3);
        assertEquals("2.0 0.5", results(adapter, 0));              // 草: 火 does 2, takes 0.5
        // Each option is switched on alone and off again before the next, so every check shows one
        // option's effect; leinuo and tiangou are the only pair.
        ElemUtil.juesiranhun = true;
        adapter.culResult();
        assertEquals("3.6 0.5", results(adapter, 0));              // taken <= 1: x1.8
        assertEquals("1.8 2.0", results(adapter, 1));              // 水, taken > 1: x3.6
        ElemUtil.juesiranhun = false;
        ElemUtil.cuoluan = true;
        adapter.culResult();
        assertEquals("0.5 2.0", results(adapter, 0));              // inverted
        assertEquals("99.99 99.99", results(adapter, 2));          // 火: 0 turns into 99.99
        ElemUtil.cuoluan = false;
        ElemUtil.leinuo = true;
        ElemUtil.tiangou = true;
        adapter.culResult();
        assertEquals("1.0 2.0", results(adapter, 1));              // 0.5 up to 1
        assertEquals("4.0 0.5", results(adapter, 0));              // 圣灵 beats 草: x2
        ElemUtil.leinuo = ElemUtil.tiangou = false;
        // A second relation table replaces the first before the dual case: 火 beats 草, 草 beats 飞行,
        // and 草 does 0 to 火.
        ElemUtil.setRelation("[{\"atk\":\"3\",\"def\":\"1\",\"rate\":2},{\"atk\":\"1\",\"def\":\"4\",\"rate\":2},"
                + "{\"atk\":\"1\",\"def\":\"3\",\"rate\":0}]");
        // 304 joins 火 (3) and 飞行 (4) into one dual code.
        adapter.setAttr(304);
        assertEquals("1.5 0.5", results(adapter, 0));              // 火飞行 against 草: 2 and 1; back 0 and 2
        ElemUtil.min2 = true;
        ElemUtil.gaoda = true;
        adapter.culResult();
        assertEquals("2.0 0.0", results(adapter, 0));              // 1..2 up to 2; the lower half taken
    }

    private static String results(ResultAdpter adapter, int position) {
        // A plain FrameLayout is enough as the parent for inflation; view type 0 is passed because
        // the adapter is bound by hand.
        ResultAdpter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        // Only two columns are compared: what the selected element does to the row's element, and
        // what that element does back.
        return holder.attrResult1.getText() + " " + holder.attrResult4.getText();
    }

    @Test
    public void planSearchedAndViewedEndsInTheCapabilityTabWithItsStats() throws Exception {
        start();
        View v = open("加点");
        type(v, R.id.search_info, "星芽");
        click(v, R.id.search_btn);
        RecyclerView plans = v.findViewById(R.id.recycler_view);
        // The search answers asynchronously, so the adapter count is polled until the single 星芽
        // plan is in.
        StartApp.waitUntil(() -> plans.getAdapter().getItemCount() == 1);
        assertEquals(1, plans.getAdapter().getItemCount());
        View plan = row(v, R.id.recycler_view, 0);
        assertEquals("252", text(plan, R.id.atk));
        assertTrue(text(plan, R.id.info).contains("精灵： 星芽      共享加点"));
        plan.performClick();
        StartApp.idle();
        // 查看加点 in the plan's menu dialog moves to the 能力 tab with the plan filled in.
        clickText(ShadowDialog.getLatestDialog(), "查看加点");

        assertEquals("能力", currentTab());
        View c = current();
        assertEquals("星芽", text(c, R.id.name));
        StartApp.idle();
        // The totals and stats show only after cul is clicked on the filled-in plan.
        click(c, R.id.cul);
        assertEquals("505", text(c, R.id.hejizhongzuzhi));
        assertEquals("510", text(c, R.id.hejixuexili));
        // 体力 2*80+31+110; 攻击 (2*110+31+252/4+5)*1.1+20 for the checked attack box; 特攻 *0.9
        String[] stats = {"301", "370", "177", "140", "176", "329"};
        for (int i = 0; i < 6; i++) {
            assertEquals(stats[i], text(row(c, R.id.recycler_view, i), R.id.nenglizhi));
        }
    }

    @Test
    public void raceValuesAreUploadedAndDownloadedByName() throws Exception {
        start();
        View c = open("能力");
        // The name keys the stored race values, so both upload and download use 星芽.
        type(c, R.id.name, "星芽");
        // Row 1 is 攻击, following the stat order used above.
        type(row(c, R.id.recycler_view, 1), R.id.zhongzuzhi, "95");
        ShadowToast.reset();
        click(c, R.id.upload);
        // The upload answers asynchronously, so the toast is awaited instead of being read at
        // once.
        StartApp.waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Overwriting the field first proves that the 95 comes back from the download, not from
        // the field.
        type(row(c, R.id.recycler_view, 1), R.id.zhongzuzhi, "1");
        click(c, R.id.download);
        StartApp.waitUntil(() -> "95".equals(text(row(c, R.id.recycler_view, 1), R.id.zhongzuzhi)));
        assertEquals("95", text(row(c, R.id.recycler_view, 1), R.id.zhongzuzhi));
        // Row 0 was never typed in this test, so its 120 shows that the download fills all six
        // rows from the stored record.
        assertEquals("120", text(row(c, R.id.recycler_view, 0), R.id.zhongzuzhi));
    }

    @Test
    public void specialTrainingOfTheRaceValuesIsAdded() throws Exception {
        start();
        View c = open("能力");
        int[] race = {58, 64, 58, 80, 65, 80};    // 焰尾, trained 特攻 +20 速度 +10 in the Bmob seed
        // gain lists the training per stat, in the same row order as race.
        int[] gain = {0, 0, 0, 20, 0, 10};
        for (int i = 0; i < 6; i++) {
            type(row(c, R.id.recycler_view, i), R.id.zhongzuzhi, String.valueOf(race[i]));
        }
        click(c, R.id.cul);
        List<Integer> plain = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // The untrained result plus the gain is what the trained run must show. Training
            // therefore adds to the final stat, not to the race value before the formula.
            plain.add(Integer.parseInt(text(row(c, R.id.recycler_view, i), R.id.nenglizhi)) + gain[i]);
        }
        ((CheckBox) c.findViewById(R.id.texun)).setChecked(true);
        click(c, R.id.cul);
        for (int i = 0; i < 6; i++) {
            assertEquals((int) plain.get(i), Integer.parseInt(text(row(c, R.id.recycler_view, i), R.id.nenglizhi)));
        }
    }

    @Test
    public void pullingUpLoadsTheNextPageOfPlans() throws Exception {
        start();
        View v = open("加点");
        RecyclerView plans = v.findViewById(R.id.recycler_view);
        // The first page holds 10 plans; autoLoadMore fires the same load that a pull-up would.
        StartApp.waitUntil(() -> plans.getAdapter().getItemCount() == 10);
        ((RefreshLayout) v.findViewById(R.id.refreshLayout)).autoLoadMore();
        StartApp.waitUntil(() -> plans.getAdapter().getItemCount() > 10);
        assertTrue(plans.getAdapter().getItemCount() > 10);
    }

    @Test
    public void onlyMinePlansAreRefusedToAnUnpaidUser() throws Exception {
        start();
        View v = open("加点");
        RecyclerView plans = v.findViewById(R.id.recycler_view);
        StartApp.waitUntil(() -> plans.getAdapter().getItemCount() > 0);
        int all = plans.getAdapter().getItemCount();
        // An unpaid user gets the refusal toast from ll2, and the list keeps its full count.
        assertEquals("这是大会员专属功能，需要充钱解锁", toastAfter(() -> click(v, R.id.ll2)));
        assertEquals(all, plans.getAdapter().getItemCount());
        // The first row still carries another creator's info, so no filter was applied.
        assertTrue(text(row(v, R.id.recycler_view, 0), R.id.info).contains("创建者"));
        // 会员 points to the home page for the member-only features: it names this one
        ArrayList<View> named = new ArrayList<>();
        // The receiver expression runs first, so tv2 is read after the switch to 主页; exactly one
        // view on the home page carries that label.
        open("主页").findViewsWithText(named, text(v, R.id.tv2), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, named.size());
    }

    @Test
    public void ownPlanIsUnsharedAndDeleted() throws Exception {
        StateData me = FileUtil.getCodeState();
        // The repeater code is saved before start, so the start already sees it when the plan list
        // loads.
        me.setRepeaterCode("standin-owner");
        FileUtil.saveCodeState(me, RuntimeEnvironment.getApplication().getSharedPreferences("bravetra", 0).edit());
        start();
        View v = open("加点");
        type(v, R.id.search_info, "潮鳞");
        click(v, R.id.search_btn);
        RecyclerView plans = v.findViewById(R.id.recycler_view);
        StartApp.waitUntil(() -> plans.getAdapter().getItemCount() == 2);
        // The row order is not fixed, so the own plan is found by a marker in its info text.
        int mine = text(row(v, R.id.recycler_view, 0), R.id.info).contains("小蓝(自己)") ? 0 : 1;
        row(v, R.id.recycler_view, mine).performClick();
        StartApp.idle();
        clickText(ShadowDialog.getLatestDialog(), "取消分享");
        // Unsharing answers asynchronously; the 修改成功 toast marks it as done.
        StartApp.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(row(v, R.id.recycler_view, mine), R.id.info).contains("私有加点"));

        row(v, R.id.recycler_view, mine).performClick();
        StartApp.idle();
        // 删除加点 opens a confirmation dialog, and its positive button performs the delete.
        clickText(ShadowDialog.getLatestDialog(), "删除加点");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.waitUntil(() -> plans.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The one plan left belongs to the other creator.
        assertTrue(text(row(v, R.id.recycler_view, 0), R.id.info).contains("精灵王"));
    }

    @Test
    public void probabilitiesOfTheThreeKinds() throws Exception {
        start();
        // fusion: "30_1|31_3" for an average of 31; reorganisation: weight 1 of 16; catch: planets that allow it
        String[][] tabs = {{"融合天赋", "平均31", "30天赋:25%\n31天赋:75%"}, {"重组天赋", "天赋:31", "概率:6.25%"},
                {"捕捉概率", "克洛斯星", "星芽:0.5 潮鳞:1.5 \n"}};
        // "30_1|31_3" weighs 30 once and 31 three times. That gives 1/4 = 25% and 3/4 = 75%, and
        // the mean (30 + 93) / 4 = 30.75 shows as 31. A weight of 1 in 16 is 6.25%.
        for (String[] tab : tabs) {
            View cell = row(open(tab[0]), R.id.rv, 0);
            assertEquals(tab[1], text(cell, R.id.tv1));
            assertEquals(tab[2], text(cell, R.id.tv2));
        }
    }

    @Test
    public void enchantingsAreListedWithTheirRatesAndSearched() throws Exception {
        start();
        View v = open("附魔");
        RecyclerView list = v.findViewById(R.id.recycler_view);
        // Enchanting.rates is a static table loaded apart from the list, and the info text
        // includes the rate, so both must be ready.
        StartApp.waitUntil(() -> list.getAdapter().getItemCount() == 3 && Enchanting.rates != null);
        type(v, R.id.search_info, "速度");
        click(v, R.id.search_btn);
        // No wait is needed here: the filtered count is in place after the click's idle.
        assertEquals(1, list.getAdapter().getItemCount());
        View cell = row(v, R.id.recycler_view, 0);
        assertEquals("速度附魔", text(cell, R.id.name));
        assertEquals("速度+5%\n出现率：20%", text(cell, R.id.info));
        // An empty search brings all three back.
        type(v, R.id.search_info, "");
        click(v, R.id.search_btn);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void teamButtonsPostThePetManualFilters() throws Exception {
        start();
        View v = open("阵容");
        List<Integer> posted = new ArrayList<>();
        // Every Integer posted on code 21 while the four buttons are clicked is collected in click
        // order.
        Disposable d = RxBus.getDefault().toObservableWithCode(21, Integer.class).subscribe(posted::add);
        for (int id : new int[]{R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4}) {
            click(v, id);
        }
        // The subscription is disposed before the check so that no later post can change the list.
        d.dispose();
        assertEquals("[-7, -8, -11, -13]", posted.toString());
    }
}
