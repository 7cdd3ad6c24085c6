/*
 * For each intent, creates the client if none exists, otherwise asks it to reconnect. Both paths
 * pass the intent to ConnectChangeReceiver.completeWakefulIntent. On the reconnect path that
 * happens inside the listener, so completion waits for the result.
 */
package cn.bmob.newim.core.service;

import android.app.IntentService;
import android.content.Intent;

import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.ConnectChangeReceiver;
import cn.bmob.newim.listener.ConnectListener;
import cn.bmob.newim.util.IMLogger;
import cn.bmob.v3.exception.BmobException;

public class ReConnectService extends IntentService {

    public ReConnectService() {
        super("BMOB_RECONNECT_SERVICE");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        if(intent!=null){
            IMLogger.i("---ReConnectService--->RECONNECT" + intent.toString());
            if(BmobIMClient.getInstance()==null){
                IMLogger.i("BmobIMClient is null");
                BmobIMClient.init(getApplicationContext());
                // Initialising is the whole action here, so the intent is completed immediately.
                ConnectChangeReceiver.completeWakefulIntent(intent);
            }else{
                BmobIMClient.getInstance().reConnect(new ConnectListener() {
                    @Override
                    public void done(String uid, BmobException e) {
                        if(e==null){
                            IMLogger.i("---ReConnectService--->reConnect("+uid+")success");
                        }else{
                            IMLogger.e(e);
                        }
                        // Reached on both success and failure, so either outcome completes the
                        // intent.
                        ConnectChangeReceiver.completeWakefulIntent(intent);
                    }
                });
            }
        }
    }
}
