package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * 应用主题：Material 3 浅色配色。
 */
object OffTimeTheme {
    private val colorScheme = lightColorScheme(
        primary = Color(0xFF3F51B5),
        secondary = Color(0xFF009688),
        tertiary = Color(0xFFFF9800),
    )

    @Composable
    fun OffTimeThemeContent(content: @Composable () -> Unit) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
