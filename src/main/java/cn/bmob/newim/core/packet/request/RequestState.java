package cn.bmob.newim.core.packet.request;

/**
 * 查看当前的请求状态
 */
public class RequestState {


    /**
     * request已经创建，但是还没有被开始处理
     */
    public static int INIT = 0;


    /**
     * request处理任务开始，但是还没有正在被处理过程
     */
    public static int START = 1;


    /**
     * request正在被处理
     */
    public static int PROGRESS = 2;


    /**
     * 在处理过程中，request遇到错误，被打断
     */
    public static int ERROR = 3;

    /**
     * 请求正常完成
     */
    public static int FINISH = 4;
}
