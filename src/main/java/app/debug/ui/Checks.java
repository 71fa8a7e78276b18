package app.debug.ui;

import kotlin.jvm.internal.Intrinsics;

/** The project's name for the Kotlin intrinsics these state classes call; each member hands on to the library. */
public final class Checks {
    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
