/*
 * Saves a Blacklist row carrying this install's id through Bmob. It then calls
 * Blacklist.isInBlacklist with a Laopo and expects a refusal toast and no Laopo row saved. Bmob
 * replies arrive on the main looper, so every asynchronous step is followed by idle().
 */
package bravetra.zeaze.com.bravetra.data;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlacklistTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bmob.initialize(activity, "test");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int laopoRows() {
        // An array so the anonymous listener can write the count; -1 stays if done never runs.
        final int[] n = {-1};
        new BmobQuery<Laopo>("Laopo").findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray ary, BmobException e) {
                n[0] = ary.length();
            }
        });
        idle();
        return n[0];
    }

    private static Laopo laopo() {
        Laopo laopo = new Laopo();
        laopo.setName("布布种子");
        laopo.setStrength(70);
        return laopo;
    }

    @Test
    public void aListedInstallIsRefused() {
        Blacklist row = new Blacklist();
        row.setInstallationId(BmobInstallationManager.getInstallationId());
        // The listener ignores the result; the idle that follows lets the save finish before the
        // check.
        row.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
            }
        });
        idle();
        Blacklist.isInBlacklist(activity, laopo());
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("由于你多次恶意上传错误的种族值"));
        // Zero counts all Laopo rows, so the table must start empty for this check to hold.
        assertEquals(0, laopoRows());
    }
}
