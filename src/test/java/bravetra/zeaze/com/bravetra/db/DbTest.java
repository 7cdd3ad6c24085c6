/*
 * Calls the db facade and listens on RxBus for what it posts: ups on code 40, a shared rank table
 * on 34 and a training page on 44. Each test subscribes before calling, polls with waitFor until
 * the post arrives, and clears its subscriptions at the end. The last test covers the synchronous
 * path, in which a saved pet manual is used because its address has not changed.
 */
package bravetra.zeaze.com.bravetra.db;

import android.content.Context;
import android.os.Looper;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.data.Up;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceCultivateOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceVersionOutVo;
import bravetra.zeaze.com.bravetra.utils.FileUtil;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import io.reactivex.disposables.CompositeDisposable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The data facade answers on the RxBus codes its screens wait for. */
@RunWith(RobolectricTestRunner.class)
public class DbTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds each test's RxBus subscriptions so clear() can drop them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @BeforeClass
    public static void startStandIns() throws Exception {
        standin.StandIn.start();
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, idling the main looper on each pass so
     * callbacks posted there can run. It fails the test if the condition never holds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void upsAddedAndDeletedAreListedOnCode40() throws Exception {
        List<List> posts = new ArrayList<>();
        disposables.add(RxBus.getDefault().toObservableWithCode(40, List.class).subscribe(posts::add));
        Up up = new Up();
        up.setUid(123);
        up.setMsg("每日直播");
        db.upUpload(up, context);
        // upUpload posts the current list of ups; the first post must hold the new entry.
        waitFor(() -> posts.size() == 1);
        assertEquals(Integer.valueOf(123), ((Up) posts.get(0).get(0)).getUid());

        db.deleteUp(123, context);
        waitFor(() -> posts.size() == 2);
        // After deleteUp the next post is the list without uid 123, which here leaves it empty.
        assertTrue(posts.get(1).isEmpty());
        disposables.clear();
    }

    @Test
    public void sharedRankTableComesBackByIdOnCode34() throws Exception {
        List<String> tables = new ArrayList<>();
        disposables.add(RxBus.getDefault().toObservableWithCode(34, String.class).subscribe(tables::add));
        db.shareRank("[{\"tv\":\"星芽\"}]", "速度表", context);
        String[] id = {null};
        // shareRank gives back no id, so the new Chart row is found by querying until a first row
        // appears. Each pass issues a fresh query whose reply lands on a later idle.
        waitFor(() -> {
            new BmobQuery<>("Chart").findObjectsByTable(new QueryListener<JSONArray>() {
                @Override
                public void done(JSONArray ary, BmobException e) {
                    if (ary != null && ary.length() > 0) id[0] = ary.optJSONObject(0).optString("objectId");
                }
            });
            return id[0] != null;
        });
        // Reading the table back by that id posts the stored string unchanged on code 34.
        db.getChartDataRank(id[0], context);
        waitFor(() -> !tables.isEmpty());
        assertEquals("[{\"tv\":\"星芽\"}]", tables.get(0));
        disposables.clear();
    }

    @Test
    public void sharedTrainingsPageArrivesOnCode44() throws Exception {
        List<SplanResourceCultivateOutVo> pages = new ArrayList<>();
        disposables.add(RxBus.getDefault().toObservableWithCode(44, SplanResourceCultivateOutVo.class).subscribe(pages::add));
        db.getCultivate(1, "", context, 0);
        waitFor(() -> !pages.isEmpty());
        assertTrue(pages.get(0).getTotal() > 0);
        // A page counts only if its total is positive and its first record carries json.
        assertFalse(pages.get(0).getRecords().get(0).getJson().isEmpty());
        disposables.clear();
    }

    @Test
    public void unchangedManualUrlLoadsTheSavedCopy() {
        SplanResourceVersionOutVo resource = new SplanResourceVersionOutVo();
        resource.setPetManual("https://s.61.com/resource/json/special/pet.1.json");
        MyApplication.setResource(resource);
        // The saved file is tagged under petManualUrl with the current address.
        FileUtil.save(context, "{\"root\":{\"pet\":[{\"id\":\"1\",\"name\":\"星芽\"}]}}", "pet.json",
                "petManualUrl", resource.getPetManual());
        // getPetManual fills PetUtil before returning, so the check needs no waiting.
        db.getPetManual(resource.getPetManual());
        assertEquals("星芽", PetUtil.getPets().get(0).getName());
    }
}
