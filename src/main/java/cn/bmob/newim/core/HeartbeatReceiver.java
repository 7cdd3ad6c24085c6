/*
 * Turns each received broadcast into a reconnect request. It schedules an explicit
 * cn.bmob.action.RECONNECT broadcast to ConnectChangeReceiver one second ahead, on the
 * elapsed-realtime clock with device wakeup.
 */
package cn.bmob.newim.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class HeartbeatReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        sendReconnect(context);
    }

    /**一秒后向ConnectChangeReceiver发送重连广播*/
    private void sendReconnect(Context context) {
        Intent it = new Intent(context, ConnectChangeReceiver.class);
        it.setAction("cn.bmob.action.RECONNECT");
        it.setPackage(context.getPackageName());
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, it, 0);
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        long triggerAtTime = SystemClock.elapsedRealtime() + 1000;// 延时一秒
        // Cancelling the matching pending alarm first means rapid heartbeats keep only the latest
        // one-second alarm instead of stacking several.
        am.cancel(pIntent);
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pIntent);
    }
}
