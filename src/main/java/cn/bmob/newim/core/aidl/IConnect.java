/*
 * Binder interface with one call, init, so a client can invoke init on the service across
 * processes. Stub is the service-side base that receives the call, and asInterface gives callers
 * either the Stub itself, when it lives in the same process, or a Proxy that sends the call
 * through the binder.
 */
package cn.bmob.newim.core.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * BmobIMService的接口，等同于 interface IConnect { void init(); } 的AIDL生成代码
 */
public interface IConnect extends IInterface {

    void init() throws RemoteException;

    abstract class Stub extends Binder implements IConnect {
        private static final String DESCRIPTOR = "cn.bmob.newim.core.aidl.IConnect";
        /**
         * Transaction code used by both Proxy and onTransact; both sides must use the same value
         * for the call to be dispatched to init.
         */
        static final int TRANSACTION_init = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IConnect asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A matching local interface means the binder lives in this process, so it is returned
            // directly and no parceling happens.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IConnect) {
                return (IConnect) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_init) {
                // Throws SecurityException if the caller did not write the same descriptor token
                // first.
                data.enforceInterface(DESCRIPTOR);
                init();
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IConnect {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void init() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_init, data, reply, 0);
                    // Rethrows here an exception that the remote init reported in the reply; flag
                    // 0 makes transact wait for that reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
