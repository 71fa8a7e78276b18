/*
 * Renders title in one of two layouts chosen by index. Index 0 gives plain small body text with 12
 * dp padding. Any other index gives a 16 dp padded row holding an info icon and medium body text,
 * both tinted onErrorContainer.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.Alignment

@Composable
fun TextCardComposable(
    index: Int,
    title: String
) {
    // Only an exact 0 takes the plain-text branch, so negative indices also get the icon row.
    when (index) {
        0 -> Text(text = title, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(12.dp))
        else -> {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services announce only the title.
                Icon(imageVector = Icons.Filled.Info, contentDescription = null, tint = MaterialTheme.colorScheme.onErrorContainer)
                // The 8 dp spacer keeps the icon and text apart, and CenterVertically aligns them
                // on one line.
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = title, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onErrorContainer)
            }
        }
    }
}
