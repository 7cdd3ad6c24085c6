/*
 * Handles each queued intent on the IntentService worker thread. It sends a heartbeat through the
 * existing client, or creates the client when it is missing.
 */
package cn.bmob.newim.core.service;

import android.app.IntentService;
import android.content.Intent;

import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.util.IMLogger;

public class HeartBeatService extends IntentService {

    public HeartBeatService() {
        super("BMOB_HEARTBEAT_SERVICE");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if(intent!=null){
            IMLogger.i("---HeartBeatService--->发送心跳...");
            // No heartbeat goes out on the call that creates the client.
            if(BmobIMClient.getInstance()==null){
                BmobIMClient.init(getApplicationContext());
            }else{
                BmobIMClient.getInstance().sendHeartbeat();
            }
        }
    }
}
