/*
 * Base request implementation that stores the id, command type and listener given at construction
 * and carries a mutable state, response packet and payload model; subclasses override
 * getRequestPacket to build their bytes.
 */
package cn.bmob.newim.core.packet.request;

import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.core.packet.IDataPacket;
import cn.bmob.newim.listener.IListener;

import com.koushikdutta.async.ByteBufferList;

/**
 * Request内容体
 */
public class RequestObject extends IRequest {

    private short commandId;

    private CommandType type;

    private IListener listener;

    private IDataPacket responseData;   //响应数据对象
    private Object relationData;        //中间数据对象

    /**
     * Holds one of the RequestState codes; the three-argument constructor starts it at INIT.
     */
    private int requestState;

    /**
     * The no-argument form leaves id 0, type and listener null, and state 0.
     */
    public RequestObject() {

        super();

    }

    public RequestObject(short commandId, CommandType type, IListener listener) {

        super();

        this.commandId = commandId;
        this.type = type;
        this.listener = listener;
        setRequestState(RequestState.INIT);

    }

    @Override
    public Object getRelationData() {
        return relationData;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public RequestObject setRelationData(Object relationData) {
        this.relationData = relationData;
        return this;
    }

    @Override
    public IDataPacket getResponseData() {
        return responseData;
    }

    public void setResponseData(IDataPacket responseData) {
        this.responseData = responseData;
    }

    public RequestObject setRequestState(int state) {
        this.requestState = state;
        return this;

    }

    @Override
    public int getRequestState() {
        return requestState;
    }

    @Override
    public IListener getResponseListener() {
        return listener;
    }

    @Override
    public CommandType getCommandType() {
        return type;
    }

    @Override
    public short getCommandId() {
        return commandId;
    }

    /**
     * Returns null here; only subclasses produce packets.
     */
    @Override
    public ByteBufferList getRequestPacket() {
        return null;
    }

}
