/*
 * Maps each remote SocketAddress to its BTPConnectionObj and backs BTPConnectionHelper. handlerIn
 * must run for an address before the command and channel methods, which dereference the entry
 * directly; only setRelationData and getRelationData allow a missing address, doing nothing or
 * returning null. handlerOut removes the entry and empties its commands.
 */
package cn.bmob.newim.core.conn;

import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.core.command.ICommand;

import com.koushikdutta.async.AsyncNetworkSocket;

import java.net.SocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BTPConnectionObjects implements IBTPHandlerConnection {
	
	private final Map<SocketAddress, BTPConnectionObj> aryObjects;

	public BTPConnectionObjects() {
		super();
		this.aryObjects = new ConcurrentHashMap<SocketAddress, BTPConnectionObj>();
	}

	/**
	 * Only the first socket seen for an address is registered; later calls, including the one made
	 * for every received chunk, keep the existing entry and its commands.
	 */
	private void connectionIn(SocketAddress key, AsyncNetworkSocket socket) {
		BTPConnectionObj command;
		if (!aryObjects.containsKey(key)) {
			command = new BTPConnectionObj(socket);
			aryObjects.put(key, command);
		}
	}
	
	/**
	 * An unknown address is ignored.
	 */
	private void closeConnection(SocketAddress key) {
		BTPConnectionObj command = aryObjects.remove(key);
		if (command != null)
			command.clear();
	}

	@Override
	public ICommand getACommand(SocketAddress address, int commandID) {
		// Lookup only; returns null when no command is stored for this id.
		return aryObjects.get(address).getACommand(commandID);
	}

	@Override
	public ICommand getACommand(SocketAddress address, int commandID, CommandType commandType) {
		return aryObjects.get(address).getACommand(commandID, commandType);
	}

	@Override
	public void removeACommand(SocketAddress address, int commandID) {
		aryObjects.get(address).removeACommand(commandID);
	}

	@Override
	public void handlerIn(SocketAddress address, AsyncNetworkSocket socket) {
		connectionIn(address, socket);
	}
	
	@Override
	public void handlerOut(SocketAddress address) {
		closeConnection(address);
		
	}

	@Override
	public void clearAllCommand(SocketAddress address) {
		aryObjects.get(address).clear();
	}

	@Override
	public AsyncNetworkSocket getHandlerChannel(SocketAddress address) {
		return aryObjects.get(address).getChannel();
	}

	@Override
	public void setRelationData(Object data, SocketAddress address) {
		IBTPConnection connection = aryObjects.get(address);
		if (connection != null) {
			connection.setRelationData(data);
		}
	}

	@Override
	public Object getRelationData(SocketAddress address) {
		IBTPConnection connection = aryObjects.get(address);
		if (connection == null) {
			return null;
		}
		return connection.getRelationData();
	}
}
