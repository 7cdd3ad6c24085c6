/*
 * Root of the payload models: holds the JSON key names the subclasses use and a toByte that
 * returns null unless overridden.
 */
package cn.bmob.newim.core.packet.entity;

public abstract class IData {

    /**
     * These are per-instance package-private fields, not static constants.
     */
    String JSON_APP_KEY = "appkey";
    String JSON_DEVICET_TYPE = "deviceType";
    String JSON_INSTALLATION_KEY = "installationKey";
    String JSON_OBJECT_ID = "objectId";
    String JSON_TOID = "toId";
    String JSON_FROMID = "fromId";
    String JSON_TYPE = "type";
    String JSON_SUBTYPE = "subType";
    String JSON_CONTENT = "content";
    String JSON_EXTRA = "extra";
    String JSON_VERSION = "version";


    public byte[] toByte() {
        return null;
    }

}
