/*
 * An in-process broadcast registry shared through one lazily created instance. registerReceiver
 * appends a receiver and its filter to two parallel lists under the receivers lock. sendBroadcast
 * matches the intent against every filter, then posts one main-thread task that calls the matches
 * in registration order. Matching happens at send time, so a receiver unregistered after the send
 * still gets that intent.
 */
package cn.bmob.newim.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 进程内广播：只发给在此注册的接收器，在主线程回调
 */
public class LocalBroadcastManager {

    private static LocalBroadcastManager instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private final List<IntentFilter> filters = new ArrayList<>();

    private LocalBroadcastManager(Context context) {
        // Only the application context is kept, never the passed-in one. It supplies the
        // ContentResolver used for filter matching and the context handed to onReceive.
        appContext = context.getApplicationContext();
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager(context);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            receivers.add(receiver);
            filters.add(filter);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            // The loop walks backwards so that removing index i doesn't shift entries still to be
            // checked. Every registration of the same receiver is removed, and both lists lose the
            // same index so they stay aligned.
            for (int i = receivers.size() - 1; i >= 0; i--) {
                if (receivers.get(i) == receiver) {
                    receivers.remove(i);
                    filters.remove(i);
                }
            }
        }
    }

    /**
     * 匹配的接收器在主线程依次执行；接收器可以在onReceive中注销自己
     */
    public boolean sendBroadcast(final Intent intent) {
        // Matches are copied out under the lock and delivered after it is released. A receiver can
        // therefore register or unregister inside onReceive without changing the list being
        // iterated.
        final List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (receivers) {
            for (int i = 0; i < receivers.size(); i++) {
                // A negative result from IntentFilter.match means no match; passing false matches
                // the intent's type as given, without resolving it.
                if (filters.get(i).match(appContext.getContentResolver(), intent, false, "LocalBroadcastManager") >= 0) {
                    targets.add(receivers.get(i));
                }
            }
        }
        if (targets.isEmpty()) {
            // false means nothing matched; true only means delivery was queued on the main thread.
            return false;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver r : targets) {
                    r.onReceive(appContext, intent);
                }
            }
        });
        return true;
    }
}
