/*
 * Authentication request: builds an AuthData payload from the app key and object id and frames it
 * as an AUTH packet under this request's id.
 */
package cn.bmob.newim.core.packet.request;

import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.core.packet.ISendPacker;
import cn.bmob.newim.core.packet.SendPacketData;
import cn.bmob.newim.core.packet.entity.AuthData;
import cn.bmob.newim.core.packet.entity.BaseData;
import cn.bmob.newim.listener.AuthListener;

import com.koushikdutta.async.ByteBufferList;

/**
 * Request连接认证
 */
public class RequestAuth extends RequestObject {

    String appKey;
    String objectId;

    public RequestAuth(short commandID, String appKey,String objectId,AuthListener listener) {
        super(commandID, CommandType.AUTH, listener);
        this.appKey = appKey;
        this.objectId = objectId;
    }

    @Override
    public ByteBufferList getRequestPacket() {
        BaseData upload = new AuthData(appKey,objectId);

        // The payload model is stored before serializing, so each getRequestPacket call replaces
        // it and getRelationData returns the model of the latest packet built.
        setRelationData(upload);                    //存入中间数据模型

        byte[] content = upload.toByte();

        ISendPacker packer = new SendPacketData(getCommandId(), getCommandType(), content);

        return packer.buildBTPPacket();
    }
}
