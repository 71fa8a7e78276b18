/*
 * Immutable settings bundle for building an open helper: context, database name, an androidx
 * SupportSQLiteOpenHelper callback, and flags for multi-instance invalidation and allowing data
 * loss. SupportOpenHelperFactory.create takes one.
 */
package database.support;


import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SupportConfiguration {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean multiInstanceInvalidation;
    public final boolean allowDataLoss;

    /**
     * Only context is null-checked. name and callback may be null.
     */
    public SupportConfiguration(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean multiInstanceInvalidation, boolean allowDataLoss) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.allowDataLoss = allowDataLoss;
    }
}
