package cn.bmob.newim.bean;

import org.json.JSONObject;

import java.util.Map;

/**
 * 带额外信息的消息：extraMap写入extra的JSON字符串，其中的Map（如metaData）以JSON字符串保存
 */
public class BmobIMExtraMessage extends BmobIMMessage {

    private Map<String, Object> extraMap;

    public BmobIMExtraMessage() {
    }

    public Map<String, Object> getExtraMap() {
        return extraMap;
    }

    public void setExtraMap(Map<String, Object> extraMap) {
        this.extraMap = extraMap;
        if (extraMap == null) {
            setExtra(null);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> e : extraMap.entrySet()) {
                Object value = e.getValue();
                json.put(e.getKey(), value instanceof Map ? new JSONObject((Map) value).toString() : value);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        setExtra(json.toString());
    }

    /**子类提供的元数据，如位置的经纬度
     */
    protected Map<String, Object> getMetaData() {
        return null;
    }
}
