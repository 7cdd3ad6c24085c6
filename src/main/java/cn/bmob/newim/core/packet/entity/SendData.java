/*
 * Captures the recipient, type, content, extra and conversation type from a message at
 * construction and serializes them as a JSON object in bytes for a send request.
 */
package cn.bmob.newim.core.packet.entity;

import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.core.util.ByteUnits;
import cn.bmob.newim.util.IMLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class SendData extends BaseData {

    private static final long serialVersionUID = 1L;

    private String toId;

    private String type;

    private int subType;

    private String content;

    private String extra;

    public SendData(BmobIMMessage msg) {
        this.toId = msg.getToId();
        this.type = msg.getMsgType();
        this.content = msg.getContent();
        this.extra = msg.getExtra();
        // The conversation type goes out under the subType key.
        this.subType = msg.getConversationType();
    }

    @Override
    public byte[] toByte() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(JSON_TOID, toId);
            obj.put(JSON_TYPE, type);
            obj.put(JSON_SUBTYPE, subType);
            obj.put(JSON_CONTENT, content);
            obj.put(JSON_EXTRA, extra);
            IMLogger.i("Send Json：\n" + obj.toString());
        } catch (JSONException e) {
            // On a JSONException the error is only logged and the partly filled object is still
            // serialized.
            IMLogger.e(e);
        }
        return ByteUnits.string2Byte(obj.toString());
    }

}
