/*
 * Supplies a device identifier string from a vendor identifier service on the device. The first
 * call on an instance checks that the service's package is installed with a version code of at
 * least 1 and stores the result in the static flags ViewModelScopes.available and initialized.
 * When the service is available, the shared manager binds to it if it has no service yet, waits up
 * to three seconds, then asks the manager for the identifier.
 */
package deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;

import oaid.OaidProvider;

import openid.OpenIdService;

import openidsdk.HeytapOpenIdHolder;
import openidsdk.HeytapOpenIdManager;

import scheduler.ViewModelScopes;

public final class HeytapOpenIdProvider implements OaidProvider {
    /**
     * Per-instance guard for the package check. The result lives in static ViewModelScopes fields,
     * so a new instance reruns the check and overwrites what other instances read.
     */
    public boolean initialized = false;

    @Override
    public final String getOaid(Context context) {
        if (!initialized) {
            HeytapOpenIdManager manager = HeytapOpenIdHolder.instance;
            Context applicationContext = context.getApplicationContext();
            manager.getClass();
            boolean available = true;

            try {
                PackageInfo packageInfo = applicationContext
                        .getPackageManager()
                        .getPackageInfo("com.heytap.openid", 0);
                // getLongVersionCode exists only from API 28, so older releases read the int
                // versionCode field. In both cases a code below 1 marks the service unavailable.
                if (Build.VERSION.SDK_INT >= 28) {
                    if (packageInfo == null || packageInfo.getLongVersionCode() < 1L) {
                        available = false;
                    }
                } else if (packageInfo == null || packageInfo.versionCode < 1) {
                    available = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                available = false;
            }
            ViewModelScopes.available = available;
            ViewModelScopes.initialized = true;

            initialized = true;
        }

        if (!ViewModelScopes.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        } else if (!ViewModelScopes.available) {
            return null;
        } else if (!ViewModelScopes.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        } else {
            HeytapOpenIdManager manager = HeytapOpenIdHolder.instance;
            Context applicationContext = context.getApplicationContext();
            // Holding the manager's monitor serializes concurrent callers, so only one thread
            // binds, waits or fetches at a time.
            synchronized (manager) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalStateException("Cannot run on MainThread");
                } else {
                    String oaid;
                    // Binds and waits only when the manager holds no service yet. Otherwise it
                    // fetches directly from the existing service.
                    if ((OpenIdService) manager.service == null) {
                        Intent intent = new Intent();
                        intent.setComponent(
                                new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                        // If bindService returns false, the wait is skipped and the null check
                        // below yields an empty string.
                        if (applicationContext.bindService(intent, (ServiceConnection) manager.connection, 1)) {
                            synchronized (manager.lock) {
                                try {
                                    // Waits at most 3000 ms for another thread to notify
                                    // manager.lock. A timeout or interrupt falls through to the
                                    // service null check.
                                    manager.lock.wait(3000L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if ((OpenIdService) manager.service == null) {
                            oaid = "";
                        } else {
                            try {
                                oaid = manager.fetchOaid(applicationContext);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                                oaid = "";
                            }
                        }
                    } else {
                        try {
                            oaid = manager.fetchOaid(applicationContext);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            oaid = "";
                        }
                    }

                    return oaid;
                }
            }
        }
    }
}
