/*
 * Frames one outgoing command as a byte array: a 14-byte header (length field, version, command
 * type, id) followed by the content bytes, wrapped in a ByteBufferList. packetLen sizes the array
 * and buildBTPPacket fills it; nothing is shared between instances.
 */
package cn.bmob.newim.core.packet;

import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.core.util.ByteUnits;

import com.koushikdutta.async.ByteBufferList;

/**
 * 发送的数据包内容{@link ISendPacker}
 */
public class SendPacketData implements ISendPacker{

    private short packetLen;
    private short sequenceId;
    private CommandType cmdType;
    private byte[] contentBuf;

    @Override
    public byte[] contentData() {
        return contentBuf;
    }

    @Override
    public CommandType commandType() {
        return cmdType;
    }

    @Override
    public short commandID() {
        return sequenceId;
    }
    /**
     * 构造发送的数据包体
     * @param sequenceId 循序ID
     * @param type	指令类型
     * @param contentBuf	主消息体
     */
    public SendPacketData(short sequenceId, CommandType type, byte[] contentBuf){
        this.sequenceId = sequenceId;
        this.cmdType = type;
        this.contentBuf = contentBuf;
    }

    @Override
    public short packetLen() {
        // Computed once and cached, with 0 meaning not yet computed; the total covers header plus
        // content.
        if(packetLen == 0) {
            packetLen = (short)(contentBuf!=null? (14 + contentBuf.length) : 14);
        }
        return packetLen;
    }

    @Override
    public ByteBufferList buildBTPPacket() {
        int len = 0;
        if (contentBuf!=null) len = contentBuf.length;

        // The length field counts everything after itself (version, type, id, content), i.e.
        // content + 10, while the array is content + 14; e.g. the 1-byte heartbeat content gives a
        // length field of 11 in a 15-byte packet.
        byte[] lenBytes = ByteUnits.int2BytesBE(len +  2/* version 2 bytes*/+ 4/*command type 4bytes*/+ 4/*指令ID 4bytes*/);

        byte[] versionAry = ByteUnits.short2BytesBE((short)1);
        byte[] ctAry = ByteUnits.int2BytesBE(cmdType.getValue());
        // The short id is widened to int with sign extension before encoding, so it always fills
        // four bytes.
        byte[] idAry = ByteUnits.int2BytesBE(sequenceId);

        //构建整个数据包
        byte[] packetData = new byte[packetLen()];

        packetData[0] = lenBytes[0];
        packetData[1] = lenBytes[1];
        packetData[2] = lenBytes[2];
        packetData[3] = lenBytes[3];

        packetData[4] = versionAry[0];
        packetData[5] = versionAry[1];

        packetData[6] = ctAry[0];
        packetData[7] = ctAry[1];
        packetData[8] = ctAry[2];
        packetData[9] = ctAry[3];

        packetData[10] = idAry[0];
        packetData[11] = idAry[1];
        packetData[12] = idAry[2];
        packetData[13] = idAry[3];

        //copy content
        if(contentBuf!=null) {
            // Content starts right after the header, at offset 14.
            for (int i=0; i < len; i++) {
                packetData[i + 14] = contentBuf[i];
            }
        }

        return new ByteBufferList(packetData);
    }

}
