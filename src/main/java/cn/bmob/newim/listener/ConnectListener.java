/*
 * Connection callback: the base listener's main-thread delivery forwards the user id string and
 * any error to done.
 */
package cn.bmob.newim.listener;

import cn.bmob.v3.exception.BmobException;

/**建立长连接的监听器
 *
 */
public abstract class ConnectListener extends BmobListener1<String> implements IListener {

    public abstract void done(String uid, BmobException e);


    @Override
    protected void postDone(String s, BmobException e) {
        done(s, e);
    }

}
