/*
 * Conversation result callback: the base listener's main-thread delivery passes the conversation
 * and any error straight to the abstract done method.
 */
package cn.bmob.newim.listener;

import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.v3.exception.BmobException;

/**
 * Describe:会话的监听器
 */
public abstract class ConversationListener extends BmobListener1<BmobIMConversation> implements IListener{

    abstract public void done(BmobIMConversation conversation, BmobException e);


    @Override
    protected void postDone(BmobIMConversation conversation, BmobException e) {
        done(conversation, e);
    }

}
