/*
 * Reward and punishment views for the stats screen. Each public pair wraps one private function,
 * told apart by a variant number or a reward flag. The card casts its untyped arguments to lists
 * and merges rate entries and goal-count entries into one overview list. It passes that list, the
 * period, the selection and the period chips to SummaryCardLambda, and the view model's
 * summaryState decides whether year data or the plain item list is shown. overview draws category
 * chips and one rate row per category, while details draws summary sections and opens a dialog for
 * a tapped period.
 */
package app.ui.composables3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme.ResponsiveDimensions
import app.ui.screens.GoalRewardScreens
import app.viewmodel.coroutines.CategoryGoalCompletionData
import app.viewmodel.coroutines.CategoryRewardPunishmentData
import app.viewmodel.coroutines.StatsItem
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.viewmodel.StatsViewModel
import androidx.compose.ui.res.stringResource
import com.oblatia.app.R
import androidx.compose.ui.platform.LocalContext
import com.oblatia.app.utils.DateLocalizer

/**
 * The stats screen's reward (variant 1) / punishment (variant 0) card: [SummaryCardLambda] with the
 * completion rates and goal days as overview, the period details (with a category selected, its year view:
 * yesterday, this week, this month, this year; the selection is the view model's [StatsViewModel.summaryState]), and its "i" info dialog.
 */
@Composable
private fun detailsCard(variant: Int, own: Any?, goals: Any?, period: Any?, loading: Any?, onSelect: (String) -> Unit,
                        categories: Any?, dims: ResponsiveDimensions, vm: StatsViewModel) {
    // A non-null selection switches the card from the item list to the year data collected on the
    // next line.
    val selected = vm.summaryState
    // The year data is collected even when no category is selected, so it is already current when
    // one is picked.
    val year = vm.categoryMutableState.collectAsState().value
    // The dialog flag uses remember, not rememberSaveable, so it resets after a configuration
    // change.
    val info = remember { mutableStateOf(false) }
    // A non-List argument makes this cast throw; entries of other types are filtered out below.
    val list = own as List<*>
    // Rate entries come first and goal-count entries after them, and overview separates them again
    // by type.
    val overview = list.filterIsInstance<CategoryRewardPunishmentData>() + (goals as List<*>).filterIsInstance<CategoryGoalCompletionData>()
    Card(Modifier.fillMaxWidth()) {
        // Only a Boolean true counts as loading, null categories are dropped, the chips get
        // GoalRewardScreens.periods without its first entry, and the chosen chip reaches onSelect
        // cast to String.
        SummaryCardLambda(loading == true, (categories as List<*>).filterNotNull(), if (selected.value != null) year else list.filterIsInstance<StatsItem>(), overview,
            period as String, selected, info, dims, GoalRewardScreens.periods.drop(1), { onSelect(it as String) }, variant)(this)
    }
    // Tapping outside the dialog and pressing its button both clear the flag. Variant 1 picks the
    // reward texts, and any other value picks the punishment texts.
    if (info.value) AlertDialog({ info.value = false }, { TextButton({ info.value = false }) { Text(stringResource(R.string.common_got_it)) } },
        title = { Text(stringResource(if (variant == 1) R.string.reward_rate_title else R.string.punishment_rate_title)) },
        text = {
            Text(stringResource(if (variant == 1) R.string.reward_rate_info else R.string.punishment_rate_info))
        })
}

/**
 * Parameters are used by position, not by name: monthlyStats is the own list, weeklyStats the goal
 * counts, searchQuery the period string, filterState the loading flag and filterItems the
 * categories.
 */
@Composable
fun rewardDetailsCard(monthlyStats: Any?, weeklyStats: Any?, searchQuery: Any?, filterState: Any?,
                      onSearchQueryChange: (String) -> Unit, filterItems: Any?, dimensions: ResponsiveDimensions, viewModel: StatsViewModel) =
    detailsCard(1, monthlyStats, weeklyStats, searchQuery, filterState, onSearchQueryChange, filterItems, dimensions, viewModel)

/**
 * Same argument mapping as rewardDetailsCard, with variant 0 selecting the punishment texts.
 */
@Composable
fun punishmentDetailsCard(monthlyStats: Any?, weeklyStats: Any?, searchQuery: Any?, filterState: Any?,
                          onSearchQueryChange: (String) -> Unit, filterItems: Any?, dimensions: ResponsiveDimensions, viewModel: StatsViewModel) =
    detailsCard(0, monthlyStats, weeklyStats, searchQuery, filterState, onSearchQueryChange, filterItems, dimensions, viewModel)

/** The period chips. */
@Composable
fun FilterSelector(records: List<Any>, query: String, onRecordClick: (Any) -> Unit) =
    GoalRewardScreens.Chips(records.map { it.toString() }, query) { onRecordClick(it) }

/** "全部" and a [CategoryChipKt.CategoryChip] per category, then per category its rate (-1 excluded from the statistics, -2 text not set) and goal days. */
@Composable
private fun overview(reward: Boolean, categories: List<Any>, items: List<Any>, selected: AppCategoryEntity?, onSelected: (AppCategoryEntity?) -> Unit) {
    // Category entries that are not AppCategoryEntity are dropped from the chip row.
    val cats = categories.filterIsInstance<AppCategoryEntity>()
    Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        // The "all" chip is selected exactly when there is no selection, and tapping it reports
        // null.
        FilterChip(selected == null, { onSelected(null) }, { Text(stringResource(R.string.common_all)) })
        cats.forEach { c -> CategoryChipKt.CategoryChip(c, c.id == selected?.id, { onSelected(c) }, Modifier, currentComposer, 0, 0) }
    }
    // associateBy keeps the last entry when two goal entries share a category id.
    val counts = items.filterIsInstance<CategoryGoalCompletionData>().associateBy { it.category.id }
    // With no selection every category gets a row; otherwise only the entry whose category id
    // matches is shown.
    items.filterIsInstance<CategoryRewardPunishmentData>().filter { selected == null || it.category.id == selected.id }.forEach {
        val rate = if (reward) it.rewardCompletionRate else it.punishmentCompletionRate
        // 3 of 5 goals gives "  (3/5)"; a category without a goal entry gets no suffix.
        val days = counts[it.category.id]?.let { c -> "  (${c.completedGoals}/${c.totalGoals})" } ?: ""
        GoalRewardScreens.LabelRow("${it.emoji} ${DateLocalizer.localizeCategoryName(LocalContext.current, it.category.name)}$days",
            when (rate) { -1f -> stringResource(R.string.rate_not_counted); -2f -> stringResource(if (reward) R.string.reward_not_set else R.string.punishment_not_set); else -> "${rate.toInt()}%" })
    }
}

/**
 * The reward flag selects rewardCompletionRate for each row.
 */
@Composable
fun RewardCategoryOverview(categories: List<Any>, categoryOptions: List<Any>, items: List<Any>, query: String,
                           selected: AppCategoryEntity?, onSelected: (AppCategoryEntity?) -> Unit) = overview(true, categories, items, selected, onSelected)

/**
 * The punishment flag selects punishmentCompletionRate for each row.
 */
@Composable
fun PunishmentCategoryOverview(categories: List<Any>, categoryOptions: List<Any>, items: List<Any>, query: String,
                               selected: AppCategoryEntity?, onSelected: (AppCategoryEntity?) -> Unit) = overview(false, categories, items, selected, onSelected)

/** No category: the period's summary over all categories; a category: a summary per period of its year view, a tap opens that period's details dialog. */
@Composable
private fun details(reward: Boolean, options: List<Any>, query: String, selected: AppCategoryEntity?) {
    // Maps the flag to the same 1/0 numbering as the cards and hands it to the dialog.
    val kind = if (reward) 1 else 0
    // Holds the tapped period item, and null keeps the dialog closed.
    val open = remember { mutableStateOf<StatsItem?>(null) }
    val section: @Composable (List<*>, String, Modifier) -> Unit = { r, p, m ->
        if (reward) rewardSummarySection(r, p, selected, m) else punishmentSummarySection(r, p, selected, m) }
    val items = options.filterIsInstance<StatsItem>()
    // With no selection or no items, one section covers all items under the query period. With a
    // selected category holding four items (yesterday, week, month, year), four clickable sections
    // appear, each labelled with its own period.
    if (selected == null || items.isEmpty()) section(items, query, Modifier)
    else items.forEach { r -> section(listOf(r), r.period, Modifier.clickable { open.value = r }) }
    // The dialog stays open while an item is held, and dismissing it clears the item.
    open.value?.let { ContentLambda(it, { open.value = null }, kind)() }
}

/**
 * Reward variant of details.
 */
@Composable
fun RewardCategoryDetails(categoryOptions: List<Any>, query: String, selected: AppCategoryEntity?) = details(true, categoryOptions, query, selected)

/**
 * Punishment variant of details.
 */
@Composable
fun PunishmentCategoryDetails(categoryOptions: List<Any>, query: String, selected: AppCategoryEntity?) = details(false, categoryOptions, query, selected)
