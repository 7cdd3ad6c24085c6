/*
 * Defines status codes with Chinese messages: 20000 to 20304 come from the server, and 21000 to
 * 21011 are raised by the SDK itself. Reply handlers read a code from a packet, look it up with
 * getRespondCode, and build a BmobException from the raw value and getResponseMsgByCode.
 */
package cn.bmob.newim.core.config;

/**服务端返回的错误码
 */
public enum ResponseCode{

    //成功
    SUCCESS(20000,"成功"),
    //auth指令错误码
    ERROR_AUTH_PARAMS(20201,"验证参数错误"),
    //心跳指令错误码
    ERROR_HANDSHAKE_PARAMS(20202,"心跳参数错误"),
    //发送消息错误码
    ERROR_SEND_MESSAGE_PARAMS(20203,"发送消息参数错误"),
    //其他业务错误
    ERROR_UNKNOWN_PACKAGE_TYPE(20301,"未知的包类型"),
    ERROR_AUTH_INIT(20302,"进行该操作前先进行auth操作"),
    ERROR_AUTH_INIT_REDIS(20303,"auth阶段初始化app时获取redis错误"),
    ERROR_AUTH_PARAMS_NULL(20304,"auth传入的参数有空值"),

    //短连接错误：由sdk定义
    ERROR_SDK_CONNECT_ERROR(21000,"连接失败"),
    //auth错误：由sdk定义
    ERROR_SDK_AUTH_ERROR(21001,"auth验证错误"),
    //发送消息异常：由sdk定义
    ERROR_SDK_PARAMS_NULL(21002,"参数为空"),
    ERROR_SDK_SOCKET_CLOSE(21003,"socket未连接"),
    ERROR_SDK_MESSAGE_NULL(21004,"发送内容为空"),
    ERROR_SDK_NO_NETWORK(21005,"无网络连接"),
    ERROR_SDK_NO_LOGIN(21006,"用户未登录"),
    ERROR_SDK_MESSAGE_TYPE_NULL(21007,"消息类型为空"),
    ERROR_SDK_TOO_LARGE_CONTENT(21008,"消息内容过长（不可超过100k)"),
    ERROR_SDK_FILE_MESSAGE_NULL(21009,"文件类型的消息需设置remoteUrl和localPath两者中的一个"),
    ERROR_SDK_FILE_NOT_EXIST(21010,"文件不存在"),
    ERROR_SDK_SEND_MESSAGE_ERROR(21011,"解析SendMessageReply指令出错")
    ;


    /**
     * Each constant's value is unique, which lets getRespondCode return the first match.
     */
    int value;
    String msg;

    ResponseCode(int value, String msg){
        this.value=value;
        this.msg=msg;
    }

    public int getValue(){
        return value;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Scans every constant in order. An unknown value returns null, and callers treat that as
     * failure because it is not SUCCESS.
     */
    public final static ResponseCode getRespondCode(int value) {
        for(ResponseCode type:values()){
            if(value==type.getValue()){
                return type;
            }
        }
        return null;
    }

    /**根据返回码返回错误信息
     * @param responseCode
     * @return
     */
    public static final String getResponseMsgByCode(ResponseCode responseCode){
        // Returns hard-coded text equal to msg for SUCCESS through ERROR_SDK_PARAMS_NULL. Every
        // later constant, and null, falls into the last branch.
        if(responseCode==SUCCESS){
            return "成功";
        }else if(responseCode==ERROR_AUTH_PARAMS){
            return "验证参数错误";
        }else if(responseCode==ERROR_HANDSHAKE_PARAMS){
            return "心跳参数错误";
        }else if(responseCode==ERROR_SEND_MESSAGE_PARAMS){
            return "发送消息参数错误";
        }else if(responseCode==ERROR_UNKNOWN_PACKAGE_TYPE){
            return "未知的包类型";
        }else if(responseCode==ERROR_AUTH_INIT){
            return "进行该操作前先进行auth操作";
        }else if(responseCode==ERROR_AUTH_INIT_REDIS){
            return "auth阶段初始化app时获取redis错误";
        }else if(responseCode==ERROR_AUTH_PARAMS_NULL){
            return "auth传入的参数有空值";
        }else if(responseCode==ERROR_SDK_CONNECT_ERROR){
            return "连接失败";
        }else if(responseCode==ERROR_SDK_AUTH_ERROR){
            return "auth验证错误";
        }else if(responseCode==ERROR_SDK_PARAMS_NULL){
            return "参数为空";
        }else{
            // The constant's name is appended, so ERROR_SDK_SOCKET_CLOSE gives
            // 其他错误，错误代码：ERROR_SDK_SOCKET_CLOSE and null gives the same prefix followed by null.
            return "其他错误，错误代码："+responseCode;
        }
    }
}
