/*
 * Client side of a Binder interface that fetches install referrer data from another process.
 * asInterface returns an in-process implementation when the binder holds one for the descriptor,
 * and otherwise wraps the binder in a proxy. The proxy's getInstallReferrer writes an optional
 * Bundle, makes a blocking transaction and reads back an optional Bundle.
 */
package app.referrer.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Binder interface of the external install referrer service
public interface InstallReferrerService extends IInterface {

    public abstract static class InstallReferrerStub extends Binder implements InstallReferrerService {

        // returns the local implementation or a proxy to the remote binder
        public static InstallReferrerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                // queryLocalInterface returns an object only when the service lives in this
                // process and registered this descriptor.
                IInterface localInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                if (localInterface != null && (localInterface instanceof InstallReferrerService)) {
                    return (InstallReferrerService)localInterface;
                }
                // A remote binder, or a local object of another type, is reached through the
                // proxy.
                return new InstallReferrerProxy(iBinder);
            }
        }

        public static class InstallReferrerProxy implements InstallReferrerService {

            public IBinder remote;

            public InstallReferrerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // A leading 1 or 0 marks whether a Bundle follows. The reply uses the same
                    // layout, which is checked below.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The first call code selects getInstallReferrer. Flags 0 make the call
                    // synchronous, so it blocks until a reply arrives.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Rethrows any exception the remote side wrote before its result.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Bundle.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    // Both parcels come from a pool and go back to it even when the call throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
