/*
 * A listener for operations that report start, progress and finish, besides the final result
 * inherited from BmobListener1. Operation code calls the internal* methods. Each one routes the
 * matching post* hook through onMain, so the hook runs on the main thread whatever thread reported
 * it. The hooks do nothing until a subclass overrides them.
 */
package cn.bmob.newim.listener;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.newim.util.Utils;

/**
 * 带开始、进度和结束回调的操作监听器，回调都在主线程执行
 */
public abstract class OperationListener<T> extends BmobListener1<T> {

    public OperationListener() {
    }

    public void internalStart(final T t) {
        onMain(new Runnable() {
            @Override
            public void run() {
                postStart(t);
            }
        });
    }

    public void internalProgress(final int value) {
        onMain(new Runnable() {
            @Override
            public void run() {
                postProgress(value);
            }
        });
    }

    public void internalFinish() {
        onMain(new Runnable() {
            @Override
            public void run() {
                postFinish();
            }
        });
    }

    public void postStart(T t) {
    }

    public void postProgress(int value) {
    }

    public void postFinish() {
    }

    /**
     * On the main thread the hook runs before the internal* call returns. From any other thread it
     * is posted to the main looper and runs later.
     */
    private void onMain(Runnable r) {
        if (Utils.isMainThread()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /**同步调用时保存结果
     */
    public static class Result<T> {
        public T t;
    }
}
