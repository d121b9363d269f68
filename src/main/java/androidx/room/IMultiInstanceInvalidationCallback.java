/*
 * Sends table invalidation notices across processes over an Android binder. Callers get the
 * interface from Stub.asInterface: within the same process that is the Stub itself, otherwise a
 * Proxy. The Proxy writes the interface token and the table array into a Parcel and sends
 * transaction 1. On the receiving side, Stub.onTransact checks the token, reads the array back and
 * calls onInvalidation, which subclasses implement.
 */
package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface with a single one-way call, onInvalidation, which carries an array of table names.
 */
public interface IMultiInstanceInvalidationCallback extends IInterface {

    abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {
        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface in
            // asInterface finds it when caller and stub share a process.
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        /**
         * The local callback when the binder lives in this process, otherwise a proxy that sends the
         * call over the binder (what Room's invalidation service calls).
         */
        public static IMultiInstanceInvalidationCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (iin instanceof IMultiInstanceInvalidationCallback) {
                return (IMultiInstanceInvalidationCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 through 0xffffff are user calls, and for them enforceInterface throws if the
            // token differs from the one Proxy writes.
            if (code >= 1 && code <= 0xffffff) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            }
            if (code == 0x5f4e5446) {
                // INTERFACE_TRANSACTION
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            } else if (code == 1) {
                // Reads the array in the order Proxy wrote it, and code 1 must stay equal to the
                // code Proxy sends.
                String[] tables = data.createStringArray();
                onInvalidation(tables);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static final class Proxy implements IMultiInstanceInvalidationCallback {
            public final IBinder a;

            public Proxy(IBinder binder) {
                this.a = binder;
            }

            @Override
            public final IBinder asBinder() {
                return a;
            }

            @Override
            public final void onInvalidation(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(tables);
                    // Flags value 1 makes this the one-way call, so there is no reply parcel and
                    // transact does not wait for onInvalidation.
                    a.transact(1, data, null, 1);
                } finally {
                    // Recycled in finally, so the Parcel goes back to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }

    void onInvalidation(String[] tables) throws RemoteException;
}
