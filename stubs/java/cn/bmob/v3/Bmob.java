// Stand-in for the Bmob data SDK (cn.bmob.v3): its cloud can't be had and its AAR loads a native
// library, so the tables are kept in a local store in the app's files folder (one JSON file a table).
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class Bmob {
    private static Context context;
    private static Handler main;

    public static void initialize(Context context, String appId) {
        // appId is ignored here, unlike Bmob.initialize in the SDK, which uses it as the app's key
        // for its cloud.
        Bmob.context = context.getApplicationContext();
    }

    static Context getApplicationContext() {
        return context;
    }

    /** The folder that holds the tables and the uploaded files. */
    public static File storeDir() {
        File dir = new File(context.getFilesDir(), "bmob");
        dir.mkdirs();
        return dir;
    }

    /** Callbacks are delivered on the main thread, after the calling code has returned. */
    public static void onMain(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }
}
