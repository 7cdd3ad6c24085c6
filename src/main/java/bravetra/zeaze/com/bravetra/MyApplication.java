/*
 * Sets up app-wide state when the process starts and keeps it in static fields that the rest of
 * the app reads through static getters. onCreate stores the context and preferences, initialises
 * Bmob, then starts three asynchronous Bmob queries. One decides admin status for this
 * installation, one counts app openings on the User record, and one loads the special training
 * list, falling back to a copy cached in preferences. Each query answers later on a callback, so
 * the admin flag and the training list keep their defaults until those callbacks run.
 */
package bravetra.zeaze.com.bravetra;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.pm.PackageInfoCompat;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;

import bravetra.zeaze.com.bravetra.base.StateData;
import bravetra.zeaze.com.bravetra.data.Admin;
import bravetra.zeaze.com.bravetra.data.SpecialTrain;
import bravetra.zeaze.com.bravetra.data.User;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceVersionOutVo;
import bravetra.zeaze.com.bravetra.utils.DateTimeUtil;
import bravetra.zeaze.com.bravetra.utils.FileUtil;

public class MyApplication extends Application {
    /**
     * Set in onCreate; every static helper that reads package info or shows a toast uses it, so
     * none of them may run before the application is created.
     */
    static Context context;
    /**
     * Both are opened on the "bravetra" file in onCreate; the Bmob callbacks below read the sharer
     * and isPush keys through pref.
     */
    public static SharedPreferences pref;
    public static SharedPreferences.Editor editor;
    String TAG = "zeaze2";
    /**
     * Cache for getSpecialTrainList; it stays null until a query callback or the local fallback
     * fills it.
     */
    static List<SpecialTrain> specialTrainList = null;
    /**
     * Written only by the queryAdmin callback; isAdmin() also consults resource, so callers should
     * read that method rather than this field.
     */
    public static boolean isAdmin = false;
    private static SplanResourceVersionOutVo resource;
    /**
     * Read through getStateData; in this class only setStateData assigns it.
     */
    private static StateData stateData;
    private static int color = 0x99000000;
    private static String hotPet;
    private static String collectionPetIds = ",";
    @Override
    public void onCreate() {
        super.onCreate();
        // The context and prefs must be in place before the queries below, because their callbacks
        // use both.
        context = this;
        pref = getSharedPreferences("bravetra", MODE_PRIVATE);
        editor = pref.edit();
        // 第一：默认初始化 Bmob 之后才可以使用Bmob各种接口
        Bmob.initialize(MyApplication.this, "YOUR_BMOB_APP_ID");
        // Bmob has just been initialised, so the three queries can start; their callbacks may
        // arrive in any order.
        queryAdmin();
        addOpenTime();
        // Called only to start the load; the returned list is ignored and is normally still null
        // at this point.
        getSpecialTrainList();
    }

    /**
     * Counts app openings per installation on the User table, and creates the record on the first
     * launch.
     */
    private void addOpenTime() {
        // Stays empty if the package lookup fails, and that empty name is then written to the
        // record.
        String verName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            verName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        BmobQuery bmobQuery = new BmobQuery("User");
        bmobQuery.addWhereEqualTo("installationId", BmobInstallationManager.getInstallationId());
        // If several rows share this installation id, only the oldest by createdAt is updated.
        bmobQuery.setLimit(1);
        bmobQuery.order("createdAt");
        String finalVerName = verName;
        bmobQuery.findObjectsByTable(new QueryListener<JSONArray>() {

            @Override
            public void done(JSONArray ary, BmobException e) {
                if (e == null) {
                    List<User> UserList = JSON.parseArray(ary.toString(), User.class);
                    if (UserList.size() > 0) {
                        //更新
                        User user = UserList.get(0);
                        // Example: a fetched record with openTimes 4 is written back with 5,
                        // together with the current version name and sharer.
                        user.setOpenTimes(user.getOpenTimes() + 1);
                        user.setVerName(finalVerName);
                        user.setSharer(pref.getString("sharer", "一个不留名的小赛尔"));
                        // isPush defaults to 1, so the flag is true unless a different value was
                        // stored.
                        user.setIspush(pref.getInt("isPush",1)==1);
                        user.update(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {

                            }
                        });
                    } else {
                        //新增
                        User user = new User();
                        // A new record starts at one opening; ispush is left unset on this path.
                        user.setOpenTimes(1);
                        user.setVerName(finalVerName);
                        user.setInstallationId(BmobInstallationManager.getInstallationId());
                        user.setSharer(pref.getString("sharer", "一个不留名的小赛尔"));
                        user.save(new SaveListener<String>() {
                            @Override
                            public void done(String s, BmobException e) {
                            }
                        });
                    }
                } else {
                    // Failures are only logged; the opening is not counted and nothing retries.
                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                }
            }
        });
    }


    /**
     * Grants admin rights when any Admin row carries this installation's id; the answer arrives on
     * the callback, so isAdmin stays false until then.
     */
    public void queryAdmin() {
        //查询
        BmobQuery bmobQuery = new BmobQuery("Admin");
        bmobQuery.addWhereEqualTo("installationId", BmobInstallationManager.getInstallationId());
        bmobQuery.setLimit(1);
        bmobQuery.order("createdAt");
        bmobQuery.findObjectsByTable(new QueryListener<JSONArray>() {

            @Override
            public void done(JSONArray ary, BmobException e) {
                if (e == null) {
                    Log.i("bmob", "查询成功：" + ary.toString());
                    List<Admin> admins = JSON.parseArray(ary.toString(), Admin.class);
                    if (admins.size() > 0) {
                        //是管理员
                        isAdmin = true;
                        Toast.makeText(MyApplication.this.getApplicationContext(), "已获得管理员权限", Toast.LENGTH_SHORT).show();
                        Admin admin = admins.get(0);
                        // Refreshes the sharer name on the admin row; the result of the update is
                        // ignored.
                        admin.setSharer(pref.getString("sharer", "一个不留名的小赛尔"));
                        admin.update(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {

                            }
                        });
                    } else {
                        isAdmin = false;
                    }
                } else {
                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                    // A failed query is treated the same as not being an admin.
                    isAdmin = false;
                }
            }

        });
    }

    /**
     * Returns the cache at once; when it is null this starts a query and still returns null, and
     * the callback fills the list later. The query fetches up to 100 rows, oldest first.
     */
    public static List<SpecialTrain> getSpecialTrainList() {
        if (specialTrainList == null) {
            //查询
            BmobQuery bmobQuery = new BmobQuery("SpecialTrain");
            bmobQuery.setLimit(100);
            bmobQuery.order("createdAt");
            bmobQuery.findObjectsByTable(new QueryListener<JSONArray>() {
                @Override
                public void done(JSONArray ary, BmobException e) {
                    if (e == null) {
                        Log.i("bmob", "查询成功：" + ary.toString());
                        specialTrainList =

                                JSON.parseArray(ary.toString(), SpecialTrain.class);

                        // A non-empty reply is also stored as raw JSON under "SpecialTrain", so a
                        // later empty or failed query can reuse it.
                        if (specialTrainList.size() > 0) {
                            Log.i("bmob", "获取特训数据成功");
                            SharedPreferences.Editor editor = context.getSharedPreferences("bravetra",
                                    MODE_PRIVATE).edit();
                            editor.putString("SpecialTrain", ary.toString());
                            editor.apply();
                        } else {
                            // An empty reply is handled like an error: the list is replaced by the
                            // cached copy.
                            Toast.makeText(context, "更新特训数据失败，已启动本地特训数据", Toast.LENGTH_SHORT).show();
                            getLocalSpecialTrainList();
                        }
                    } else {
                        Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                        Toast.makeText(context, "更新特训数据失败，已启动本地特训数据", Toast.LENGTH_SHORT).show();
                        getLocalSpecialTrainList();
                    }
                }
            });
        }
        return specialTrainList;
    }

    /**
     * Parses the copy saved by an earlier successful query; with nothing saved, the "[]" default
     * yields an empty list rather than null. It reads the static pref, so onCreate must have run.
     */
    private static List<SpecialTrain> getLocalSpecialTrainList() {
        specialTrainList =
                JSON.parseArray(pref.getString("SpecialTrain", "[]"), SpecialTrain.class);
        return specialTrainList;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isAdmin() {
        // True when either the Bmob Admin lookup succeeded or the stored resource reports
        // getIsAdmin() == 1; a null resource counts as no.
        return isAdmin || (resource != null && resource.getIsAdmin() == 1);
    }

    public static SplanResourceVersionOutVo getResource() {
        return resource;
    }

    public static void setResource(SplanResourceVersionOutVo resource) {
        MyApplication.resource = resource;
    }

    public static StateData getStateData() {
        if (stateData == null) {
            // Called only while the field is null; the method then returns the field as it stands
            // after this call.
            FileUtil.getCodeState();
        }
        return stateData;
    }

    public static void setStateData(StateData stateData) {
        MyApplication.stateData = stateData;
    }

    public static String getRepeaterCode() {
        return getStateData().getRepeaterCode();
    }

    public static boolean canUseAll() {
        // The end time is compared with System.currentTimeMillis, so it is in epoch milliseconds,
        // and a null end means never activated. Example: an end one hour ahead gives true, and an
        // end one second in the past gives false.
        Long end = getStateData().getEndLevelTime();
        return end != null && end > System.currentTimeMillis();
    }

    public static String getVipString() {
        if (canUseAll()) {
            // canUseAll has just confirmed that the end time is set and still in the future.
            return "已激活，有效期至" + DateTimeUtil.convertToString(new Date(getStateData().getEndLevelTime()));
        }
        return "未激活";
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    public static String getVerName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * PackageInfoCompat gives the long version code on every API level; the method returns 0 when
     * the lookup fails.
     */
    public static long getVersionCode() {
        try {
            return PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int getColor() {
        return color;
    }

    public static void setColor(int color) {
        MyApplication.color = color;
    }

    public static void setHotPet(String hotPet) {
        MyApplication.hotPet = hotPet;
    }

    public static String getCollectionPetIds() {
        return collectionPetIds;
    }

    public static void setCollectionPetIds(String collectionPetIds) {
        MyApplication.collectionPetIds = collectionPetIds;
    }
}
