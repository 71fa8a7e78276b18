/*
 * Builds packed colour values once in a static initializer through ColorKt.Color and exposes the
 * axis, grid and label colours as long constants.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ChartColors {
    public static final int stable;
    public static final long colorAxis;
    public static final long colorGrid;
    public static final long colorLabel;

    static {
        stable = 0;
        ColorKt.Color(4291869951L);
        ColorKt.Color(4291609308L);
        ColorKt.Color(4293900488L);
        colorAxis = ColorKt.Color(4284895396L);
        colorGrid = ColorKt.Color(4284636017L);
        colorLabel = ColorKt.Color(4286403168L);
    }
}
