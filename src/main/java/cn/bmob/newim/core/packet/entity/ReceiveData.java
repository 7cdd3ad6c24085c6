/*
 * Holds one pushed message parsed from a JSON object; fields are read once in the constructor and
 * exposed only through getters.
 */
package cn.bmob.newim.core.packet.entity;

import org.json.JSONObject;

/**
 * 服务器推送的消息（RECEIVE_MESSAGE指令及离线消息列表中的一项）
 */
public class ReceiveData extends BaseData {

    private static final long serialVersionUID = 1L;

    private String fromId;
    private String toId;
    private String type;
    private int subType;
    private String content;
    private String extra;
    /**消息的创建时间（毫秒）*/
    private long version;

    public ReceiveData(JSONObject json) {
        // A missing key yields null here rather than throwing.
        fromId = json.optString(JSON_FROMID, null);
        toId = json.optString(JSON_TOID, null);
        type = json.optString(JSON_TYPE, null);
        // optInt and optLong give 0 when the key is absent or not numeric.
        subType = json.optInt(JSON_SUBTYPE);
        content = json.optString(JSON_CONTENT, null);
        extra = json.optString(JSON_EXTRA, null);
        version = json.optLong(JSON_VERSION);
    }

    public String getFromId() {
        return fromId;
    }

    public String getToId() {
        return toId;
    }

    public String getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public long getVersion() {
        return version;
    }
}
