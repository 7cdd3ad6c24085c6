/*
 * Holds the state of one remote connection: its socket, commands keyed by sequence id, and weakly
 * held caller data. The one-argument getACommand only looks up, while the typed form also creates
 * and stores, so callers try the lookup first.
 */
package cn.bmob.newim.core.conn;

import cn.bmob.newim.core.command.CommandFactory;
import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.core.command.ICommand;

import com.koushikdutta.async.AsyncNetworkSocket;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class BTPConnectionObj implements IBTPConnection {

	AsyncNetworkSocket mSocket;
	
	/**
	 * Entries live until removeACommand or clear.
	 */
	private final ConcurrentHashMap<Integer, ICommand> commands; 

	/**
	 * Held weakly, so the attached object can be collected while this connection still exists,
	 * after which getRelationData returns null.
	 */
	private WeakReference<Object> relationData;

	public BTPConnectionObj(AsyncNetworkSocket mSocket) {
		super();
		this.mSocket = mSocket;
			this.commands = new ConcurrentHashMap<Integer, ICommand>();
	}

	/**
	 * Returns the stored command or creates one from CommandFactory and stores it under commandID;
	 * if creation throws, the exception is printed and null is returned with nothing stored.
	 */
	private final ICommand getACommandByID(int commandID, CommandType commandType) {
		ICommand AbstractCommand = commands.get(commandID);
		if (AbstractCommand == null) {
			try {
				AbstractCommand = CommandFactory.createCommand(commandType);
				synchronized (commands) {
					commands.put(commandID, AbstractCommand);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return AbstractCommand;
	}
	
	public ICommand getACommand(int commandID) {
		ICommand AbstractCommand = commands.get(commandID);
		return AbstractCommand;
	}
	
	@Override
	public ICommand getACommand(int commandID, CommandType commandType) {
		return getACommandByID(commandID, commandType);
	}

	@Override
	public void removeACommand(int commandID) {
		commands.remove(commandID);
	}

	@Override
	public void clear() {
		commands.clear();
	}

	@Override
	public void setRelationData(Object data) {
		if (relationData != null) {
			relationData.clear();
			relationData = null;
		}
		relationData = new WeakReference<Object>(data);
	}

	@Override
	public Object getRelationData() {
		if (relationData != null)
			return relationData.get();
		return null;
	}
	
	@Override
	public AsyncNetworkSocket getChannel() {
		return mSocket;
	}
}
