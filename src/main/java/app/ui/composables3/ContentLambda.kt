/*
 * Composable content that shows a details dialog for one summary record, passing onClick through.
 * Mode 0 selects the punishment dialog; any other value selects the reward dialog.
 */
package app.ui.composables3

import androidx.compose.runtime.Composable
import app.viewmodel.coroutines.RewardPunishmentSummaryData

internal class ContentLambda(
    private val header: RewardPunishmentSummaryData,
    private val onClick: () -> Unit,
    private val mode: Int
) {

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> punishmentDetailsDialog(header, onClick)
            else -> rewardDetailsDialog(header, onClick)
        }
    }
}
