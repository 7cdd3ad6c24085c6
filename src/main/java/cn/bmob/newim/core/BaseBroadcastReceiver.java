/*
 * Base for one-shot broadcast receivers. Subclasses handle the intent in execute, after which the
 * receiver unregisters itself from the local broadcast manager. If execute throws, the receiver
 * stays registered and the listener, if present, gets the exception wrapped in a BmobException.
 */
package cn.bmob.newim.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.bmob.newim.listener.BmobListener1;
import cn.bmob.newim.util.LocalBroadcastManager;
import cn.bmob.v3.exception.BmobException;

abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    BmobListener1 listener;

    public BaseBroadcastReceiver(BmobListener1 listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            execute(intent);
            LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(this);
        } catch (Exception e) {
            if (listener != null) {
                listener.internalDone(null, new BmobException(e));
            }
        }
    }

    public abstract void execute(Intent callback);
}
