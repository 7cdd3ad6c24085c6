/*
 * Carries the app key and user object id for the connection authentication request and serializes
 * them, together with a fixed device type and the installation id, as a JSON string turned into
 * bytes.
 */
package cn.bmob.newim.core.packet.entity;

import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.util.ByteUnits;
import cn.bmob.newim.util.IMLogger;
import cn.bmob.newim.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthData extends BaseData {

    private static final long serialVersionUID = 1L;

    private String appkey;

    private String objectId;

    public AuthData() {}

    public AuthData(String appkey, String objectId) {
        super();
        this.appkey = appkey;
        this.objectId = objectId;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public byte[] toByte() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(JSON_APP_KEY, appkey);
            obj.put(JSON_DEVICET_TYPE, "android");
            // The installation id is read through the context held by BmobIMClient at the time
            // toByte is called.
            obj.put(JSON_INSTALLATION_KEY, Utils.getInstallationId(BmobIMClient.getContext()));
            obj.put(JSON_OBJECT_ID, objectId);
            IMLogger.i("Auth Json：\n" + obj.toString());
        } catch (JSONException e) {
            // A failed put is only logged; the object is still serialized with whatever keys were
            // added before the failure.
            IMLogger.e(e);
        }
        return ByteUnits.string2Byte(obj.toString());
    }
}
