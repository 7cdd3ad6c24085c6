/*
 * Drives CapabilityCalculator.upload against Bmob and checks its replies. A new name is saved; a
 * repeated name asks for confirmation and then overwrites the one row; a locked row refuses a
 * non-admin without asking. Results are read back with a Bmob query by name.
 */
package bravetra.zeaze.com.bravetra.db;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.capabilityCalculator.CapabilityCalculator;
import bravetra.zeaze.com.bravetra.data.Laopo;
import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bmob.initialize(activity, "test");
        // isAdmin is static and the lock rule depends on it, so every test starts as a non-admin.
        MyApplication.isAdmin = false;
    }

    private static Laopo laopo(String name, int strength, boolean locked) {
        Laopo laopo = new Laopo();
        laopo.setName(name);
        laopo.setStrength(strength);
        // setLocaled sets the flag that the locked-row case turns on.
        laopo.setLocaled(locked);
        return laopo;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the rows with this name, parsed by fastjson from the table reply, which arrives
     * during idle().
     */
    private List<Laopo> rows(String name) {
        final List<?>[] found = {null};
        BmobQuery<Laopo> query = new BmobQuery<>("Laopo");
        query.addWhereEqualTo("name", name);
        query.findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray ary, BmobException e) {
                found[0] = JSON.parseArray(ary.toString(), Laopo.class);
            }
        });
        idle();
        // found[0] stays null if the callback never ran.
        @SuppressWarnings("unchecked") List<Laopo> list = (List<Laopo>) found[0];
        return list;
    }

    @Test
    public void secondUploadOfANameOverwritesTheRowAfterConfirming() {
        CapabilityCalculator.upload(activity, laopo("雷伊", 80, false));
        idle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        CapabilityCalculator.upload(activity, laopo("雷伊", 95, false));
        idle();
        // A repeated name opens a dialog rather than saving at once.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the positive button leads to the update.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());

        List<Laopo> rows = rows("雷伊");
        // One row with strength 95 shows the second upload replaced the first rather than adding a
        // row.
        assertEquals(1, rows.size());
        assertEquals(95, rows.get(0).getStrength());
    }

    @Test
    public void aLockedRowIsKeptForNonAdmins() {
        CapabilityCalculator.upload(activity, laopo("盖亚", 100, true));
        idle();
        CapabilityCalculator.upload(activity, laopo("盖亚", 60, false));
        idle();
        assertEquals("这是锁定种族值，数据库已经有了正确的种族值，如有误请反馈", ShadowToast.getTextOfLatestToast());
        // No dialog appears: the refusal comes before any confirmation step.
        assertNull(ShadowDialog.getLatestDialog());
        // The stored strength is still the locked 100.
        assertEquals(100, rows("盖亚").get(0).getStrength());
    }
}
