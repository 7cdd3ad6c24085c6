/*
 * Common serializable base for the JSON payload models sent in request packets.
 */
package cn.bmob.newim.core.packet.entity;

import java.io.Serializable;

public abstract class BaseData extends IData implements Serializable {
    private static final long serialVersionUID = 1L;

}
