/*
 * Renders a padded card body from a list of permission lines and picks one of two layouts by
 * cardStyle. Both layouts use 20 dp padding and 8 dp spacing. Each starts with a bold 16 sp title
 * from string resources, followed by one row per line with a primary-coloured marker beside 14 sp
 * text. Only the title resource and the marker style differ between them.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import com.oblatia.app.R

/** Card body listing permission lines: style 0 shows bullets, any other style numbered steps. */
class PermissionStepContent(
    val permissionLines: List<String>,
    val cardStyle: Int,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only the exact value 0 picks the usage layout; negative numbers and every other value
        // fall through to the how-to-enable layout.
        when (cardStyle) {
            0 -> {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = stringResource(R.string.permission_usage_title),
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp
                    )
                    // An empty list leaves only the title.
                    permissionLines.forEach { line ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The bullet is 16 sp, larger than the 14 sp line text, and not bold.
                            Text(
                                text = "•",
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 16.sp
                            )
                            Text(text = line, fontSize = 14.sp)
                        }
                    }
                }
            }
            else -> {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = stringResource(R.string.permission_how_to_enable_title),
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp
                    )
                    // Numbering starts at 1: lines ["A", "B"] render as "1. A" and "2. B".
                    permissionLines.forEachIndexed { index, line ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Number markers are bold and 14 sp, the same size as the line text.
                            Text(
                                text = "${index + 1}.",
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(text = line, fontSize = 14.sp)
                        }
                    }
                }
            }
        }
    }
}
