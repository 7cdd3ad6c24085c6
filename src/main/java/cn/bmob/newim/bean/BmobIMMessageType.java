/*
 * Built-in message kinds, each pairing the string sent and stored with a message and a number from
 * 1 to 5.
 */
package cn.bmob.newim.bean;

/**内置的消息类型：type为发送和存储时使用的字符串，value小于1的为自定义类型
 */
public enum BmobIMMessageType {
    TEXT("txt", 1),
    IMAGE("image", 2),
    VOICE("voice", 3),
    LOCATION("location", 4),
    VIDEO("video", 5);

    String type;
    int value;

    BmobIMMessageType(String type, int value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    /**获取消息类型对应的值，null、空字符串及自定义类型返回0
     */
    public static int getMessageTypeValue(String type) {
        for (BmobIMMessageType t : values()) {
            // Calling equals on the constant's string lets a null argument fall through to 0
            // instead of throwing; for example "image" gives 2.
            if (t.type.equals(type)) {
                return t.value;
            }
        }
        return 0;
    }
}
