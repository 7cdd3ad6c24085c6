/*
 * Runs a single instant-messaging client that binds to a background service, resolves a server
 * address, opens a socket, sends an auth request, pulls offline messages and keeps a heartbeat
 * going. The same object caches conversations, user infos and groups, backed by a database per
 * logged-in user id. All connection state changes pass through setConnectStatus, which notifies
 * the status listener and may schedule a delayed reconnect broadcast. init must run in the main
 * process before connect, and connect must succeed (setting mCurrentUid) before the conversation
 * and user-info lookups that check mCurrentUid, which otherwise throw IllegalArgumentException.
 * mSocket, mCurrentStatus, mCurrentUid and mReconnectRunnable are shared by the main handler, the
 * work thread and the socket callbacks.
 */
package cn.bmob.newim.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMConversationType;
import cn.bmob.newim.bean.BmobIMGroup;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.newim.core.aidl.IConnect;
import cn.bmob.newim.core.command.CommandAuthReply;
import cn.bmob.newim.core.command.CommandFactory;
import cn.bmob.newim.core.command.CommandHandShakeReply;
import cn.bmob.newim.core.command.CommandReceiveMessage;
import cn.bmob.newim.core.command.CommandSendMessageReply;
import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.core.config.ResponseCode;
import cn.bmob.newim.core.handle.ReceiveDataHandler;
import cn.bmob.newim.core.packet.request.RequestManager;
import cn.bmob.newim.core.packet.request.RequestObject;
import cn.bmob.newim.core.service.BmobIMService;
import cn.bmob.newim.db.BmobIMDBManager;
import cn.bmob.newim.event.MessageEvent;
import cn.bmob.newim.event.OfflineMessageEvent;
import cn.bmob.newim.listener.AuthListener;
import cn.bmob.newim.listener.BmobListener1;
import cn.bmob.newim.listener.ConnectListener;
import cn.bmob.newim.listener.ConnectStatusChangeListener;
import cn.bmob.newim.listener.ConversationListener;
import cn.bmob.newim.listener.MessageListener;
import cn.bmob.newim.listener.OfflineMessagesQueryListener;
import cn.bmob.newim.listener.QueryListener;
import cn.bmob.newim.util.IMLogger;
import cn.bmob.newim.util.LocalBroadcastManager;
import cn.bmob.newim.util.PreferenceHelper;
import cn.bmob.newim.util.Utils;
import cn.bmob.v3.Bmob;
import cn.bmob.v3.exception.BmobException;

import com.koushikdutta.async.AsyncNetworkSocket;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.ConnectCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BmobIMClient {

    /**
     * Name of the manifest meta-data entry that holds the app key; init's error message names it
     * when the key is missing.
     */
    public static final String BMOB_KEY = "Bmob_APP_KEY";
    /**
     * Preference file that holds the last connected uid under SP_UID, so it survives a process
     * restart and reConnect can reuse it.
     */
    public static final String PREF_NAME = "bmobim";
    public static final String SP_HANDSHAKE = "handshake";
    public static final String SP_VERSION = "version";

    /**
     * Volatile so the double-checked locking in create publishes a fully built client. It stays
     * null until init runs in the main process, and static entry points such as connect and
     * getContext dereference it directly, so they need init to have run first.
     */
    private static volatile BmobIMClient INSTANCE = null;
    /**
     * Both process names are resolved once and reused, so that init creates the client only when
     * the current process is the app's main process.
     */
    private static String mMainProcessName;
    private static String mCurrentProcessName;

    private String appKey;
    private ConnectChangeReceiver mConnectChangeReceiver;
    private final String SP_UID = "uid";
    /**
     * Also read through INSTANCE inside the socket connect callback in connectAuth, to fetch or
     * build the auth request.
     */
    public RequestManager requestManager;

    /**
     * The main handler only holds delayed ReConnectRunnable posts. The work handler runs socket
     * writes and the disconnect teardown on the "BMOB_WORK" thread.
     */
    private Handler mMainHandler;
    private Handler mWorkHandler;
    private HandlerThread mWorkThread;

    /**
     * Set when the service connects and cleared when it disconnects; bindService checks it to skip
     * a second bind.
     */
    private boolean isBound = false;
    IConnect mAidlService;

    /**
     * Assigned only in connectSuccess and set to null only by closeSocket, and then only while the
     * socket is still open.
     */
    AsyncNetworkSocket mSocket;

    /**
     * At most one retry is pending at a time. While this is non-null, setConnectStatus still
     * notifies the listener but does not store the new status, except for CONNECTED, which first
     * cancels the pending retry.
     */
    private ReConnectRunnable mReconnectRunnable;
    /**
     * Caches keyed by conversation id, user id and group id. ConcurrentHashMap lets putIfAbsent
     * settle which instance wins when two lookups fill the same key.
     */
    ConcurrentHashMap<String, BmobIMConversation> conversationCacheMap = new ConcurrentHashMap<>();
    ConcurrentHashMap<String, BmobIMUserInfo> uIdCacheMap = new ConcurrentHashMap<>();
    ConcurrentHashMap<String, BmobIMGroup> uGroupCacheMap = new ConcurrentHashMap<>();
    /**
     * Counts automatic retries scheduled for NETWORK_UNAVAILABLE, capped at 6. It goes back to 0
     * when the service connects, when a connect succeeds and when disconnect runs.
     */
    private int mCurrentReconnectCount = 0;

    /**
     * Error codes for which a failed send schedules a reconnect after one second in
     * checkReconnectByCode; any other code is only logged.
     */
    private static List<Integer> mReconnectCodes = new ArrayList<>();

    static {
        mReconnectCodes.add(ResponseCode.ERROR_SDK_AUTH_ERROR.getValue());
        mReconnectCodes.add(ResponseCode.ERROR_SDK_CONNECT_ERROR.getValue());
        mReconnectCodes.add(ResponseCode.ERROR_SDK_NO_NETWORK.getValue());
        mReconnectCodes.add(ResponseCode.ERROR_SDK_SOCKET_CLOSE.getValue());
    }

    /**
     * Notified by setConnectStatus. binderDied drops it through clear(), after which status
     * changes go unreported until a new listener is set.
     */
    ConnectStatusChangeListener mStatusChangeListener;

    /**
     * Assigned in connectSuccess for the uid that just connected; most other methods look up
     * BmobIMDBManager by uid on each call instead.
     */
    private BmobIMDBManager dbManager;

    /**
     * Linked to the service binder in onServiceConnected. On binder death it only drops the status
     * listener; rebinding is left to onServiceDisconnected.
     */
    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            IMLogger.e("----binderDied----");
            clear();
        }
    };


    /**
     * Callback for bindService; each bind passes a new instance, and all state it touches lives on
     * the outer client.
     */
    class IMServiceConnect implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Store the binder interface and mark the client bound before anything else, so that
            // bindService calls made during the steps below are skipped.
            mAidlService = IConnect.Stub.asInterface(service);
            isBound = true;
            mCurrentReconnectCount = 0;
            // Start listening for connectivity changes, user unlock and the reconnect action that
            // ReConnectRunnable broadcasts. This registration is undone in onServiceDisconnected.
            registerConnectChangeReceiver();
            try {
                // A failed remote init is only logged; the reconnect attempt below still runs.
                mAidlService.init();
            } catch (RemoteException e) {
                IMLogger.e("onServiceConnected-->init error：" + e.getMessage());
                e.printStackTrace();
            }

            // Reconnect only when the client is not already connected or connecting.
            // reConnect(null) uses the saved preference uid when no uid is in memory, so a
            // restarted process rejoins with the last uid, while an empty uid stops in
            // checkContext with a log line.
            if (mCurrentStatus != ConnectionStatus.CONNECTED && mCurrentStatus != ConnectionStatus.CONNECTING) {
                reConnect(null);
            }

            try {
                // Registers mDeathRecipient, so binderDied runs if the service process dies.
                service.linkToDeath(mDeathRecipient, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            IMLogger.e("onServiceDisconnected:" + mCurrentStatus);
            mAidlService = null;
            isBound = false;
            // Report DISCONNECT before unregistering the receiver, so listeners see the drop even
            // though the socket object is left untouched here.
            setConnectStatus(ConnectionStatus.DISCONNECT);
            unRegisterConnectChangeReceiver();

            // Rebind only while the app's processes are still running. init finds INSTANCE already
            // set and calls bindService, which now goes ahead because isBound was just cleared.
            if (Utils.isAppProcessesRunning(mContext, mContext.getPackageName())) {
                init(mContext);
            }
        }
    }

    /**
     * Returns null before init, and always in a non-main process, because init never creates the
     * client there.
     */
    public static BmobIMClient getInstance() {
        return INSTANCE;
    }

    Context mContext;
    ConnectionStatus mCurrentStatus;

    /**
     * The application context is kept instead of the caller's context. The work thread is started
     * before its looper is taken for mWorkHandler, and handlers, requestManager and the receiver
     * all exist before bindService can lead to onServiceConnected.
     */
    private BmobIMClient(Context context, String appkey) {
        isReboot = true;
        mCurrentStatus = ConnectionStatus.DISCONNECT;
        mCurrentReconnectCount = 0;

        mContext = context.getApplicationContext();
        mMainHandler = new Handler(Looper.getMainLooper());
        mWorkThread = new HandlerThread("BMOB_WORK");
        mWorkThread.start();
        mWorkHandler = new Handler(mWorkThread.getLooper());
        requestManager = RequestManager.getInstance(mContext);
        mConnectChangeReceiver = new ConnectChangeReceiver();

        appKey = appkey;
        isReboot = true;
        // Command classes must be registered before any reply can arrive on a socket, which can
        // only happen after connect.
        registerCommand();
        bindService();
        // Bmob.initialize gets the caller's original context and the same app key that auth
        // requests later send.
        Bmob.initialize(context, appkey);
    }

    /**
     * Double-checked locking: the unsynchronized check avoids the lock after creation, and the
     * second check inside the lock stops two threads from building two clients.
     */
    private static BmobIMClient create(Context context, String appKey) {
        if (INSTANCE == null) {
            synchronized (BmobIMClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BmobIMClient(context, appKey);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Throws IllegalArgumentException for a null context and RuntimeException when the manifest
     * has no app key. It does nothing in a non-main process. When a client already exists it only
     * rebinds the service.
     */
    public static void init(Context context) {
        String appkey = Utils.getAppkey(context);
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (TextUtils.isEmpty(appkey)) {
            throw new RuntimeException(BmobIMClient.BMOB_KEY + " not defined. You must write " + BMOB_KEY + " in AndroidManifest.xml.\n"
                    + "<meta-data\n"
                    + "    android:name=" + "\"" + BMOB_KEY + "\"\n"
                    + "    android:value=\"<Your Bmob Application ID>\" />"
            );
        }
        if (mCurrentProcessName == null) {
            mCurrentProcessName = Utils.getMyProcessName();
        }
        if (mMainProcessName == null) {
            mMainProcessName = context.getPackageName();
        }
        IMLogger.e("current:" + mCurrentProcessName + "\nmain:" + mMainProcessName);
        // Example: a current process named "pkg:remote" with package "pkg" skips creation, while
        // the process named "pkg" creates the client or rebinds.
        if (mMainProcessName == null || mMainProcessName.equals(mCurrentProcessName)) {
            if (INSTANCE == null) {
                INSTANCE = create(context, appkey);
            } else {
                INSTANCE.bindService();
            }
        }
    }

    /**
     * Maps each reply command type to the class CommandFactory should build for it; the four
     * registered types are auth reply, handshake reply, send reply and received message.
     */
    private void registerCommand() {
        CommandFactory.initClass(CommandType.AUTH_REPLY, CommandAuthReply.class);
        CommandFactory.initClass(CommandType.HAND_SHAKE_REPLY, CommandHandShakeReply.class);
        CommandFactory.initClass(CommandType.MESSAGE_REPLY, CommandSendMessageReply.class);
        CommandFactory.initClass(CommandType.RECEIVE_MESSAGE, CommandReceiveMessage.class);
    }

    /**
     * Binds with BIND_AUTO_CREATE so the service is started if needed. Exceptions from bindService
     * are printed and not rethrown, so the client stays unbound.
     */
    private void bindService() {
        if (!isBound){
            try {
                Intent intent = new Intent(mContext,BmobIMService.class);
                mContext.bindService(intent,new IMServiceConnect(),Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Registered on every service connect and unregistered on service disconnect. The custom
     * action is the one ReConnectRunnable sends.
     */
    private void registerConnectChangeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction("cn.bmob.action.RECONNECT");
        mContext.registerReceiver(mConnectChangeReceiver, intentFilter);
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered; it
     * is caught, so a second unregister only prints a stack trace.
     */
    private void unRegisterConnectChangeReceiver() {
        try {
            if (mConnectChangeReceiver != null) {
                mContext.unregisterReceiver(mConnectChangeReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs init to have created INSTANCE. It throws IllegalArgumentException only when the stored
     * context is null.
     */
    public static Context getContext() {
        if (INSTANCE.mContext == null) {
            throw new IllegalArgumentException("Context is null");
        }
        return INSTANCE.mContext;
    }

    /**
     * Checks, in order, the context, a non-empty uid and network availability, and returns false
     * at the first failure. Each failure goes to the listener, or to the log when the listener is
     * null. An empty uid or no network also cancels the heartbeat task, and no network sets the
     * status to NETWORK_UNAVAILABLE.
     */
    private boolean checkContext(String uId, ConnectListener listener) {
        if (mContext == null) {
            if (listener != null) {
                listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_PARAMS_NULL.getValue(),
                        "context is null,You must call BmobIM.init(context) before using BmobIM library."));
            } else {
                IMLogger.e("Context is null");
            }
            return false;
        } else if (TextUtils.isEmpty(uId)) {
            if (listener != null) {
                listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_PARAMS_NULL.getValue(),
                        "uId is null，can`t reconnect server"));
            } else {
                IMLogger.e("uId is null，can`t reconnect server");
            }
            Utils.cancelHeartbeatTask(mContext);
            return false;
        } else if (!Utils.isNetworkAvailable(mContext)) {
            Utils.cancelHeartbeatTask(mContext);
            setConnectStatus(ConnectionStatus.NETWORK_UNAVAILABLE);
            if (listener != null) {
                listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_NO_NETWORK.getValue(),
                        ResponseCode.ERROR_SDK_NO_NETWORK.getMsg()));
            } else {
                IMLogger.e("no network");
            }
            return false;
        }
        return true;
    }

    private void checkConnect(final String uId, final ConnectListener listener) {
        if (!checkContext(uId, listener)) {
            return;
        }
        // Any pending automatic retry is dropped, since this call decides for itself whether to
        // connect.
        clearReconnectRunnable();
        String currentUid = getCurrentUid();
        // Switching users (a uid that differs from the in-memory or saved uid) clears the status,
        // the saved uid and any open socket before a fresh connect.
        if (!uId.equals(currentUid)) {
            reset();
            connectServer(uId, listener);
        } else {
            // Same user with an open socket: the listener gets success at once and no new
            // connection is made.
            if (mSocket != null && mSocket.isOpen()) {
                IMLogger.i("BmobClient-->socket is connected");
                if (listener != null) {
                    listener.internalDone(uId, null);
                }
            } else {
                // A closed socket is treated as disconnected even if the stored status says
                // otherwise, unless a connect is still in progress, so only one connect runs.
                if (mCurrentStatus != ConnectionStatus.DISCONNECT && mCurrentStatus != ConnectionStatus.CONNECTING) {
                    setConnectStatus(ConnectionStatus.DISCONNECT);
                }
                IMLogger.i("BmobClient-->socket is closed，do reConnect:" + mCurrentStatus);
                // A new connect starts only from a non-connected, non-connecting state, so a
                // second call during CONNECTING just logs.
                if (mCurrentStatus != ConnectionStatus.CONNECTED && mCurrentStatus != ConnectionStatus.CONNECTING) {
                    connectServer(uId, listener);
                } else {
                    IMLogger.i("BmobClient-->reConnecting...");
                }
            }
        }
    }

    /**
     * Needs init to have run, because INSTANCE is used without a null check. Returns the client
     * whether or not the connect succeeds; the result arrives through the listener.
     */
    public static BmobIMClient connect(String uId, ConnectListener listener) {
        INSTANCE.checkConnect(uId, listener);
        return INSTANCE;
    }

    /**
     * Skips the context and network checks and the user-switch reset in checkConnect. The only
     * guard is CONNECTING, so an open socket for another uid is not closed first.
     */
    public static BmobIMClient connectWithoutCheck(String uId, ConnectListener listener) {
        if (INSTANCE == null) {
            throw new RuntimeException("you must be call BmobIM.init(context) method before connect");
        } else if (TextUtils.isEmpty(uId)) {
            if (listener != null) {
                listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_PARAMS_NULL.getValue(),
                        "uId is null，can`t connect server"));
            }
            return INSTANCE;
        }
        if (INSTANCE.mCurrentStatus == ConnectionStatus.CONNECTING) {
            IMLogger.d("BmobIMClient is connecting");
            return INSTANCE;
        } else {
            INSTANCE.connectServer(uId, listener);
            return INSTANCE;
        }
    }

    /**
     * On success the socket is adopted and offline messages are fetched before the caller's
     * listener fires. On failure the client is reset and the error goes to the listener, or to the
     * log.
     */
    private void connectServer(final String uId, final ConnectListener listener) {
        connectAndAuth(uId, new AuthListener() {
            @Override
            public void done(AsyncSocket socket, BmobException e) {
                if (e == null) {
                    connectSuccess(uId, socket);
                    syncMsg(uId, listener);
                } else {
                    reset();
                    if (listener != null) {
                        listener.internalDone(e);
                    } else {
                        IMLogger.e(e);
                    }
                }
            }
        });
    }

    /**
     * Fetch failures here do not fail the connect: the listener receives success for uId either
     * way, and the error is only logged.
     */
    private void syncMsg(final String uId, final ConnectListener listener) {

        RequestManager.getInstance(mContext).getOfflineMsg(uId, new OfflineMessagesQueryListener() {
            @Override
            public void done(List<MessageEvent> ary, BmobException e) {
                if (e == null) {
                    if (ary != null && ary.size() > 0) {
                        IMLogger.i("offline size:" + ary.size());
                        // Utils.list2Map turns the offline events into a map of event lists, and
                        // OfflineMessageEvent carries the total count beside it, which is passed
                        // to BmobIM.handlerMessage.
                        Map<String, List<MessageEvent>> map = Utils.list2Map(ary);

                        OfflineMessageEvent event = new OfflineMessageEvent(ary.size(), map);
                        BmobIM.handlerMessage(event);
                        Intent intent = new Intent();
                        intent.putExtra("","");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    } else {
                        IMLogger.e("no offline");
                    }
                } else {
                    try {
                        IMLogger.e("msg:" + e.getMessage() + ",code:" + e.getErrorCode());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                if (listener != null) {
                    listener.internalDone(uId, null);
                } else {
                    IMLogger.i("BmobIMClient-->connect:成功");
                }
            }
        });
    }

    /**
     * The uid is stored in memory and in preferences before the status becomes CONNECTED, so
     * status listeners that call getCurrentUid see the new user. isReboot is set to true so that a
     * later socket close triggers reConnect.
     */
    private void connectSuccess(final String uId, AsyncSocket socket) {
        mCurrentUid = uId;
        PreferenceHelper.getInstance(PREF_NAME).saveValue(SP_UID, uId);
        mSocket = (AsyncNetworkSocket) socket;
        mCurrentReconnectCount = 0;
        isReboot = true;
        setConnectStatus(ConnectionStatus.CONNECTED);
        // Any socket close, clean or with an error, reconnects while isReboot is true. disconnect
        // clears isReboot before closing, so a user-requested close does not come back.
        mSocket.setClosedCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                if (ex == null) {
                    IMLogger.e("setClosedCallback");
                } else {
                    IMLogger.e(ex);
                }
                IMLogger.i("need reconnect：" + isReboot);
                if (isReboot) {
                    reConnect(null);
                }
            }
        });
        // Existing conversations and user infos for this uid are loaded into the caches, and
        // entries already cached under the same keys are overwritten.
        dbManager = BmobIMDBManager.getInstance(uId);
        List<BmobIMConversation> locals = dbManager.getAllConversation();
        for (BmobIMConversation conversation : locals) {
            conversationCacheMap.put(conversation.getConversationId(), conversation);
        }

        List<BmobIMUserInfo> us = dbManager.getAllUserInfo();
        for (BmobIMUserInfo info : us) {
            uIdCacheMap.put(info.getUserId(), info);
        }
        // The heartbeat task starts only after a successful connect; checkContext and disconnect
        // cancel it.
        Utils.startHeartbeatTask(mContext);
        clearReconnectRunnable();
    }

    /**
     * The status becomes CONNECTING before the address lookup, so concurrent connect calls see a
     * connect in progress and skip. Every failure path below reports ERROR_SDK_CONNECT_ERROR to
     * the auth listener.
     */
    private void connectAndAuth(final String uId, final AuthListener listener) {
        clearReconnectRunnable();
        setConnectStatus(ConnectionStatus.CONNECTING);
        RequestManager.getInstance(mContext).getServiceAddress(uId, new QueryListener() {
            @Override
            public void done(String s, BmobException e) {
                if (e == null) {
                    try {
                        // The address is expected as "host:port". For example, "h:80" splits into
                        // host "h" and port 80, while "h" alone has one part and is rejected as
                        // invalid. A port that is not a number throws NumberFormatException, which
                        // the catch turns into a connect error.
                        String ary[] = s.split(":");
                        if (ary != null && ary.length > 1) {
                            String host = ary[0];
                            int port = Integer.parseInt(ary[1]);
                            connectAuth(host, port, uId, listener);
                        } else {
                            listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_CONNECT_ERROR.getValue(), "invalid server address:" + s));
                        }

                    } catch (Exception e2) {
                        e2.printStackTrace();
                        listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_CONNECT_ERROR.getValue(), e2.getMessage()));
                    }
                } else {
                    listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_CONNECT_ERROR.getValue(), e.getMessage()));
                }
            }
        });
    }

    /**
     * On a successful socket connect nothing here calls the listener; it goes into
     * createAuthRequest, which is reached only when no AUTH request is already pending in
     * requestManager.
     */
    private void connectAuth(String host, int port, final String uId, final AuthListener listener) {
        AsyncServer.getDefault().connectSocket(host, port, new ConnectCallback() {
            @Override
            public void onConnectCompleted(Exception ex, AsyncSocket socket) {
                if (ex == null) {
                    IMLogger.i("socket服务器连接成功，正在发送auth请求...");
                    RequestObject auth = INSTANCE.requestManager.getRequestByCommandType(CommandType.AUTH);
                    if (auth == null) {
                        auth = INSTANCE.requestManager.createAuthRequest(INSTANCE.appKey, uId, listener);
                    }
                    socket.write(auth.getRequestPacket());
                    // Incoming bytes on this socket are handled by a new ReceiveDataHandler. The
                    // write methods in this class replace the data callback after each write.
                    socket.setDataCallback(new ReceiveDataHandler(INSTANCE.mContext, (AsyncNetworkSocket) socket));
                } else {
                    IMLogger.e(ex);
                    listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_CONNECT_ERROR.getValue(), ex.getMessage()));
                }
            }

        });
    }

    /**
     * Writes a handshake on the work thread when the socket is open. Otherwise it triggers
     * reConnect with the current or saved uid. A pending HAND_SHAKE request is reused before a new
     * one is built.
     */
    public void sendHeartbeat() {
        if (mContext == null) {
            IMLogger.e("context is null");
            return;
        }

        if (mSocket != null && mSocket.isOpen()) {
            mWorkHandler.post(new Runnable() {

                @Override
                public void run() {
                    IMLogger.i("BmobIMClient-->sendHeartbeat...");
                    RequestObject auth = requestManager.getRequestByCommandType(CommandType.HAND_SHAKE);
                    if (auth == null) {
                        auth = INSTANCE.requestManager.createHandShakeRequest();
                    }

                    mSocket.write(auth.getRequestPacket());
                    mSocket.setDataCallback(new ReceiveDataHandler(mContext, mSocket));

                    // Logs the handshake reply broadcast for this request's command id
                    BaseBroadcastReceiver receiver = new BaseBroadcastReceiver(null) {
                        @Override
                        public void execute(Intent intent) {
                            // An error reply carries a BmobException under the "object" extra;
                            // without that extra the handshake is logged as successful.
                            if (intent.hasExtra("object")) {
                                Serializable obj = intent.getSerializableExtra("object");
                                IMLogger.i("handshakeReply error" + ((BmobException) obj).getErrorCode() + "," + ((BmobException) obj).getMessage());
                            } else {
                                IMLogger.i("handshakeReply success");
                            }
                        }
                    };
                    // The local broadcast action is the request's command id, so only replies to
                    // this handshake reach this receiver.
                    LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter(String.valueOf(auth.getCommandId())));
                }
            });
        } else {
            IMLogger.e("sendHeartbeat，socket is closed");
            reConnect(null);
        }
    }

    /**
     * Decides whether the socket's closed callback reconnects. It is true after construction and
     * connectSuccess, and false after a user disconnect until the next successful connect.
     */
    private boolean isReboot;

    /**
     * Empty when neither memory nor preferences hold a uid, in which case checkContext reports a
     * null uid instead of connecting.
     */
    public void reConnect(ConnectListener listener) {
        String uid = getCurrentUid();
        checkConnect(uid, listener);
    }

    /**
     * With a closed socket, any pending retry is cancelled and the saved uid is cleared.
     */
    public void disConnect() {
        // With an open socket the teardown in disconnect runs later on the work thread, so the
        // socket may still be open when this call returns.
        if (mSocket != null && mSocket.isOpen()) {
            disconnect();
        } else {
            clearReconnectRunnable();
            reset();
        }
    }

    /**
     * Cancels any retry and zeroes the retry count. From CONNECTED or CONNECTING the full teardown
     * is posted to the work thread. From any other status except DISCONNECT (for example
     * NETWORK_UNAVAILABLE) it only sets DISCONNECT and clears the uid, leaving the socket alone.
     */
    private void disconnect() {
        clearReconnectRunnable();
        mCurrentReconnectCount = 0;
        IMLogger.i("current status：" + mCurrentStatus);
        if (mCurrentStatus == ConnectionStatus.CONNECTED || mCurrentStatus == ConnectionStatus.CONNECTING) {
            mWorkHandler.post(new Runnable() {
                @Override
                public void run() {
                    // isReboot is cleared before reset closes the socket, so the closed callback
                    // set in connectSuccess does not reconnect.
                    isReboot = false;
                    reset();
                    Utils.cancelHeartbeatTask(mContext);
                    conversationCacheMap.clear();
                }
            });
        } else if (mCurrentStatus != ConnectionStatus.DISCONNECT) {
            setConnectStatus(ConnectionStatus.DISCONNECT);
            resetCurrentUid();
        }
    }

    /**
     * The uid is cleared before the socket is closed, so a reConnect started by the closed
     * callback finds no uid and stops in checkContext.
     */
    private void reset() {
        setConnectStatus(ConnectionStatus.DISCONNECT);
        resetCurrentUid();
        closeSocket();
    }

    /**
     * Only an open socket is closed and released; a socket that is already closed keeps its
     * reference in mSocket.
     */
    private void closeSocket() {
        if (mSocket != null && mSocket.isOpen()) {
            mSocket.close();
            mSocket = null;
        }
    }

    /**
     * The listener hears every real change, and also every CONNECTED even when unchanged.
     * CONNECTED cancels a pending retry. While a retry is still pending, the new status is not
     * stored. Otherwise NETWORK_UNAVAILABLE, coming from another status with the network reported
     * available and fewer than 6 retries, schedules a retry in 3000 ms. For example, a count of 5
     * becomes 6 and schedules one last retry, and at 6 no more are scheduled.
     */
    private void setConnectStatus(ConnectionStatus status) {
        if (status == null) {
            IMLogger.e("setConnectStatus--->status is null");
            return;
        }

        if (INSTANCE.mStatusChangeListener != null) {
            if (mCurrentStatus != status || status == ConnectionStatus.CONNECTED) {
                INSTANCE.mStatusChangeListener.internalDone(status, null);
            }
        }
        if (status.equals(ConnectionStatus.CONNECTED) && mReconnectRunnable != null) {
            IMLogger.d("setConnectStatus--->server is connected ,just remove ReconnectRunnable");
            mMainHandler.removeCallbacks(mReconnectRunnable);
            mReconnectRunnable = null;
        }
        if (mReconnectRunnable != null) {
            IMLogger.d("setConnectStatus--->ReconnectRunnable is continue");
        } else {
            if ((status == ConnectionStatus.NETWORK_UNAVAILABLE)
                    && mCurrentReconnectCount < 6
                    && mCurrentStatus != status
                    && Utils.isNetworkAvailable(mContext)) {
                mReconnectRunnable = new ReConnectRunnable();
                int t = 3000;
                if (mCurrentReconnectCount < 6) {
                    mCurrentReconnectCount++;
                }
                IMLogger.d("setConnectStatus--->mReconnectCount + " + mCurrentReconnectCount + "+, will reconnect.");
                mMainHandler.postDelayed(mReconnectRunnable, t);
            }
            // INSTANCE is this object, since the constructor runs only through create, so the
            // status is stored here after the retry decision, which compares against the previous
            // value.
            INSTANCE.mCurrentStatus = status;
            IMLogger.i("setConnectStatus--->mCurrentReconnectCount=" + mCurrentReconnectCount + ",status=" + status.getMsg() + ",mCurrentStatus=" + mCurrentStatus.getMsg());
        }
    }

    /**
     * Sends an explicit broadcast with the reconnect action to ConnectChangeReceiver instead of
     * connecting directly. It then clears the field so setConnectStatus can store statuses and
     * schedule retries again.
     */
    private class ReConnectRunnable implements Runnable {

        public ReConnectRunnable() {
        }

        @Override
        public void run() {
            IMLogger.d("ReconnectRunnable--->send reconnecting broadcast...");
            Intent intent = new Intent(mContext, ConnectChangeReceiver.class);
            intent.setAction("cn.bmob.action.RECONNECT");
            mContext.sendBroadcast(intent);
            mReconnectRunnable = null;
        }
    }

    public void setOnConnectStatusChangeListener(ConnectStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    public ConnectionStatus getCurrentConnectStatus() {
        return mCurrentStatus;
    }

    /**
     * An in-memory uid takes priority. Once resetCurrentUid has run, both sources are empty and
     * this returns the empty saved value.
     */
    public String getCurrentUid() {
        if (TextUtils.isEmpty(mCurrentUid)) {
            IMLogger.e("current preference uid" + getPreferenceUId());
            return getPreferenceUId();
        } else {
            IMLogger.e("current uid" + mCurrentUid);
            return mCurrentUid;
        }
    }

    private String getPreferenceUId() {
        return PreferenceHelper.getInstance(PREF_NAME).getStringValue(SP_UID);
    }

    /**
     * An empty string is saved instead of removing the key, and getCurrentUid treats empty as
     * absent.
     */
    private void resetCurrentUid() {
        mCurrentUid = null;
        PreferenceHelper.getInstance(PREF_NAME).saveValue(SP_UID, "");
    }

    private String mCurrentUid;

    /**
     * Only the status listener is dropped; the connection, caches and uid stay as they are.
     */
    public void clear() {
        if (mStatusChangeListener != null) {
            mStatusChangeListener = null;
        }
    }

    private void clearReconnectRunnable() {
        if (mReconnectRunnable != null) {
            mMainHandler.removeCallbacks(mReconnectRunnable);
            mReconnectRunnable = null;
        }
    }

    /**
     * Called after a failed send. A listed code replaces any pending retry with one due in 1000
     * ms, without checking or changing mCurrentReconnectCount.
     */
    private void checkReconnectByCode(int code) {
        if (mReconnectCodes != null && mReconnectCodes.contains(code)) {
            clearReconnectRunnable();
            mReconnectRunnable = new ReConnectRunnable();
            mMainHandler.postDelayed(mReconnectRunnable, 1000);
        } else {
            IMLogger.e("this error(" + code + ") cannot notify ReconnectRunnable.");
        }
    }

    /**
     * Treats the message as an incoming private message: the conversation id is set to the sender
     * id and the receiver to loginId. An unknown sender gets a user-info row with empty name and
     * avatar. Needs a connected mCurrentUid, because getCacheUserInfo throws without one.
     */
    public MessageEvent getOrCreateMessageEvent(String loginId, BmobIMMessage msg) {
        String fromId = msg.getFromId();
        msg.setConversationId(fromId);
        msg.setToId(loginId);
        BmobIMUserInfo local = getCacheUserInfo(fromId, new BmobIMUserInfo(fromId, "", ""));

        BmobIMConversation newConversation = new BmobIMConversation(BmobIMConversationType.PRIVATE.getValue(), fromId, fromId, "", msg.isTransient());
        BmobIMConversation conversation;
        // Only non-transient messages are written: the conversation is fetched or created in
        // loginId's database, and the message is inserted unless containMessage finds it already
        // stored. Transient messages use the unsaved conversation built above.
        if (!msg.isTransient()) {
            conversation = BmobIMDBManager.getInstance(loginId).getOrCreateConversation(newConversation, null);
            msg.setUKeyId(local.getId());
            msg.setBmobIMConversation(conversation);
            if (!BmobIMDBManager.getInstance(loginId).containMessage(msg)) {
                BmobIMDBManager.getInstance(loginId).insertOrUpdateMessage(msg);
            }
        } else {
            IMLogger.i("this msg is transient");
            conversation = newConversation;
        }

        MessageEvent event = new MessageEvent(msg, conversation, local);
        return event;
    }

    /**
     * Wraps the caller's listener so a failure whose code is in mReconnectCodes schedules a
     * reconnect before the caller sees the error.
     */
    public void sendMessage(final BmobIMMessage msg, final MessageListener listener) {
        internalSendMessage(msg, new MessageListener() {
            @Override
            public void done(BmobException e) {
                if (e != null) {
                    checkReconnectByCode(e.getErrorCode());
                }
                if (listener != null) {
                    listener.done(e);
                }
            }
        });
    }

    private void internalSendMessage(BmobIMMessage msg, MessageListener listener) {
        // With no network the listener fails at once with ERROR_SDK_NO_NETWORK, and no reconnect
        // check runs in this method.
        if (!Utils.isNetworkAvailable(mContext)) {
            listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_NO_NETWORK.getValue(),
                    ResponseCode.ERROR_SDK_NO_NETWORK.getMsg()));
            return;
        }
        executeSend(msg, listener);
    }

    private void executeSend(final BmobIMMessage msg, final MessageListener listener) {
        // Both a socket and the CONNECTED status are required; otherwise the send fails with
        // ERROR_SDK_SOCKET_CLOSE and no write is attempted.
        if (mSocket != null && mCurrentStatus == ConnectionStatus.CONNECTED){
            mWorkHandler.post(new Runnable() {
                @Override
                public void run() {
                    IMLogger.i("BmobIMClient-->sendMessage...");
                    // The request is built on the work thread with the listener, and the data
                    // callback is reset after the write so the reply is parsed on this socket.
                    RequestObject send = requestManager.createSendMessageRequest(msg,listener);
                    mSocket.write(send.getRequestPacket());
                    mSocket.setDataCallback(new ReceiveDataHandler(mContext,mSocket));
                }
            });
        }else{
            listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_SOCKET_CLOSE.getValue(), "please call connect first"));
        }
    }

    /**
     * Looks in memory, then in the database, then inserts the given info, stores its new row id
     * and caches it. When two callers race, putIfAbsent keeps the first cached instance. Only the
     * in-memory uid counts, so before a connect succeeds in this process it throws even if a uid
     * is saved in preferences.
     */
    public BmobIMUserInfo getCacheUserInfo(String targetId, BmobIMUserInfo info) {
        if (mCurrentUid == null) {
            throw new IllegalArgumentException("current connect status is " + getCurrentConnectStatus().getMsg());
        }

        BmobIMUserInfo result = uIdCacheMap.get(targetId);
        IMLogger.e("uid:" + targetId);
        if (result == null) {
            result = BmobIMDBManager.getInstance(mCurrentUid).getUserInfo(targetId);
            IMLogger.e("mCurrentUid:" + mCurrentUid);

            if (result == null) {

                long dbId = BmobIMDBManager.getInstance(mCurrentUid).insertUserInfo(info);
                IMLogger.e("dbId:" + dbId);
                info.setId(dbId);
                uIdCacheMap.put(info.getUserId(), info);
                result = info;
            } else {
                BmobIMUserInfo cacheNum = uIdCacheMap.putIfAbsent(targetId, result);
                IMLogger.e("old");
                if (cacheNum != null) {
                    result = cacheNum;
                }
            }
        }
        return result;
    }

    /**
     * Returns null for a group that is not cached; groups enter the cache only through
     * startGroupConversation.
     */
    public BmobIMGroup getCacheGroupInfo(String targetId) {
        BmobIMGroup result = uGroupCacheMap.get(targetId);
        if (result != null) {
            return result;
        }
        return null;
    }

    /**
     * Checks the id first, then the name. With no listener an empty value throws
     * IllegalArgumentException; with a listener it reports ERROR_SDK_PARAMS_NULL and returns
     * false.
     */
    private boolean checkInfo(boolean isGroup, String id, String name, BmobListener1 listener) {
        if (TextUtils.isEmpty(id)) {
            if (listener == null) {
                throw new IllegalArgumentException(isGroup ? "groupId is null" : "uid is null");
            } else {
                listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_PARAMS_NULL.getValue(),
                        isGroup ? "groupId is null " : "uid is null"));
            }
            return false;
        } else if (TextUtils.isEmpty(name)) {
            if (listener == null) {
                throw new IllegalArgumentException(isGroup ? "groupName is null" : "username is null");
            } else {
                listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_PARAMS_NULL.getValue(),
                        isGroup ? "groupName is null " : "username is null"));
            }
            return false;
        }
        return true;
    }

    /**
     * A cache miss reads the conversation from the database and wraps it with this client through
     * BmobIMConversation.obtain. putIfAbsent keeps whichever instance reached the cache first.
     */
    public BmobIMConversation getConversation(String targetId) {
        if (mCurrentUid == null) {
            throw new IllegalArgumentException("current connect status is " + getCurrentConnectStatus().getMsg());
        }
        BmobIMConversation result = conversationCacheMap.get(targetId);
        if (result != null) {
            return result;
        } else {
            BmobIMConversation c = BmobIMDBManager.getInstance(mCurrentUid).getConversation(targetId);
            result = BmobIMConversation.obtain(this, c);
            BmobIMConversation cacheNum = conversationCacheMap.putIfAbsent(targetId, result);
            if (cacheNum != null) {
                result = cacheNum;
            }
            return result;
        }
    }

    /**
     * PRIVATE and GROUP build their info objects from the given fields and delegate. Any other
     * type returns null without calling the listener.
     */
    public BmobIMConversation createConversation(
            BmobIMConversationType type,
            String cId,
            String cName,
            String cUrl,
            String creator,
            boolean isTransient,
            final ConversationListener listener
    ) {
        if (type == BmobIMConversationType.PRIVATE) {
            BmobIMUserInfo info = new BmobIMUserInfo(cId, cName, cUrl);
            return startPrivateConversation(info, isTransient, listener);
        } else if (type == BmobIMConversationType.GROUP) {
            BmobIMGroup group = new BmobIMGroup(cId, cName, cUrl, creator);
            return startGroupConversation(group, listener);
        } else {
            return null;
        }
    }

    /**
     * A group already cached under the same id is kept; the passed group does not replace it.
     * Group conversations are always non-transient and always go through the database.
     */
    public BmobIMConversation startGroupConversation(BmobIMGroup group, final ConversationListener listener) {
        if (mCurrentUid == null) {
            throw new IllegalArgumentException("current connect status is " + getCurrentConnectStatus().getMsg());
        }
        if (!checkInfo(true, group.getGroupId(), group.getGroupName(), listener)) {
            return null;
        }

        if (!uGroupCacheMap.containsKey(group.getGroupId())) {
            uGroupCacheMap.put(group.getGroupId(), group);
        }

        final BmobIMConversation c = new BmobIMConversation(BmobIMConversationType.GROUP.getValue(), group.getGroupId(), group.getGroupName(), group.getGroupUrl(), false);
        // The database callback caches the stored conversation and then reports it. The value
        // returned here is whatever getOrCreateConversation returns.
        return BmobIMDBManager.getInstance(mCurrentUid).getOrCreateConversation(c, new BmobIMDBManager.DBQueryCallback() {
            @Override
            public void done(BmobIMConversation dbc) {
                conversationCacheMap.put(dbc.getConversationId(), dbc);
                if (listener != null) {
                    listener.internalDone(dbc, null);
                }
            }
        });
    }

    public BmobIMConversation startPrivateConversation(BmobIMUserInfo info, boolean isTransient, final ConversationListener listener) {
        if (mCurrentUid == null) {
            throw new IllegalArgumentException("current connect status is " + getCurrentConnectStatus().getMsg());
        }

        if (!checkInfo(false, info.getUserId(), info.getName(), listener)) {
            return null;
        }
        // Upsert: an existing row keeps its database id and gets the new name and avatar,
        // otherwise a new row is inserted. The cache then holds the passed info in either case.
        BmobIMUserInfo temp = BmobIMDBManager.getInstance(mCurrentUid).getUserInfo(info.getUserId());
        if (temp != null) {
            info.setId(temp.getId());
            long dbId = BmobIMDBManager.getInstance(mCurrentUid).updateUserInfo(info);
            IMLogger.e("update dbId:" + dbId);
        } else {
            long dbId = BmobIMDBManager.getInstance(mCurrentUid).insertUserInfo(info);
            IMLogger.e("insert dbId:" + dbId);
        }
        uIdCacheMap.put(info.getUserId(), info);

        final BmobIMConversation c = new BmobIMConversation(BmobIMConversationType.PRIVATE.getValue(), info.getUserId(), info.getName(), info.getAvatar(), isTransient);

        // A transient conversation is never stored or cached. The listener gets the unsaved object
        // at once, and the same object is returned.
        if (isTransient) {
            if (listener != null) {
                listener.internalDone(c, null);
            }
            return c;
        } else {
            return BmobIMDBManager.getInstance(mCurrentUid).getOrCreateConversation(c, new BmobIMDBManager.DBQueryCallback() {
                @Override
                public void done(BmobIMConversation dbc) {
                    conversationCacheMap.put(dbc.getConversationId(), dbc);
                    if (listener != null) {
                        listener.internalDone(dbc, null);
                    }
                }
            });
        }
    }

    /**
     * Starts a conversation that is stored in the database and cached.
     */
    public BmobIMConversation startPrivateConversation(BmobIMUserInfo info, final ConversationListener listener) {
        return startPrivateConversation(info, false, listener);
    }

    /**
     * These calls resolve the uid through getCurrentUid, so unlike getConversation they work from
     * a saved uid before connecting. With no uid they return null or 0, or do nothing.
     */
    public List<BmobIMConversation> loadAllConversation() {
        String uid = getCurrentUid();
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        return BmobIMDBManager.getInstance(uid).getAllConversation();
    }

    public void deleteConversation(String dbId) {
        String uid = getCurrentUid();
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        BmobIMDBManager.getInstance(uid).deleteConversation(dbId);
    }

    /**
     * Deletes by the conversation's id, so it matches the row that the String overload removes.
     */
    public void deleteConversation(BmobIMConversation conversation) {
        deleteConversation(conversation.getConversationId());
    }

    public void clearAllConversation() {
        String uid = getCurrentUid();
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        BmobIMDBManager.getInstance(uid).clearAllConversion();
    }

    public void updateConversation(BmobIMConversation conversation) {
        String uid = getCurrentUid();
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        BmobIMDBManager.getInstance(uid).insertOrReplaceConversation(conversation);
    }

    /**
     * Returns 0 when no uid is known; otherwise the database counts unread messages for targetId.
     */
    public long getUnReadCount(String targetId) {
        String uid = getCurrentUid();
        if (TextUtils.isEmpty(uid)) {
            return 0;
        }
        return BmobIMDBManager.getInstance(uid).getUnReadCount(targetId);
    }

    public long getAllUnReadCount() {
        String uid = getCurrentUid();
        if (TextUtils.isEmpty(uid)) {
            return 0;
        }
        return BmobIMDBManager.getInstance(uid).getAllUnReadCount();
    }

    /**
     * With no uid the batch is dropped; otherwise the whole list goes to the database in one call.
     */
    public void updateBatchUserInfo(List<BmobIMUserInfo> infoList) {
        String uid = getCurrentUid();
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        BmobIMDBManager.getInstance(uid).updateBatchUserInfo(infoList);

    }

    /**
     * Reads from the database only; this lookup neither uses nor fills uIdCacheMap.
     */
    public BmobIMUserInfo getUserInfo(String targetId) {
        String uid = getCurrentUid();
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        return BmobIMDBManager.getInstance(uid).getUserInfo(targetId);
    }
}
