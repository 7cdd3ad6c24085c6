/*
 * Keeps one process-wide instance that sets up the client, foreground tracking and logging on
 * first init, then relays incoming IM events and passes its other calls through to BmobIMClient.
 * handlerMessage queues each event on one background thread. There the event goes first to the
 * single statically registered default handler and then to every page handler in messageListeners,
 * with page callbacks posted to the main looper when not already on it. init must run before
 * handlerMessage, and a default handler must be registered before any event is processed, or the
 * worker throws.
 */
package cn.bmob.newim;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.ConnectionStatus;
import cn.bmob.newim.event.IMEvent;
import cn.bmob.newim.event.MessageEvent;
import cn.bmob.newim.event.OfflineMessageEvent;
import cn.bmob.newim.listener.BmobIMMessageHandler;
import cn.bmob.newim.listener.ConnectListener;
import cn.bmob.newim.listener.ConnectStatusChangeListener;
import cn.bmob.newim.listener.ConversationListener;
import cn.bmob.newim.listener.MessageListHandler;
import cn.bmob.newim.util.Foreground;
import cn.bmob.newim.util.IMLogger;
import cn.bmob.newim.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * BmobIM入口：将消息事件分发给默认的BmobIMMessageHandler以及页面注册的MessageListHandler
 */

public class BmobIM {

    /**
     * The contains-then-add in addMessageListHandler and the iteration in processEvent2PageHandler
     * both lock on this list object, which is the monitor the synchronized wrapper itself uses, so
     * those compound steps cannot interleave with plain add or remove calls from other threads.
     */
    public List<MessageListHandler> messageListeners = Collections.synchronizedList(new ArrayList<MessageListHandler>());//页面消息监听器集合，注意：使用Collections.synchronizedList确保跨线程操作安全
    /**
     * BmobIM的单例
     */
    private static volatile BmobIM manager;
    /**
     * Serves only as the monitor for the double-checked creation in create; its contents are never
     * read.
     */
    private static byte[] lock = new byte[0];
    /**
     * One worker thread runs events one at a time in the order handlerMessage submitted them, so
     * every handler sees events in that order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**保存application context */
    public static Context appContext;
    /**保存默认的Handler*/
    public static BmobIMMessageHandler mDefaultHandler;
    /**
     * Computed once when the class loads, as a BmobChat/voice folder under the external storage
     * root.
     */
    public static final String BMOB_VOICE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "BmobChat" + File.separator + "voice";//语音文件存放目录

    /**
     * Reached only through create, so it runs at most once per process.
     */
    private BmobIM(Context context) {
        // Keeping the application context means the static field does not hold on to a passed-in
        // Activity or Service.
        appContext = context.getApplicationContext();
        BmobIMClient.init(context);//初始化BmobIMClient
        // Foreground.init needs an Application, so the cast is guarded; any other context type
        // silently skips foreground tracking.
        if(appContext instanceof Application){//使用全局监听“前台/后台监听器”的功能必须在Application执行
            Foreground.init( (Application) appContext);
        }
        IMLogger.init("BmobIM");
    }

    /**初始化全局上下文信息
     * @param context
     */
    public static void init(Context context){
        // Later calls return the existing instance, and their context is ignored.
        create(context);
    }

    /**
     * 创建BmobIM单例
     *
     * @return
     */
    private static BmobIM create(Context context) {
        // Double-checked locking: the volatile manager field makes the unlocked first read see a
        // fully built instance, and the second check stops two racing threads from both
        // constructing one.
        if (manager == null) {
            synchronized (lock) {
                if (manager == null) {
                    manager = new BmobIM(context);
                }
            }
        }
        return manager;
    }

    /**获取BmobIM的单例
     * @return
     */
    public static BmobIM getInstance(){
        // Returns null until init has been called.
        return manager;
    }

    /**注册默认的消息handler，该handler可以接收所有的消息事件
     * @param handler
     */
    public static void registerDefaultMessageHandler(BmobIMMessageHandler handler){
        // Overwrites the static field, so only the last registered handler receives events.
        mDefaultHandler = handler;
    }

    /** 通知BmobIMSDK有事件发生(事务处理，无ui操作）
     * @param event
     */
    public static void handlerMessage(final IMEvent event){
        // Checked on the caller's thread at submission time, before anything is queued.
        if(manager ==null){
            throw new RuntimeException("you must be call BmobIM.init(context) method in your Application class.");
        }
        // Returns at once; any exception from processEvent2DefaultHandler is thrown on the worker,
        // not the caller, and it stops that event before page handlers are reached.
        manager.execute(new Runnable() {
            @Override
            public void run() {
                //1、处理全局事件
                manager.processEvent2DefaultHandler(event);
                //2、处理页面事件
                manager.processEvent2PageHandler(event);
            }
        });
    }

    /**添加与UI交互的handler
     * @param handler
     * @return
     */
    public boolean addMessageListHandler(MessageListHandler handler) {
        // Uses equals through contains; a handler already present is not added twice, and the
        // method returns false for it.
        synchronized (messageListeners) {
            boolean added = messageListeners.contains(handler);
            if (!added)
                messageListeners.add(handler);
            return (!added);
        }
    }
    /**移除某个与UI交互的handler
     * @param handler
     * @return
     */
    public boolean removeMessageListHandler(MessageListHandler handler) {
        // A null handler returns false without touching the list.
        if (handler != null) {
            return messageListeners.remove(handler);
        }
        return false;
    }

    /**处理全局消息事件
     * @param event
     */
    private void processEvent2DefaultHandler(IMEvent event){
        // Because this runs before the page dispatch, an event that arrives with no default
        // handler reaches no page handler either.
        if(mDefaultHandler==null){
            throw new RuntimeException("defaultMessageHandler is null. You must call BmobIM.registerDefaultMessageHandler(BmobIMMessageHandler handler) method in your Application class");
        }
        // MessageEvent goes to internalPost1 and OfflineMessageEvent to internalPost2; any other
        // IMEvent subtype throws.
        if (event instanceof MessageEvent) {
            mDefaultHandler.internalPost1((MessageEvent)event);
        }else if(event instanceof OfflineMessageEvent){
            mDefaultHandler.internalPost2((OfflineMessageEvent)event);
        }else{
            throw new RuntimeException("this event is not support");
        }
    }

    /**处理页面更新
     * @param event
     */
    private void processEvent2PageHandler(final IMEvent event){
        synchronized (messageListeners) {
            // The subList spans the whole list and is walked while holding the list's lock, so no
            // add or remove can change it during the loop.
            Iterator<MessageListHandler> iterator = messageListeners.subList(
                    0, messageListeners.size()).iterator();
            while (iterator.hasNext()) {
                final MessageListHandler handler = iterator.next();
                // Each handler gets its own list, so a callback posted to the main thread does not
                // share its list with the next handler.
                final List<MessageEvent> msgList = new ArrayList<>();
                msgList.clear();
                if (event instanceof MessageEvent) {
                    msgList.add((MessageEvent) event);
                } else if (event instanceof OfflineMessageEvent) {
                    OfflineMessageEvent events = (OfflineMessageEvent) event;
                    Map<String, List<MessageEvent>> eventMap = events.getEventMap();
                    // A null or empty offline map leaves the list empty, so that handler gets no
                    // callback.
                    if (eventMap != null && eventMap.size() > 0) {
                        msgList.addAll(Utils.map2List(eventMap));
                    }
                }
                if (msgList.size() > 0) {
                    // A posted callback runs after this loop and after the lock is released, so a
                    // handler removed in the meantime still receives this batch.
                    if(!Utils.isMainThread()){//如果不是UI线程的话，则切换到主线程回调
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onMessageReceive(msgList);
                            }
                        });
                    }else{
                        handler.onMessageReceive(msgList);
                    }
                }
            }
        }
    }

    /**
     * 在后台线程中执行操作
     * @param action
     */
    private void execute(Runnable action) {
        // Hands the action to the single worker thread, behind any events still queued.
        executor.execute(action);
    }

    /** 连接到服务器
     * @param loginUid
     * @param connectListener
     */
    public static synchronized void connect(String loginUid, ConnectListener connectListener){
        // Empty or null ids and a null listener are rejected here, before the client is contacted.
        if (TextUtils.isEmpty(loginUid)) {
            throw new IllegalArgumentException("loginUid is empty");
        }
        if(null==connectListener){
            throw new IllegalArgumentException("connectListener is null");
        }
        BmobIMClient.connectWithoutCheck(loginUid, connectListener);
    }

    /**断开连接
     */
    public void disConnect(){
        // Like the other instance methods, this relies on BmobIMClient having been set up by init.
        BmobIMClient.getInstance().disConnect();
    }

    /**监听连接状态变化
     * @param listener
     */
    public void setOnConnectStatusChangeListener(ConnectStatusChangeListener listener){
        BmobIMClient.getInstance().setOnConnectStatusChangeListener(listener);
    }

    /**获取当前的连接状态信息。{@link ConnectionStatus}
     * @return
     */
    public ConnectionStatus getCurrentStatus(){
        return BmobIMClient.getInstance().getCurrentConnectStatus();
    }

    /**开始与某人的私聊
     * @param info
     * @return
     */
    public BmobIMConversation startPrivateConversation( BmobIMUserInfo info, ConversationListener listener) {
        return BmobIMClient.getInstance().startPrivateConversation(info,listener);
    }

    /**开双方聊天
     * @param isTransient 是否为暂态会话：设置为true暂态会话，false为持久会话
     * @return
     */
    public BmobIMConversation startPrivateConversation(BmobIMUserInfo info,boolean isTransient,ConversationListener listener){
        return BmobIMClient.getInstance().startPrivateConversation(info,isTransient,listener);
    }

    /**加载所有的会话
     * @return
     */
    public List<BmobIMConversation> loadAllConversation(){
        return BmobIMClient.getInstance().loadAllConversation();
    }

    /**删除最近对话
     * @see BmobIMClient#deleteConversation(String)
     */
    public void deleteConversation(String id) {
        BmobIMClient.getInstance().deleteConversation(id);
    }

    /**删除最近对话
     * @param conversation
     */
    public void deleteConversation(BmobIMConversation conversation) {
        BmobIMClient.getInstance().deleteConversation(conversation);
    }
    /**清除所有聊天会话
     */
    public void clearAllConversation() {
        BmobIMClient.getInstance().clearAllConversation();
    }

    /**获取当前用户的Id
     * @return
     */
    public String getCurrentUid(){
        return BmobIMClient.getInstance().getCurrentUid();
    }


    /**批量更新用户资料
     * @param users
     */
    public void updateBatchUserInfo(List<BmobIMUserInfo> users){
        BmobIMClient.getInstance().updateBatchUserInfo(users);
    }

    /** 更新用户资料，如果本地不存在则添加
     * @param user
     */
    public void updateUserInfo(BmobIMUserInfo user) {
        // Fetches the stored record for this user id, passing the user as the second argument,
        // copies the new avatar and name onto it and sends it as a one-element batch; a null user
        // fails here with a NullPointerException.
        BmobIMUserInfo info = BmobIMClient.getInstance().getCacheUserInfo(user.getUserId(), user);
        info.setAvatar(user.getAvatar());
        info.setName(user.getName());
        List<BmobIMUserInfo> infos = new ArrayList<>();
        infos.add(info);
        updateBatchUserInfo(infos);
    }

    /**获取指定会话的未读消息数
     */
    public long getUnReadCount(String conversationId) {
        return BmobIMClient.getInstance().getUnReadCount(conversationId);
    }

    /**获取所有会话的未读消息数
     * @return
     */
    public long getAllUnReadCount() {
        return BmobIMClient.getInstance().getAllUnReadCount();
    }

    /**获取某个用户的用户信息
     * @return
     */
    public BmobIMUserInfo getUserInfo(String userid){
        return BmobIMClient.getInstance().getUserInfo(userid);
    }

    /** 更新会话
     * @param msg
     */
    public void updateConversation(BmobIMConversation msg) {
        BmobIMClient.getInstance().updateConversation(msg);
    }

    /** 清理BmobIMClient
     */
    public void clear() {
        BmobIMClient.getInstance().clear();
    }
}
