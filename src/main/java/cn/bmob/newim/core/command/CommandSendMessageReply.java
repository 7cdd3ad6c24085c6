/*
 * Reports the server's acknowledgement of a sent message to the MessageListener taken from the
 * request. The first two content bytes give a status code: SUCCESS calls internalDone(null), and
 * any other or unknown code calls it with a BmobException carrying that code. A parse failure
 * reports ERROR_SDK_SEND_MESSAGE_ERROR (21011) with the exception's message, and with no listener
 * the result is dropped.
 */
package cn.bmob.newim.core.command;

import android.content.Context;

import cn.bmob.newim.core.config.ResponseCode;
import cn.bmob.newim.core.packet.IDataPacket;
import cn.bmob.newim.core.packet.request.RequestObject;
import cn.bmob.newim.core.util.ByteUnits;
import cn.bmob.newim.listener.MessageListener;
import cn.bmob.v3.exception.BmobException;

import com.koushikdutta.async.AsyncNetworkSocket;

public class CommandSendMessageReply implements ICommand{

    Context context;
    MessageListener listener;
    private IDataPacket packet;


    @Override
    public short commandID() {
        return packet.commandID();
    }

    @Override
    public CommandType commandType() {
        return packet.commandType();
    }

    @Override
    public void executeCommand(Context context,AsyncNetworkSocket socket, RequestObject request){
        this.context=context;
        this.packet=request.getResponseData();
        // The cast sits outside the try block, so a listener of another type throws
        // ClassCastException to the caller.
        listener= (MessageListener) request.getResponseListener();
        try {
            byte[] data = packet.contentData();
            byte[] code=new byte[2];
            for(int i=0;i<code.length;i++){
                code[i]=data[i];
            }
            int statusCode=ByteUnits.bytes2IntBE(code);
            ResponseCode c=ResponseCode.getRespondCode(statusCode);
            if(c==ResponseCode.SUCCESS){
                //已经成功触达服务端，但却不能表示接收方已收到
                if(listener!=null){
                    listener.internalDone(null);
                }
            }else{
                if(listener!=null){
                    // For example 20203 gives a BmobException with 发送消息参数错误, and 20301 gives
                    // 未知的包类型.
                    listener.internalDone(new BmobException(statusCode,ResponseCode.getResponseMsgByCode(c)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(listener!=null){
                listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_SEND_MESSAGE_ERROR.getValue(),e.getMessage()));
            }
        }
    }

    @Override
    public void relationData(Object object) {

    }

    @Override
    public boolean isFinished() {
        return true;
    }

    @Override
    public void channelClose() {

    }

    @Override
    public void clear() {

    }
}
