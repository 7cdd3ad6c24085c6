/*
 * Carries one partially received frame between chunks; clear returns it to the empty state, where
 * readLen 0 means nothing is buffered and packetLen 0 means the length is not yet known.
 */
package cn.bmob.newim.core.handle;

public class ReceivePackInfo {

	private int packetLen = 0;
	private int readLen ;
	private byte[] content;

	public int getPacketLen() {
		return packetLen;
	}

	public void setPacketLen(int packetLen) {
		this.packetLen = packetLen;
	}

	public int getReadLen() {
		return readLen;
	}

	public void setReadLen(int readLen) {
		this.readLen = readLen;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public void clear() {
		this.content = null;
		this.packetLen = 0;
		this.readLen = 0;
	}

}
