package cn.bmob.newim.bean;

import cn.bmob.newim.core.packet.entity.ReceiveData;
import cn.bmob.newim.db.dao.DaoSession;

import de.greenrobot.dao.DaoException;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 消息，保存在本地数据库的MESSAGE表中
 */
public class BmobIMMessage implements Serializable {

    private Long id;
    private String fromId;
    private String toId;
    private String msgType;
    private String content;
    /**额外信息，JSON字符串*/
    private String extra;
    private String conversationId;
    private int conversationType;
    private long createTime;
    private long updateTime;
    private int sendStatus;
    private int receiveStatus;
    /**所属会话在数据库中的id*/
    private Long ckeyId;
    /**发送方用户信息在数据库中的id*/
    private Long uKeyId;

    /**是否为暂态消息，暂态消息不保存到本地*/
    protected boolean isTransient;

    private BmobIMConversation bmobIMConversation;
    private Long bmobIMConversation__resolvedKey;
    private BmobIMUserInfo bmobIMUserInfo;
    private Long bmobIMUserInfo__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public BmobIMMessage() {
    }

    /**从数据库读取时使用
     */
    public BmobIMMessage(Long id, String fromId, String toId, String msgType, String content, String extra,
                         String conversationId, int conversationType, long createTime, long updateTime,
                         int sendStatus, int receiveStatus, Long ckeyId, Long uKeyId) {
        this.id = id;
        this.fromId = fromId;
        this.toId = toId;
        this.msgType = msgType;
        this.content = content;
        this.extra = extra;
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.sendStatus = sendStatus;
        this.receiveStatus = receiveStatus;
        this.ckeyId = ckeyId;
        this.uKeyId = uKeyId;
    }

    /**服务器推送的消息：创建时间取自version，默认未读
     */
    public BmobIMMessage(ReceiveData data) {
        fromId = data.getFromId();
        toId = data.getToId();
        msgType = data.getType();
        conversationType = data.getSubType();
        content = data.getContent();
        extra = data.getExtra();
        createTime = data.getVersion();
        updateTime = createTime;
        receiveStatus = BmobIMReceiveStatus.UNREAD.getStatus();
        if (extra != null) {
            try {
                isTransient = new JSONObject(extra).optBoolean("isTransient");
            } catch (Exception e) {
                isTransient = false;
            }
        }
    }

    /**离线消息列表中的一条，字段与推送的消息相同
     */
    public BmobIMMessage(JSONObject json) {
        this(new ReceiveData(json));
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**复制另一条消息的全部字段
     */
    protected void parse(BmobIMMessage msg) {
        id = msg.id;
        fromId = msg.fromId;
        toId = msg.toId;
        msgType = msg.getMsgType();
        content = msg.content;
        extra = msg.extra;
        conversationId = msg.conversationId;
        conversationType = msg.conversationType;
        createTime = msg.createTime;
        updateTime = msg.updateTime;
        sendStatus = msg.sendStatus;
        receiveStatus = msg.receiveStatus;
        ckeyId = msg.ckeyId;
        uKeyId = msg.uKeyId;
        isTransient = msg.isTransient();
        bmobIMConversation = msg.bmobIMConversation;
        bmobIMConversation__resolvedKey = msg.bmobIMConversation__resolvedKey;
        bmobIMUserInfo = msg.bmobIMUserInfo;
        bmobIMUserInfo__resolvedKey = msg.bmobIMUserInfo__resolvedKey;
        daoSession = msg.daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public Long getCkeyId() {
        return ckeyId;
    }

    public void setCkeyId(Long ckeyId) {
        this.ckeyId = ckeyId;
    }

    public Long getUKeyId() {
        return uKeyId;
    }

    public void setUKeyId(Long uKeyId) {
        this.uKeyId = uKeyId;
    }

    public boolean isTransient() {
        return isTransient;
    }

    public void setIsTransient(boolean isTransient) {
        this.isTransient = isTransient;
    }

    /** To-one relationship, resolved on first access. */
    public BmobIMConversation getBmobIMConversation() {
        Long __key = this.ckeyId;
        if (bmobIMConversation__resolvedKey == null || !bmobIMConversation__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BmobIMConversation conversationNew = daoSession.getConversationDao().load(__key);
            synchronized (this) {
                bmobIMConversation = conversationNew;
                bmobIMConversation__resolvedKey = __key;
            }
        }
        return bmobIMConversation;
    }

    public void setBmobIMConversation(BmobIMConversation bmobIMConversation) {
        synchronized (this) {
            this.bmobIMConversation = bmobIMConversation;
            ckeyId = bmobIMConversation == null ? null : bmobIMConversation.getId();
            bmobIMConversation__resolvedKey = ckeyId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public BmobIMUserInfo getBmobIMUserInfo() {
        Long __key = this.uKeyId;
        if (bmobIMUserInfo__resolvedKey == null || !bmobIMUserInfo__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BmobIMUserInfo userNew = daoSession.getUserDao().load(__key);
            synchronized (this) {
                bmobIMUserInfo = userNew;
                bmobIMUserInfo__resolvedKey = __key;
            }
        }
        return bmobIMUserInfo;
    }

    public void setBmobIMUserInfo(BmobIMUserInfo bmobIMUserInfo) {
        synchronized (this) {
            this.bmobIMUserInfo = bmobIMUserInfo;
            uKeyId = bmobIMUserInfo == null ? null : bmobIMUserInfo.getId();
            bmobIMUserInfo__resolvedKey = uKeyId;
        }
    }
}
