/*
 * Bundles offline messages delivered together as one serializable event: a map from string keys to
 * lists of message events, plus a total count.
 */
package cn.bmob.newim.event;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**离线消息的传递
 */
public class OfflineMessageEvent implements IMEvent, Serializable {

    Map<String, List<MessageEvent>> eventMap;

    /**
     * Comes from the constructor argument rather than being counted from the map's lists.
     */
    int totalNumber;

    public OfflineMessageEvent(int totalNumber,Map<String, List<MessageEvent>> eventMap) {
        this.eventMap = eventMap;
        this.totalNumber = totalNumber;
    }

    /**获取接受到的离线消息事件
     * @return
     */
    public Map<String, List<MessageEvent>> getEventMap() {
        return eventMap;
    }

    /**获取离线消息的总数量
     * @return
     */
    public int getTotalNumber() {
        return totalNumber;
    }
}
