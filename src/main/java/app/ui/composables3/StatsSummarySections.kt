package app.ui.composables3

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.viewmodel.coroutines.RewardPunishmentSummaryData
import app.viewmodel.coroutines.StatsItem
import com.oblatia.app.data.entity.AppCategoryEntity
import androidx.compose.ui.res.stringResource
import com.oblatia.app.R

/** The stats card's reward/punishment summary of [period] ([SummarySection]): completed of expected over [records], per record its row. */
@Composable
fun rewardSummarySection(records: List<*>, period: String, category: AppCategoryEntity?, modifier: Modifier = Modifier) =
    summarySection(records, period, category, modifier, 1)

@Composable
fun punishmentSummarySection(records: List<*>, period: String, category: AppCategoryEntity?, modifier: Modifier = Modifier) =
    summarySection(records, period, category, modifier, 0)

@Composable
private fun summarySection(records: List<*>, period: String, category: AppCategoryEntity?, modifier: Modifier, kind: Int) {
    val items = ArrayList(records.filterIsInstance<StatsItem>())
    val expected = items.sumOf { if (kind == 0) it.expectedPunishCount else it.expectedRewardCount }
    val done = items.sumOf { if (kind == 0) it.punishCount else it.rewardCount }
    Column(modifier) { SummarySection(expected, category, items, period, done, kind)(this, currentComposer, 0) }
}

/** One period's reward details ([SummaryDialogContent] header and counts); [onDismiss] closes it. */
@Composable
fun rewardDetailsDialog(summary: RewardPunishmentSummaryData, onDismiss: () -> Unit) = detailsDialog(summary, onDismiss, 2)

@Composable
fun punishmentDetailsDialog(summary: RewardPunishmentSummaryData, onDismiss: () -> Unit) = detailsDialog(summary, onDismiss, 0)

@Composable
private fun detailsDialog(summary: RewardPunishmentSummaryData, onDismiss: () -> Unit, variant: Int) =
    AlertDialog(onDismiss, { TextButton(onDismiss) { Text(stringResource(R.string.common_got_it)) } },
        title = { SummaryDialogContent(summary, variant)() }, text = { SummaryDialogContent(summary, variant + 1)() })
