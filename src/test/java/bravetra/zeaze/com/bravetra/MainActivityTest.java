/*
 * Drives MainActivity end to end under Robolectric. Every test first runs the splash through
 * StartApp, so the app's data is in place, then builds MainActivity from the intent the splash
 * produced. Each test then checks one behaviour of the main screen through clicks, bus posts,
 * toasts and shared preferences. Each start builds a fresh activity, so anything a test expects to
 * outlive one start, such as the chosen tab, has to be kept by the app itself.
 */
package bravetra.zeaze.com.bravetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.utils.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The splash's intent is copied before the tab extra is added, so the caller's intent stays
     * unchanged and can start more activities. A null tab still puts the "tab" key, with a null
     * value.
     */
    private static MainActivity start(Intent main, String tab) {
        return Robolectric.buildActivity(MainActivity.class, new Intent(main).putExtra("tab", tab)).setup().get();
    }

    /**
     * Waits for the splash to hand over to MainActivity after its permissions are granted. The
     * assertion fails here, rather than letting a null intent reach Robolectric, when the splash
     * does not move on within StartApp.TIMEOUT.
     */
    private static Intent throughSplash() throws Exception {
        Intent main = StartApp.waitForMain(StartApp.launchSplash(true).get());
        assertNotNull(main);
        return main;
    }

    /**
     * The pager's current index is how these tests tell which screen is shown.
     */
    private static int current(MainActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem();
    }

    /**
     * Three ways of choosing a screen are checked. The first is the tab extra naming the last
     * tab's label. The second is a bus post with code 1 carrying the first tab's label. The third
     * is the start-tab picker, whose choice a later start with no extra follows.
     */
    @Test
    public void tabExtraBusCodeOneAndStartTabChooseTheScreen() throws Exception {
        Intent main = throughSplash();
        MainActivity first = start(main, null);
        TabLayout tabs = first.findViewById(R.id.tab_layout);
        // The last index is used so it differs from index 0, which the bus post selects next. The
        // assertion below needs at least two tabs.
        int last = tabs.getTabCount() - 1;
        assertTrue(last > 0);
        String lastLabel = tabs.getTabAt(last).getText().toString();

        MainActivity activity = start(main, lastLabel);
        assertEquals(last, current(activity));
        RxBus.getDefault().postWithCode(1, tabs.getTabAt(0).getText().toString());
        // idle() lets any work the post queued on the main looper run before the pager is read.
        StartApp.idle();
        assertEquals(0, current(activity));

        activity.findViewById(R.id.tab).performClick();
        // The picker's entries sit after one leading child, so tab index last is child 1 + last.
        // For example, with five tabs last is 4 and the fifth child is clicked.
        LinearLayout items = ShadowDialog.getLatestDialog().findViewById(R.id.root);
        items.getChildAt(1 + last).performClick();
        // A fresh start with no extra must open on the picked tab, so the choice has to be stored
        // beyond this activity.
        assertEquals(last, current(start(main, null)));
    }

    @Test
    public void drawerKeepsNicknameAndAttributePickerChoice() throws Exception {
        MainActivity activity = start(throughSplash(), null);
        // Mode 0 is MODE_PRIVATE, and the file name must match the one the app writes.
        SharedPreferences pref = activity.getSharedPreferences("bravetra", 0);

        ((EditText) activity.findViewById(R.id.sharer_id)).setText("小赛尔号");
        // Only the text is set, with no button pressed, so both the preference and FileUtil's code
        // state must update on the text change itself.
        assertEquals("小赛尔号", pref.getString("sharer", ""));
        assertEquals("小赛尔号", FileUtil.getCodeState().getSharer());

        // The picker toggles between 0 and 1, so the expected value is derived from whatever
        // earlier runs left, with 1 as the default when the key is absent. A stored 1, or no key,
        // expects 0; a stored 0 expects 1.
        int type = pref.getInt("attrSelectType", 1);
        activity.findViewById(R.id.attr).performClick();
        assertEquals(type == 1 ? 0 : 1, pref.getInt("attrSelectType", 1));
    }

    @Test
    public void inheritanceCodeDoesNotPassTheRefusingLicenceServer() throws Exception {
        MainActivity activity = start(throughSplash(), null);
        activity.findViewById(R.id.rebase).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("420000000000000000000000000000");
        // Clearing the toast record first means the wait below can only be ended by a toast that
        // this click caused.
        ShadowToast.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // waitUntil keeps idling the main looper until a toast is recorded. If none arrives within
        // StartApp.TIMEOUT, the assertion below fails on null.
        StartApp.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("引继码、激活码或交易单号无效，未能激活", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(MyApplication.canUseAll());
        assertEquals(0, MyApplication.getStateData().getUserLabel());
    }

    @Test
    public void drawerSharesAndOpensTheServedDownloadPage() throws Exception {
        MainActivity activity = start(throughSplash(), null);
        View drawer = activity.findViewById(R.id.drawer_bg);
        drawer.findViewById(R.id.download).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // share intent.
        Uri page = shadowOf(activity).getNextStartedActivity().getData();
        assertTrue(HttpManager.getString(page.toString()).contains("BraveTra"));
        drawer.findViewById(R.id.share_to_qq).performClick();
        assertEquals(page.toString(), shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksTheScreenThenExitsOnASecondPress() throws Exception {
        MainActivity activity = start(throughSplash(), null);
        activity.onBackPressed();
        // idle() lets the toast queued by the first press be recorded before it is read.
        StartApp.idle();
        assertFalse(activity.isFinishing());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
