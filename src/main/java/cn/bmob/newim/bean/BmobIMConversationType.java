package cn.bmob.newim.bean;

/**会话类型，其值保存在会话的conversationType中，并作为subType发送
 */
public enum BmobIMConversationType {
    /**单聊*/
    PRIVATE(1),
    /**群聊*/
    GROUP(2);

    int value;

    BmobIMConversationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
