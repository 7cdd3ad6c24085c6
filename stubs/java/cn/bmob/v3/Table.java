// Stand-in for the Bmob data SDK (cn.bmob.v3): the local store, one JSON array file a table
// in the app's files folder. A table without its file starts from the seed file of the same name
// under stubs/data/bmob/ (on the classpath as cn/bmob/v3/seed/, see pom.xml), if there is one.
package cn.bmob.v3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import cn.bmob.v3.exception.BmobException;

class Table {
    /** Unique columns of the tables (the app takes error 401 on a Laopo as "that name exists"). */
    private static final Map<String, String> UNIQUE = Collections.singletonMap("Laopo", "name");

    private static File file(String table) {
        return new File(Bmob.storeDir(), table + ".json");
    }

    static JSONArray load(String table) throws IOException, JSONException {
        File f = file(table);
        InputStream rows = f.exists() ? new FileInputStream(f) : Table.class.getResourceAsStream("seed/" + table + ".json");
        if (rows == null) return new JSONArray();
        try (InputStream in = rows) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static void store(String table, JSONArray rows) throws IOException {
        File tmp = new File(Bmob.storeDir(), table + ".json.tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(rows.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (!tmp.renameTo(file(table))) throw new IOException("cannot write table " + table);
    }

    /** Fails with 401 when another row than objectId holds the row's value of a unique column. */
    static void checkUnique(String table, JSONArray rows, JSONObject row, String objectId) throws BmobException {
        // Bmob enforces the unique indexes set on its server; this stub checks only the one column
        // listed in UNIQUE.
        String key = UNIQUE.get(table);
        if (key == null || row.isNull(key)) return;
        for (int i = 0; i < rows.length(); i++) {
            JSONObject other = rows.optJSONObject(i);
            if (!other.optString("objectId").equals(objectId) && equal(other, key, row.opt(key))) {
                throw new BmobException(401, "unique index cannot has duplicate value: " + row.opt(key));
            }
        }
    }

    static boolean equal(JSONObject row, String key, Object value) {
        if (value == null || row.isNull(key)) return value == null && row.isNull(key);
        return String.valueOf(row.opt(key)).equals(String.valueOf(value));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }
}
