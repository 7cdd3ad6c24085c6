/*
 * Models a chat conversation that is both a database entity with lazy message loading and the
 * entry point for sending, resending, paging and deleting that conversation's messages. A send
 * validates the message, checks the client and current uid, and fills in sender, timestamps,
 * destination and extra data. A transient conversation then hands the message straight to the
 * client and stores nothing. Otherwise the message is stored as SENDING. A file without a remote
 * URL is uploaded first, and processSend then records the final status and the conversation's
 * update time. Query and delete calls read the uid from the BmobIM singleton rather than the
 * client field, so only sending, resending and updateReceiveStatus need client set.
 */
package cn.bmob.newim.bean;

import android.text.TextUtils;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.config.ResponseCode;
import cn.bmob.newim.db.BmobIMDBManager;
import cn.bmob.newim.db.dao.ConversationDao;
import cn.bmob.newim.db.dao.DaoSession;
import cn.bmob.newim.db.dao.MessageDao;
import cn.bmob.newim.listener.BmobListener1;
import cn.bmob.newim.listener.FileUploadListener;
import cn.bmob.newim.listener.MessageListener;
import cn.bmob.newim.listener.MessageSendListener;
import cn.bmob.newim.listener.MessagesQueryListener;
import cn.bmob.newim.listener.OperationListener;
import cn.bmob.newim.util.IMLogger;
import cn.bmob.newim.util.PreferenceHelper;
import cn.bmob.v3.exception.BmobException;

import de.greenrobot.dao.DaoException;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 消息对话
 */
public class BmobIMConversation implements Serializable {

    /**
     * Not serialized; no constructor sets it, only obtain or a direct assignment does, and
     * checkClient rejects every send while it is null.
     */
    public transient BmobIMClient client;

    /**
     * Local database key, copied into each stored message as its ckey id; obtain leaves it null
     * for transient conversations.
     */
    private Long id;

    /**
     * Used as both the message's toId and its conversationId when sending, and as the key for
     * every local query and delete.
     */
    private String conversationId;

    private int conversationType;

    private String conversationTitle;

    private String conversationIcon;

    /**
     * Set to the current time by the transient-aware constructor, and overwritten with the message
     * create time after each first send attempt, whether it succeeded or not.
     */
    private long updateTime;

    /**
     * 是否为暂态会话
     */
    protected transient boolean isTransient;

    /**
     * 未读数目
     */
    private transient int unreadCount;

    /**
     * Boxed, so it can be null, for example after the five-argument constructor.
     */
    private Boolean isTop;

    /**
     * 草稿,eg:【草稿:】XXXXXXXXXXXXXXXX
     */
    private String draft;

    /**
     * 与某个会话对应的消息记录
     */
    private List<BmobIMMessage> messages;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient ConversationDao myDao;

    public BmobIMConversation() {
    }

    public BmobIMConversation(Long id) {
        this.id = id;
    }

    /**
     * Populates every stored column and resets isTransient to false; client and the DAO session
     * stay unset and must be attached separately.
     */
    public BmobIMConversation(Long id, String conversationId, int conversationType, String conversationTitle,
                              String conversationIcon, int unreadCount, long updateTime, Boolean isTop, String draft) {
        this.id = id;
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.conversationTitle = conversationTitle;
        this.conversationIcon = conversationIcon;
        this.unreadCount = unreadCount;
        this.updateTime = updateTime;
        this.isTop = isTop;
        this.draft = draft;
        this.isTransient = false;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The DAO is derived from the session, so passing null detaches the entity and makes
        // delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getConversationDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getConversationIcon() {
        return conversationIcon;
    }

    public void setConversationIcon(String conversationIcon) {
        this.conversationIcon = conversationIcon;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public Boolean getIsTop() {
        return isTop;
    }

    public void setIsTop(Boolean isTop) {
        this.isTop = isTop;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<BmobIMMessage> getMessages() {
        // Lazily queries messages by id on first access. Two threads may both run the query, but
        // the synchronized re-check keeps whichever list was assigned first, and resetMessages can
        // clear it under the same lock.
        if (messages == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MessageDao targetDao = daoSession.getMessageDao();
            List<BmobIMMessage> messagesNew = targetDao._queryBmobIMConversation_Messages(id);
            synchronized (this) {
                if (messages == null) {
                    messages = messagesNew;
                }
            }
        }
        return messages;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetMessages() {
        messages = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Fails fast with DaoException rather than acting on a detached entity; update and refresh
        // follow the same rule.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public boolean isTransient() {
        return isTransient;
    }

    public void setIsTransient(boolean isTransient) {
        this.isTransient = isTransient;
    }

    /**
     * 创建会话,附带isTransient字段
     *
     * @param conversationType
     * @param conversationId
     * @param conversationTitle
     * @param conversationIcon
     * @param isTransient
     */
    public BmobIMConversation(int conversationType, String conversationId, String conversationTitle, String conversationIcon, boolean isTransient) {
        // Leaves id null and stamps updateTime with the current time. unreadCount is 0, isTop is
        // null and client is unset until obtain or an assignment.
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.conversationTitle = conversationTitle;
        this.conversationIcon = conversationIcon;
        this.updateTime = System.currentTimeMillis();
        this.isTransient = isTransient;
    }

    /**
     * 将传递过来的会话转换成本地的会话数据，不存储在本地数据库
     * 包含暂态消息
     *
     * @param client
     * @param conversation
     * @return
     */
    public static BmobIMConversation obtain(BmobIMClient client, BmobIMConversation conversation) {
        // Builds a new, unsaved copy bound to the given client. It copies the id, type, title,
        // icon and transient flag, but not unread count, top flag, draft or update time, which
        // stays 0. A non-transient source without an id gets its id from the client's stored
        // conversation with the same conversation id.
        BmobIMConversation c = new BmobIMConversation();
        c.client = client;
        if (!conversation.isTransient()) {
            Long id = conversation.getId();
            c.setId(id == null ? client.getConversation(conversation.getConversationId()).getId() : id);
        }
        c.setConversationId(conversation.getConversationId());
        c.setConversationType(conversation.getConversationType());
        c.setConversationTitle(conversation.getConversationTitle());
        c.setConversationIcon(conversation.getConversationIcon());
        c.setIsTransient(conversation.isTransient());
        return c;
    }

    /**
     * Reports failure through the listener when one is given, otherwise only logs. The second
     * check requires a non-empty current uid from the client.
     */
    private boolean checkClient(BmobListener1 listener){
        if(client ==null ){
            if(listener!=null){
                listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_PARAMS_NULL.getValue(),"client disconnect"));
            }else{
                IMLogger.e("client disconnect");
            }
            return false;
        }
        String currentId = client.getCurrentUid();
        if(!checkUid(currentId,listener)){
            return false;
        }
        return true;
    }

    private boolean checkUid(String uid,BmobListener1 listener){
        // Null or empty uids both fail, and callers then return without touching the database.
        if (TextUtils.isEmpty(uid)) {
            if(listener!=null){
                listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_PARAMS_NULL.getValue(),"uid is null,please call BmobIM.connect(uid,ConnectListener) method first in your Main Activity."));
            }else {
                IMLogger.e("uid is null");
            }
            return false;
        }
        return true;
    }
    
    /**
     * 检测消息本地的合法性
     *
     * @param msg
     * @param listener
     * @return
     */
    private boolean checkMessage(BmobIMMessage msg, BmobListener1 listener) {
        // Expects a non-null listener, since every failure calls it directly. Text and transient
        // messages need non-blank content shorter than 100 * 1024 = 102400 characters, so content
        // of exactly 102400 characters is rejected. File messages need a remote URL or a local
        // path, and a given local path must exist on disk. The empty-type check runs last, after
        // the content and file checks.
        int msgType = BmobIMMessageType.getMessageTypeValue(msg.getMsgType());
        if (msgType == BmobIMMessageType.TEXT.getValue() || msg.isTransient) {
            String content = msg.getContent();
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_MESSAGE_NULL.getValue(), ResponseCode.ERROR_SDK_MESSAGE_NULL.getMsg()));
                return false;
            }
            if ((content.length() >= 100 * 1024L)) {
                listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_TOO_LARGE_CONTENT.getValue(), ResponseCode.ERROR_SDK_TOO_LARGE_CONTENT.getMsg()));
                return false;
            }
        }
        if (BmobIMFileMessage.class.isAssignableFrom(msg.getClass())) {
            BmobIMFileMessage im = (BmobIMFileMessage) msg;
            if (TextUtils.isEmpty(im.getRemoteUrl()) && TextUtils.isEmpty(im.getLocalPath())) {
                listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_FILE_MESSAGE_NULL.getValue(), ResponseCode.ERROR_SDK_FILE_MESSAGE_NULL.getMsg()));
                return false;
            } 
            if(!TextUtils.isEmpty(im.getLocalPath())){
                File file = new File(im.getLocalPath());
                if(!file.exists()){
                    //文件不存在
                    listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_FILE_NOT_EXIST.getValue(), ResponseCode.ERROR_SDK_FILE_NOT_EXIST.getMsg()));
                    return false;
                }
            }
        }
        if(TextUtils.isEmpty(msg.getMsgType())){
            listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_MESSAGE_TYPE_NULL.getValue(), ResponseCode.ERROR_SDK_MESSAGE_TYPE_NULL.getMsg()));
            return false;
        }
        return true;
    }


    /**
     * Blocking variant: waits on a latch until the send callback fires, then returns the message
     * on success. It returns null when the callback reports an error or the wait is interrupted.
     */
    public BmobIMMessage sendMessage(BmobIMMessage msg) {
        final CountDownLatch latch = new CountDownLatch(1);
        final OperationListener.Result<BmobIMMessage> result = new OperationListener.Result<>();
        sendMessage(msg, new MessageSendListener() {
            @Override
            public void done(BmobIMMessage msg, BmobException e) {
                if (e == null)
                    result.t = msg;
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return (BmobIMMessage) result.t;
    }

    /**
     * 向对话中发送一条消息
     *
     * @param msg      - 要发送的消息
     * @param listener - 回调方法
     */
    public void sendMessage(final BmobIMMessage msg, MessageSendListener listener) {

        // Message validation runs before the client check, so a malformed message is reported even
        // when the client is missing.
        if(!checkMessage(msg,listener)){
            return;
        }

        if(!checkClient(listener)){
            return;
        }
        
        final String curId =client.getCurrentUid();
        
        // Only fills the sender when it is blank, so an explicit fromId is kept.
        if (TextUtils.isEmpty(msg.getFromId())) {
            msg.setFromId(curId);
        }
        // If either timestamp is zero, both are reset to now, keeping create and update time equal
        // for new messages.
        if (msg.getCreateTime() == 0 || msg.getUpdateTime() == 0) {
            msg.setCreateTime(System.currentTimeMillis());
            msg.setUpdateTime(System.currentTimeMillis());
        }

        // A type value below 1 marks a custom type. Such a message must be a BmobIMExtraMessage,
        // which gets an isTransient entry in its extra map; any other class throws
        // IllegalArgumentException.
        if (BmobIMMessageType.getMessageTypeValue(msg.getMsgType()) < 1) {//自定义消息类型
            if (BmobIMExtraMessage.class.isAssignableFrom(msg.getClass())) {
                BmobIMExtraMessage info = (BmobIMExtraMessage) msg;
                info.setExtraMap(createExtra(true, info.getExtraMap(), info));
            } else {
                throw new IllegalArgumentException("your custom message must be extends BmobIMExtraMessage");
            }
        }
        //包含了type为txt/image/location/voice/video/card/normal
        msg.setToId(conversationId);
        // The conversation id doubles as the recipient id, so every message sent here is addressed
        // to this conversation.
        msg.setConversationId(conversationId);
        msg.setConversationType(conversationType);

        //只调用本身socket的sendMessage方法，不做状态处理
        if(!justExcuteSend(msg,listener)){
            return;
        }
        //正常发送才更改发送状态和插入数据库
        msg.setSendStatus(BmobIMSendStatus.SENDING.getStatus());
        msg.setReceiveStatus(BmobIMReceiveStatus.READ.getStatus());//发送方发送的消息默认为已读
        msg.setCkeyId(this.id);
        // Uses the cached user for the current uid, or a fallback built from the uid and two empty
        // strings, to link the message to a user row.
        BmobIMUserInfo cacheUser = client.getCacheUserInfo(curId,new BmobIMUserInfo(curId,"",""));
        msg.setUKeyId(cacheUser.getId());
        final String localPath;
        // The content column depends on the message class. A file without a remote URL stores its
        // local path, a file with a URL stores the URL, and a location stores its address. File
        // and location messages also get their metaData copied into the extra map.
        if (BmobIMFileMessage.class.isAssignableFrom(msg.getClass())) {//文件类型
            BmobIMFileMessage im = (BmobIMFileMessage) msg;
            if (TextUtils.isEmpty(im.getRemoteUrl())) {
                localPath = im.getLocalPath();
                msg.setContent(im.getLocalPath());//将本地路径保存到数据库中，
            } else {
                localPath = null;
                msg.setContent(im.getRemoteUrl());
            }
            im.setExtraMap(createExtra(false, im.getExtraMap(), im));
        } else if (BmobIMLocationMessage.class.isAssignableFrom(msg.getClass())) {
            localPath = null;
            BmobIMLocationMessage im = (BmobIMLocationMessage) msg;
            msg.setContent(im.getAddress());
            im.setExtraMap(createExtra(false, im.getExtraMap(), im));
        } else {
            localPath = null;
        }
        IMLogger.i("local:" + localPath);
        // The message is stored before any upload or network call, so internalStart can report an
        // already persisted SENDING row.
        BmobIMDBManager.getInstance(curId).insertOrUpdateMessage(msg);
        listener.internalStart(msg);//已插入数据库，通知开始发送
        //发送文件类型，首先上传文件
        if (BmobIMFileMessage.class.isAssignableFrom(msg.getClass())) {
                // Only a file message lacking a remote URL is uploaded. On upload success the
                // content becomes the URL and processSend runs with the local path so it can be
                // kept alongside.
                String remoteUrl = ((BmobIMFileMessage) msg).getRemoteUrl();
                if (TextUtils.isEmpty(remoteUrl)) {
                    ((BmobIMFileMessage) msg).upload(new FileUploadListener() {
                        @Override
                        public void done(String url, BmobException e) {
                            if (e == null) {
                                msg.setContent(url);
                                //文件文件上传完成后再执行消息发送
                                processSend(false, curId, localPath, msg, listener);
                            } else {
                                // On upload failure the content still holds the local path, which
                                // resendMessage later reads to retry the upload; the
                                // conversation's update time is not touched on this path.
                                msg.setSendStatus(BmobIMSendStatus.UPLOAD_FAILED.getStatus());
                                BmobIMDBManager.getInstance(curId).insertOrUpdateMessage(msg);
                                listener.internalDone(msg, e);
                                listener.internalFinish();
                            }
                        }

                        @Override
                        public void onProgress(int value) {
                            listener.internalProgress(value);
                        }
                    });
                } else {
                    // A file that already has a remote URL skips the upload and passes no local
                    // path, so its content is stored as the URL alone.
                    processSend(false, curId, null, msg, listener);
                }
        } else {
            processSend(false, curId, null, msg, listener);
        }
    }

    /**
     * 附加数据，将自定义的额外属性保留在extra中，本地也只保存extra中的属性
     *
     * @param isAddTransient 是否添加transient字段，true表明为暂态消息，不保存数据到本地
     * @param msgExtra
     * @param msg
     * @return
     */
    private Map<String, Object> createExtra(boolean isAddTransient, Map<String, Object> msgExtra, BmobIMMessage msg) {
        // Works on a new HashMap, so the message's own extra map is only replaced, never modified
        // in place. In the non-transient branch the class is cast by the type string, so the type
        // must match the class, for example IMAGE with BmobIMImageMessage. Only the metaData entry
        // of the file or location metadata is copied.
        Map<String, Object> extra = new HashMap<String, Object>();
        if (msgExtra != null) {
            extra.putAll(msgExtra);
        }
        if (!isAddTransient) {
            Map<String, Object> attr = null;
            if (msg.getMsgType().equals(BmobIMMessageType.IMAGE.getType())) {
                BmobIMImageMessage tim = (BmobIMImageMessage) msg;
                attr = tim.getFileMetaData();
            } else if (msg.getMsgType().equals(BmobIMMessageType.VOICE.getType())) {
                BmobIMAudioMessage tim = (BmobIMAudioMessage) msg;
                attr = tim.getFileMetaData();
            } else if (msg.getMsgType().equals(BmobIMMessageType.VIDEO.getType())) {
                BmobIMVideoMessage tim = (BmobIMVideoMessage) msg;
                attr = tim.getFileMetaData();
            } else if (msg.getMsgType().equals(BmobIMMessageType.LOCATION.getType())) {
                BmobIMLocationMessage tim = (BmobIMLocationMessage) msg;
                attr = tim.getMetaData();
            }
            if (attr != null && attr.containsKey("metaData")) {
                extra.put("metaData", attr.get("metaData"));
            }
        } else {
            //暂态消息
            extra.put("isTransient", msg.isTransient());
        }
        return extra;
    }

    /**
     * 重发消息
     *
     * @param msg
     * @param listener
     */
    public void resendMessage(final BmobIMMessage msg, MessageSendListener listener) {
        // A file message in UPLOAD_FAILED is uploaded again from the path stored in its content,
        // and one in SEND_FAILED is sent as is; file messages in any other status get no send and
        // no callback. Non-file messages are sent regardless of status.
        if(!checkClient(listener)){
            return;
        }
        final String curId = client.getCurrentUid();
        final String local;
        if (BmobIMFileMessage.class.isAssignableFrom(msg.getClass())) {
            if (msg.getSendStatus() == BmobIMSendStatus.UPLOAD_FAILED.getStatus()) {
                local = msg.getContent();
                IMLogger.i("resendMessage-->local：" + local);
                BmobIMFileMessage imFileMessage = new BmobIMFileMessage(local);
                imFileMessage.upload(new FileUploadListener() {
                    @Override
                    public void done(String url, BmobException e) {
                        if (e == null) {
                            msg.setContent(url);
                            // Passing the local path means a successful resend stores content as
                            // path&url, the same shape as a first send.
                            processSend(true, curId, local, msg, listener);
                        } else {
                            listener.internalDone(msg, e);
                            listener.internalFinish();
                        }
                    }

                    @Override
                    public void onProgress(int value) {
                        listener.internalProgress(value);
                    }
                });
            } else if (msg.getSendStatus() == BmobIMSendStatus.SEND_FAILED.getStatus()) {
                processSend(true, curId, null, msg, listener);
            }
        } else {
            processSend(true, curId, null, msg, listener);
        }
    }

    /**
     * 执行发送，不作消息状态的处理
     *
     * @param msg
     * @param listener
     */
    private boolean justExcuteSend(BmobIMMessage msg,MessageSendListener listener){
        // Returning false tells sendMessage to stop. The transient callback uses listener.done
        // directly, so neither internalDone nor internalFinish is called on this path.
        if(isTransient()){
            client.sendMessage(msg, new MessageListener() {
                @Override
                public void done(BmobException e) {
                    listener.done(msg, e);
                }
            });
            return false;
        }else{
            return true;
        }
    }
    
    /**
     * The isResend flag decides what is persisted. A first send always rewrites the conversation
     * with the message's create time as its update time, even when the send fails. A resend that
     * fails persists nothing, so the row keeps its earlier status.
     */
    private void processSend(final boolean isResend, final String curId, final String localPath, final BmobIMMessage msg,
                             final MessageSendListener listener) {
        client.sendMessage(msg, new MessageListener() {
            @Override
            public void done(BmobException e) {
                if (!isResend){
                    BmobIMConversation.this.updateTime = msg.getCreateTime();
                    BmobIMDBManager.getInstance(curId).insertOrReplaceConversation(BmobIMConversation.this);
                }
                if (e == null) {
                    //文件消息的话，若消息发送成功，将本地路径也保存到数据库中
                    if (BmobIMFileMessage.class.isAssignableFrom(msg.getClass())) {
                        // For a file sent with local path p and uploaded URL u, content becomes
                        // p&u, so both are kept in one column.
                        if (!TextUtils.isEmpty(localPath)) {
                            msg.setContent(localPath + "&" + msg.getContent());
                        }
                    }
                    IMLogger.i("save content to db:" + msg.getContent());
                    // On success the message is stored as SENT, and its create time is saved under
                    // the per-user version preference.
                    msg.setSendStatus(BmobIMSendStatus.SENT.getStatus());
                    BmobIMDBManager.getInstance(curId).insertOrUpdateMessage(msg);

                    PreferenceHelper.getInstance(curId).saveValue("version",msg.getCreateTime());
                    listener.internalDone(msg, null);
                } else {
                    //文件消息的话，若消息发送失败，本地路径也保存到数据库中
                    if (!isResend) {
                        if (BmobIMFileMessage.class.isAssignableFrom(msg.getClass())) {
                            if (!TextUtils.isEmpty(localPath)) {
                                msg.setContent(localPath + "&" + msg.getContent());
                            }
                        }
                        // A failed first send stores the prefixed content and SEND_FAILED. A
                        // SEND_FAILED resend then passes no local path, so that stored content is
                        // sent unchanged.
                        msg.setSendStatus(BmobIMSendStatus.SEND_FAILED.getStatus());
                        BmobIMDBManager.getInstance(curId).insertOrUpdateMessage(msg);
                    }
                    listener.internalDone(msg, e);
                }
                // Runs after both outcomes so the listener always gets a finish signal once the
                // network call returns.
                listener.internalFinish();
            }
        });
    }

    /**
     * 分页查询本地聊天记录，若传递过来的msg为null，则默认查询最新的limit条数据
     * @param msg 以某条消息为基准进行分页
     * @param limit 总数
     * @param listener 回调
     */
    public void queryMessages(BmobIMMessage msg, int limit, MessagesQueryListener listener){
        // With a base message whose create time is positive, loads up to limit messages relative
        // to that time; with null or a zero time, loads the latest limit messages.
        if(msg!=null && msg.getCreateTime()>0){
            loadMoreMessages(msg.getCreateTime(),limit,listener);
        }else{
            loadMessages(limit, listener);
        }
    }

    /**
     * Reads the uid from the BmobIM singleton instead of client, so paging works on conversations
     * that were never passed through obtain.
     */
    private void loadMessages(int pageNum, MessagesQueryListener listener){
        String currentUid = BmobIM.getInstance().getCurrentUid();
        if(!checkUid(currentUid,listener)){
            return;
        }
        BmobIMDBManager.getInstance(currentUid).loadMessages(conversationId, pageNum, new BmobIMDBManager.DBQueryListener() {
            @Override
            public void done(List<BmobIMMessage> msgs, BmobException e) {
                listener.internalDone(msgs,e);
            }
        });
    }

    /**
     * endTime is the base message's create time; results and errors from the database layer go
     * straight to the listener.
     */
    private void loadMoreMessages(long endTime, int pageNum, MessagesQueryListener listener){
        String currentUid = BmobIM.getInstance().getCurrentUid();
        if(!checkUid(currentUid,listener)){
            return;
        }
        BmobIMDBManager.getInstance(currentUid).loadMoreMessages(conversationId, endTime, pageNum, new BmobIMDBManager.DBQueryListener() {
            @Override
            public void done(List<BmobIMMessage> msgs, BmobException e) {
                listener.internalDone(msgs, e);
            }
        });
    }

    /**
     * 删除消息
     *
     * @param msg
     */
    public void deleteMessage(BmobIMMessage msg) {
        // Without a current uid this only logs and returns, since no listener is passed to
        // checkUid.
        String currentUid = BmobIM.getInstance().getCurrentUid();
        if(!checkUid(currentUid,null)){
            return;
        }
        BmobIMDBManager.getInstance(currentUid).deleteMessage(msg);
    }
    
    /**
     * 批量删除消息
     *
     * @param msgs
     */
    public void deleteBatchMessage(List<BmobIMMessage> msgs) {
        // Behaves like deleteMessage for a list, with the same log-only handling of a missing uid.
        String currentUid = BmobIM.getInstance().getCurrentUid();
        if(!checkUid(currentUid,null)){
            return;
        }
        BmobIMDBManager.getInstance(currentUid).deleteBatchMessages(msgs);
    }

    /**
     * 清空会话的消息
     *
     * @param isKeepConversion -是否保留会话
     */
    public void clearMessage(boolean isKeepConversion) {
        // Passes a null listener, so a missing uid is only logged.
        clearMessage(isKeepConversion,null);
    }

    /**
     * 删除当前会话的所有消息(默认保存当前会话)
     */
    public void clearMessage() {
        clearMessage(true);
    }

    /**
     * 清空会话的消息
     *
     * @param isKeepConversion -是否保留会话
     */
    public void clearMessage(boolean isKeepConversion, MessageListener listener) {
        // Messages are cleared first; only when isKeepConversion is false is the conversation row
        // deleted as well. The listener receives null once both database calls return.
        String currentUid = BmobIM.getInstance().getCurrentUid();
        if (!checkUid(currentUid,listener)) {
            return;
        }
        BmobIMDBManager.getInstance(currentUid).clearMessage(conversationId);
        if (!isKeepConversion)
            BmobIMDBManager.getInstance(currentUid).deleteConversation(conversationId);
        if(listener!=null){
            listener.internalDone(null);
        }
    }

    /**
     * 更新指定消息的接收状态为已读
     * @param msg
     */
    public void updateReceiveStatus(BmobIMMessage msg) {
        // Transient messages are never stored, so they are only logged. Stored ones are marked
        // read using client's uid, which requires client to be set.
        if(msg.isTransient()){
            IMLogger.i("msg is transient");
        }else{
            msg.setReceiveStatus(BmobIMReceiveStatus.READ.getStatus());
            BmobIMDBManager.getInstance(client.getCurrentUid()).insertOrUpdateMessage(msg);
        }
    }

    /**
     * 更新本地缓存该会话下所有未读消息的状态
     */
    public void updateLocalCache() {
        // Marks every message of this conversation as read in the local database, keyed by
        // conversation id.
        String currentUid = BmobIM.getInstance().getCurrentUid();
        if(!checkUid(currentUid,null)){
            return;
        }
        BmobIMDBManager.getInstance(currentUid).updateReceiveStatus(conversationId);
    }
}
