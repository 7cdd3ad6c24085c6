/*
 * Exercises the pet manual, skill search, synced pet list and table screens by reaching each
 * fragment's view through openTab, then driving it with clicks, dialogs and RxBus posts. Every
 * test starts from a MainActivity that startApp builds after the splash. startApp also waits until
 * PetUtil returns a picture for 星芽, so the manual's data is loaded. The synced bag and the
 * manual's onlyFinal filter are static and shared across tests, so forgetTheBag and the filter
 * test reset what they change. Rows are read only after layout has measured the list at a fixed
 * 1080 by 4000 pixels, so that their view holders exist.
 */
package bravetra.zeaze.com.bravetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.js.WebViewInterface;
import bravetra.zeaze.com.bravetra.ui.pet.data.PlayerPet;
import bravetra.zeaze.com.bravetra.ui.pet.PetFragment;
import bravetra.zeaze.com.bravetra.ui.pet.sync.WebViewActivity;
import bravetra.zeaze.com.bravetra.ui.petManual.PetManualAdapter;
import bravetra.zeaze.com.bravetra.ui.petManual.PetManualFragment;
import bravetra.zeaze.com.bravetra.ui.rank.Rank;
import bravetra.zeaze.com.bravetra.ui.rank.RankData;
import bravetra.zeaze.com.bravetra.ui.rank.RankLandActivity;
import bravetra.zeaze.com.bravetra.ui.rank.Rankadapter;
import bravetra.zeaze.com.bravetra.ui.skill.SkillFragment;

/**
 * The pet screens as a user reaches them: the app started through the splash against the
 * stand-ins, then MainActivity's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class PetScreensTest {
    /**
     * The activity every test drives. Tests that rebuild the app reassign it, so openTab and
     * openSyncPage always act on the newest one.
     */
    private MainActivity main;

    @Before
    public void startApp() throws Exception {
        // launchSplash(true) grants every requested permission, so the splash can go on to
        // MainActivity.
        ActivityController<SplashActivity> splash = StartApp.launchSplash(true);
        Intent intent = StartApp.waitForMain(splash.get());
        // visible() attaches the activity to a window, so clicks and dialogs behave as they do on
        // screen.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        // the served manual and its pictures (other tests may have left theirs)
        StartApp.waitUntil(() -> !PetUtil.getPicByName("星芽").isEmpty());
        // idle() runs whatever the data's arrival queued on the main looper before the test body
        // starts.
        StartApp.idle();
    }

    @After
    public void forgetTheBag() {
        // the synced bag is static: leave none for the next tests
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("bravetra", 0);
        // commit writes synchronously, so the initPlayerPet call below reads the empty bag.
        pref.edit().putString("playerPet", "{}").commit();
        // The flag is cleared so that initPlayerPet rereads the stored bag. It is cleared again
        // afterwards, so the next test's app start loads its bag anew.
        PetUtil.initPlayerPettatus = false;
        PetUtil.initPlayerPet(pref);
        PetUtil.initPlayerPettatus = false;
    }

    /**
     * Filters the manual to one element and checks the list against PetUtil's pets of element type
     * "1", in the same order. It then opens the first pet and checks its overview and the two
     * pages the server fills.
     */
    @Test
    public void petManualFilteredByAnElementOpensAPetsDetailPages() {
        View manual = openTab(PetManualFragment.TAB, PetManualFragment.class);
        manual.findViewById(R.id.single_attr).performClick();
        clickRow(manual.findViewById(R.id.attr_single), 0); // 草
        RecyclerView list = manual.findViewById(R.id.recycler_view);
        List<String> grass = new ArrayList<>();
        // The expected names come from PetUtil in its own order.
        PetUtil.getPets().stream().filter(pet -> pet.getElemType().equals("1")).forEach(pet -> grass.add(pet.getName()));
        // The size check makes sure the filter both kept and dropped pets, so the equality below
        // really shows filtering.
        assertTrue(grass.size() > 1 && grass.size() < PetUtil.getPets().size());
        assertEquals(grass, texts(list, R.id.name));

        clickRow(list, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Page 0 of the detail dialog is the overview, titled with the pet's name.
        ViewPager pages = dialog.findViewById(R.id.view_pager);
        assertEquals("星芽", pages.getAdapter().getPageTitle(0));
        View overview = pages.getChildAt(0);
        // +20: 星芽's special training (攻击 +10 速度 +10) in the Bmob seed stubs/data/bmob/SpecialTrain.json
        assertEquals("种族值:269 +20", ((TextView) overview.findViewById(R.id.zzz)).getText().toString());
        assertEquals("性别:雄", ((TextView) overview.findViewById(R.id.petCapture)).getText().toString());
        // the pages the app server fills: shared builds (游戏加点) and lineups (竞技阵容)
        RecyclerView shares = ((View) pages.getAdapter().instantiateItem(pages, 2)).findViewById(R.id.rv);
        RecyclerView lineups = ((View) pages.getAdapter().instantiateItem(pages, 3)).findViewById(R.id.rv);
        StartApp.waitUntil(() -> shares.getAdapter() != null && lineups.getAdapter() != null);
        assertTrue(shares.getAdapter().getItemCount() > 0);
        assertTrue(lineups.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aPetWithMoreThanFourSkillsSharesFourOfThem() {
        View manual = openTab(PetManualFragment.TAB, PetManualFragment.class);
        clickRow(manual.findViewById(R.id.recycler_view), 1); // 星叶
        ViewPager pages = ShadowDialog.getLatestDialog().findViewById(R.id.view_pager);
        pages.getChildAt(1).findViewById(R.id.share).performClick(); // 材料信息's 分享
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        int[] spinners = {R.id.s1, R.id.s2, R.id.s3, R.id.s4};
        // Spinner i gets selection i, so the four choices all differ: the first skill in s1, the
        // second in s2, and so on. This needs the pet to have at least four skills.
        for (int i = 0; i < 4; i++) {
            ((Spinner) picker.findViewById(spinners[i])).setSelection(i);
        }
        // idle() delivers the spinners' selection callbacks before the confirm button reads them.
        StartApp.idle();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.waitUntil(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("成功", ShadowToast.getTextOfLatestToast()); // the four went up
    }

    @Test
    public void onlyFinalFormsHidesAFormThatEvolves() {
        View manual = openTab(PetManualFragment.TAB, PetManualFragment.class);
        manual.findViewById(R.id.upload).performClick(); // the settings
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cb2)).setChecked(true);
        RecyclerView list = manual.findViewById(R.id.recycler_view);
        // The list is laid out while the filter is on. onlyFinal is then reset, because it is
        // static and would otherwise filter later tests. The count below comes from the list the
        // adapter already holds.
        layout(list);
        PetManualAdapter.onlyFinal = false;
        assertEquals(PetUtil.getPets().size() - 1, list.getAdapter().getItemCount());
        assertEquals("星叶", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aCollectedPetStaysUnderTheCollection() {
        View manual = openTab(PetManualFragment.TAB, PetManualFragment.class);
        RecyclerView list = manual.findViewById(R.id.recycler_view);
        clickRow(list, 2);
        String name = ((ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.view_pager)).getAdapter().getPageTitle(0).toString();
        TextView collect = ShadowDialog.getLatestDialog().findViewById(R.id.tv5);
        collect.performClick();
        // Once the pet is collected, the label turns to 取消收藏, which offers to remove it.
        assertEquals("取消收藏", collect.getText().toString());

        // The new activity has no tab extra, so the collection must be read back from state that
        // outlives the first activity.
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get(); // the app again
        manual = openTab(PetManualFragment.TAB, PetManualFragment.class);
        manual.findViewById(R.id.ll2).performClick();
        assertEquals(List.of(name), texts(manual.findViewById(R.id.recycler_view), R.id.name));
        manual.findViewById(R.id.ll1).performClick();
        assertEquals(PetUtil.getPets().size(), ((RecyclerView) manual.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void petsSyncedFromTheGamePageEndInThePetList() throws Exception {
        WebViewActivity page = openSyncPage();
        page.findViewById(R.id.btn).performClick();
        // The bridge registered under the name Android is the object the page's scripts call.
        WebViewInterface android = (WebViewInterface) shadowOf((WebView) page.findViewById(R.id.webview))
                .getJavascriptInterface("Android");
        // the page after login (game.html#uid=10001&token=...) exposes as window.player the account
        // and player.json, which js.js2 reports
        assertTrue(StartApp.fetch(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl(), "text/html").contains("id=\"login\""));
        assertTrue(StartApp.fetch("https://s.61.com/game.html", "text/html").contains("window.player = player;"));
        JSONObject player = JSON.parseObject(StartApp.fetch("https://s.61.com/player.json", "application/json"));
        // The uid:, vip:, item: and 精灵信息N: prefixes carry data. The plain not-found notice is
        // shown back as a toast.
        android.onMessage("uid:10001");
        android.onMessage("vip:" + player.getString("vip"));
        android.onMessage("item:" + player.getJSONArray("items"));
        android.onMessage("item:[]"); // only the first item list counts
        android.onMessage("未找到精灵数据，请先进入游戏再获取");
        // idle() lets the toast queued by the notice be recorded before it is read.
        StartApp.idle();
        assertEquals("未找到精灵数据，请先进入游戏再获取", ShadowToast.getTextOfLatestToast());
        // The 3 in the prefix matches the three pets in player.json's list, and the counter later
        // reads 3.
        android.onMessage("精灵信息3:" + player.getJSONArray("pets"));
        android.onMessage("获取完成");
        StartApp.idle();
        assertEquals("已同步精灵数：3", ((TextView) page.findViewById(R.id.count)).getText().toString());
        PlayerPet synced = JSON.parseObject(main.getSharedPreferences("bravetra", 0).getString("playerPet", ""), PlayerPet.class);
        // Uid, vip and the first item's count are joined into one string, so a single assertion
        // reports all three at once.
        assertEquals("10001 3 2", synced.getUid() + " " + synced.getVip() + " " + synced.getUserItems().get(0).getItemNum());
        // The page restarts the app from SplashActivity instead of returning to the activity that
        // started it.
        Intent restart = shadowOf(page).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        // A fresh MainActivity must show the synced pets from the stored bag, 焰尾 first.
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView list = openTab("精灵", PetFragment.class).findViewById(R.id.recycler_view);
        assertEquals(List.of("焰尾 Lv100", "潮鳞 Lv40", "星叶 Lv11"), texts(list, R.id.name));
        clickRow(list, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick(); // 详情: its manual pages
        assertEquals("焰尾", ((ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.view_pager)).getAdapter().getPageTitle(0));
    }

    @Test
    public void rewardButtonsCopyTheWeChatLoginWithTheAccountsDuid() throws Exception {
        // after login the game page's second frame is the reward page with the account's duid
        assertTrue(StartApp.fetch("https://s.61.com/game.html", "text/html").contains("'reward.html?duid=' + token[1]"));
        // The duid is the hex form of Java's hash of the uid. For example, "10001".hashCode() is
        // 46730162, which is 2c90bb2 in hex.
        String duid = Integer.toHexString("10001".hashCode());
        String reward = "https://s.61.com/reward.html?duid=" + duid;
        // Fetching the reward address first asserts that it is served with a 200 and HTML.
        StartApp.fetch(reward, "text/html");
        WebViewActivity page = openSyncPage();
        WebView web = page.findViewById(R.id.webview);
        page.findViewById(R.id.btn3).performClick(); // 领取奖励: the page goes to the frame's address
        // The client's shouldOverrideUrlLoading is called by hand with a main-frame redirect, as a
        // WebView would call it when the page moves to the reward frame.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, StartApp.request(reward));
        copiesTheWeChatLogin(page, duid);

        // A second page, built with no intent, covers the 进入游戏 path.
        page = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        web = page.findViewById(R.id.webview);
        page.findViewById(R.id.btn2).performClick(); // 进入游戏 keeps the duid
        // Comparing the number of shown dialogs before and after the redirect checks that the
        // redirect alone opens none.
        int shown = ShadowDialog.getShownDialogs().size();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, StartApp.request(reward));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        page.findViewById(R.id.btn3).performClick();
        copiesTheWeChatLogin(page, duid);
    }

    private static void copiesTheWeChatLogin(WebViewActivity page, String duid) {
        // Confirms the latest dialog, then checks the clipboard and that the page finishes. The
        // trailing & in the expected prefix requires another parameter to follow the duid.
        StartApp.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        String copied = page.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("https://account-co.61.com/v3?r=thirdLogin&appid=657&duid=" + duid + "&"));
        assertTrue(page.isFinishing());
    }

    /**
     * Goes through the pet tab's upload, its bt2 entry and the confirm dialog. MainActivity then
     * finishes and records the sync page's intent, which builds the returned page.
     */
    private WebViewActivity openSyncPage() {
        View pets = openTab("精灵", PetFragment.class);
        pets.findViewById(R.id.upload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        Intent sync = shadowOf(main).getNextStartedActivity();
        assertTrue(main.isFinishing());
        // A WebView package is set before the page is built, so package lookups made while the
        // WebView is set up return a value.
        ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
        return Robolectric.buildActivity(WebViewActivity.class, sync).setup().get();
    }

    @Test
    public void searchingAPetsNameListsTheSkillsItLearns() {
        View skills = openTab(SkillFragment.TAB, SkillFragment.class);
        ((EditText) skills.findViewById(R.id.search_info)).setText("星芽");
        skills.findViewById(R.id.search_btn).performClick();
        List<String> names = new ArrayList<>();
        for (String row : texts(skills.findViewById(R.id.recycler_view), R.id.some)) {
            // Each row starts with the skill name on its own line, so only the text before the
            // first newline is kept.
            names.add(row.split("\n")[0]);
        }
        // its learnable skills (PetUtil, code 18), the last learned first
        assertEquals(List.of("飞叶快刀", "光合作用", "藤鞭"), names.subList(0, 3));
    }

    @Test
    public void aTableIsSavedAndLoadedBack() {
        View rank = openTab("制表", Rank.class);
        EditText title = rank.findViewById(R.id.tv);
        title.setText("我的表");
        RxBus.getDefault().postWithCode(24, ""); // a pet without a picture
        RecyclerView cells = rank.findViewById(R.id.rv);
        // Two cells are expected before the picture is posted. The table loaded back later holds
        // three, with the picture at index 1.
        assertEquals(2, cells.getAdapter().getItemCount());
        String pic = PetUtil.getPicByName("星芽");
        RxBus.getDefault().postWithCode(24, pic); // a detail page's 插入制表
        rank.findViewById(R.id.upload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv).performClick();
        // The upload dialog's tv entry saves the table, and the wait ends when the 保存成功 toast
        // appears.
        StartApp.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // tv7 and its confirm reset the table: the title empties and the count returns to two.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv7).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        assertEquals(2, cells.getAdapter().getItemCount());
        assertEquals("", title.getText().toString());

        rank.findViewById(R.id.upload).performClick(); // the saved list is read back from its file
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 0);
        assertEquals("我的表", title.getText().toString());
        // The same list reference is checked again after the skin swap, so the swap must change
        // that cell in place.
        List<RankData> table = ((Rankadapter) cells.getAdapter()).getList();
        assertEquals(3, table.size());
        assertEquals(pic, table.get(1).getIv());

        rank.findViewById(R.id.upload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv5).performClick(); // 图片换成皮肤: 星芽·夏日
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        // Only the file name's ending is fixed, because the part before it depends on where
        // pictures are served.
        assertTrue(table.get(1).getIv().endsWith("/pet_body1.8bc17e01.png"));
    }

    @Test
    public void aPetNoteOnATextCellKeepsItAText() {
        View rank = openTab("制表", Rank.class);
        RecyclerView cells = rank.findViewById(R.id.rv);
        clickRow(cells, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv5).performClick(); // 精灵说明
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.tv)).setText("首发");
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("首发", texts(cells, R.id.tv).get(0));
        assertEquals(0, ((Rankadapter) cells.getAdapter()).getList().get(0).getType());
    }

    @Test
    public void aLocalPictureIsCroppedIntoACell() {
        View rank = openTab("制表", Rank.class);
        RecyclerView cells = rank.findViewById(R.id.rv);
        clickRow(cells, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv2).performClick(); // 本地图片
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picker and cropper never run. receiveResult hands each recorded request a result, so
        // the content URI only needs to parse.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));

        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        // The crop intent must resolve to UCropActivity through the package manager, so it has to
        // be declared in the manifest.
        assertEquals(UCropActivity.class.getName(), main.getPackageManager().resolveActivity(crop, 0).activityInfo.name);
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop result returns the output URI the request named, under UCrop.EXTRA_OUTPUT_URI,
        // as UCrop reports its output.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        RankData cell = ((Rankadapter) cells.getAdapter()).getList().get(0);
        assertEquals(1, cell.getType());
        assertEquals(cropped.getPath(), cell.getIv());
        ((EditText) rank.findViewById(R.id.tv)).setText("本地表");
        rank.findViewById(R.id.upload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
        assertEquals("表中含有本地图片无法分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTableOpensInLandscape() {
        View rank = openTab("制表", Rank.class);
        RxBus.getDefault().postWithCode(24, PetUtil.getPicByName("焰尾"));
        rank.findViewById(R.id.land).performClick();
        Intent land = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<RankLandActivity> controller = Robolectric.buildActivity(RankLandActivity.class, land).setup().visible();
        StartApp.idle();
        RecyclerView cells = controller.get().findViewById(R.id.rv);
        assertEquals(PetUtil.getPicByName("焰尾"), ((Rankadapter) cells.getAdapter()).getList().get(1).getIv());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
        clickRow(cells, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv2).performClick(); // 本地图片, picked and cropped in landscape
        Intent pick = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        shadowOf(controller.get()).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        assertEquals(cropped.getPath(), ((Rankadapter) cells.getAdapter()).getList().get(0).getIv());
        // Back sets RESULT_OK. The result is handed to the main activity with null data, so the
        // changed table is not carried in the result intent.
        controller.get().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        shadowOf(main).receiveResult(land, Activity.RESULT_OK, null); // back in 制表, with the picture
        assertEquals(cropped.getPath(), ((Rankadapter) ((RecyclerView) rank.findViewById(R.id.rv)).getAdapter()).getList().get(0).getIv());
    }

    /**
     * Selects every tab whose text equals the title, then idles so the pager attaches the
     * fragment. It returns the view of the first attached fragment of the given class. An
     * AssertionError naming the title means no such fragment was found.
     */
    private View openTab(String title, Class<? extends Fragment> screen) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        StartApp.idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (screen.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(title);
    }

    private static void clickRow(RecyclerView rv, int position) {
        // Layout comes first, so the holder at the position exists. A row beyond the 4000-pixel
        // height would have no holder, and the click would throw.
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        StartApp.idle();
    }

    /**
     * Reads one TextView from every row, so the whole list must fit within the 4000-pixel layout.
     */
    private static List<String> texts(RecyclerView rv, int id) {
        layout(rv);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void layout(View view) {
        // Idling first lets pending adapter updates reach the view before it is measured at
        // exactly 1080 by 4000 and laid out at the origin.
        StartApp.idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}
