/*
 * Address-keyed form of the per-connection operations, letting the receive path reach a
 * connection's socket, commands and attached data from a SocketAddress; handlerIn and handlerOut
 * bracket the period in which an address has an entry.
 */
package cn.bmob.newim.core.conn;

import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.core.command.ICommand;

import com.koushikdutta.async.AsyncNetworkSocket;

import java.net.SocketAddress;

public interface IBTPHandlerConnection {
	
	void handlerIn(SocketAddress address, AsyncNetworkSocket socket);

	void handlerOut(SocketAddress address);

	ICommand getACommand(SocketAddress address, int commandID);

	ICommand getACommand(SocketAddress address, int commandID, CommandType commandType);

	AsyncNetworkSocket getHandlerChannel(SocketAddress address);

	void removeACommand(SocketAddress address, int commandID);

	void clearAllCommand(SocketAddress address);

	void setRelationData(Object data, SocketAddress address);

	Object getRelationData(SocketAddress address);
}
