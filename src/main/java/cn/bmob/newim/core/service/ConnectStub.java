/*
 * Binder stub for IConnect. A remote init() call creates the BmobIMClient from the stored context
 * only when no instance exists yet.
 */
package cn.bmob.newim.core.service;

import android.content.Context;
import android.os.RemoteException;

import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.aidl.IConnect;
import cn.bmob.newim.util.IMLogger;

public class ConnectStub extends IConnect.Stub {

    Context mContext;

    public ConnectStub(Context context) {
        mContext = context;
    }

    @Override
    public void init() throws RemoteException {
        // Later calls only log, so repeated init() calls from clients are harmless.
        if (BmobIMClient.getInstance() == null) {
            IMLogger.i("ConnectStub-->BmobIMClient is null,Initializing");
            BmobIMClient.init(mContext);
        } else {
            IMLogger.i("ConnectStub-->Initialized");
        }
    }

}
