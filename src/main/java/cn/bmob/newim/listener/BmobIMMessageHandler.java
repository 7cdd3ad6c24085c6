/*
 * Gives both of MessageHandler's receive callbacks, online and offline, empty bodies, so a
 * subclass overrides only the ones it needs.
 */
package cn.bmob.newim.listener;

import cn.bmob.newim.event.MessageEvent;
import cn.bmob.newim.event.OfflineMessageEvent;

/**默认的消息处理器，通过BmobIM.registerDefaultMessageHandler注册，覆写需要的方法
 */
public class BmobIMMessageHandler extends MessageHandler {

    @Override
    public void onMessageReceive(MessageEvent event) {
    }

    @Override
    public void onOfflineReceive(OfflineMessageEvent event) {
    }
}
