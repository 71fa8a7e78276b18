package database.support;

import app.debug.ui.h1_2;

import android.content.Context;

import d3.e0;

public final class SupportConfiguration {
    public final Context context;
    public final String name;
    public final e0 callback;
    public final boolean multiInstanceInvalidation;
    public final boolean allowDataLoss;

    /**
     * Only context goes through a check. Name, callback and both flags are stored as given, and
     * every field is final.
     */
    public SupportConfiguration(Context context, String name, e0 callback, boolean multiInstanceInvalidation, boolean allowDataLoss) {
        h1_2.U(context, "context");
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.allowDataLoss = allowDataLoss;
    }
}
