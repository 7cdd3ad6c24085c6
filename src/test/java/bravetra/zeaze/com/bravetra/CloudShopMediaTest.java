/*
 * Robolectric tests that start the app from its splash screen into MainActivity, switch ViewPager
 * tabs, and drive the cloud daily, cloud shop, membership, mall, uploader, live and guide pages.
 * They work through dialogs and check views and toasts. The setup waits until pet and PvE planet
 * data have loaded before any test runs. The helpers call StartApp.idle after each click so posted
 * work runs before the next assertion. Paid actions are expected to end refused or unpaid, with
 * MainActivity still running.
 */
package bravetra.zeaze.com.bravetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.base.seerUtil.SeerUtil;
import bravetra.zeaze.com.bravetra.base.seerUtil.bean.PvePlanetValue;
import bravetra.zeaze.com.bravetra.ui.cloudBattle.CloudBattle;
import bravetra.zeaze.com.bravetra.ui.feedBack.FeedBack;
import bravetra.zeaze.com.bravetra.ui.living.LivingFragment;
import bravetra.zeaze.com.bravetra.ui.mall.MallFragment;
import bravetra.zeaze.com.bravetra.ui.shop.LongTokenWebViewActivity;
import bravetra.zeaze.com.bravetra.ui.shop.ShopFragment;
import bravetra.zeaze.com.bravetra.ui.up.UpFragment;
import bravetra.zeaze.com.bravetra.ui.webView.WebViewFragment;

/**
 * From the app's start against the stand-ins: 云日常 and 云商店 (refused, unpaid), the membership
 * page, the mall, the UP list, the live rooms and the guide page.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudShopMediaTest {
    /**
     * The toast expected whenever a cloud action is refused because the account has no paid
     * membership.
     */
    private static final String REFUSED = "云服务未开通（未付费）";
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // MainActivity is built from the intent the splash launch yields, then brought through
        // create, start and resume by setup().
        Intent intent = StartApp.waitForMain(StartApp.launchSplash(true).get());
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The tests below assume the pet list and planet values are already present.
        StartApp.waitUntil(() -> PetUtil.getPets() != null && !SeerUtil.getPvePlanetValues().isEmpty());
    }

    private Fragment current() {
        // The fragment is looked up by the pager's current index, which assumes the fragment
        // manager lists fragments in page order.
        return main.getSupportFragmentManager().getFragments().get(((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    private View tab(String title, Class<? extends Fragment> type) {
        // Posts the tab title with code 1 on the app's RxBus. The assertion then checks that a
        // fragment of the expected type is the current page.
        RxBus.getDefault().postWithCode(1, title);
        StartApp.idle();
        assertTrue(type.isInstance(current()));
        return current().getView();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        StartApp.idle();
    }

    private static AlertDialog dialog() {
        // Robolectric records the most recently shown dialog; the cast assumes it is an androidx
        // AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void button(int which) {
        dialog().getButton(which).performClick();
        StartApp.idle();
    }

    private static void toastIs(String text) {
        // Waits for the toast first and then asserts, so a timeout still fails with the expected
        // and actual texts.
        StartApp.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The item views of a list, laid out as on a 400x800 screen. */
    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        StartApp.waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // Robolectric does no real layout pass, so the list is measured and laid out explicitly;
        // this makes getChildAt return bound item views.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 800);
        return rv;
    }

    @Test
    public void cloudDailyCatchCommandIsRefused() {
        View page = tab("云日常", CloudBattle.class);
        StartApp.waitUntil(() -> ((ViewGroup) page.findViewById(R.id.tasks)).getChildCount() > 0);
        assertEquals("云日常会员：未开通", text(page, R.id.state));
        // spinners select as on a device: one with no items selects nothing
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        click(page, R.id.catchPet);
        Spinner pets = dialog().findViewById(R.id.sp1);
        Spinner levels = dialog().findViewById(R.id.sp2);
        for (int i = pets.getCount() - 1; i >= 0; i--) { // each pet of the list is caught on a served level
            pets.setSelection(i);
            StartApp.idle();
            assertTrue(pets.getSelectedItem().toString(), levels.getCount() > 0);
        }
        // 闪光皮皮 is caught where a pet of its class is: 星芽 on 克洛斯星
        assertEquals("克洛斯星", ((PvePlanetValue) levels.getSelectedItem()).getPlanet_name());
        EditText energy = dialog().findViewById(R.id.et3);
        for (String low : new String[]{"4", "99999999999"}) { // too long for an int
            energy.setText(low);
            button(DialogInterface.BUTTON_POSITIVE);
            // Both 4 and an 11-digit value get the same minimum-energy message, so a number that
            // doesn't fit an int is rejected like one that is too low.
            assertEquals("体力至少设置为5", ShadowToast.getTextOfLatestToast());
        }
        energy.setText("5");
        pets.setSelection(1); // 克里, itself on its level: its capsule must be set
        StartApp.idle();
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals("选择捕捉的精灵还未设置胶囊选项", ShadowToast.getTextOfLatestToast());
        System.clearProperty("robolectric.useRealSpinnerSelection");
        ((Spinner) list(dialog().getWindow().getDecorView(), R.id.rv).getChildAt(0).findViewById(R.id.sp)).setSelection(1);
        button(DialogInterface.BUTTON_POSITIVE);
        toastIs(REFUSED);
    }

    @Test
    public void relicCountTooLongForAnIntIsRefused() {
        View page = tab("云日常", CloudBattle.class);
        click(page, R.id.relic);
        ((EditText) dialog().findViewById(R.id.et2)).setText("99999999999");
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals("数量必须大于0", ShadowToast.getTextOfLatestToast());
        // After a rejected count the dialog stays open, so the value can be corrected.
        assertTrue(dialog().isShowing());
    }

    @Test
    public void cloudDailyScheduledBeanBattleIsRefused() {
        View page = tab("云日常", CloudBattle.class);
        ViewGroup tasks = page.findViewById(R.id.tasks);
        // Six task rows are expected; the sixth is the bean battle entry read below.
        StartApp.waitUntil(() -> tasks.getChildCount() == 6);
        TextView beans = (TextView) tasks.getChildAt(5);
        assertEquals("豆子大作战：未设置", beans.getText().toString());
        beans.performClick();
        StartApp.idle();
        // The negative button leads to a time-slot picker, whose list is read next.
        button(DialogInterface.BUTTON_NEGATIVE);
        RecyclerView slots = list(dialog().getWindow().getDecorView(), R.id.rv);
        // The sixth slot, 21:00, is marked crowded and can't be chosen.
        assertEquals("21:00\n该时段拥挤\n无法选择", ((TextView) slots.getChildAt(5).findViewById(R.id.tv)).getText().toString());
        slots.getChildAt(0).performClick();
        // After clicking the first slot and then the third, a freshly laid-out list still marks
        // 06:00 as the current choice.
        slots.getChildAt(2).performClick();
        assertEquals("06:00\n当前选择", ((TextView) list(dialog().getWindow().getDecorView(), R.id.rv).getChildAt(0).findViewById(R.id.tv)).getText().toString());
        button(DialogInterface.BUTTON_POSITIVE);
        toastIs(REFUSED);
    }

    @Test
    public void cloudShopShowsItsPriceAndRenewalEndsUnpaid() {
        View page = tab("云商店", ShopFragment.class);
        // Waits until the price text has loaded, then checks that the state line starts with the
        // not-activated prefix.
        StartApp.waitUntil(() -> text(page, R.id.state).contains("元"));
        assertTrue(text(page, R.id.state).startsWith("云商店会员：未开通"));
        View feed = tab("会员", FeedBack.class);
        StartApp.waitUntil(() -> text(feed, R.id.about).contains("31天云pve会员20元"));
        assertTrue(text(feed, R.id.about).contains("31天云商店会员15元"));
        // The earlier shop page view is reused here, which assumes the pager kept that fragment's
        // view alive.
        tab("云商店", ShopFragment.class);
        click(page, R.id.pay);
        button(DialogInterface.BUTTON_POSITIVE);
        toastIs("出错，有问题请加群");
        // A payment error closes the confirmation dialog but leaves MainActivity running.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void membershipPageBuysUnpaidAndOpensTheCloudTabs() {
        View page = tab("会员", FeedBack.class);
        StartApp.waitUntil(() -> text(page, R.id.about).contains("当前大会员激活状态：未激活"));
        click(page, R.id.pay1);
        button(DialogInterface.BUTTON_POSITIVE);
        toastIs("未支付");
        assertFalse(main.isFinishing());
        // pay5 and pay4 switch to the cloud daily and cloud shop tabs rather than starting a
        // purchase.
        click(page, R.id.pay5);
        assertTrue(current() instanceof CloudBattle);
        click(tab("会员", FeedBack.class), R.id.pay4);
        assertTrue(current() instanceof ShopFragment);
        assertEquals("云商店会员续费按钮在页面右下方", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mallListsTheGoodsAndABuyEndsUnpaid() {
        RecyclerView goods = list(tab("商城", MallFragment.class), R.id.rv);
        // Exactly two goods are expected from the list.
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("精灵图鉴海报", text(goods.getChildAt(0), R.id.tv));
        assertEquals("15元\n点击购买", text(goods.getChildAt(0), R.id.buy));
        click(goods.getChildAt(0), R.id.buy);
        Dialog order = dialog();
        // With the address field empty, the order button only shows a prompt.
        click(order.getWindow().getDecorView(), R.id.btn);
        assertEquals("请输入收货信息和联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.et)).setText("某地 13800000000");
        click(order.getWindow().getDecorView(), R.id.btn);
        button(DialogInterface.BUTTON_POSITIVE);
        toastIs("未支付");
        assertFalse(main.isFinishing());
    }

    @Test
    public void upListAddsAnUploaderAndAnAdminDeletesIt() {
        View page = tab("UP主", UpFragment.class);
        click(page, R.id.setting);
        View form = dialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.msg)).setText("对战讲得清楚");
        ((EditText) form.findViewById(R.id.uid)).setText("99999999999"); // too long for an int
        // An 11-digit uid doesn't fit an int, so the upload is refused and the form stays open.
        click(form, R.id.upload);
        assertTrue(dialog().isShowing());
        ((EditText) form.findViewById(R.id.uid)).setText("10001");
        ((EditText) form.findViewById(R.id.msg)).setText("对战讲得清楚");
        // With a valid uid and message, the upload adds an entry that is read back from the list
        // below.
        click(form, R.id.upload);
        RecyclerView ups = list(page, R.id.rv);
        assertEquals("小蓝", text(ups.getChildAt(0), R.id.name));
        assertEquals("对战讲得清楚", text(ups.getChildAt(0), R.id.msg));
        // The delete button is hidden for users who are not admins.
        assertEquals(View.INVISIBLE, ups.getChildAt(0).findViewById(R.id.delete).getVisibility());

        // isAdmin is static, so it is reset in finally to keep the flag from leaking into other
        // tests.
        MyApplication.isAdmin = true;
        try {
            // Rebinding the items makes the delete button follow the new admin flag.
            ups.getAdapter().notifyDataSetChanged();
            click(list(page, R.id.rv).getChildAt(0), R.id.delete);
            StartApp.waitUntil(() -> ups.getAdapter().getItemCount() == 0);
            assertEquals(0, ups.getAdapter().getItemCount());
        } finally {
            MyApplication.isAdmin = false;
        }
    }

    @Test
    public void liveRoomsOfBothSitesAreListed() {
        View page = tab("直播", LivingFragment.class);
        RecyclerView bilibili = list(page, R.id.rv);
        RecyclerView douyu = list(page, R.id.rv2);
        // Each site's header shows that site's room count, two here.
        assertEquals("哔哩哔哩直播:2", text(page, R.id.tv_bilibili));
        assertEquals("斗鱼直播:2", text(page, R.id.tv_douyu));
        assertEquals("赛尔号 巅峰对战 上分", text(bilibili.getChildAt(0), R.id.title));
        assertEquals("斗鱼小蓝", ((TextView) douyu.getChildAt(0).findViewById(R.id.name)).getHint().toString());
        bilibili.getChildAt(0).performClick();
        // Clicking a room starts an activity whose data is that room's address.
        assertEquals("https://live.bilibili.com/1001", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void guidePageLoadsTheStrategyAddress() throws Exception {
        FrameLayout fl = tab("攻略", WebViewFragment.class).findViewById(R.id.fl);
        // The fragment's WebView is the container's first child. The address it loaded is then
        // fetched to check the page content.
        String url = shadowOf((WebView) fl.getChildAt(0)).getLastLoadedUrl();
        assertEquals("https://s.61.com/", url);
        assertTrue(StartApp.fetch(url, "text/html").contains("<h3>攻略</h3>"));
    }

    @Test
    public void longLoginHandsTheTokenToTheServerWhichRefusesIt() throws Exception {
        View page = tab("云日常", CloudBattle.class);
        click(page, R.id.todayToken);
        button(DialogInterface.BUTTON_POSITIVE);
        Intent login = shadowOf(main).getNextStartedActivity();
        // The login activity is started with isSmall set to 0, and MainActivity finishes as it
        // opens.
        assertEquals(0, login.getIntExtra("isSmall", -1));
        assertTrue(main.isFinishing());
        LongTokenWebViewActivity activity = Robolectric.buildActivity(LongTokenWebViewActivity.class, login).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        // the site's login sends the page to this address for the account 10001 (its token: the
        // hex of the account's string hash)
        assertTrue(StartApp.fetch(shadowOf(web).getLastLoadedUrl(), "text/html").contains("location.href = 'game.html#uid=' + encodeURIComponent(uid) + '&token=' + h.toString(16);"));
        String address = "https://s.61.com/game.html#uid=10001&token=" + Integer.toHexString("10001".hashCode());
        // true means the app's WebViewClient takes over this redirect itself. Handing the token on
        // then ends in the refused toast.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, StartApp.request(address)));
        toastIs(REFUSED);
    }
}
