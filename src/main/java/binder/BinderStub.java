package binder;

import android.os.Binder;

/**
 * Local side: being a Binder, the stub is its own binder object.
 */
public abstract class BinderStub extends Binder implements RemoteInterface {
    public static final int defaultCode = 0;
}
