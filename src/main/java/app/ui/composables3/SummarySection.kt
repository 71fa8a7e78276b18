/*
 * Renders one statistics summary card inside a column: punishments when kind is 0, rewards for any
 * other kind, for a localized period and an optional category. The instance is itself a
 * three-argument function of column scope, Composer and change flags, so it can be passed where a
 * column-scoped composable body is expected. invoke forwards to the stored content lambda, which
 * calls drawSection, which branches on kind. Both branches draw the same layout: a header line,
 * then either a completed-of-total line with per-record rows, or a centered message when count is
 * not positive. Per-record rows turn a record's total text, count and expected count into a
 * "total/list/percent" string; the two branches differ only in the record fields they read, their
 * strings and colors, and the fallback quotient.
 */
package app.ui.composables3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel.coroutines.RewardPunishmentSummaryData
import com.oblatia.app.R
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.utils.DateLocalizer

/**
 * Draws either the reward or punishment summary card for a period/category.
 */
class SummarySection(
    val count: Int,
    val category: AppCategoryEntity?,
    val records: ArrayList<RewardPunishmentSummaryData>,
    val period: String,
    val completedCount: Int,
    val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Builds the reward card from top to bottom in a column with 16 dp padding. The properties
     * count, completedCount, category and records decide which rows appear. Nothing is remembered
     * between recompositions, so every figure is recomputed from the properties on each pass.
     */
    @Composable
    private fun drawRewardSection(scope: ColumnScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(text = "🎁", modifier = Modifier.padding(end = 6.dp), fontSize = 16.sp)
                // With a category, the header names both the localized period and the category;
                // without one, it names only the period. LocalContext.current is read at each call
                // site, so these calls must stay inside the composable body.
                val summaryText = if (category != null) {
                    stringResource(R.string.stats_reward_summary_category, DateLocalizer.localizePeriod(LocalContext.current, period), DateLocalizer.localizeCategoryName(LocalContext.current, category.name))
                } else {
                    stringResource(R.string.stats_reward_summary, DateLocalizer.localizePeriod(LocalContext.current, period))
                }
                Text(text = summaryText, color = Color(4283215696L), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(modifier = Modifier.height(12.dp))
            // completedCount and count fill the ratio string in that order. A count of zero or
            // below skips all record rows and shows the empty-period message instead, whatever
            // records holds.
            if (count > 0) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(R.string.reward_completed_count), color = Color(4281545523L), fontSize = 16.sp)
                    Text(text = stringResource(R.string.reward_completion_ratio, completedCount, count), color = Color(4283215696L), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Each record gets its own row only when no category is selected and there are at
                // least two records. With a category set, or with exactly one record, only the
                // first record is shown. An empty list shows no rows under the ratio line.
                if (category == null && records.size > 1) {
                    records.forEach { record ->
                        val totalNumber = CategoryContentHelpers.extractFirstInt(record.rewardTotal).toInt()
                        // This local count shadows the class property inside the loop, so later
                        // uses here mean the per-record quotient. The division is integer: a total
                        // of 10 with rewardCount 4 gives 2. When rewardCount or totalNumber is
                        // zero or negative, the quotient falls back to 1.
                        val count = if (record.rewardCount > 0 && totalNumber > 0) totalNumber / record.rewardCount else 1
                        // totalList is the quotient times expectedRewardCount, and the percentage
                        // is totalNumber over totalList with no decimals. For a total of 12,
                        // rewardCount 4 and expectedRewardCount 5, this gives 3, 15 and 80, shown
                        // as 12/15/80%. Because the division truncates, the figure can pass 100: a
                        // total of 10, rewardCount 4 and expected 1 give 10/2/500%. A totalList
                        // that is not positive prints 0.
                        val totalList = count * record.expectedRewardCount
                        val percentage = if (totalList > 0) String.format("%.0f", (totalNumber.toFloat() / totalList.toFloat()) * 100) else "0"
                        val splitRewardContent = DateLocalizer.localizeRewardContent(LocalContext.current, record.rewardContent)
                        // Row weights of 0.8, 1.4 and 0.8 split the width into about 27, 47 and 27
                        // percent, for the category name, the figures and the localized reward
                        // content.
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                            Text(text = DateLocalizer.localizeCategoryName(LocalContext.current, record.categoryName), modifier = Modifier.weight(0.8f), color = Color(4283215696L), fontSize = 16.sp, fontWeight = FontWeight.W400, textAlign = TextAlign.Start)
                            Text(text = "$totalNumber/$totalList/$percentage%", modifier = Modifier.weight(1.4f), color = Color(4283215696L), fontSize = 16.sp, fontWeight = FontWeight.W400, textAlign = TextAlign.Center)
                            Text(text = splitRewardContent, modifier = Modifier.weight(0.8f), color = Color(4283215696L), fontSize = 16.sp, fontWeight = FontWeight.W400, textAlign = TextAlign.End)
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                } else if (records.isNotEmpty()) {
                    // Applies the same computation as the loop above to the first record only.
                    val record = records.first()
                    val totalNumber = CategoryContentHelpers.extractFirstInt(record.rewardTotal).toInt()
                    val count = if (record.rewardCount > 0 && totalNumber > 0) totalNumber / record.rewardCount else 1
                    val totalList = count * record.expectedRewardCount
                    val percentage = if (totalList > 0) String.format("%.0f", (totalNumber.toFloat() / totalList.toFloat()) * 100) else "0"
                    val splitRewardContent = DateLocalizer.localizeRewardContent(LocalContext.current, record.rewardContent)
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Text(text = DateLocalizer.localizeCategoryName(LocalContext.current, record.categoryName), modifier = Modifier.weight(0.8f), color = Color(4283215696L), fontSize = 16.sp, fontWeight = FontWeight.W400, textAlign = TextAlign.Start)
                        Text(text = "$totalNumber/$totalList/$percentage%", modifier = Modifier.weight(1.4f), color = Color(4283215696L), fontSize = 16.sp, fontWeight = FontWeight.W400, textAlign = TextAlign.Center)
                        Text(text = splitRewardContent, modifier = Modifier.weight(0.8f), color = Color(4283215696L), fontSize = 16.sp, fontWeight = FontWeight.W400, textAlign = TextAlign.End)
                    }
                }
            } else {
                // The empty-period message takes the localized category name when a category is
                // set. It is centered across the full width in its own color, distinct from the
                // reward color.
                Text(text = stringResource(R.string.stats_no_reward_in_period, if (category != null) DateLocalizer.localizeCategoryName(LocalContext.current, category.name) else ""), modifier = Modifier.fillMaxWidth(), color = Color(4288256409L), fontSize = 16.sp, textAlign = TextAlign.Center)
            }
        }
    }

    // kind 0 draws the punishment summary, any other value the reward summary
    @Composable
    private fun drawSection(scope: ColumnScope) {
        when (kind) {
            0 -> {
                // Punishment card, with the same structure and arithmetic as drawRewardSection. It
                // reads the punish fields, uses the punishment strings and a lightning header, and
                // draws the headline and rows in a single punishment color.
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(text = "⚡", modifier = Modifier.padding(end = 6.dp), fontSize = 16.sp)
                        val summaryText = if (category != null) {
                            stringResource(R.string.stats_punishment_summary_category, DateLocalizer.localizePeriod(LocalContext.current, period), DateLocalizer.localizeCategoryName(LocalContext.current, category.name))
                        } else {
                            stringResource(R.string.stats_punishment_summary, DateLocalizer.localizePeriod(LocalContext.current, period))
                        }
                        Text(text = summaryText, color = Color(4294938368L), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    if (count > 0) {
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                            Text(text = stringResource(R.string.punishment_completed_count), color = Color(4281545523L), fontSize = 16.sp)
                            Text(text = stringResource(R.string.punishment_completion_ratio, completedCount, count), color = Color(4294938368L), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        // Uses the same row-selection rule as the reward card: all records are
                        // listed only without a category and with two or more records.
                        if (category == null && records.size > 1) {
                            records.forEach { record ->
                                val totalNumber = CategoryContentHelpers.extractFirstInt(record.punishTotal).toInt()
                                // Unlike the reward card, the fallback quotient here is 30. A
                                // punishTotal of 9 with punishCount 0 and expectedPunishCount 2
                                // gives 30, a totalList of 60, and 9/60/15%. With totalNumber 0,
                                // the row reads 0, then 30 times the expected count, then 0%.
                                val count = if (record.punishCount > 0 && totalNumber > 0) totalNumber / record.punishCount else 30
                                val totalList = count * record.expectedPunishCount
                                // %.0f rounds half up in the default locale, so 2 of 3 gives
                                // 66.67, printed as 67.
                                val percentage = if (totalList > 0) String.format("%.0f", (totalNumber.toFloat() / totalList.toFloat()) * 100) else "0"
                                val splitPunishContent = DateLocalizer.localizePunishmentContent(LocalContext.current, record.punishContent)
                                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                                    Text(text = DateLocalizer.localizeCategoryName(LocalContext.current, record.categoryName), modifier = Modifier.weight(0.8f), color = Color(4294938368L), fontSize = 16.sp, fontWeight = FontWeight.W400, textAlign = TextAlign.Start)
                                    Text(text = "$totalNumber/$totalList/$percentage%", modifier = Modifier.weight(1.4f), color = Color(4294938368L), fontSize = 16.sp, fontWeight = FontWeight.W400, textAlign = TextAlign.Center)
                                    Text(text = splitPunishContent, modifier = Modifier.weight(0.8f), color = Color(4294938368L), fontSize = 16.sp, fontWeight = FontWeight.W400, textAlign = TextAlign.End)
                                }
                                Spacer(modifier = Modifier.height(4.dp))
                            }
                        } else if (records.isNotEmpty()) {
                            // Single-row case: the first record only, with the same figures as the
                            // loop.
                            val record = records.first()
                            val totalNumber = CategoryContentHelpers.extractFirstInt(record.punishTotal).toInt()
                            val count = if (record.punishCount > 0 && totalNumber > 0) totalNumber / record.punishCount else 30
                            val totalList = count * record.expectedPunishCount
                            val percentage = if (totalList > 0) String.format("%.0f", (totalNumber.toFloat() / totalList.toFloat()) * 100) else "0"
                            val splitPunishContent = DateLocalizer.localizePunishmentContent(LocalContext.current, record.punishContent)
                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                                Text(text = DateLocalizer.localizeCategoryName(LocalContext.current, record.categoryName), modifier = Modifier.weight(0.8f), color = Color(4294938368L), fontSize = 16.sp, fontWeight = FontWeight.W400, textAlign = TextAlign.Start)
                                Text(text = "$totalNumber/$totalList/$percentage%", modifier = Modifier.weight(1.4f), color = Color(4294938368L), fontSize = 16.sp, fontWeight = FontWeight.W400, textAlign = TextAlign.Center)
                                Text(text = splitPunishContent, modifier = Modifier.weight(0.8f), color = Color(4294938368L), fontSize = 16.sp, fontWeight = FontWeight.W400, textAlign = TextAlign.End)
                            }
                        }
                    } else {
                        // When there are no punishments in the period, a centered message is
                        // shown, filled with the localized category name when a category is set.
                        Text(text = stringResource(R.string.stats_no_punishment_in_period, if (category != null) DateLocalizer.localizeCategoryName(LocalContext.current, category.name) else ""), modifier = Modifier.fillMaxWidth(), color = Color(4288256409L), fontSize = 16.sp, textAlign = TextAlign.Center)
                    }
                }
            }
            else -> drawRewardSection(scope)
        }
    }

    // Composable card body; invoke hands the card scope, composer and change flags on to it
    private val content: @Composable ColumnScope.() -> Unit = { drawSection(this) }

    /**
     * The composable lambda is a ComposableLambda (also a Function2, so a cast to a 3-argument
     * function type fails): receiver, current Composer, then change flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
