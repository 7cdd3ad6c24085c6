/*
 * Heartbeat request: a HAND_SHAKE packet whose content is the single string "h", framed under this
 * request's id.
 */
package cn.bmob.newim.core.packet.request;

import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.core.packet.ISendPacker;
import cn.bmob.newim.core.packet.SendPacketData;

import com.koushikdutta.async.ByteBufferList;

/**
 * Request心跳包
 */
public class RequestHandShake extends RequestObject {

    public RequestHandShake(short commandID){
        // No listener is attached, so getResponseListener returns null for heartbeats.
        super(commandID, CommandType.HAND_SHAKE, null);
    }

    @Override
    public ByteBufferList getRequestPacket() {
        //心跳字符串为h
        String h = "h";
        byte[] content = h.getBytes();

        ISendPacker packer = new SendPacketData(getCommandId(), getCommandType(), content);

        return packer.buildBTPPacket();
    }
}
