/*
 * Base for message handlers with two event kinds: internalPost1 routes its event to post1 and
 * internalPost2 to post2, both on the Android main thread. From another thread each posts through
 * a new main-looper Handler; on the main thread each calls directly.
 */
package cn.bmob.newim.listener;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.newim.util.Utils;

public abstract class BmobListener2<T1, T2> {


    //用于根据事件类型发送事件
    public void internalPost1(final T1 mMessageEvent) {
        if (!Utils.isMainThread()){
            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(() -> post1(mMessageEvent));
        }else{
            post1(mMessageEvent);
        }
    }

    //用于根据事件类型发送事件
    public void internalPost2(final T2 mOfflineMessageEvent) {
        if (!Utils.isMainThread()){
            Handler mainThread = new Handler(Looper.getMainLooper());
            mainThread.post(() -> post2(mOfflineMessageEvent));
        }else{
            post2(mOfflineMessageEvent);
        }
    }


    abstract protected void post1(T1 event);

    abstract protected  void post2(T2 offlineMessageEvent);
}
