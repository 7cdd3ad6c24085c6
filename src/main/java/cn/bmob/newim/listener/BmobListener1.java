/*
 * Base for single-result callbacks: internalDone hands a result and error to the subclass's
 * postDone on the Android main thread. From another thread it posts through a main-looper Handler;
 * on the main thread it calls postDone directly.
 */
package cn.bmob.newim.listener;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.newim.util.Utils;
import cn.bmob.v3.exception.BmobException;

public abstract class BmobListener1<T> {


    public BmobListener1() {
    }

    public void internalDone(BmobException e) {
        // Error-only form: the result passed on is null.
        internalDone((T) null, e);
    }

    public void internalDone(final T t, final BmobException e) {
        if (!Utils.isMainThread()){
            Handler mainThread = new Handler(Looper.getMainLooper());
            // When posted, postDone runs later, after internalDone has already returned.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    postDone(t,e);
                }
            });
        }else{
            postDone(t,e);
        }
    }


    abstract protected void postDone(T t, BmobException e);
}
