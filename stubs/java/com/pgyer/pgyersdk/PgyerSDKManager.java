// Stand-in for the pgyer update SDK (not served, its service can't be had): the check always
// reports that no newer version exists, on the main thread.
package com.pgyer.pgyersdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pgyer.pgyersdk.callback.CheckoutCallBack;

public class PgyerSDKManager {
    public static void checkVersionUpdate(Activity activity, final CheckoutCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.onNonentityVersionExist("no new version"));
    }
}
