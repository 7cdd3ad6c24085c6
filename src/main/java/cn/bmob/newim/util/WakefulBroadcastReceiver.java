/*
 * Keeps the device awake while a started service handles an intent. startWakefulService tags the
 * intent with a new id, starts the service and stores a partial wake lock under that id. The
 * service later passes the same intent to completeWakefulIntent, which releases and drops the
 * lock. The lock map and the id counter are both guarded by the map's monitor.
 */
package cn.bmob.newim.util;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * 启动服务时持有一个唤醒锁，服务处理完intent后调用completeWakefulIntent释放
 */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {

    private static final String EXTRA_WAKE_LOCK_ID = "cn.bmob.newim.wakelockid";
    private static final long WAKE_LOCK_TIMEOUT = 60 * 1000;
    private static final SparseArray<PowerManager.WakeLock> activeWakeLocks = new SparseArray<>();
    private static int nextId = 1;

    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (activeWakeLocks) {
            int id = nextId;
            // Ids wrap from Integer.MAX_VALUE back to 1 and are never 0, because 0 is what
            // completeWakefulIntent reads when the extra is absent.
            nextId = nextId == Integer.MAX_VALUE ? 1 : nextId + 1;
            intent.putExtra(EXTRA_WAKE_LOCK_ID, id);
            ComponentName comp = context.startService(intent);
            // When no service is found, nothing was started, so no lock is created for this id.
            if (comp == null) {
                return null;
            }
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "bmobim:" + comp.flattenToShortString());
            // Not reference counted, so one release frees it. The 60-second timeout releases it
            // anyway if completeWakefulIntent is never called.
            wl.setReferenceCounted(false);
            wl.acquire(WAKE_LOCK_TIMEOUT);
            activeWakeLocks.put(id, wl);
            return comp;
        }
    }

    public static boolean completeWakefulIntent(Intent intent) {
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        if (id == 0) {
            return false;
        }
        synchronized (activeWakeLocks) {
            PowerManager.WakeLock wl = activeWakeLocks.get(id);
            if (wl != null) {
                wl.release();
                activeWakeLocks.remove(id);
            }
            // true means the intent carried an id, even if its lock had already timed out or been
            // released earlier.
            return true;
        }
    }
}
