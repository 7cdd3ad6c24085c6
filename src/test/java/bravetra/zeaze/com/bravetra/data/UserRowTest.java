package bravetra.zeaze.com.bravetra.data;

import android.app.Application;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserRowTest {
    private List<User> found;

    private void findMine() {
        found = null;
        BmobQuery<User> query = new BmobQuery<>("User");
        query.addWhereEqualTo("installationId", BmobInstallationManager.getInstallationId());
        query.setLimit(1);
        query.order("createdAt");
        query.findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray ary, BmobException e) {
                assertNull(e);
                found = JSON.parseArray(ary.toString(), User.class);
            }
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void savedUserIsFoundByInstallationIdAndUpdated() {
        Application app = RuntimeEnvironment.getApplication();
        Bmob.initialize(app, "test");
        findMine();
        assertEquals(0, found.size());

        User user = new User();
        user.setOpenTimes(1);
        user.setInstallationId(BmobInstallationManager.getInstallationId());
        user.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                assertNull(e);
            }
        });
        findMine();
        User row = found.get(0);
        assertEquals(1, row.getOpenTimes());
        assertNotNull(row.getObjectId());

        row.setOpenTimes(row.getOpenTimes() + 1);
        row.update(new cn.bmob.v3.listener.UpdateListener() {
            @Override
            public void done(BmobException e) {
                assertNull(e);
            }
        });
        findMine();
        assertEquals(1, found.size());
        assertEquals(2, found.get(0).getOpenTimes());
        assertEquals(row.getObjectId(), found.get(0).getObjectId());
    }
}
