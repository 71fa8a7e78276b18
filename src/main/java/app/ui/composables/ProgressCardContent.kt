/*
 * Draws the body of an initialization progress card as a padded column: a header row with a title
 * and a percentage, then a full-width bar, then the current step text. One progress fraction feeds
 * both the percentage and the bar, so the two always agree. It is an extension invoke on
 * CardScope, so it can only be called where a CardScope receiver is in scope.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.layout.CardScope
import app.ui.screens.OffTimeComposeUtils
import com.oblatia.app.R

/**
 * 初始化进度卡片内容：标题、百分比、进度条和当前步骤说明。
 */
class ProgressCardContent(
    private val progress: Float,
    private val title: String
) {

    @Composable
    operator fun CardScope.invoke() {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the title to the left edge and the percentage to the right edge
            // of the full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.initialization_progress_title),
                    fontSize = OffTimeComposeUtils.packIntAsUnit(16),
                    fontWeight = FontWeight.Medium
                )
                // toInt truncates, so a progress of 0.456 becomes 45.6 and shows as 45%.
                Text(
                    text = "${(progress * 100).toInt()}%",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = OffTimeComposeUtils.packIntAsUnit(16),
                    fontWeight = FontWeight.Bold
                )
            }
            // The progress is passed as a lambda, which the indicator reads when it draws.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary
            )
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = OffTimeComposeUtils.packIntAsUnit(16)
            )
        }
    }
}
