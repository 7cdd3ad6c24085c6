/*
 * Contract for a command handler: executeCommand processes the reply packet held by a
 * RequestObject, and the other methods describe and manage that command.
 */
package cn.bmob.newim.core.command;

import android.content.Context;

import cn.bmob.newim.core.packet.request.RequestObject;

import com.koushikdutta.async.AsyncNetworkSocket;

public interface ICommand{
	
	short commandID();
	
	CommandType commandType();

	/**执行相应
	 * @param CTX
	 * @param socket
	 * @param request
	 */
	void executeCommand(Context CTX, AsyncNetworkSocket socket, RequestObject request);
	
	void relationData(Object data);
	
	boolean isFinished();

	void channelClose();

	void clear();
}
