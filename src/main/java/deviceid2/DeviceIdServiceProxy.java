/*
 * Client-side binder proxy that asks a remote device-ID service for its ID string in a single
 * transaction.
 */
package deviceid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class DeviceIdServiceProxy implements IInterface {
    public final IBinder remote;

    public DeviceIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Writes the interface token and sends transaction code 1. readException rethrows any
     * exception the remote side reported, and the reply string is then returned. Both parcels are
     * recycled in finally, even on failure.
     */
    public final String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
