package app.ui.misc

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.ui.defaults.DefaultFactories

/**
 * Composition local holding the current [ThemeColors]; its default comes from
 * [DefaultFactories.themeColors].
 */
val LocalThemeColors: ProvidableCompositionLocal<ThemeColors?> =
    compositionLocalOf<ThemeColors?>(defaultFactory = DefaultFactories.themeColors)

/** Default colors: the base color and the same color at 40% alpha. */
val DefaultThemeColors: ThemeColors = run {
    // Color takes ARGB, so the leading 0xFF makes the base fully opaque.
    val base = Color(0xFF4286F4)
    // Both colors derive from base, so changing base changes both.
    ThemeColors(base, r0.v_2.b(base, 0.4f))
}
