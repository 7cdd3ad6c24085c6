/*
 * Shows a short toast from any thread by making sure the call runs on the main looper.
 */
package bravetra.zeaze.com.bravetra.db;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shared by the data facades: a toast that may be asked for from any thread.
 */
public class BaseDb {
    public static void toast(final String msg, final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            // Toast needs a Looper thread, so a caller on a worker thread posts the toast to the
            // main looper.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
