package app.ui.screens;

import androidx.compose.ui.unit.TextUnitKt;

/** The project's name for the sp helper: {@code n.sp} as the packed TextUnit. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static long sp(int n) {
        return TextUnitKt.getSp(n);
    }
}
