/*
 * A callback contract that hands a page a batch of received message events in a single call.
 */
package cn.bmob.newim.listener;

import cn.bmob.newim.event.MessageEvent;

import java.util.List;

/**页面的消息监听器，通过BmobIM.addMessageListHandler注册，在主线程回调
 */
public interface MessageListHandler {

    void onMessageReceive(List<MessageEvent> list);
}
