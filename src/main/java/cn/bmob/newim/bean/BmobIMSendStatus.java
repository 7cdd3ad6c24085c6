/*
 * Lists the send states of a message, from unknown through sending, sent, failed, delivered and
 * upload failure, each carrying the integer code getStatus returns.
 */
package cn.bmob.newim.bean;

/**消息发送状态
 */
public enum BmobIMSendStatus {
    /**未知*/
    NULL(0),
    /**发送中*/
    SENDING(1),
    /**发送成功*/
    SENT(2),
    /**发送失败*/
    SEND_FAILED(3),
    /**已达到对方设备*/
    RECEIPT(4),
    /**上传文件失败*/
    UPLOAD_FAILED(5);

    int status;

    BmobIMSendStatus(int status){
        this.status = status;
    }

    public int getStatus(){
        return  this.status;
    }
}
