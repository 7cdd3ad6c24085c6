/*
 * A static logging wrapper over android.util.Log that uses one shared tag, which init can replace.
 * Every method checks IMConfig.DEBUG first, so nothing is printed when it is false.
 */
package cn.bmob.newim.util;

import android.util.Log;

import cn.bmob.newim.core.config.IMConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**IM日志，IMConfig.DEBUG为true时输出
 */
public class IMLogger {

    private static String tag = "BmobIM";

    public static void init(String tag) {
        IMLogger.tag = tag;
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null to Log.
        if (IMConfig.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (IMConfig.DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        if (IMConfig.DEBUG) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (IMConfig.DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        if (IMConfig.DEBUG) Log.e(tag, String.valueOf(t.getMessage()), t);
    }

    /**格式化输出JSON文本，不是JSON时原样输出
     */
    public static void json(String json) {
        if (!IMConfig.DEBUG) return;
        try {
            String s = json.trim();
            // Text starting with '[' is parsed as an array and anything else as an object, then
            // printed with a two-space indent. A parse failure, or a null argument failing at
            // trim, lands in the catch and logs the raw value.
            d(s.startsWith("[") ? new JSONArray(s).toString(2) : new JSONObject(s).toString(2));
        } catch (Exception e) {
            d(json);
        }
    }
}
