// Stand-in for the Bmob data SDK (cn.bmob.v3): a row of the table named like the subclass,
// saved and updated in the local store (see Table).
package cn.bmob.v3;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobObject {
    private String objectId;

    public String getObjectId() { return objectId; }

    public void setObjectId(String objectId) { this.objectId = objectId; }

    /** The subclass's fields, read through its getters. */
    private JSONObject fields() throws Exception {
        JSONObject row = new JSONObject(JSON.toJSONString(this));
        row.remove("objectId");
        return row;
    }

    /** The place of the row with this object's objectId. */
    private int rowOf(JSONArray rows) throws Exception {
        for (int i = 0; objectId != null && i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString("objectId").equals(objectId)) return i;
        }
        throw new BmobException(101, "object not found for " + objectId);
    }

    /** Inserts this object as a new row; done gets its objectId. */
    public void save(final SaveListener<String> listener) {
        String table = getClass().getSimpleName();
        BmobException error = null;
        try {
            synchronized (Table.class) {
                JSONArray rows = Table.load(table);
                JSONObject row = fields();
                Table.checkUnique(table, rows, row, null);
                String now = Table.now();
                row.put("objectId", Table.newId()).put("createdAt", now).put("updatedAt", now);
                rows.put(row);
                Table.store(table, rows);
                objectId = row.getString("objectId");
            }
        } catch (BmobException e) {
            error = e;
        } catch (Exception e) {
            error = new BmobException(e);
        }
        final BmobException e = error;
        final String id = e == null ? objectId : null;
        Bmob.onMain(() -> listener.done(id, e));
    }

    /** Writes this object's non-null fields into the row with its objectId. */
    public void update(final UpdateListener listener) {
        String table = getClass().getSimpleName();
        BmobException error = null;
        try {
            synchronized (Table.class) {
                JSONArray rows = Table.load(table);
                JSONObject row = rows.getJSONObject(rowOf(rows));
                JSONObject values = fields();
                Table.checkUnique(table, rows, values, objectId);
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    row.put(key, values.get(key));
                }
                row.put("updatedAt", Table.now());
                Table.store(table, rows);
            }
        } catch (BmobException e) {
            error = e;
        } catch (Exception e) {
            error = new BmobException(e);
        }
        final BmobException e = error;
        Bmob.onMain(() -> listener.done(e));
    }

    /** Removes the row with this object's objectId. */
    public void delete(final UpdateListener listener) {
        String table = getClass().getSimpleName();
        BmobException error = null;
        try {
            synchronized (Table.class) {
                JSONArray rows = Table.load(table);
                rows.remove(rowOf(rows));
                Table.store(table, rows);
            }
        } catch (BmobException e) {
            error = e;
        } catch (Exception e) {
            error = new BmobException(e);
        }
        final BmobException e = error;
        Bmob.onMain(() -> listener.done(e));
    }
}
