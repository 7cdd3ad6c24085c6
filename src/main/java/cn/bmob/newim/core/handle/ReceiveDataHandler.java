/*
 * Reassembles length-prefixed frames from socket chunks and dispatches each complete one. A frame
 * is a 4-byte big-endian length followed by that many bytes: a 2-byte field, a 4-byte command
 * type, a 4-byte sequence id and the body. onDataAvailable walks each chunk, decoderBuffer either
 * cuts a full frame or buffers the remainder in the shared ReceivePackInfo, and decoderSuccess
 * hands the frame to the command stored for its sequence id. Buffered state carries over between
 * calls, so one handler must receive one socket's chunks in order.
 */
package cn.bmob.newim.core.handle;

import android.content.Context;

import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.core.command.ICommand;
import cn.bmob.newim.core.conn.BTPConnectionHelper;
import cn.bmob.newim.core.conn.IBTPHandlerConnection;
import cn.bmob.newim.core.packet.IDataPacket;
import cn.bmob.newim.core.packet.ReceivePacketData;
import cn.bmob.newim.core.packet.request.RequestManager;
import cn.bmob.newim.core.packet.request.RequestObject;
import cn.bmob.newim.core.util.ByteUnits;
import cn.bmob.newim.util.IMLogger;

import com.koushikdutta.async.AsyncNetworkSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.DataCallback;

import java.net.SocketAddress;
import java.util.Arrays;

public class ReceiveDataHandler implements DataCallback {

	AsyncNetworkSocket mSocket;

	/**
	 * Scratch buffer for the 4 length bytes, reused for every frame.
	 */
	private final byte[] byteLen = new byte[4];
	/**
	 * Holds a partial frame between chunks: readLen counts buffered bytes including the length
	 * prefix, and packetLen is the decoded length once known.
	 */
	private final ReceivePackInfo packet = new ReceivePackInfo();
	private final IBTPHandlerConnection helper;
	Context context;
	RequestManager manager;
	
	public ReceiveDataHandler(Context context, AsyncNetworkSocket socket) {
		helper = BTPConnectionHelper.connectionObjects();
		mSocket = socket;
		this.context = context;
		manager = RequestManager.getInstance(context);
	}

	@Override
	public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
		try {
			SocketAddress address = mSocket.getRemoteAddress();
			// Runs on every chunk; registration only takes effect the first time for this address.
			helper.handlerIn(address, mSocket);
			byte[] packetData = bb.getAllByteArray();
			// len counts chunk bytes not yet consumed and position is the offset of the first of
			// them; after each frame position is recomputed as realLen minus len.
			int len = packetData.length;
			int realLen = packetData.length;//可读的长度
			int position = 0;
			while (len > 0) {
				int hasLen = packet.getReadLen();
				// A nonzero readLen can only exist on the first iteration, because a cut frame
				// clears the state and buffering ends the call, so position is 0 in this branch.
				if (hasLen > 0) {// 有读取过长度
					if (hasLen < 4) {
						IMLogger.i("接收不足4个字节:"+packet.getContent().length);
						if (hasLen + len < 4) {// 仍不足4个，继续等待
							// Example: 1 byte buffered plus a 2-byte chunk gives a 3-byte head,
							// still short of the length prefix.
							byte[] head = Arrays.copyOf(packet.getContent(), hasLen + len);
							System.arraycopy(packetData, 0, head, hasLen, len);
							packet.setContent(head);
							packet.setReadLen(head.length);
							return;
						}
						// Example: with hasLen 2, byteLen takes the two buffered bytes, then
						// packetData[0] and packetData[1].
						for (int i = 0; i < 4; i++) {// uint32拼接：已读的hasLen个+本次的4-hasLen个
							byteLen[i] = i < hasLen ? packet.getContent()[i] : packetData[i - hasLen];
						}
						int packetLen = ByteUnits.bytes2IntBE(byteLen);

						packet.setPacketLen(packetLen);
						len = decoderBuffer(address, len, hasLen, packetLen, position, packetData);
						position = realLen - len;
					} else {// 已经读取4个
						int packetLen = packet.getPacketLen();
						IMLogger.i("已经接收了4个以上的字节:"+packetLen);
						// The fresh-frame path buffers bytes without storing packetLen, so a zero
						// here means the length is rebuilt from the first four buffered bytes.
						if(packetLen < 1){
							byteLen[0] = packet.getContent()[0];
							byteLen[1] = packet.getContent()[1];
							byteLen[2] = packet.getContent()[2];
							byteLen[3] = packet.getContent()[3];
							packetLen = ByteUnits.bytes2IntBE(byteLen);
							IMLogger.i("包长度不足1："+packetLen);
							packet.setPacketLen(packetLen);
						}
						len = decoderBuffer(address, len, hasLen, packetLen, position, packetData);
						position = realLen - len;
					}
					//解析包
				} else {// 没有读取过，或者包不是第一个
					// Fewer than 4 remaining bytes cannot hold a length prefix, so they are saved
					// and the call ends.
					if (len < 4) {// 不足4个，记录读取长度，存储读取内容，等待下一个包继续读取
						packet.setReadLen(len);
						packet.setContent(Arrays.copyOfRange(packetData, position, position + len));
						return;
					} else {
						byteLen[0] = packetData[position + 0];
						byteLen[1] = packetData[position + 1];
						byteLen[2] = packetData[position + 2];
						byteLen[3] = packetData[position + 3];
						int packetLen = ByteUnits.bytes2IntBE(byteLen);
						len = decoderBuffer(address, len, 0, packetLen, position, packetData);
						position = realLen - len;
					}
					//解析包
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			IMLogger.e("BTPReceiveDataHandler 异常：" + e.getMessage());
		}
	}

	/**
	 * 解析接收的字节
	 */
	protected int decoderBuffer(SocketAddress address, int len, int hasLen, int packetLen, int position, byte[] packetData) {
		// Returns how many chunk bytes remain after this step: 0 when everything was buffered,
		// otherwise len plus hasLen minus packetLen minus 4.
		byte[] content;
		// A frame shorter than its 10 header bytes is rejected and the buffered state dropped, so
		// the next chunk starts a new frame; onDataAvailable catches the exception and the rest of
		// this chunk is not read.
		if (packetLen < 2 + 4 + 4) {
			packet.clear();
			throw new IllegalArgumentException("invalid packet length: " + packetLen);
		}
		//接收的字节大于等于长度字节,解析
		if ((long) len + hasLen >= (long) packetLen + 4) {// 1:是否够一个包
			content = new byte[packetLen];
			// Buffered bytes past the length prefix already belong to the frame. Example: hasLen
			// 8, packetLen 14 copies buffered bytes 4..7 into content 0..3, then 14 - 8 + 4 = 10
			// bytes from the chunk.
			if (hasLen > 4) {
				byte[] readByte = packet.getContent();//读取
				for (int i = 0; i < hasLen - 4; i++) {
					content[i] = readByte[i+4];
				}
				for (int i = 0; i < packetLen - hasLen + 4; i++) {
					content[i + hasLen - 4] = packetData[i + position];
				}
			} else {
				// With hasLen at most 4, the frame starts 4 - hasLen bytes into the chunk, past
				// its share of the length prefix.
				for (int i = 0; i < packetLen; i++) {
					content[i] = packetData[i + position + 4 - hasLen];
				}
			}
			try {
				decoderSuccess(address, content);
			} finally {
				packet.clear();
			}
			len = len + hasLen - packetLen - 4;
		} else {// 2:不足一个包
			//存起来，等待下一个包，再次接收的包存在字节不足
			IMLogger.i("不足一个完整数据包..."+len+","+hasLen);
			// Example: hasLen 0, len 8, packetLen 14 stores all 8 bytes with readLen 8, and the
			// next chunk takes the already-buffered branch.
			content = new byte[len + hasLen];
			if (hasLen > 0) {
				byte[] readByte = packet.getContent();
				for (int i = 0; i < hasLen; i++) {
					content[i] = readByte[i];
				}
			}
			for (int i = 0; i < len; i++) {
				content[i + hasLen] = packetData[i + position];
			}
			packet.setContent(content);
			packet.setReadLen(content.length);
			len = 0;
		}
		return len;
	}

	/**
	 * 解析字节成功
	 * @param packetData  包头+包身  数目取决于包长度字节转成int的值
	 */
	protected void decoderSuccess(SocketAddress address, byte[] packetData) {
		//1、取包头,2个字节
		byte[] vByte = new byte[2];
		vByte[0] = packetData[0];
		vByte[1] = packetData[1];
		ByteUnits.bytes2ShortBE(vByte);
		//1、取包头,4个字节
		byte[] cByte = new byte[4];
		cByte[0] = packetData[2];
		cByte[1] = packetData[3];
		cByte[2] = packetData[4];
		cByte[3] = packetData[5];
		// Command type and sequence id are big-endian, like the length prefix.
		int commandType = ByteUnits.bytes2IntBE(cByte);
		//1、取包头,4个字节
		byte[] IdByte = new byte[4];
		IdByte[0] = packetData[6];
		IdByte[1] = packetData[7];
		IdByte[2] = packetData[8];
		IdByte[3] = packetData[9];
		int squenceId = ByteUnits.bytes2IntBE(IdByte);
		//2、取包身
		int packLen = packetData.length;
		// The body is everything after the 10 header bytes and is empty when packetLen is exactly
		// 10.
		byte[] data = new byte[packLen - 2 - 4 - 4];
		for (int i = 0; i < packLen - 2 - 4 - 4; i++) {
			data[i] = packetData[i + 2 + 4 + 4];
		}
		IDataPacket receivedata = new ReceivePacketData((short) squenceId, CommandType.getCommandType(commandType), data);
		ICommand cmd = helper.getACommand(address, squenceId);//根据ID来获取连接中保存的命令 ，知道command 所以在请求处理部分只需要最小化构建ReqeustObject
		if (cmd == null) {
			// Creates a command for this type and stores it under the sequence id, so later frames
			// with the same id reach the same command.
			cmd = helper.getACommand(address, squenceId, CommandType.getCommandType(commandType));
		}
		// A pending request with this id is reused; otherwise a new RequestObject carries only the
		// id and type.
		RequestObject request = manager.getRequestByCommandId(squenceId);
		if(request==null){
			request = new RequestObject((short)squenceId, CommandType.getCommandType(commandType), null);
		}
		request.setResponseData(receivedata);
		cmd.executeCommand(context,mSocket, request);//处理收到的消息
		// Finished commands leave the connection and their request leaves the client's manager, so
		// a later frame with the same id gets a fresh command.
		if (cmd.isFinished()) {
			helper.removeACommand(address, cmd.commandID());
			cmd.clear();
			//根据commandID来删除已经执行完了的请求
			BmobIMClient.getInstance().requestManager.removeRequest(squenceId);
		}
	}

}
