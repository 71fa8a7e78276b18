/*
 * Base type for Binder subclasses that also serve as IInterface.
 */
package binder;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements IInterface {
    public static final int defaultCode = 0;
}
