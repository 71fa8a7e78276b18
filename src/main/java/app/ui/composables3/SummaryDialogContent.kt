/*
 * Builds one of four blocks of a reward/punishment summary from a RewardPunishmentSummaryData, and
 * variant picks which block. Variants 0 and 2 are header rows: a lightning or gift emoji, then the
 * localized period and category name. Variant 1 lists the punishment counts, content and total in
 * amber. Every other value lists the reward counts, content and total in green. The Context that
 * every DateLocalizer call needs comes from LocalContext, so invoke must run inside a composition.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import app.viewmodel.coroutines.RewardPunishmentSummaryData
import com.oblatia.app.R
import com.oblatia.app.utils.DateLocalizer
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext

class SummaryDialogContent(
    private val summary: RewardPunishmentSummaryData,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        // The context is read once here and shared by all branches, because LocalContext.current
        // can only be read from composable code.
        val context = LocalContext.current

        // Only 0, 1 and 2 have their own branches, so a variant of 3, -1 or any other value falls
        // into the reward body below.
        when (variant) {
            0 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "⚡", fontSize = 20.sp)
                    Spacer(Modifier.width(8.dp))
                    // The period and category are joined with " · ", so the header reads as the
                    // localized period, a dot, then the localized category name.
                    Text(
                        text = DateLocalizer.localizeDate(context, summary.period) + " · " + DateLocalizer.localizeCategoryName(context, summary.categoryName),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            1 -> {
                Column {
                    // The count is passed as a format argument to the string resource, so that
                    // resource must have a matching placeholder for the number to show.
                    Text(text = stringResource(R.string.expected_punishments_count, summary.expectedPunishCount), fontWeight = FontWeight.Medium, fontSize = 16.sp)
                    Spacer(Modifier.height(4.dp))
                    Text(text = stringResource(R.string.completed_punishments_count, summary.punishCount), fontWeight = FontWeight.Medium, fontSize = 16.sp)
                    Spacer(Modifier.height(4.dp))
                    // The punishment content is shown bare, while the reward branch puts
                    // R.string.reward_content and ": " in front of its content.
                    Text(text = DateLocalizer.localizePunishmentContent(context, summary.punishContent), fontSize = 16.sp)
                    Spacer(Modifier.height(4.dp))
                    // The label and the total are joined as plain text rather than through a
                    // format argument; the colour is fully opaque amber.
                    Text(
                        text = stringResource(R.string.total_completed) + ": " + summary.punishTotal,
                        fontWeight = FontWeight.Bold,
                        color = Color(0xFFFF8F00),
                        fontSize = 16.sp
                    )
                }
            }
            2 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Same layout as variant 0; only the emoji differs.
                    Text(text = "🎁", fontSize = 20.sp)
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = DateLocalizer.localizeDate(context, summary.period) + " · " + DateLocalizer.localizeCategoryName(context, summary.categoryName),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            else -> {
                Column {
                    Text(text = stringResource(R.string.expected_rewards_count, summary.expectedRewardCount), fontWeight = FontWeight.Medium, fontSize = 16.sp)
                    Spacer(Modifier.height(4.dp))
                    Text(text = stringResource(R.string.completed_rewards_count, summary.rewardCount), fontWeight = FontWeight.Medium, fontSize = 16.sp)
                    Spacer(Modifier.height(4.dp))
                    // The reward content gets a translated label prefix before the localized
                    // content.
                    Text(text = stringResource(R.string.reward_content) + ": " + DateLocalizer.localizeRewardContent(context, summary.rewardContent), fontSize = 16.sp)
                    Spacer(Modifier.height(4.dp))
                    // The opaque green total mirrors the amber punishment total in variant 1.
                    Text(
                        text = stringResource(R.string.total_obtained) + ": " + summary.rewardTotal,
                        fontWeight = FontWeight.Bold,
                        color = Color(0xFF4CAF50),
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}
