package cn.bmob.newim.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMReceiveStatus;
import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.newim.db.dao.ConversationDao;
import cn.bmob.newim.db.dao.DaoMaster;
import cn.bmob.newim.db.dao.DaoSession;
import cn.bmob.newim.db.dao.MessageDao;
import cn.bmob.newim.db.dao.UserDao;
import cn.bmob.newim.util.IMLogger;
import cn.bmob.v3.exception.BmobException;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**数据库小助手
 */
public class BmobIMDBManager {

    /**
     * There is one manager per user ID, cached for the life of the process. This map is not
     * synchronized, so concurrent first calls for the same user ID can create two managers.
     */
    private static HashMap<String,BmobIMDBManager> daoMap = new HashMap<>();

    private DaoMaster.DevOpenHelper openHelper;
    Context mContecxt;
    String uid = null;

    private BmobIMDBManager(Context context,String uid) {
        IMLogger.i(uid);
        if(TextUtils.isEmpty(uid)){
            IMLogger.e("uid is null");
            throw new IllegalArgumentException("uid is null");
        }
        if (context == null) {
            throw new IllegalArgumentException("please call BmobIM.init(context) in your application");
        }
        // On a freshly created object mContecxt is null and differs from the non-null context, so
        // this condition is always true and this.uid is never dereferenced.
        if(mContecxt!=context||(!this.uid.equals(uid))) {
            clear();
            mContecxt = context.getApplicationContext();
            this.uid = uid;
            String DBName = uid+".db";
            // Each user gets a separate database file named after the user ID plus ".db"; for
            // example, "abc" opens "abc.db".
            openHelper = new DaoMaster.DevOpenHelper(context, DBName, null);
        }
    }

    /**
     * Returns null for an empty or null user ID. The first call for a user ID needs
     * BmobIM.appContext to be set, or the constructor throws.
     */
    public static BmobIMDBManager getInstance(String uid) {
        if(TextUtils.isEmpty(uid)){
            IMLogger.e("loginId is null");
            return null;
        }
        BmobIMDBManager dao = daoMap.get(uid);
        if (dao == null) {
            IMLogger.i(uid);
            dao = new BmobIMDBManager(BmobIM.appContext,uid);
            daoMap.put(uid,dao);
        }
        return dao;
    }

    /**清空db
     */
    public void clear(){
        // After clear, every database method throws through checkInit, but the cached instance
        // stays in daoMap.
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
            mContecxt = null;
            uid = null;
        }
    }

    public String getUid(){
        return uid;
    }

    // 返回一个可读数据库
    private DaoSession openReadableDb() {
        checkInit();
        // A new DaoMaster and session are created on every call, so entities are not shared
        // between calls through a session cache.
        SQLiteDatabase db = openHelper.getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        return daoSession;
    }

    // 返回一个可写数据库
    private DaoSession openWritableDb() {
        checkInit();
        SQLiteDatabase db = openHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        return daoSession;
    }

    private void checkInit(){
        if (openHelper == null) {
            throw new RuntimeException("请初始化db");
        }
    }

    //***************************************************BmobIMUserInfo***************************************************
    //=========================================BmobIMUserInfo-查询
    /**
     * 查询用户信息
     */
    public List<BmobIMUserInfo> getAllUserInfo() {
        UserDao userDao = openReadableDb().getUserDao();
        List<BmobIMUserInfo> users = userDao.queryBuilder()
                .orderDesc(UserDao.Properties.Id).list();
        return users;
    }
    /**获取用户信息
     */
    public BmobIMUserInfo getUserInfo(String uid) {
        UserDao userDao = openReadableDb().getUserDao();
        BmobIMUserInfo user = null;
        user = userDao.queryBuilder()
                .where(UserDao.Properties.UserId.eq(uid)).build().unique();
        return user;
    }
    //=========================================BmobIMUserInfo-插入
    /**
     * 插入用户信息
     */
    public long insertUserInfo(BmobIMUserInfo info) {
        UserDao userDao = openWritableDb().getUserDao();
        long isok = userDao.insert(info);
        return isok;
    }
    //=========================================BmobIMUserInfo-更新
    /**更新用户信息
     */
    public long updateUserInfo(BmobIMUserInfo info) {
        UserDao userDao = openWritableDb().getUserDao();
        userDao.update(info);
        // Assumes the entity already has an ID; a null ID causes an unboxing NullPointerException.
        return info.getId();
    }
    //=========================================BmobIMUserInfo-批量插入或更新
    public void insertBatchUserInfo(List<BmobIMUserInfo> infos) {
        if (infos != null && infos.size() > 0) {
            UserDao userDao = openWritableDb().getUserDao();
            userDao.insertInTx(infos);
        }
    }
    /**批量更新用户信息
     */
    public void updateBatchUserInfo(List<BmobIMUserInfo> infos) {
        if(infos != null && infos.size()>0){
            UserDao userDao = openWritableDb().getUserDao();
            userDao.updateInTx(infos);
        }
    }
//***************************************************BmobIMConversation***************************************************
    //=========================================BmobIMConversion-增加
    /**插入或更新会话
     */
    public long insertOrReplaceConversation(BmobIMConversation c){
        ConversationDao conversationDao = openWritableDb().getConversationDao();
        return conversationDao.insertOrReplace(c);
    }
    /**查询或增加会话
     */
    public BmobIMConversation getOrCreateConversation(BmobIMConversation c,DBQueryCallback callback){
        BmobIMConversation temp = null;
        // The lookup is by conversation ID, not by row ID. On a new insert, the generated row ID
        // is written back into c.
        temp = getConversation(c.getConversationId());
        if(temp==null){
            c.setId(insertOrReplaceConversation(c));
            temp = c;
        }
        if(callback!=null){
            callback.done(temp);
        }
        return temp;
    }
    /**获取某个会话当前的最后一条消息
     */
    public BmobIMMessage getLastMessage(String conversationId){
        BmobIMConversation c = getConversation(conversationId);
        // A conversation that is not stored makes c null here and throws NullPointerException.
        List<BmobIMMessage> list = c.getMessages();
        if(list!=null&&list.size()>0){
            // Index 0 is taken as the last message, so this relies on the ordering that
            // getMessages returns.
            return list.get(0);
        }
        return null;
    }
    //=========================================BmobIMConversion-查询
    /**获取回话
     */
    public BmobIMConversation getConversation(String conversationId) {
        ConversationDao conversationDao = openReadableDb().getConversationDao();
        BmobIMConversation conversation = null;
        conversation = conversationDao.queryBuilder()
                .where(ConversationDao.Properties.ConversationId.eq(conversationId))
                .build().unique();
        return conversation;
    }
    /**获取全部回话
     */
    public List<BmobIMConversation> getAllConversation(){
        ConversationDao conversationDao = openReadableDb().getConversationDao();
        List<BmobIMConversation> users = conversationDao.queryBuilder()
                .orderDesc(ConversationDao.Properties.UpdateTime).list();
        return users;
    }
    //=========================================BmobIMConversion-删除
    /**删除对话
     */
    public void deleteConversation(BmobIMConversation c){
        ConversationDao conversationDao = openWritableDb().getConversationDao();
        // The conversation row is deleted before its messages. The String overload does the
        // reverse order, but both end with neither the row nor its messages present.
        conversationDao.delete(c);
        //Clear消息
        clearMessage(c.getConversationId());
    }
    public void deleteConversation(String c){
        //Clear消息
        clearMessage(c);
        ConversationDao conversationDao = openWritableDb().getConversationDao();
        DeleteQuery<BmobIMConversation> dq = conversationDao.queryBuilder().where(ConversationDao.Properties.ConversationId.eq(c)).buildDelete();
        // Bulk delete leaves cached entities attached, so objects already loaded can still appear
        // to exist.
        dq.executeDeleteWithoutDetachingEntities();
    }

    /**Clear对话
     */
    public void clearAllConversion(){
        ConversationDao conversationDao = openWritableDb().getConversationDao();
        // Only conversations are removed here; their messages stay until clearAllMessage is
        // called.
        conversationDao.deleteAll();
    }

    //***************************************************BmobIMMessage***************************************************
    //=========================================BmobIMMessage-查询
    /**获取消息
     */
    public BmobIMMessage getMessage(String conversationId,long msgTime){
        MessageDao messageDao = openReadableDb().getMessageDao();
        BmobIMMessage msgBean = null;
        // A message is identified by its conversation ID together with its createTime; two
        // messages in the same conversation with the same millisecond make unique() throw.
        msgBean = messageDao.queryBuilder()
                .where(MessageDao.Properties.ConversationId.eq(conversationId),
                        MessageDao.Properties.CreateTime.eq(msgTime))
                .build().unique();
        return msgBean;
    }
    //=========================================BmobIMMessage-插入
    /**批量插入消息
     */
    public void insertBatchMessages(List<BmobIMMessage> msgs) {
        MessageDao messageDao = openWritableDb().getMessageDao();
        // insertOrReplace means that re-inserting a message with an existing key overwrites it
        // instead of failing.
        messageDao.insertOrReplaceInTx(msgs);
    }

    public long insertOrUpdateMessage(BmobIMMessage msg) {
        MessageDao messageDao = openWritableDb().getMessageDao();
        return messageDao.insertOrReplace(msg);
    }
    //=========================================BmobIMMessage-删除
    /**删除消息
     */
    public void deletePrivateMessage(String toId){
        MessageDao messageDao = openWritableDb().getMessageDao();
        DeleteQuery<BmobIMMessage> dq = messageDao.queryBuilder().where(MessageDao.Properties.ToId.eq(toId)).buildDelete();
        dq.executeDeleteWithoutDetachingEntities();
    }
    public void deleteMessage(BmobIMMessage msg) {
        MessageDao messageDao = openWritableDb().getMessageDao();
        messageDao.delete(msg);
    }
    /**批量删除消息
     */
    public void deleteBatchMessages(List<BmobIMMessage> msgs) {
        MessageDao messageDao = openWritableDb().getMessageDao();
        messageDao.deleteInTx(msgs);
    }
    //=========================================BmobIMMessage-Other
    /**是否存在该消息
     */
    public boolean containMessage(BmobIMMessage message) {
        MessageDao messageDao = openReadableDb().getMessageDao();
        MessageDao todoDao = messageDao;
        QueryBuilder<BmobIMMessage> qb = todoDao.queryBuilder();
        qb.where(MessageDao.Properties.ConversationId.eq(message.getConversationId()),
                MessageDao.Properties.CreateTime.eq(message.getCreateTime()));
        long count = qb.count();
        return count>0;
    }
    /**Clear消息
     */
    public void clearMessage(String conversionId){
        MessageDao dao = openWritableDb().getMessageDao();
        QueryBuilder<BmobIMMessage> qb = dao.queryBuilder().where(MessageDao.Properties.ConversationId.eq(conversionId));
        DeleteQuery<BmobIMMessage> dq = qb.buildDelete();
        dq.executeDeleteWithoutDetachingEntities();
    }
    /**Clear消息
     */
    public void clearAllMessage(){
        MessageDao dao = openWritableDb().getMessageDao();
        dao.deleteAll();
    }
    /**加载消息
     */
    public void loadMessages(String c, int limit,DBQueryListener listener) {
        //更新消息接收状态
        updateReceiveStatus(c);
        // A star value of 0 means no lower bound, so this loads the newest page.
        loadMoreMessages(c, 0, limit,listener);
    }

    /**加载更多消息-下拉加载时使用
     */
    public void loadMoreMessages(String conversationId, long star, int limit,DBQueryListener listener) {
        MessageDao messageDao = openReadableDb().getMessageDao();
        QueryBuilder<BmobIMMessage> builder = messageDao.queryBuilder();
        // star is an exclusive createTime cursor used for the previous page; any value at or below
        // 0 disables it.
        if(star>0){
            builder.where(MessageDao.Properties.ConversationId.eq(conversationId),
                    MessageDao.Properties.CreateTime.lt(star));
        }else{
            builder.where(MessageDao.Properties.ConversationId.eq(conversationId));
        }
        // The query takes the newest `limit` messages and then reverses them, so the listener
        // receives them in ascending time order.
        List<BmobIMMessage> list = builder.limit(limit).orderDesc(MessageDao.Properties.CreateTime).list();

        Collections.reverse(list);
        listener.done(list,null);
    }
    /**更新消息接收状态
     */
    public void updateReceiveStatus(String conversationId){
        MessageDao messageDao = openReadableDb().getMessageDao();
        List<BmobIMMessage> all = messageDao.queryBuilder().where(MessageDao.Properties.ConversationId.eq(conversationId),
                MessageDao.Properties.ReceiveStatus.eq(BmobIMReceiveStatus.UNREAD.getStatus())).list();
        // This writes through insertBatchMessages, even though the messages were read through the
        // readable database.
        updateBatchReceiveStatus(all);
    }

    private void updateBatchReceiveStatus(List<BmobIMMessage> list) {
        if(list!=null && list.size()>0){
            int size= list.size();
            List<BmobIMMessage> all = new ArrayList<>();
            for(int i=0;i<size;i++){
                BmobIMMessage msg = list.get(i);
                // This check is redundant after the UNREAD query, but it keeps already-read
                // messages from being rewritten.
                if(msg.getReceiveStatus()!= BmobIMReceiveStatus.READ.getStatus()){
                    msg.setReceiveStatus(BmobIMReceiveStatus.READ.getStatus());
                    all.add(msg);
                }
            }
            insertBatchMessages(all);
        }
    }

    //***************************************************聊天*****************************
    //=========================================聊天-Helper
    /**获取消息总数
     */
    public long getMessageCount(String conversionId) {
        MessageDao messageDao = openReadableDb().getMessageDao();
        long count = messageDao.queryBuilder().where(MessageDao.Properties.ConversationId.eq(conversionId)).count();
        return count;
    }
    /**获取某条会话的未读总数
     */
    public long getUnReadCount(String conversationId){
        MessageDao messageDao = openReadableDb().getMessageDao();
        long count = messageDao.queryBuilder().where(MessageDao.Properties.ConversationId.eq(conversationId),
                MessageDao.Properties.ReceiveStatus.eq(BmobIMReceiveStatus.UNREAD.getStatus())).count();
        return count;
    }
    /**获取全部会话的未读总数
     */
    public long getAllUnReadCount(){
        MessageDao messageDao = openReadableDb().getMessageDao();
        long count = messageDao.queryBuilder().where(MessageDao.Properties.ReceiveStatus.eq(BmobIMReceiveStatus.UNREAD.getStatus())).count();
        return count;
    }

    public interface DBQueryCallback {
        public void done(BmobIMConversation conversation);
    }

    public interface DBQueryListener {
        public void done(List<BmobIMMessage> messages, BmobException e) ;
    }
}
