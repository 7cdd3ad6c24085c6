/*
 * Authentication callback: the base listener's main-thread delivery passes the async socket and
 * any error on to done.
 */
package cn.bmob.newim.listener;

import cn.bmob.v3.exception.BmobException;

import com.koushikdutta.async.AsyncSocket;

/**用户认证监听器
 *
 */
public abstract class AuthListener extends BmobListener1<AsyncSocket> implements IListener {

    @Override
    protected void postDone(AsyncSocket asyncSocket, BmobException e){
        done(asyncSocket,e);
    }

    abstract public void done(AsyncSocket asyncSocket, BmobException e);
}
