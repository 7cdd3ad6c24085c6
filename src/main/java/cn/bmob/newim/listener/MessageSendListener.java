/*
 * Message send callback built on OperationListener: done gets the sent message and any error.
 * Start, progress and finish notifications go to optional hooks that do nothing unless overridden.
 */
package cn.bmob.newim.listener;

import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.v3.exception.BmobException;

/**消息发送监听器
 * **/
public abstract class MessageSendListener extends OperationListener<BmobIMMessage> implements IListener {

    public MessageSendListener() {
        super();
    }

    public abstract void done(BmobIMMessage msg, BmobException e);

    public void onStart(BmobIMMessage msg){};

    public void onFinish(){};

    public void onProgress(int value) {

    }

    @Override
    protected void postDone(BmobIMMessage bmobIMMessage, BmobException e) {
        done(bmobIMMessage, e);
    }

    @Override
    public void postStart(BmobIMMessage msg) {
        // Forwards straight to onStart without calling the superclass postStart.
        onStart(msg);
    }

    @Override
    public void postProgress(int value) {
        onProgress(value);
    }

    @Override
    public void postFinish() {
        onFinish();
    }
}
