/*
 * Draws a centered two-line card body: the number of entries in a list, tinted with the given
 * color, above a small label.
 */
package app.debug.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Card content showing a count with a label beneath it.
 */
internal class SessionCountCard(
    private val items: List<*>,
    private val color: Color,
    private val label: String,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Only the list's size is shown, so an empty list shows 0; the entries themselves are
            // never read.
            Text(items.size.toString(), fontWeight = FontWeight.Bold, fontSize = 20.sp, color = color)
            // Label uses the theme's variant color and centered alignment, so a multi-line label
            // stays centered under the count.
            Text(
                label,
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}
