/*
 * Adapts BmobListener1 for operations that have no result value: postDone drops the Void and
 * passes only the error to done.
 */
package cn.bmob.newim.listener;

import cn.bmob.v3.exception.BmobException;

/**只有结果的操作监听器，如发送指令的回执
 */
public abstract class MessageListener extends BmobListener1<Void> implements IListener {

    public MessageListener() {
    }

    public abstract void done(BmobException e);

    @Override
    protected void postDone(Void v, BmobException e) {
        done(e);
    }
}
