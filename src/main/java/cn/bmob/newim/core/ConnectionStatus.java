/*
 * States of the IM server connection, each with a short text that getMsg returns.
 */
package cn.bmob.newim.core;

/**与IM服务器的连接状态
 */
public enum ConnectionStatus {
    DISCONNECT("disconnect"),
    CONNECTING("connecting"),
    CONNECTED("connected"),
    NETWORK_UNAVAILABLE("network is unavailable");

    String msg;

    ConnectionStatus(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
