/*
 * Uncaught-exception handler that logs the thread name and the throwable, then hands both to
 * whichever default handler existed when it was constructed.
 */
package cn.bmob.newim.core.handle;

import android.content.Context;

import cn.bmob.newim.util.IMLogger;

/**
 * 记录未捕获的异常，再交给原来的默认处理器
 */
public class BmobIMExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previous;

    public BmobIMExceptionHandler(Context context) {
        // Captured at construction, so the instance must be built before it is installed as the
        // default handler, or it would hand exceptions to itself.
        previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        IMLogger.e("uncaught exception in " + t.getName());
        IMLogger.e(e);
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }
}
