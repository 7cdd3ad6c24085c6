/*
 * Reacts to system and app broadcasts to restore the messaging connection. Connectivity changes,
 * the app's own reconnect action and screen unlock each start ReConnectService through the wakeful
 * helper, but only when an active network is available. Boot completion or the wake action start
 * BmobIMService if it is not already running. Any other action is ignored.
 */
package cn.bmob.newim.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.bmob.newim.core.service.BmobIMService;
import cn.bmob.newim.core.service.ReConnectService;
import cn.bmob.newim.util.IMLogger;
import cn.bmob.newim.util.Utils;
import cn.bmob.newim.util.WakefulBroadcastReceiver;

public class ConnectChangeReceiver extends WakefulBroadcastReceiver {

    /* 处理网络变化、重连、解锁及开机/唤醒广播
     */
    @Override
    public void onReceive(Context context, Intent intent){
        if (intent != null) {
            final String action = intent.getAction();
            if (action == null)
                return;
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = null;
            // A failed network lookup leaves info null, and every network-dependent branch treats
            // that as no network.
            try {
                info = cm.getActiveNetworkInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                //网络状态改变
                if (info == null || !info.isAvailable()) {
                    IMLogger.i("receive connectivity change broadcast：no network");
                } else {
                    //发送重连服务
                    IMLogger.i("receive connectivity change broadcast: send reconnecting broadcast...");
                    Intent server = new Intent(context, ReConnectService.class);
                    startWakefulService(context, server);
                }
            } else if (action.equals("cn.bmob.action.RECONNECT")) {
                IMLogger.i("receive reconnect broadcast...");
                if (info == null || !info.isAvailable()) {
                    IMLogger.i("receive reconnect broadcast:no network");
                } else {
                    //发送重连服务
                    IMLogger.i("receive reconnect broadcast:start reconnect service...");
                    Intent server = new Intent(context, ReConnectService.class);
                    startWakefulService(context, server);
                }
            } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
                //用户解锁
                if (info == null || !info.isAvailable()) {
                    IMLogger.i("receive user present broadcast：no network");
                } else {
                    //发送重连服务
                    IMLogger.i("receive user present broadcast：send reconnecting broadcast...");
                    Intent server = new Intent(context, ReConnectService.class);
                    startWakefulService(context, server);
                }
            } else if (action.equals(Intent.ACTION_BOOT_COMPLETED) || action.equals("cn.bmob.action.WAKE")) {
                //IMService服务未运行时启动它
                if (!Utils.isServiceRunning(context)) {
                    IMLogger.i("receive ( boot completed | wake action ) broadcast:service has be killed，start BmobIMService....");
                    Intent server = new Intent(context, BmobIMService.class);
                    // Started with plain startService, not through the wakeful helper used for
                    // ReConnectService.
                    context.startService(server);
                } else {
                    IMLogger.i("receive ( boot completed | wake action ) broadcast:service is running...");
                }
            }
        }
    }
}
