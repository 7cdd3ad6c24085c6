/*
 * Lists the receive states of a message, each paired with the integer code that getStatus returns.
 */
package cn.bmob.newim.bean;

/**
 * 消息接收状态
 */
public enum  BmobIMReceiveStatus {
    /**未读*/
    UNREAD(0),
    /**已读*/
    READ(1),
    /**下载完成*/
    DOWNLOADED(2);

    int status;

    BmobIMReceiveStatus(int status){
        this.status = status;
    }

    public int getStatus(){
        return  this.status;
    }
}
