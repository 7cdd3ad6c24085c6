/*
 * Contract for a tracked request: id, command type, outgoing packet, listener, response, state
 * code and payload model; its package-private methods limit implementations to this package.
 */
package cn.bmob.newim.core.packet.request;

import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.core.packet.IDataPacket;
import cn.bmob.newim.listener.IListener;

import com.koushikdutta.async.ByteBufferList;

public abstract class IRequest {
    abstract short getCommandId();

    abstract CommandType getCommandType();

    abstract ByteBufferList getRequestPacket();

    abstract IListener getResponseListener();

    abstract IDataPacket getResponseData();

    abstract int getRequestState();

    abstract Object getRelationData();

}
