/*
 * Reports SDK connection status changes to onChange on the main thread.
 */
package cn.bmob.newim.listener;

import cn.bmob.newim.core.ConnectionStatus;
import cn.bmob.v3.exception.BmobException;

/**
 * Describe:SDK内部连接状态发生变化
 */
public abstract class ConnectStatusChangeListener extends BmobListener1<ConnectionStatus> {

    abstract  public void onChange(ConnectionStatus status);

    @Override
    protected void postDone(ConnectionStatus status, BmobException e) {
        // The error argument is dropped; only the status reaches onChange.
        onChange(status);
    }

}
