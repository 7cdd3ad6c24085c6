/*
 * Per-connection contract, implemented by BTPConnectionObj: the socket, commands stored by id, and
 * caller-attached data.
 */
package cn.bmob.newim.core.conn;

import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.core.command.ICommand;

import com.koushikdutta.async.AsyncNetworkSocket;

public interface IBTPConnection {

	void clear();

	ICommand getACommand(int commandID, CommandType commandType);

	AsyncNetworkSocket getChannel();

	void removeACommand(int commandID);

	void setRelationData(Object data);

	Object getRelationData();
}
