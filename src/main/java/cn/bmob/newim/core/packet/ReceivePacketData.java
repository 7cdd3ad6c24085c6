/*
 * Mutable holder for an incoming packet: a reader fills id, command type, content and length
 * through the setters or the three-argument constructor, and the IDataPacket accessors hand them
 * back. getContentBuf and contentData return the same array.
 */
package cn.bmob.newim.core.packet;

import cn.bmob.newim.core.command.CommandType;

/**
 * 接收到的数据包内容{@link IDataPacket}
 */
public class ReceivePacketData implements IDataPacket{
    private short packetLen;

    private short id;

    private CommandType cmdType;

    private byte[] contentData;

    public void setCmdType(CommandType cmdType) {
        this.cmdType = cmdType;
    }

    public void setPacketLen(short packetLen) {
        this.packetLen = packetLen;
    }

    public void setPacketID(short id) {
        this.id = id;
    }

    public byte[] getContentBuf() {
        return contentData;
    }

    public void setContentBuf(byte[] buf) {
        this.contentData = buf;
    }

    public ReceivePacketData(){

    }

    public ReceivePacketData(short id, CommandType type, byte[] contentbuf){
        this.id = id;
        this.cmdType = type;
        this.contentData = contentbuf;
    }

    @Override
    public byte[] contentData() {
        return contentData;
    }

    @Override
    public CommandType commandType() {
        return cmdType;
    }

    @Override
    public short commandID() {
        return id;
    }

    @Override
    public short packetLen() {
        // A length of 0 means none was set, so it is derived as the 14-byte header plus content
        // and cached; e.g. 20 content bytes give 34, and no content gives 14.
        if(packetLen == 0) {
            packetLen = (short)(contentData!=null? (14 + contentData.length) : 14);
        }
        return packetLen;
    }
}
