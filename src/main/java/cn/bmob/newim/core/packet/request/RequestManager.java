/*
 * Keeps the list of in-flight requests, issues their ids, and makes the HTTP calls that fetch the
 * server address and offline messages. The create methods take the next id from a shared counter
 * and append the request to the list; replies are matched back by id or command type, and
 * removeRequest drops a finished one. The HTTP methods report only through their listeners and
 * store the heartbeat interval and offline-message version in preferences.
 */
package cn.bmob.newim.core.packet.request;

import android.content.Context;
import android.text.TextUtils;

import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.event.MessageEvent;
import cn.bmob.newim.listener.AuthListener;
import cn.bmob.newim.listener.MessageListener;
import cn.bmob.newim.listener.OfflineMessagesQueryListener;
import cn.bmob.newim.listener.QueryListener;
import cn.bmob.newim.util.IMLogger;
import cn.bmob.newim.util.PreferenceHelper;
import cn.bmob.newim.util.Utils;
import cn.bmob.v3.exception.BmobException;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpGet;
import com.koushikdutta.async.http.AsyncHttpResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request管理
 */
public class RequestManager {

    /**
     * Volatile so a thread that sees a non-null value also sees the fully built manager in the
     * double-checked getInstance.
     */
    private static volatile RequestManager INSTANCE = null;

    private static Object INSTANCE_LOCK = new Object();

    /**
     * Shared id counter; starts at 0 so the first issued id is 1.
     */
    private AtomicInteger ID = new AtomicInteger(0);

    private final List<RequestObject> requests = new ArrayList<>();

    Context globalContext;

    public RequestManager(Context context) {
        // Only the application context is kept, so a passed Activity is not retained.
        globalContext = context.getApplicationContext();
    }

    /**
     * The context only matters on the first call; later calls return the same manager whatever
     * context they pass.
     */
    public static RequestManager getInstance(Context context) {
        if(INSTANCE == null) {
            synchronized(INSTANCE_LOCK) {
                if(INSTANCE == null) {
                    INSTANCE = new RequestManager(context);
                }
            }
        }
        return INSTANCE;
    }

    public RequestObject addRequest(RequestObject obj) {
        synchronized (requests) {
            requests.add(obj);
            return obj;
        }
    }

    /**
     * The lookup runs before taking the lock and yields the first request with that id, so only
     * one entry is removed even if ids repeat.
     */
    public void removeRequest(int commandID) {
        RequestObject obj = getRequestByCommandId(commandID);
        synchronized (requests) {
            requests.remove(obj);
        }
    }

    public List<RequestObject> getCurrentRequestQueue(){
        // A read-only view over the live list, so later adds and removes show through it.
        return Collections.unmodifiableList(requests);
    }

    /**
     * Linear scan returning the oldest request whose short id, widened to int, equals commandID,
     * or null; e.g. an id issued as -32768 matches -32768 but not 32768.
     */
    public RequestObject getRequestByCommandId(int commandID) {
        RequestObject uObj = null;

        if(requests != null && requests.size() > 0) {
            for(int i=0, size = requests.size(); i<size; i++) {
                RequestObject obj = requests.get(i);
                if(obj.getCommandId() == commandID) {
                    uObj = obj;
                    break;
                }
            }
        }

        return uObj;
    }

    public RequestObject getRequestByCommandType(CommandType type) {
        RequestObject uObj = null;

        if(requests != null && requests.size() > 0) {
            for(int i=0, size = requests.size(); i<size; i++) {
                RequestObject obj = requests.get(i);
                if(obj.getCommandType() == type) {
                    uObj = obj;
                    break;
                }
            }
        }

        return uObj;
    }

    public RequestObject createAuthRequest(String appKey,String objectId,AuthListener listener){
        RequestAuth one = new RequestAuth(getCommandId(), appKey, objectId,listener);
        return addRequest(one);
    }

    public RequestObject createHandShakeRequest(){
        RequestHandShake one = new RequestHandShake(getCommandId());
        return addRequest(one);
    }

    public RequestObject createSendMessageRequest(BmobIMMessage msg, MessageListener listener){
        RequestObject one = new RequestSend(getCommandId(), msg, listener);
        return addRequest(one);
    }

    /**
     * The int counter is cut to short, so ids run 1 to 32767, then wrap to -32768 (int 32768) and
     * reach 0 at 65536; after 65536 calls ids repeat.
     */
    public short getCommandId(){
        return (short) ID.incrementAndGet();
    }

    /**
     * 获取服务器地址
     */
    public void getServiceAddress(String uId,final QueryListener listener){
        String url = "http://im.bmob.cn/getServer?key="+uId;
        IMLogger.i("Url:\n" + url);
        AsyncHttpGet get = new AsyncHttpGet(url);
        AsyncHttpClient.getDefaultInstance().executeString(get, new AsyncHttpClient.StringCallback() {

            @Override
            public void onCompleted(Exception e, AsyncHttpResponse asyncHttpResponse, String s) {
                if(e!=null){
                    listener.internalDone(new BmobException(e));
                }else{
                    try {
                        IMLogger.i(asyncHttpResponse.code() + "\n" + asyncHttpResponse.message());
                        JSONObject object = new JSONObject(s);
                        // getString throws when "ok" is missing, which lands in the catch below
                        // and is reported as an error.
                        if(object.getString("ok").equals("yes")){
                            String server = object.optString("server");
                            // optString and optLong fall back to an empty string and 0 when the
                            // keys are absent, so a reply without handshakeTime stores 0 as the
                            // interval.
                            long interval = object.optLong("handshakeTime");//服务器配置的心跳时间
                            PreferenceHelper.getInstance("bmobim").saveValue("handshake", interval);
                            listener.internalDone(server,null);
                        }else{
                            String msg = object.getString("msg");
                            listener.internalDone(new BmobException(msg));
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        // Any failure while parsing, saving or inside the success callback is
                        // reported here as an error, so the listener may be called a second time.
                        listener.internalDone(new BmobException(e1));
                    }
                }
            }
        });
    }

    /**
     * 获取离线消息
     */
    public void getOfflineMsg(final String uid, final OfflineMessagesQueryListener listener){
        // The three checks run in order, and each reports its own error and returns before any
        // network call.
        if(globalContext==null){
            listener.internalDone(new BmobException("context is null,You must call BmobIM.init(context) before using BmobIM library."));
            return;
        }
        String appkey = Utils.getAppkey(globalContext);
        if(TextUtils.isEmpty(appkey)){
            listener.internalDone(new BmobException("please write Bmob_APP_KEY in AndroidManifest.xml"));
            return;
        }

        if(TextUtils.isEmpty(uid)){
            listener.internalDone(new BmobException("uid is null"));
            return;
        }

        // The version stored for this uid goes into the query; the reply handling below advances
        // it.
        long version = PreferenceHelper.getInstance(uid).getLongValue("version");
        IMLogger.i("local version:"+version);
        String url = "http://im.bmob.cn/getOfflineMsg?id="+uid+"&appKey="+appkey+"&version="+version;
        AsyncHttpGet get = new AsyncHttpGet(url);
        AsyncHttpClient.getDefaultInstance().executeString(get, new AsyncHttpClient.StringCallback() {

            @Override
            public void onCompleted(Exception e, AsyncHttpResponse asyncHttpResponse, String s) {
                if(e!=null){
                    listener.internalDone(new BmobException(e));
                }else{
                    try {
                        int code = asyncHttpResponse.code();
                        if(code==200){
                            IMLogger.json(s);
                            JSONObject object = new JSONObject(s);
                            // A reply carrying "type" is treated as a version update: the new
                            // version is saved and the listener is called with no messages.
                            if(object.has("type")){//返回的是version
                                long version = object.getLong("version");
                                PreferenceHelper.getInstance(uid).saveValue("version", version);
                                listener.internalDone(null);
                            }else{//返回离线消息列表
                                // getJSONArray throws when "results" is missing, which becomes an
                                // error through the catch.
                                JSONArray ary = object.getJSONArray("results");
                                List<MessageEvent> list = new ArrayList<MessageEvent>();
                                // An empty array still reaches the listener, with an empty list
                                // and the stored version unchanged.
                                if(ary!=null && ary.length() > 0){
                                    int size = ary.length();
                                    for (int i = 0; i < size; i++) {
                                        JSONObject object1 = ary.getJSONObject(i);
                                        BmobIMMessage msg = new BmobIMMessage(object1);
                                        // Only the last element's creation time is saved; e.g.
                                        // with three results, index 2 sets the version sent next
                                        // time. It is saved before that message's event is built,
                                        // so a failure there still leaves the version advanced.
                                        if(i==size-1){//将最后一个离线消息的创建时间作为version
                                            PreferenceHelper.getInstance(uid).saveValue("version", msg.getCreateTime());
                                        }
                                        MessageEvent event = BmobIMClient.getInstance().getOrCreateMessageEvent(uid,msg);
                                        list.add(event);
                                    }
                                }
                                listener.internalDone(list,null);
                            }
                        }else{
                            // Non-200 replies pass the status code and raw body to the listener.
                            listener.internalDone(new BmobException(code,s));
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        listener.internalDone(new BmobException(e1));
                    }
                }
            }
        });
    }


}
