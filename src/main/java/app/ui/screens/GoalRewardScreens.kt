package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.viewmodel.coroutines.RewardDetailStatsLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.callComposable
import app.theme.DimensionsKt
import app.theme.ResponsiveDimensions
import app.ui.composables.StatsRefreshEffect
import app.ui.composables.StatsScreenContent
import app.viewmodel.coroutines.StatsRefreshLambda
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import app.viewmodel.coroutines.AppDailyUsageRankingData
import app.viewmodel.coroutines.AppUsageChangeData
import app.viewmodel.coroutines.CategoryGoalCompletionData
import app.viewmodel.coroutines.CategoryUsageData
import com.oblatia.app.ui.viewmodel.StatsViewModel
import androidx.compose.foundation.layout.height
import androidx.compose.ui.res.stringResource
import app.ui.composables3.ChartSectionContent
import com.oblatia.app.R
import androidx.compose.ui.platform.LocalContext
import com.oblatia.app.utils.DateLocalizer

/** The statistics screen (StatsScreen.kt) and its sections. */
object GoalRewardScreens {
    val periods = listOf("今日", "昨日", "本周", "本月", "总共")

    /**
     * Entry with an explicit composer (its restart lambda is ComposeCallLambda kind 2); bit 0 of
     * [defaults] takes the view model from the current ViewModelStoreOwner.
     */
    @JvmStatic
    fun StatsScreen(viewModel: StatsViewModel?, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) { StatsScreenBody(if (defaults and 1 != 0) viewModel() else viewModel!!) }

    @JvmStatic
    fun DailyUsageRankingItem(item: AppDailyUsageRankingData, rank: Int, composer: Composer, changed: Int) =
        callComposable(composer) { RankingRow(item, rank) }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun StatsScreenBody(vm: StatsViewModel) {
        val dims = DimensionsKt.getResponsiveDimensions(currentComposer)
        LaunchedEffect(vm) {
            vm.refreshUsageData(); vm.refreshCompletion(); vm.refreshRewardData(); vm.refreshTrend(); vm.refreshCategory()
            StatsRefreshEffect(vm)
        }
        LaunchedEffect(vm.summaryState.value) { RewardDetailStatsLambda(vm).invoke() }
        val loading = vm.loadingState.collectAsState()
        val refreshing = vm.refreshingState.collectAsState()
        val enabled = remember { derivedStateOf { !refreshing.value } }
        val completion = vm.categoryStatsState.collectAsState()
        val ranking = vm.appUsageRanking.collectAsState()
        val changes = vm.appUsageChangesState.collectAsState()
        val rankingAndChanges = remember { derivedStateOf { ranking.value + changes.value } }
        val categories = vm.appCategoriesState.collectAsState()
        PullToRefreshBox(refreshing.value, { vm.viewModelScope.launch { StatsRefreshLambda(vm).refresh() } }) {
        StatsScreenContent(
            dims.spacingL.dp, dims.spacingM.dp, dims,
            vm.usageFilter, vm.resultState.collectAsState(), loading, vm,
            vm.completionFilter, completion, loading,
            join(vm.rewardRates.collectAsState(), vm.rewardDetails.collectAsState()), completion, vm.rewardFilter, vm.rewardLoading.collectAsState(), categories,
            join(vm.punishmentRates.collectAsState(), vm.detailsState.collectAsState()), vm.punishmentFilter, vm.punishmentLoading.collectAsState(),
            vm.trendFilter, rankingAndChanges, loading, enabled,
            vm.categoryFilter, ranking, loading, enabled
        ).invoke()
        }
    }

    @Composable
    private fun join(a: State<List<*>>, b: State<List<*>>) = remember { derivedStateOf { a.value + b.value } }

    @Composable
    fun minutesText(m: Int) = if (m >= 60) stringResource(R.string.duration_hours_minutes, m / 60, m % 60) else stringResource(R.string.duration_minutes, m)

    /** A titled card with a row of filter chips; the chosen option goes to [onSelect]. */
    @Composable
    fun FilterCard(title: String, selected: String, options: List<String>, onSelect: (String) -> Unit, loading: Boolean,
                   dims: ResponsiveDimensions, action: @Composable () -> Unit = {}, content: @Composable () -> Unit) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(dims.cardPadding.dp), verticalArrangement = Arrangement.spacedBy(dims.spacingS.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                    if (loading) CircularProgressIndicator(Modifier.padding(2.dp), strokeWidth = 2.dp)
                    action()
                }
                Chips(options, selected, onSelect)
                content()
            }
        }
    }

    @Composable
    fun Chips(options: List<String>, selected: String, onSelect: (String) -> Unit) =
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            options.forEach { FilterChip(it == selected, { onSelect(it) }, { Text(DateLocalizer.localizePeriod(LocalContext.current, it)) }) }
        }

    @Composable
    fun LabelRow(label: String, value: String) {
        Row(Modifier.fillMaxWidth()) {
            Text(label, Modifier.weight(1f))
            Text(value, fontWeight = FontWeight.Medium)
        }
    }

    @Composable
    fun UsageFilterSection(title: Any?, items: Any?, loading: Any?, onSelect: (String) -> Unit, dims: ResponsiveDimensions) =
        FilterCard(stringResource(R.string.stats_category_usage), title as String, periods, onSelect, loading == true, dims) {
            (items as List<*>).filterIsInstance<CategoryUsageData>().forEach { LabelRow("${it.emoji} ${DateLocalizer.localizeCategoryName(LocalContext.current, it.category.name)}", minutesText(it.usageMinutes)) }
        }

    /** Line chart of the chosen category's daily usage over the last 15 days (the first category until one is chosen). */
    @Composable
    fun UsageTrendSection(vm: StatsViewModel, dims: ResponsiveDimensions) {
        val categories = vm.appCategoriesState.collectAsState().value
        val selected = vm.chartCategory.value ?: categories.firstOrNull()
        LaunchedEffect(selected) { selected?.let { vm.loadTrendData(it) } }
        FilterCard(stringResource(R.string.stats_usage_trend_title), selected?.name.orEmpty(), categories.map { it.name },
            { name -> vm.chartCategory.value = categories.find { it.name == name } }, false, dims) {
            ChartSectionContent(vm.usageTrend.collectAsState().value, Modifier.fillMaxWidth().height(dims.chartHeight.dp), 3)()
        }
    }

    @Composable
    fun CompletionFilterSection(title: Any?, items: Any?, loading: Any?, onSelect: (String) -> Unit, dims: ResponsiveDimensions) =
        FilterCard(stringResource(R.string.stats_goal_completion), title as String, periods, onSelect, loading == true, dims) {
            (items as List<*>).filterIsInstance<CategoryGoalCompletionData>().forEach {
                LabelRow("${it.emoji} ${DateLocalizer.localizeCategoryName(LocalContext.current, it.category.name)}", "${it.completedGoals}/${it.totalGoals}")
            }
        }

    @Composable
    fun RankingRow(item: AppDailyUsageRankingData, rank: Int) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("$rank", Modifier.padding(end = 8.dp), fontWeight = FontWeight.Bold, color = Color(item.color.toULong()))
            Column(Modifier.weight(1f)) {
                Text(item.app.appName.ifEmpty { item.app.packageName })
                Text("${item.emoji} ${DateLocalizer.localizeCategoryName(LocalContext.current, item.categoryName)}", style = MaterialTheme.typography.bodySmall)
            }
            Text(stringResource(R.string.stats_daily_average, minutesText(item.avgDailyMinutes)))
        }
    }

    /** App ranking by daily average in the chosen period, then each app's change against the previous period. */
    @Composable
    fun statsPanel(searchQuery: Any?, statsList: Any?, isLoading: Any?, isEnabled: Any?,
                   onSearchQueryChange: (String) -> Unit, onRefreshData: () -> Unit, dimensions: ResponsiveDimensions) =
        FilterCard(stringResource(R.string.stats_app_ranking), searchQuery as String, periods, onSearchQueryChange, isLoading == true, dimensions,
            { TextButton(onRefreshData, enabled = isEnabled == true) { Text(stringResource(R.string.common_refresh)) } }) {
            (statsList as List<*>).filterIsInstance<AppDailyUsageRankingData>().forEachIndexed { i, it -> RankingRow(it, i + 1) }
            val changes = statsList.filterIsInstance<AppUsageChangeData>()
            if (changes.isNotEmpty()) Text(stringResource(R.string.stats_change), fontWeight = FontWeight.Bold)
            changes.forEach {
                val sign = if (it.changeMinutes > 0) "+" else "-"
                LabelRow("${it.emoji} ${it.app.appName.ifEmpty { it.app.packageName }}",
                    "$sign${minutesText(kotlin.math.abs(it.changeMinutes))} ($sign${kotlin.math.abs(it.changePercent).toInt()}%)")
            }
        }

    /** The first five of the ranking, for one category ("全部": all). */
    @Composable
    fun compactStatsPanel(searchQuery: Any?, statsList: Any?, isLoading: Any?, isEnabled: Any?,
                          onSearchQueryChange: (String) -> Unit, onRefreshData: () -> Unit, dimensions: ResponsiveDimensions) {
        val items = (statsList as List<*>).filterIsInstance<AppDailyUsageRankingData>()
        FilterCard(stringResource(R.string.stats_category_ranking), searchQuery as String, listOf("全部") + items.map { it.categoryName }.distinct(), onSearchQueryChange,
            isLoading == true, dimensions, { TextButton(onRefreshData, enabled = isEnabled == true) { Text(stringResource(R.string.common_refresh)) } }) {
            items.filter { searchQuery == "全部" || it.categoryName == searchQuery }.take(5)
                .forEachIndexed { i, it -> LabelRow("${i + 1}. ${it.app.appName.ifEmpty { it.app.packageName }}", minutesText(it.avgDailyMinutes)) }
        }
    }
}
