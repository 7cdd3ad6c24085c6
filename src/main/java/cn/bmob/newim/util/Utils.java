/*
 * Static helpers for the IM client: reading the app key from the manifest, process and service
 * checks, network state, repeating alarms for heartbeat and wake, local broadcasts of command
 * results, and grouping message events by conversation. The heartbeat methods build equal
 * PendingIntents, so cancelHeartbeatTask can undo startHeartbeatTask without keeping a reference
 * to the scheduled intent.
 */
package cn.bmob.newim.util;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;

import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.ConnectChangeReceiver;
import cn.bmob.newim.core.config.IMConfig;
import cn.bmob.newim.core.service.BmobIMService;
import cn.bmob.newim.core.service.HeartBeatService;
import cn.bmob.newim.event.MessageEvent;
import cn.bmob.v3.BmobInstallationManager;

import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * IM库的工具方法
 */
public class Utils {

    /**服务器未给出心跳间隔（handshakeTime，秒）时使用*/
    private static final long DEFAULT_HEARTBEAT_SECONDS = 60;

    /**AndroidManifest.xml中meta-data Bmob_APP_KEY的值，没有时为null
     */
    public static String getAppkey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all; that case returns
            // null, just like a missing key.
            return info.metaData == null ? null : info.metaData.getString(BmobIMClient.BMOB_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getMyProcessName() {
        // From Android P the framework reports the process name directly; older versions read it
        // from /proc/self/cmdline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        // cmdline holds NUL-separated arguments, so the bytes before the first NUL are the process
        // name, and a name longer than 256 bytes is cut off. An empty read gives n = -1, the loop
        // never runs, and the result is an empty string.
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            int n = in.read(buf);
            int end = 0;
            while (end < n && buf[end] != 0) end++;
            return new String(buf, 0, end, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isAppProcessesRunning(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null list is treated as not running. A process counts only when its name matches
        // exactly.
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.processName.equals(processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as
        // offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**BmobIMService是否在运行
     */
    public static boolean isServiceRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Each running service the system reports is compared by its fully qualified class name
        // against BmobIMService.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (BmobIMService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**按服务器给出的间隔定时启动HeartBeatService发送心跳
     */
    public static void startHeartbeatTask(Context context) {
        long seconds = PreferenceHelper.getInstance(BmobIMClient.PREF_NAME).getLongValue(BmobIMClient.SP_HANDSHAKE);
        // The stored handshake interval is in seconds; a missing, zero or negative value falls
        // back to 60. For example, a stored 30 gives 30000 ms between alarms.
        long interval = (seconds > 0 ? seconds : DEFAULT_HEARTBEAT_SECONDS) * 1000;
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP counts time spent asleep and wakes the device. The first run
        // comes one interval from now, and calling this again with an equal PendingIntent replaces
        // the earlier schedule.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval, interval, heartbeatIntent(context));
    }

    public static void cancelHeartbeatTask(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm is found because heartbeatIntent rebuilds an intent equal to the scheduled
        // one: same service component and request code 0.
        am.cancel(heartbeatIntent(context));
    }

    private static PendingIntent heartbeatIntent(Context context) {
        Intent intent = new Intent(context, HeartBeatService.class);
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent rather than creating a
        // second one, and FLAG_IMMUTABLE stops the receiver from altering the intent.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**每隔IMConfig.WAKE_INTERVAL向ConnectChangeReceiver发送唤醒广播，服务被杀死时重新启动
     */
    public static void sendWakeBroadcast(Context context) {
        Intent intent = new Intent(context, ConnectChangeReceiver.class);
        intent.setAction(IMConfig.WAKE_ACTION);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Fires every IMConfig.WAKE_INTERVAL milliseconds of elapsed time, starting one interval
        // from now, even while the device sleeps.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + IMConfig.WAKE_INTERVAL, IMConfig.WAKE_INTERVAL, pi);
    }

    /**以指令id为action发送本地广播，出错时附带"object"
     */
    public static void sendLocalBroadcast(int commandId, Serializable error) {
        // The command id as text becomes the action, so only receivers whose filter lists that
        // number get the broadcast. A null error sends the intent without the extra.
        Intent intent = new Intent(String.valueOf(commandId));
        if (error != null) {
            intent.putExtra("object", error);
        }
        LocalBroadcastManager.getInstance(BmobIMClient.getContext()).sendBroadcast(intent);
    }

    public static String getInstallationId(Context context) {
        return BmobInstallationManager.getInstallationId();
    }

    /**按会话id分组，保持原有顺序
     */
    public static Map<String, List<MessageEvent>> list2Map(List<MessageEvent> list) {
        // LinkedHashMap keeps conversations in the order of their first event. For example, events
        // for A, B, A give {A: [1st, 3rd], B: [2nd]}.
        Map<String, List<MessageEvent>> map = new LinkedHashMap<>();
        for (MessageEvent event : list) {
            String id = event.getConversation().getConversationId();
            List<MessageEvent> events = map.get(id);
            if (events == null) {
                events = new ArrayList<>();
                map.put(id, events);
            }
            events.add(event);
        }
        return map;
    }

    public static List<MessageEvent> map2List(Map<String, List<MessageEvent>> map) {
        List<MessageEvent> list = new ArrayList<>();
        // Concatenates each conversation's events in the map's order. After list2Map, order is
        // kept within a conversation, but all of a conversation's events end up together.
        for (List<MessageEvent> events : map.values()) {
            list.addAll(events);
        }
        return list;
    }
}
