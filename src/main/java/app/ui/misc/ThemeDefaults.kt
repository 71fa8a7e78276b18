package app.ui.misc

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.text.selection.TextSelectionColors

/**
 * Composition local holding the current [TextSelectionColors]; its default is
 * [DefaultThemeColors].
 */
val LocalThemeColors: ProvidableCompositionLocal<TextSelectionColors?> =
    compositionLocalOf<TextSelectionColors?> { DefaultThemeColors }

/** Default colors: the base color and the same color at 40% alpha. */
val DefaultThemeColors: TextSelectionColors = run {
    // Color takes ARGB, so the leading 0xFF makes the base fully opaque.
    val base = Color(0xFF4286F4)
    // Both colors derive from base, so changing base changes both.
    TextSelectionColors(base, base.copy(alpha = 0.4f))
}
