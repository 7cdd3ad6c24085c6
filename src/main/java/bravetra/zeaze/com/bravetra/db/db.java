/*
 * Static calls that screens use to load and store data. Each call starts asynchronous work and
 * returns at once, so results reach screens only as RxBus posts or toasts. The resource loaders
 * compare the URL the server's start-up reply now names with the URL the caller stored from its
 * last download. They then either download again through PetUtil or feed the saved JSON to
 * PetUtil. Bmob tables are read and written through the Bmob SDK's listeners, while the
 * shared-training list goes through HttpManager.handle.
 */
package bravetra.zeaze.com.bravetra.db;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;

import java.util.List;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.data.Chart;
import bravetra.zeaze.com.bravetra.data.Statistics;
import bravetra.zeaze.com.bravetra.data.Up;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceCultivateInVo;
import bravetra.zeaze.com.bravetra.utils.FileUtil;
import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

/**
 * The app's data: Bmob tables, the app's own server and the game's resource files. Results that
 * screens wait for are posted on the RxBus: 40 the ups, 44 a page of shared trainings, 25 the
 * strategy page, 34 a shared rank table.
 */
public class db extends BaseDb {
    /** Page size of the shared-training list. */
    static final int PAGE_SIZE = 10;
    /** The game's strategy pages, shown by the strategy tab. */
    static final String STRATEGY_URL = "https://s.61.com/";

    // Game resources: a file is downloaded when the server names a new URL for it, otherwise the
    // copy saved with the URL given (the one it came from) is loaded.

    private static boolean isNew(String url, String storedUrl) {
        // Downloads only when the server names a URL that differs from the stored one. With url a
        // and stored a, the local copy is loaded; with url b and stored a, the file is downloaded.
        // An empty or null url always loads the local copy.
        return !TextUtils.isEmpty(url) && !url.equals(storedUrl);
    }

    /**
     * A null storedUrl counts as different, so any URL the server names is downloaded.
     */
    public static void getPetManual(String storedUrl) {
        Context context = MyApplication.getContext();
        String url = MyApplication.getResource().getPetManual();
        if (isNew(url, storedUrl)) {
            PetUtil.downloadPet(url, context);
        } else {
            // Both saved pet files are read on every local load, and nothing here checks that they
            // exist.
            PetUtil.setOldPets(FileUtil.load(context, "oldPet.json"));
            PetUtil.setPet(FileUtil.load(context, "pet.json"));
        }
    }

    public static void getPetEvoItem(String storedUrl) {
        Context context = MyApplication.getContext();
        String url = MyApplication.getResource().getPetEvoItem();
        if (isNew(url, storedUrl)) {
            PetUtil.downloadEvo(url, context);
        } else {
            PetUtil.setEvoInfo(FileUtil.load(context, "petEvoItem.json"));
        }
    }

    public static void getPetToBig(String storedUrl) {
        Context context = MyApplication.getContext();
        String url = MyApplication.getResource().getPetToBig();
        if (isNew(url, storedUrl)) {
            PetUtil.downloadBig(url, context);
        } else {
            PetUtil.setBigInfo(FileUtil.load(context, "petToBig.json"));
        }
    }

    public static void getSkill(String storedUrl) {
        Context context = MyApplication.getContext();
        String url = MyApplication.getResource().getSkillInfo();
        if (isNew(url, storedUrl)) {
            PetUtil.downloadSkill(url, context);
        } else {
            // PetUtil reads the local skills itself from the context, unlike the other loaders,
            // which pass it an already loaded file.
            PetUtil.localSkill(context);
        }
    }

    /** The query screen's skill list reads skill.json, which the skill loader keeps current. */
    public static void getSkill(int verb, Context context) {
        // The stored URL comes from the skillInfoUrl preference, which is empty by default. On a
        // fresh install any skill URL the server names differs from it and is downloaded.
        getSkill(context.getSharedPreferences("bravetra", Context.MODE_PRIVATE).getString("skillInfoUrl", ""));
    }

    public static void getSeerUrlPetToSkill(String storedUrl) {
        Context context = MyApplication.getContext();
        String url = MyApplication.getResource().getPetToSkill();
        if (isNew(url, storedUrl)) {
            PetUtil.downloadTransformInfo(url, context);
        } else {
            PetUtil.setTransformInfo(FileUtil.load(context, "petToSkill.json"));
        }
    }

    public static void getSeerUrlStrategy() {
        // No request is made; the fixed strategy address is posted on code 25 straight away.
        RxBus.getDefault().postWithCode(25, STRATEGY_URL);
    }

    // Usage statistics: one row per looked-up name, nothing is shown.

    public static void Statistics(String name) {
        Statistics(name, null);
    }

    public static void Statistics(String keyword, String type) {
        // Each call saves a new row, so looking up the same name twice gives two rows. The
        // one-argument form leaves type null.
        Statistics statistics = new Statistics();
        statistics.setName(keyword);
        statistics.setType(type);
        // The installation id ties each row to this app installation.
        statistics.setInstallationId(BmobInstallationManager.getInstallationId());
        statistics.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
            }
        });
    }

    // Followed ups (Bmob table Up).

    public static void getUp(final Context context) {
        BmobQuery<Up> query = new BmobQuery<>("Up");
        // The minus sign sorts by createdAt in descending order, so the newest up comes first.
        query.order("-createdAt");
        query.findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray ary, BmobException e) {
                if (e == null) {
                    // The raw JSON array is parsed again with fastjson into Up objects, and the
                    // whole list is posted on code 40.
                    RxBus.getDefault().postWithCode(40, JSON.parseArray(ary.toString(), Up.class));
                } else {
                    toast("获取失败,原因：" + e.getMessage(), context);
                }
            }
        });
    }

    public static void upUpload(Up up, final Context context) {
        up.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    toast("上传成功", context);
                    // Reloading after a save makes subscribers on code 40 receive a list that
                    // includes the new row.
                    getUp(context);
                } else {
                    toast("上传失败,原因：" + e.getMessage(), context);
                }
            }
        });
    }

    /** Deletes every row of the up with this Bilibili mid. */
    public static void deleteUp(int mid, final Context context) {
        BmobQuery<Up> query = new BmobQuery<>("Up");
        // Every row whose uid equals mid matches, so duplicate rows of one up are removed
        // together.
        query.addWhereEqualTo("uid", mid);
        query.findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray ary, BmobException e) {
                if (e != null) {
                    toast("删除失败,原因：" + e.getMessage(), context);
                    return;
                }
                List<Up> ups = JSON.parseArray(ary.toString(), Up.class);
                // Finding no matching rows still counts as success, and the list is refreshed.
                if (ups.isEmpty()) {
                    toast("删除成功", context);
                    getUp(context);
                    return;
                }
                // The counter and the flag live in one-element arrays because the anonymous
                // listeners can only capture effectively final locals, yet they must change these
                // values.
                final int[] pending = {ups.size()};
                final boolean[] failed = {false};
                for (Up up : ups) {
                    up.delete(new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                            if (e != null) {
                                failed[0] = true;
                                toast("删除失败,原因：" + e.getMessage(), context);
                            }
                            // Only the last callback finishes the delete. With three rows where
                            // the second fails, pending goes 3, 2, 1, 0: one failure toast is
                            // shown, no success toast, and the list is reloaded once.
                            if (--pending[0] == 0) {
                                if (!failed[0]) {
                                    toast("删除成功", context);
                                }
                                getUp(context);
                            }
                        }
                    });
                }
            }
        });
    }

    // Shared trainings (加点), from the app's server.

    public static void getCultivate(Integer page, String name, final Context context, int isOnlyMine) {
        // setPageNo unboxes page, so a null page throws before any request is sent.
        SplanResourceCultivateInVo vo = new SplanResourceCultivateInVo();
        vo.setRepeaterCode(MyApplication.getRepeaterCode());
        vo.setIsOnlyMine(isOnlyMine);
        vo.setPageNo(page);
        vo.setPageSize(PAGE_SIZE);
        vo.setName(name);
        // The three-argument handle routes failures to a toast on the caller's context. On success
        // the whole reply, records and total, is posted on code 44.
        HttpManager.handle(HttpManager.getApi().splanResourceCultivate(vo),
                outVo -> RxBus.getDefault().postWithCode(44, outVo),
                msg -> toast(msg, context));
    }

    // Shared rank tables (Bmob table Chart); a table is found by its objectId.

    public static void shareRank(String json, String title, final Context context) {
        Chart chart = new Chart();
        chart.setS(json);
        chart.setTitle(title);
        // The sharer name comes from the bravetra preferences, with a fixed anonymous name when
        // none was saved.
        chart.setUserName(context.getSharedPreferences("bravetra", Context.MODE_PRIVATE).getString("sharer", "一个不留名的小赛尔"));
        chart.setInstallationId(BmobInstallationManager.getInstallationId());
        chart.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                toast(e == null ? "分享成功" : "分享失败,原因：" + e.getMessage(), context);
            }
        });
    }

    public static void getChartDataRank(String id, final Context context) {
        BmobQuery<Chart> query = new BmobQuery<>("Chart");
        query.addWhereEqualTo("objectId", id);
        // objectId is unique in a Bmob table, so at most one row can match.
        query.setLimit(1);
        query.findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray ary, BmobException e) {
                // An empty result without an error also lands in the failure branch, which then
                // shows the message with no reason.
                if (e == null && ary.length() > 0) {
                    // optString returns the s column, holding the JSON that shareRank stored with
                    // setS, or an empty string if the row lacks it.
                    RxBus.getDefault().postWithCode(34, ary.optJSONObject(0).optString("s"));
                } else {
                    toast("获取失败" + (e == null ? "" : ",原因：" + e.getMessage()), context);
                }
            }
        });
    }
}
