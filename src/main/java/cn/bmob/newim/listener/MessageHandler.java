/*
 * Receives incoming messages on the main thread: events sent through internalPost1 reach
 * onMessageReceive, and offline batches sent through internalPost2 reach onOfflineReceive.
 */
package cn.bmob.newim.listener;

import cn.bmob.newim.event.MessageEvent;
import cn.bmob.newim.event.OfflineMessageEvent;

public abstract class MessageHandler extends BmobListener2<MessageEvent, OfflineMessageEvent> {


    abstract public void onMessageReceive(MessageEvent event);

    abstract public void onOfflineReceive(OfflineMessageEvent event);

    @Override
    protected void post2(OfflineMessageEvent offlineMessageEvent) {
        onOfflineReceive(offlineMessageEvent);
    }

    @Override
    protected void post1(MessageEvent event) {
        onMessageReceive(event);
    }


}
