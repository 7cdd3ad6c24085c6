/*
 * Lists the command ids used on the wire. Each request id is paired with a reply id one higher,
 * and RECEIVE_MESSAGE stands alone for incoming messages.
 */
package cn.bmob.newim.core.command;

public enum CommandType{

	NULL(0),

	AUTH(0x07),
	AUTH_REPLY(0x08),

	HAND_SHAKE(0x09),
	HAND_SHAKE_REPLY(0x0a),

	SEND_MESSAGE(0x0b),
	MESSAGE_REPLY(0x0c),

	RECEIVE_MESSAGE(0x0d),
    ;

	int value;
	CommandType(int value){
		this.value=value;
	}
	
	public int getValue(){
		return value;
	}
	
	
	/**
	 * Maps a wire id back to its constant, so 0x0c gives MESSAGE_REPLY; any id not listed, 0 and
	 * 0x0e included, gives NULL.
	 */
	public final static CommandType getCommandType(int type) {
		CommandType btpType;
		switch (type) {
		case 0x07:
			btpType = AUTH;
			break;

		case 0x08:
			btpType = AUTH_REPLY;
			break;

		case 0x09:
			btpType = HAND_SHAKE;
			break;

		case 0x0a:
			btpType = HAND_SHAKE_REPLY;
			break;

		case 0x0b:
			btpType = SEND_MESSAGE;
			break;

		case 0x0c:
			btpType = MESSAGE_REPLY;
			break;
		case 0x0d:
			btpType = RECEIVE_MESSAGE;
			break;
		default:
			btpType = NULL;
		}

		return btpType;
	}

}
