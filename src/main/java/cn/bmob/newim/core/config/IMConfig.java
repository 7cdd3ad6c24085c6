/*
 * Holds fixed client settings: device type, protocol version, content size limit, server
 * endpoints, debug logging, wake and reconnect timing, and action names.
 */
package cn.bmob.newim.core.config;

public class IMConfig{

    public final static String DEFAULT_DEVICE_TYPE="android";
    public final static int DEFAULT_PROTOCOL_VERSION=1;
    /**
     * Equals 102400 bytes, the 100k also named in ERROR_SDK_TOO_LARGE_CONTENT's message.
     */
    public final static long DEFAULT_MAX_CONTENT_LENGTH=100*1024;//这里100k的限制，1k=1024，不是1000

    public final static String DEFAULT_HOST="http://im.bmob.cn";
    //设置为true输出日志，发布时请设置为false
    public final static boolean DEBUG=true;

    //获取服务器地址的请求地址
    public final static String SERVICE_ADDRESS=DEFAULT_HOST+"/getServer?";
    //获取离线消息的请求地址
    public final static String OFFLINE_ADDRESS=DEFAULT_HOST+"/getOfflineMsg?";

    /**每隔5分钟informServer一次，唤醒设备，进行socket连接（如果已断开）
     */
    public final static int WAKE_INTERVAL=5*60*1000;

    /**如果断线，且未被主动关闭，则进行重连
     */
    public final static int COUNT_RECONNECT=6;
    /**
     * Equals 3000 milliseconds.
     */
    public final static int GAP_RECONNECT=3*1000;

    public final static String RECONNECT_ACTION="cn.bmob.action.RECONNECT";
    public final static String WAKE_ACTION="cn.bmob.action.WAKE";
}
