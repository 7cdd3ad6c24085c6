/*
 * Extends the packet contract with building the outgoing BTP byte buffer.
 */
package cn.bmob.newim.core.packet;

import com.koushikdutta.async.ByteBufferList;

public interface ISendPacker extends IDataPacket{
    /**
     * 构建BTP发送数据包
     * @return
     */
    ByteBufferList buildBTPPacket();
}
