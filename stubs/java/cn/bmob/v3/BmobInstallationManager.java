// Stand-in for the Bmob data SDK (cn.bmob.v3): a stable id per install, kept in the app's preferences.
package cn.bmob.v3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class BmobInstallationManager {
    public static synchronized String getInstallationId() {
        SharedPreferences pref = Bmob.getApplicationContext().getSharedPreferences("bmob", Context.MODE_PRIVATE);
        String id = pref.getString("installationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            pref.edit().putString("installationId", id).apply();
        }
        return id;
    }
}
