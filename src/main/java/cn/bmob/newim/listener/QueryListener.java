/*
 * Record detail query callback: the result string and any error are delivered to done on the main
 * thread.
 */
package cn.bmob.newim.listener;

import cn.bmob.v3.exception.BmobException;

/**
 * Describe:记录查询详情监听器
 */
public abstract class QueryListener extends BmobListener1<String> implements IListener {

    abstract public void done(String result, BmobException e);


    @Override
    protected void postDone(String s, BmobException e) {
        done(s, e);
    }

}
