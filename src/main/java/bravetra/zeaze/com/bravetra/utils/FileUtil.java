package bravetra.zeaze.com.bravetra.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.base.StateData;

/**
 * Files of the app. Downloaded data lives in internal files whose source is kept in the
 * "bravetra" preferences. The rank tables and the membership state are also kept under rootPath
 * on external storage, so they survive a reinstall.
 */
public class FileUtil {
    /** Folder on external storage, relative to its root. */
    public static String rootPath = "/DCIM/seer";
    /** Internal file of the saved rank tables; its backup under rootPath has the same name. */
    public static String dataPath = "制表data.json";
    static final String CODE_STATE = "code.json";

    public interface onSave {
        void onSave();
    }

    static File root() {
        return new File(Environment.getExternalStorageDirectory(), rootPath);
    }

    /** The internal file's text; "" when there is none. */
    public static String load(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        return file.exists() ? read(file) : "";
    }

    /** Writes the internal file, then stores prefValue (its source) under prefKey. */
    public static void save(Context context, String data, String fileName, String prefKey, String prefValue) {
        if (write(new File(context.getFilesDir(), fileName), data)) {
            context.getSharedPreferences("bravetra", Context.MODE_PRIVATE).edit().putString(prefKey, prefValue).apply();
        }
    }

    /** As above, with a version number as the source. */
    public static void save(Context context, String data, String fileName, String prefKey, int version) {
        if (write(new File(context.getFilesDir(), fileName), data)) {
            context.getSharedPreferences("bravetra", Context.MODE_PRIVATE).edit().putInt(prefKey, version).apply();
        }
    }

    /**
     * Writes the internal file and its backup under rootPath; an earlier backup is kept under its
     * name with the time it was replaced. onSave runs when the internal file is written.
     */
    public static void save(Context context, String data, String path, onSave onSave) {
        if (!write(new File(context.getFilesDir(), path), data)) {
            return;
        }
        File backup = new File(root(), path);
        if (backup.exists()) {
            String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            backup.renameTo(new File(root(), path.replace(".json", time + ".json")));
        }
        write(backup, data);
        onSave.onSave();
    }

    public static void loadFromSdcard(Context context, String name) {
        loadFromSdcard(context, name, true);
    }

    /** Restores the backup "<name>data.json" under rootPath into the internal file of that name. */
    public static void loadFromSdcard(Context context, String name, boolean showToast) {
        File backup = new File(root(), name + "data.json");
        String text = backup.exists() ? read(backup) : "";
        boolean done = !text.isEmpty() && write(new File(context.getFilesDir(), backup.getName()), text);
        if (showToast) {
            Toast.makeText(context, done ? "恢复成功" : "没有找到备份文件", Toast.LENGTH_SHORT).show();
        }
    }

    /** The saved membership state, a fresh one when none is saved; MyApplication.getStateData() hands on the same object. */
    public static StateData getCodeState() {
        File file = new File(root(), CODE_STATE);
        StateData stateData = null;
        if (file.exists()) {
            try {
                stateData = JSON.parseObject(read(file), StateData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MyApplication.setStateData(stateData == null ? new StateData() : stateData);
        return MyApplication.getStateData();
    }

    /** Saves the membership state under rootPath and in the preferences that the start reads. */
    public static void saveCodeState(StateData stateData, SharedPreferences.Editor editor) {
        write(new File(root(), CODE_STATE), JSON.toJSONString(stateData));
        editor.putInt("startUseTime", stateData.getStartUseTime());
        editor.putInt("userLabel", stateData.getUserLabel());
        editor.putString("code", stateData.getCode());
        editor.putString("repeaterCode", stateData.getRepeaterCode());
        editor.putString("sharer", stateData.getSharer());
        editor.apply();
    }

    static String read(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    static boolean write(File file, String data) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
