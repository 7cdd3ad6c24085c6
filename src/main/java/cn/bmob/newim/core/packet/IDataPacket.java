package cn.bmob.newim.core.packet;

import cn.bmob.newim.core.command.CommandType;

/**
 * 数据包头
 */
public interface IDataPacket {

    /**
     * 获取数据包的指令id
     * @return
     */
    short commandID();

    /**
     * 获取数据包的指令类型
     * @return
     */
    CommandType commandType();

    /**
     * 获取数据包的内容
     * @return
     */
    byte[] contentData();

    /**
     * 获取数据包的长度
     * @return
     */
    short packetLen();

}
