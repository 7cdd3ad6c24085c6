/*
 * Runs the app's start path under Robolectric, from a splash launch with the permission granted or
 * refused on to MainActivity or the app settings. The StartApp helpers launch the splash, idle the
 * loopers and poll for asynchronous work. PetUtil, FileUtil and MyApplication hold static state
 * that the checks read after the start. The membership test writes its state to the "bravetra"
 * preferences before launching, so the start finds a stored membership to act on.
 */
package bravetra.zeaze.com.bravetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.StateData;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;
import bravetra.zeaze.com.bravetra.ui.js.SeerActivity;
import bravetra.zeaze.com.bravetra.utils.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherGoesThroughSplashToMainWithPetsLoaded() throws Exception {
        // The true argument is the permission answer the launch receives; the refused path below
        // passes false.
        ActivityController<SplashActivity> splash = StartApp.launchSplash(true);
        Intent main = StartApp.waitForMain(splash.get());
        assertNotNull("MainActivity was not started", main);
        assertTrue(splash.get().isFinishing());
        // During the splash start four dynamic shortcuts are published, each keyed by a tab label
        // that is also carried as its "tab" extra.
        List<ShortcutInfo> shortcuts = splash.get().getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(4, shortcuts.size());
        for (ShortcutInfo shortcut : shortcuts) {
            assertEquals(shortcut.getId(), shortcut.getIntent().getStringExtra("tab"));
            // Only the 加速器 shortcut opens SeerActivity directly; every other shortcut returns
            // through SplashActivity, which reads the tab extra.
            assertEquals(shortcut.getId().equals("加速器") ? SeerActivity.class.getName() : SplashActivity.class.getName(),
                    shortcut.getIntent().getComponent().getClassName());
            if (shortcut.getId().equals("加速器")) { // the game's site, served by the stand-in
                // The WebView is expected as the first child of the content view. Its last loaded
                // URL is fetched again as text/html, so the page content is checked and not only
                // the address.
                ViewGroup seer = Robolectric.buildActivity(SeerActivity.class, shortcut.getIntent()).setup().get().findViewById(android.R.id.content);
                assertTrue(StartApp.fetch(shadowOf((WebView) seer.getChildAt(0)).getLastLoadedUrl(), "text/html").contains("id=\"login\""));
            }
        }

        // pets an earlier test class set stay in PetUtil: this start's load replaces them
        List<Pet> earlier = PetUtil.getPets();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The reload is detected by identity, not by content: the start must install a new list
        // object even if it holds the same pets.
        StartApp.waitUntil(() -> PetUtil.getPets() != null && PetUtil.getPets() != earlier);
        assertNotSame(earlier, PetUtil.getPets());
        assertFalse(PetUtil.getPets().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deniedPermissionEndsTheStartInTheAppSettings() throws Exception {
        ActivityController<SplashActivity> splash = StartApp.launchSplash(false);
        // The refusal dialog exists only after the loopers run, so idle has to come before reading
        // the latest dialog.
        StartApp.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is not cancelable, so back or a tap outside cannot skip the choice.
        assertFalse(shadowOf(dialog).isCancelable());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        // getNextStartedActivity removes the Intent it returns. The second call at the end
        // therefore returns null only if nothing else, such as MainActivity, was started.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void licenceServerRefusalEndsAStoredMembership() throws Exception {
        StateData stored = FileUtil.getCodeState();
        // The start time is stored in seconds, cast to int, while the end time below is in
        // milliseconds.
        stored.setStartUseTime((int) (System.currentTimeMillis() / 1000));
        stored.setUserLabel(1);
        // This is 300 days ahead. The L keeps 86400000 x 300 = 25,920,000,000 in long, because
        // that value is past the int range.
        stored.setEndLevelTime(System.currentTimeMillis() + 86400000L * 300);
        FileUtil.saveCodeState(stored, RuntimeEnvironment.getApplication().getSharedPreferences("bravetra", 0).edit());
        // The stored membership already counts before the start, so the false results below can
        // only come from the start itself.
        assertTrue(MyApplication.canUseAll());

        ActivityController<SplashActivity> splash = StartApp.launchSplash(true);
        assertNotNull(StartApp.waitForMain(splash.get()));

        // After the refusal the membership is cleared both in memory and in storage: the label
        // returns to 0 and the end time is no longer in the future.
        assertFalse(MyApplication.canUseAll());
        assertEquals(0, MyApplication.getStateData().getUserLabel());
        assertFalse(FileUtil.getCodeState().getEndLevelTime() > System.currentTimeMillis());
        assertEquals("未激活", MyApplication.getVipString());
    }
}
