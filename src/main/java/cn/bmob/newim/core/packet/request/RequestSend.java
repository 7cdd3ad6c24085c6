/*
 * Message send request: wraps a BmobIMMessage in a SendData JSON payload and frames it as a
 * SEND_MESSAGE packet under this request's id.
 */
package cn.bmob.newim.core.packet.request;

import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.core.packet.ISendPacker;
import cn.bmob.newim.core.packet.SendPacketData;
import cn.bmob.newim.core.packet.entity.BaseData;
import cn.bmob.newim.core.packet.entity.SendData;
import cn.bmob.newim.listener.MessageListener;

import com.koushikdutta.async.ByteBufferList;

/**
 * Request发送消息
 */
public class RequestSend extends RequestObject {

    BmobIMMessage msg;

    public RequestSend(short commandID, BmobIMMessage msg, MessageListener listener) {
        super(commandID, CommandType.SEND_MESSAGE, listener);
        this.msg = msg;
    }

    @Override
    public ByteBufferList getRequestPacket() {
        //内容以json格式发送
        BaseData upload = new SendData(msg);

        // The payload model is kept on the request and replaced on every getRequestPacket call, so
        // it always matches the latest packet built.
        setRelationData(upload);//存入中间数据模型

        byte[] content = upload.toByte();

        ISendPacker packer = new SendPacketData(getCommandId(), getCommandType(), content);

        return packer.buildBTPPacket();
    }
}
