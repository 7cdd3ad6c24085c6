/*
 * Runs as a sticky foreground service that keeps the IM client alive. onCreate registers a
 * per-minute time-tick receiver and installs a process-wide exception handler. Each tick
 * re-initialises BmobIMClient when Utils reports the service is not running. Each bind returns a
 * fresh ConnectStub.
 */
package cn.bmob.newim.core.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.handle.BmobIMExceptionHandler;
import cn.bmob.newim.util.IMLogger;
import cn.bmob.newim.util.Utils;
import cn.bmob.newim.util.WakefulBroadcastReceiver;

public class BmobIMService extends Service{

    /**
     * Kept in a field so the same instance registered in onCreate can be unregistered in
     * onDestroy, which would throw for a receiver that was never registered.
     */
    private MyBroadcastReceiver receiver = new MyBroadcastReceiver();

    private class MyBroadcastReceiver extends WakefulBroadcastReceiver{
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                boolean isRunning = Utils.isServiceRunning(context);//判断服务是否运行，每分钟检测一次
                IMLogger.d("receive ACTION_TIME_TICK broadcast :" + isRunning);
                if(!isRunning){
                    BmobIMClient.init(getApplicationContext());
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IMLogger.d("onCreate");
        registerBroadcast();
        // Replaces the default handler for every thread in the process, not only this service's
        // threads.
        Thread.setDefaultUncaughtExceptionHandler(new BmobIMExceptionHandler(this));
    }

    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        // Registered at runtime because ACTION_TIME_TICK is delivered only to receivers registered
        // in code, never to manifest receivers.
        registerReceiver(receiver, filter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        IMLogger.d("onBind:" + (intent != null ? intent.toString() : ""));
        ConnectStub stub = new ConnectStub(this);
        return stub;
    }

    private static final int IM_SERVICE_ID = 10000;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        IMLogger.d("onStartCommand:" + (intent != null ? intent.toString() : "," + flags + "," + startId));
        // Below API 18 the service goes foreground directly with an empty Notification. From API
        // 18 on, NotifyService is started first, then the same call is made with the same id.
        if(Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2){
            startForeground(IM_SERVICE_ID, new Notification());
        }else{
            //start notifyService
            Intent innerIntent = new Intent(this, NotifyService.class);
            startService(innerIntent);
            startForeground(IM_SERVICE_ID, new Notification());
        }
        Utils.sendWakeBroadcast(this);
        //设置为START_STICKY，服务被系统回收后会被重新创建
        return Service.START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        IMLogger.d("onUnbind");
        // Returning false means onRebind is not called for later binds.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IMLogger.d("onDestroy, pid=" + android.os.Process.myPid());
        unregisterReceiver(receiver);
    }
}
