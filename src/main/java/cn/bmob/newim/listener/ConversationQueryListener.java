/*
 * Completion callback for conversation queries with no result value; only the error reaches done.
 */
package cn.bmob.newim.listener;

import cn.bmob.v3.exception.BmobException;

/**
 * Describe:会话查询的监听器
 */
public abstract class ConversationQueryListener extends BmobListener1<Void> implements IListener {

    abstract public void done( BmobException e);


    @Override
    protected void postDone(Void aVoid, BmobException e) {
        done(e);
    }

}
