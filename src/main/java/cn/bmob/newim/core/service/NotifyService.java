/*
 * Runs once per start: it takes over the foreground id, gives it up together with its
 * notification, and ends; it offers no binding.
 */
package cn.bmob.newim.core.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 与BmobIMService使用同一个前台通知id，取消前台时一并移除该通知，然后停止自身
 */
public class NotifyService extends Service {

    private static final int IM_SERVICE_ID = 10000;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Going foreground with an empty notification and then calling stopForeground(true)
        // removes whatever notification is posted under this id.
        startForeground(IM_SERVICE_ID, new Notification());
        stopForeground(true);
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
