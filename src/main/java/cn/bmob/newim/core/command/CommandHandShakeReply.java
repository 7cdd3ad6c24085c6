/*
 * Handles the server's handshake reply by reading a status code from the first two content bytes
 * and broadcasting the outcome locally under the request's command id. A null payload stands for
 * success, and any other code, including one ResponseCode does not know, sends a BmobException.
 * Parsing failures are only printed and logged, so no broadcast goes out for them.
 */
package cn.bmob.newim.core.command;

import android.content.Context;

import cn.bmob.newim.core.config.ResponseCode;
import cn.bmob.newim.core.packet.IDataPacket;
import cn.bmob.newim.core.packet.request.RequestObject;
import cn.bmob.newim.core.util.ByteUnits;
import cn.bmob.newim.util.IMLogger;
import cn.bmob.newim.util.Utils;
import cn.bmob.v3.exception.BmobException;

import com.koushikdutta.async.AsyncNetworkSocket;

import java.io.Serializable;

public class CommandHandShakeReply implements ICommand{

    Context context;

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
        try {
            byte[] data = packet.contentData();
            byte[] code=new byte[2];
            for(int i=0;i<code.length;i++){
                code[i]=data[i];
            }
            // For example 20202 maps to ERROR_HANDSHAKE_PARAMS and gives the message 心跳参数错误, while
            // an unmapped code gives a message ending in null.
            int statusCode=ByteUnits.bytes2IntBE(code);
            ResponseCode c=ResponseCode.getRespondCode(statusCode);
            // Stays null on success, so a receiver of the broadcast tells success apart by the
            // missing error.
            Serializable e=null;
            if(c!=ResponseCode.SUCCESS){
                e=new BmobException(statusCode,ResponseCode.getResponseMsgByCode(c));
            }
            Utils.sendLocalBroadcast(request.getCommandId(),e);
        } catch (Exception ex){
            ex.printStackTrace();
            IMLogger.e("解析handshakeReply出错："+ex);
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
