/*
 * Carries one received message to listeners as a serializable event, bundling the message with its
 * conversation and the sender's user info. The fields are set only through the three-argument
 * constructor and are read through getters.
 */
package cn.bmob.newim.event;

import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMUserInfo;

import java.io.Serializable;

/** IM收到消息时对外传递的实体
 */
public class MessageEvent implements IMEvent, Serializable {

    BmobIMMessage message;

    BmobIMConversation conversation;

    BmobIMUserInfo fromUserInfo;

    /**
     * Leaves all three fields null, so each getter returns null until they are set.
     */
    public MessageEvent() {

    }

    public MessageEvent(BmobIMMessage message, BmobIMConversation conversation, BmobIMUserInfo fromUserInfo) {
        this.message = message;
        this.conversation = conversation;
        this.fromUserInfo = fromUserInfo;
    }


    /**获取发送方用户的昵称和头像
     * @return
     */
    public BmobIMUserInfo getFromUserInfo() {
        return fromUserInfo;
    }


    /**获取IM发出的消息
     * @return
     */
    public BmobIMMessage getMessage() {
        return message;
    }

    /**获取事件发出后对应消息所附带的会话
     * @return
     */
    public BmobIMConversation getConversation() {
        return conversation;
    }

}
