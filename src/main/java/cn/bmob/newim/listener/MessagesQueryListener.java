/*
 * Message query callback: main-thread delivery hands the message list and any error to done. When
 * completed through the error-only internalDone, the list arrives as null.
 */
package cn.bmob.newim.listener;

import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.v3.exception.BmobException;

import java.util.List;

/**
 * Describe:消息查询的结果回调
 */
public abstract class MessagesQueryListener extends BmobListener1<List<BmobIMMessage>> implements IListener {

    abstract public void done(List<BmobIMMessage> centerList, BmobException e);

    @Override
    protected void postDone(List<BmobIMMessage> bmobIMMessages, BmobException e) {
        done(bmobIMMessages, e);
    }

}
