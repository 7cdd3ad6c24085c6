/*
 * A thin wrapper over one named SharedPreferences file in private mode, opened through
 * BmobIM.appContext, which must be set before getInstance is called.
 */
package cn.bmob.newim.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.bmob.newim.BmobIM;

/**按文件名读写SharedPreferences，如"bmobim"保存uid和心跳间隔，以uid命名的文件保存离线消息的version
 */
public class PreferenceHelper {

    private final SharedPreferences sp;

    private PreferenceHelper(String name) {
        sp = BmobIM.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(String name) {
        // A new wrapper is created on every call. Writes use apply, so they reach disk
        // asynchronously but are visible to reads at once.
        return new PreferenceHelper(name);
    }

    public void saveValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void saveValue(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public String getStringValue(String key) {
        // A missing key reads as an empty string here, or as 0 in getLongValue, so an unset value
        // can't be told apart from a stored empty string or zero.
        return sp.getString(key, "");
    }

    public long getLongValue(String key) {
        return sp.getLong(key, 0);
    }
}
