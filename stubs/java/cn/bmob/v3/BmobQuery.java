// Stand-in for the Bmob data SDK (cn.bmob.v3): a query over one table of the local store
// (see Table), with the equality conditions, order and limit that the app uses.
package cn.bmob.v3;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

public class BmobQuery<T> {
    private final String table;
    private final Map<String, Object> where = new LinkedHashMap<>();
    private int limit = -1;
    private String order;

    public BmobQuery(String tableName) {
        this.table = tableName;
    }

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        where.put(key, value);
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /** One column, ascending, or descending with a leading '-'. */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    /**
     * The matching rows as a JSONArray. When done throws on a success (the app reads the first row
     * of an empty result), done is called again with error 9015, which the app reads as "no row".
     */
    public void findObjectsByTable(final QueryListener<JSONArray> listener) {
        // The Bmob SDK runs the query on its cloud service; here the whole table is read from the
        // local file, then filtered, sorted and cut in memory on the calling thread.
        JSONArray found = null;
        BmobException error = null;
        try {
            JSONArray rows;
            synchronized (Table.class) {
                rows = Table.load(table);
            }
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                boolean match = true;
                for (Map.Entry<String, Object> w : where.entrySet()) {
                    match &= Table.equal(row, w.getKey(), w.getValue());
                }
                if (match) list.add(row);
            }
            if (order != null) {
                final boolean desc = order.startsWith("-");
                final String key = desc ? order.substring(1) : order;
                list.sort((a, b) -> (desc ? -1 : 1) * compare(a.opt(key), b.opt(key)));
            }
            found = new JSONArray();
            for (int i = 0; i < list.size() && (limit < 0 || i < limit); i++) found.put(list.get(i));
        } catch (Exception e) {
            error = new BmobException(e);
        }
        final JSONArray result = found;
        final BmobException e = error;
        Bmob.onMain(() -> {
            if (e != null) {
                listener.done(null, e);
                return;
            }
            try {
                listener.done(result, null);
            } catch (RuntimeException ex) {
                Log.w("bmob", "query callback failed", ex);
                listener.done(null, new BmobException(9015, String.valueOf(ex.getMessage())));
            }
        });
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
