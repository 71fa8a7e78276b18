package app.debug.ui;

import androidx.compose.runtime.State;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The project's name for the Kotlin intrinsics and coroutine helpers that compiled code calls;
 * each member hands on to the library.
 */
public final class ComposeScreensKt {
    private ComposeScreensKt() {
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwNullConcat(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static Job startCoroutineDefaults(CoroutineScope scope, CoroutineContext context, Object start, Function2 block, int mask) {
        // Mask bit 1 defaults the context and bit 2 the start, as the compiled default call passes them.
        CoroutineContext realContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart realStart = (mask & 2) != 0 || !(start instanceof CoroutineStart) ? CoroutineStart.DEFAULT : (CoroutineStart) start;
        return BuildersKt.launch(scope, realContext, realStart, block);
    }

    public static boolean getToggle(State<Boolean> state) {
        return state.getValue();
    }

    public static boolean getFlag(State<Boolean> state) {
        return state.getValue();
    }
}
