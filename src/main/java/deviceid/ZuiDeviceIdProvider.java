/*
 * Reads a device identifier from a vendor device-ID service using raw Binder transactions. The
 * first call builds a DeviceIdServiceHelper, binds to the service and records whether bindService
 * succeeded, and later calls reuse that helper. Each call sends transaction 3 to ask whether the
 * service is supported, then, only if the reply int is nonzero, sends transaction 1 to read the
 * identifier string.
 */
package deviceid;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import oaid.OaidProvider;

import binder.BinderProxy;
import binder.RemoteInterface;

import service.DeviceIdServiceConnection;
import service.DeviceIdServiceHelper;

public final class ZuiDeviceIdProvider implements OaidProvider {
    /**
     * bound means a bind was attempted, not that it succeeded; connected records whether
     * bindService returned true. Neither flag is reset, so this instance never retries a failed
     * bind.
     */
    public boolean bound = false;
    public boolean connected = false;
    public DeviceIdServiceHelper service;

    @Override
    public final String getOaid(Context context) {
        if (!bound) {
            DeviceIdServiceHelper helper = new DeviceIdServiceHelper();
            service = helper;
            helper.context = context;
            helper.connection = new DeviceIdServiceConnection(helper);
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            // The bindService result is mapped to 1 or -1 and compared with 1, which gives back
            // the same boolean.
            connected = (service.context.bindService(intent, service.connection, 1) ? (byte) 1 : (byte) -1) == 1;
            bound = true;
        }

        if (connected) {
            DeviceIdServiceHelper current = service;
            boolean supported = false;

            try {
                RemoteInterface remote = current.remote;
                // If no remote interface is set yet, for example because the bind callback has not
                // run, supported stays false and the call returns null.
                if (remote != null) {
                    BinderProxy proxy = (BinderProxy) remote;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    try {
                        // Writes the interface token first and reads the reply's exception header
                        // before the payload, following the standard AIDL parcel layout. Both
                        // parcels are recycled in finally even if transact throws.
                        data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                        proxy.binder.transact(3, data, reply, 0);
                        reply.readException();
                        supported = reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            } catch (RemoteException e) {
                supported = false;
            }

            if (supported) {
                DeviceIdServiceHelper checked = service;
                // A helper with a null context throws IllegalArgumentException here rather than
                // returning null.
                if (checked.context == null) {
                    throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
                } else {
                    String oaid = null;
                    try {
                        RemoteInterface remote = checked.remote;
                        if (remote != null) {
                            BinderProxy proxy = (BinderProxy) remote;
                            Parcel data = Parcel.obtain();
                            Parcel reply = Parcel.obtain();

                            try {
                                data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                                proxy.binder.transact(1, data, reply, 0);
                                reply.readException();
                                oaid = reply.readString();
                            } finally {
                                reply.recycle();
                                data.recycle();
                            }
                        }
                    } catch (RemoteException e) {
                        // A RemoteException while reading the identifier makes the call return
                        // null, the same result as an unsupported service.
                        e.printStackTrace();
                        oaid = null;
                    }

                    return oaid;
                }
            }
        }

        return null;
    }
}
