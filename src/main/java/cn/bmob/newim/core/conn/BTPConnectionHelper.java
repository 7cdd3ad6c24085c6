/*
 * Exposes one process-wide connection registry: a static BTPConnectionObjects built when the class
 * loads, returned by connectionObjects() and used by every instance method. Each override forwards
 * unchanged to that shared object, so commands and relation data stored per address are the same
 * whether callers use the static accessor or a BTPConnectionHelper instance.
 */
package cn.bmob.newim.core.conn;

import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.core.command.ICommand;

import com.koushikdutta.async.AsyncNetworkSocket;

import java.net.SocketAddress;

public class BTPConnectionHelper implements IBTPHandlerConnection {

	/**
	 * Assigned once in the static block and never replaced, so all callers share its per-address
	 * maps.
	 */
	private final static IBTPHandlerConnection helper;
	
	static {
		helper = new BTPConnectionObjects();
	}
	
	public final static IBTPHandlerConnection connectionObjects() {
		return helper;
	}

	@Override
	public final void handlerIn(SocketAddress address, AsyncNetworkSocket socket) {
		helper.handlerIn(address, socket);
	}
	
	@Override
	public void handlerOut(SocketAddress address) {
		helper.handlerOut(address);
	}

	@Override
	public ICommand getACommand(SocketAddress address, int commandID) {
		return helper.getACommand(address, commandID);
	}

	@Override
	public ICommand getACommand(SocketAddress address, int commandID, CommandType commandType) {
		return helper.getACommand(address, commandID, commandType);
	}

	@Override
	public void removeACommand(SocketAddress address, int commandID) {
		helper.removeACommand(address, commandID);
	}

	@Override
	public void clearAllCommand(SocketAddress address) {
		helper.clearAllCommand(address);
	}
	
	@Override
	public AsyncNetworkSocket getHandlerChannel(SocketAddress address) {
		return helper.getHandlerChannel(address);
	}

	@Override
	public void setRelationData(Object data, SocketAddress address) {
		helper.setRelationData(data, address);
	}

	@Override
	public Object getRelationData(SocketAddress address) {
		return helper.getRelationData(address);
	}
}
