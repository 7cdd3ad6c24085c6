/*
 * Handles the server's reply to the auth command by reading a status code from the first two
 * content bytes and matching it to a ResponseCode. On success it sends the handshake packet,
 * routes the socket's later incoming data to a ReceiveDataHandler, and passes the socket to the
 * AuthListener. On any other code, or if parsing throws, the listener gets a BmobException
 * instead. The packet and listener are taken from the RequestObject on each executeCommand call,
 * so commandID and commandType only work after that call.
 */
package cn.bmob.newim.core.command;

import android.content.Context;

import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.config.ResponseCode;
import cn.bmob.newim.core.handle.ReceiveDataHandler;
import cn.bmob.newim.core.packet.IDataPacket;
import cn.bmob.newim.core.packet.request.RequestObject;
import cn.bmob.newim.core.util.ByteUnits;
import cn.bmob.newim.listener.AuthListener;
import cn.bmob.newim.util.IMLogger;
import cn.bmob.v3.exception.BmobException;

import com.koushikdutta.async.AsyncNetworkSocket;

/** 处理auth指令的相应结果
 */
public class CommandAuthReply implements ICommand{

    Context context;
    AuthListener listener;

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
        // The cast runs before the try block, so a listener of another type throws
        // ClassCastException out of executeCommand and never reaches the catch.
        this.listener= (AuthListener) request.getResponseListener();
        try {
            byte[] data = packet.contentData();
            // Content shorter than two bytes throws on the copy and ends in the catch, which
            // reports ERROR_SDK_AUTH_ERROR (21001) with the exception's message.
            byte[] code=new byte[2];
            for(int i=0;i<code.length;i++){
                code[i]=data[i];
            }
            int statusCode=ByteUnits.bytes2IntBE(code);
            // An unknown code gives null here, which fails the SUCCESS check and takes the error
            // branch with the message 其他错误，错误代码：null.
            ResponseCode c=ResponseCode.getRespondCode(statusCode);
            if(c==ResponseCode.SUCCESS){
                // A handshake request already held by the request manager is reused; one is only
                // built when none is pending.
                RequestObject auth=BmobIMClient.getInstance().requestManager.getRequestByCommandType(CommandType.HAND_SHAKE);
                if(auth==null) {
                    auth=BmobIMClient.getInstance().requestManager.createHandShakeRequest();
                }
                socket.write(auth.getRequestPacket());
                // From here on, incoming data on this socket goes to the new ReceiveDataHandler
                // rather than back through this reply path.
                socket.setDataCallback(new ReceiveDataHandler(context,socket));
                if(listener!=null){
                    listener.internalDone(socket,null);
                }
            }else{
                if(listener!=null){
                    listener.internalDone(new BmobException(statusCode,ResponseCode.getResponseMsgByCode(c)));
                }
                IMLogger.e("服务端返回的auth指令错误码："+statusCode);
            }
        } catch (Exception e) {
            IMLogger.e("解析auth指令出错："+e);
            if(listener!=null){
                listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_AUTH_ERROR.getValue(),e.getMessage()));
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
