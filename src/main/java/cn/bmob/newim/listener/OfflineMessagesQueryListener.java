/*
 * Offline message query callback: main-thread delivery passes the message events and any error to
 * done. The list is null when completed through the error-only internalDone.
 */
package cn.bmob.newim.listener;

import cn.bmob.newim.event.MessageEvent;
import cn.bmob.v3.exception.BmobException;

import java.util.List;

/**获取用户的所有离线消息
 */
public abstract class OfflineMessagesQueryListener extends BmobListener1<List<MessageEvent>> implements IListener {

    abstract public void done( List<MessageEvent> list, BmobException e);

    @Override
    protected void postDone(List<MessageEvent> messageEvents, BmobException e) {
        done(messageEvents, e);
    }

}
