/*
 * Renders one lazy-list item of a home screen. When a category is selected, it emits a column
 * holding either a category content section or a category detail view, then a row of period filter
 * chips, then four usage charts. With no selection it shows a placeholder card instead. Inputs
 * arrive mostly as Compose State holders read during invoke, and click handlers are built fresh
 * each composition as small objects bound to the view model and a numeric code. Nodes are opened
 * and closed by hand through the composer, so every startReusableNode must be matched by an
 * endNode in the same nesting order.
 */
package app.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.compose.ComposeBridge
import app.compose.initNode
import app.compose.updateCompositeKeyHash
import android.content.Context

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.compose.callComposable

import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.viewmodel.HomeViewModel
import com.oblatia.app.utils.HomeLayoutSpacing
import com.oblatia.app.utils.OptimizedChartSizes
import com.oblatia.app.utils.ScalingFactorUtils

import actions.ActionLambda
import callbacks.ContentLambda
import details.CategoryDetails
import handlers.CategoryActionLambda
import sections.ScreenSections
import widgets.UsageCharts

/**
 * Implements Function3 over LazyItemScope, Composer and the change-flags int, so an instance can
 * stand where a lazy item content lambda is expected. The State parameters are read inside invoke,
 * while layoutSpacing, showHeader, showFooter and chartSizes are plain values fixed at
 * construction.
 */
class HomeItemLambda(
    val selectedCategory: State<AppCategoryEntity?>,
    val layoutSpacing: HomeLayoutSpacing,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val chartSizes: OptimizedChartSizes,
    val isLoading: State<Boolean>,
    val chartYear: State<Int>,
    val chartMonth: State<Int>,
    val chartDay: State<Int>,
    val showLimitOne: State<Boolean>,
    val showLimitTwo: State<Boolean>,
    val showLimitThree: State<Boolean>,
    val showLimitFour: State<Boolean>,
    val goalValue: State<Int>,
    val goalName: State<String>,
    val goalUnit: State<String>,
    val chartStart: State<Int>,
    val chartEnd: State<Int>,
    val viewModel: HomeViewModel,
    val categoryList: State<List<AppCategoryEntity>>,
    val showEmpty: State<Boolean>,
    val usageList: State<List<*>>,
    val showUsage: State<Boolean>,
    val showHint: State<Boolean>,
    val showTip: State<Boolean>,
    val showTrend: State<Boolean>,
    val trendMin: State<Int>,
    val trendMax: State<Int>,
    val trendStep: State<Int>,
    val showWeekly: State<Boolean>,
    val showMonthly: State<Boolean>,
    val showYearly: State<Boolean>,
    val weekStart: State<Int>,
    val weekEnd: State<Int>,
    val weekCount: State<Int>,
    val topList: State<List<Pair<String, Long>>>,
    val bottomList: State<List<Pair<String, Long>>>,
    val extraList: State<List<String>>,
    val selectedDay: State<String>,
    val hourList: State<List<Pair<String, Long>>>,
    val dayList: State<List<Pair<String, Long>>>,
    val weekList: State<List<Triple<String, Long, Long>>>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        var changed2 = changed
        // If the caller left the item's bits under mask 14 unset, they are filled from
        // composer.changed(item): 4 when the scope differs from the previous composition, 2 when
        // it is the same.
        if ((changed2 and 14) == 0) {
            changed2 = changed2 or (if (composer.changed(item)) 4 else 2)
        }
        // Skips the body only when (changed2 and 91) xor 18 is zero and the composer allows
        // skipping; for example changed2 = 18 gives 18 xor 18 = 0 and may skip, while changed2 = 2
        // gives 2 xor 18 = 16 and always recomposes.
        if (((changed2 and 91) xor 18) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(252936586, changed2, -1, "com.oblatia.app.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:209)")
            }
            // The selection is read once, so the column branch and the placeholder check below see
            // the same value within one composition.
            val category = selectedCategory.value
            // This group is closed after the branch whether or not a category exists, so the group
            // structure matches on both paths.
            composer.startReplaceableGroup(-138959498)
            val modifier = Modifier
            if (category != null) {
                val columnModifier = modifier.fillMaxWidth()
                // Column children are spaced by layoutSpacing.itemSpacing in dp and aligned to the
                // start edge.
                val columnPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.spacedBy(Dp(layoutSpacing.itemSpacing)), Alignment.Start, composer, 0)
                val keyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = ComposeBridge.materializeModifier(composer, columnModifier)
                val nodeFactory = ComposeBridge.CONSTRUCTOR
                if (composer.applier !is Applier<*>) {
                    ComposeBridge.invalidApplier()
                }
                // Opens the column node, creating it while inserting and reusing it otherwise; it
                // stays open until the final endNode, so everything emitted before that becomes a
                // column child.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val columnUpdater = composer
                val setMeasurePolicy = ComposeBridge.SET_MEASURE_POLICY
                // Updater.set writes the measure policy, locals and modifier to the node when
                // inserting or when the value differs from the one stored before.
                Updater<Any>(columnUpdater).set(columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeBridge.SET_LOCALS
                Updater<Any>(columnUpdater).set(localMap, setLocalMap)
                val setKeyHash = ComposeBridge.SET_KEY_HASH
                // The key hash is rewritten only on insertion or when the remembered hash no
                // longer matches the current one.
                if (columnUpdater.inserting || columnUpdater.rememberedValue() != keyHash) {
                    updateCompositeKeyHash(keyHash, columnUpdater, keyHash, setKeyHash)
                }
                val setModifier = ComposeBridge.SET_MODIFIER
                Updater<Any>(columnUpdater).set(materialized, setModifier)
                // isLoading true selects the full category content section and false the category
                // detail view; each branch has its own group key, so switching replaces the
                // emitted content rather than reusing it.
                if (isLoading.value) {
                    composer.startReplaceableGroup(-2015098752)
                    // Six TimerActionLambda instances share the same viewModel and differ only in
                    // their code, 10 through 15; the trailing integers are change flags passed
                    // through to the section.
                    ScreenSections.homeCategoryContent(chartYear.value, chartMonth.value, chartDay.value, showLimitOne.value, showLimitTwo.value, showLimitThree.value, showLimitFour.value, category.id, category.name, goalValue.value, goalName.value, goalUnit.value, chartStart.value, chartEnd.value, TimerActionLambda(viewModel, 10), TimerActionLambda(viewModel, 11), TimerActionLambda(viewModel, 12), categoryList.value, showEmpty.value, usageList.value, showUsage.value, ContentLambda(15, category, viewModel), showHint.value, showTip.value, showTrend.value, showHeader, trendMin.value, trendMax.value, trendStep.value, TimerActionLambda(viewModel, 13), TimerActionLambda(viewModel, 14), showWeekly.value, showMonthly.value, showYearly.value, showFooter, weekStart.value, weekEnd.value, weekCount.value, TimerActionLambda(viewModel, 15), modifier.fillMaxWidth(), composer, 0, 1090519040, 0, 805306368, 0, 0)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-2015095242)
                    // CategoryActionLambda receives the selectedCategory state holder itself, not
                    // only its current value, together with the category and the view model.
                    CategoryDetails.categoryDetail(topList.value, bottomList.value, category.name, extraList.value, CategoryActionLambda(category, viewModel, selectedCategory, 25), modifier.fillMaxWidth(), composer, 200776, 0)
                    composer.endReplaceableGroup()
                }
                // The row gets an adaptive vertical padding from a base size of 2 and reuses the
                // column's node factory and setter objects.
                val rowModifier = modifier.fillMaxWidth().padding(vertical = Dp(ScalingFactorUtils.getAdaptiveSize(2f, null, composer, 54, 2)))
                val rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 54)
                val rowKeyHash = ComposeBridge.getCurrentCompositeKeyHash(composer, 0)
                val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = ComposeBridge.materializeModifier(composer, rowModifier)
                if (composer.applier !is Applier<*>) {
                    ComposeBridge.invalidApplier()
                }
                // The row node nests inside the still-open column; initNode applies its measure
                // policy and locals before the key hash check.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val rowUpdater = initNode(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap)
                if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                    updateCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash)
                }
                Updater<Any>(rowUpdater).set(rowMaterialized, setModifier)
                // Three fixed period labels, each producing one chip that is selected when
                // selectedDay equals that label exactly.
                val periods = arrayOf("\u65e5", "\u5468", "\u6708").asList()
                // The context is read once here and shared by every chip label lambda in the loop.
                val context: Context = composer.consume(LocalContext)
                composer.startReplaceableGroup(-2015093335)
                for (period in periods) {
                    val selected = selectedDay.value == period
                    val chipModifier = modifier.padding(end = Dp(ScalingFactorUtils.getAdaptiveSize(8f, null, composer, 54, 2)))
                    // ActionLambda code 20 carries the period, so a click reports which label was
                    // chosen; the label is wrapped in a tracked composableLambda with a fixed key,
                    // so it can recompose on its own.
                    callComposable(composer) { FilterChip(selected, ActionLambda(20, viewModel, period), composableLambda(composer, -1608703563, true, ContentLambda(16, context, period)) as @Composable () -> Unit, chipModifier) }
                }
                composer.endReplaceableGroup()
                // Closes the row, so the charts that follow are siblings of the row inside the
                // column.
                composer.endNode()
                // All four charts use chartSizes.chartHeight; the week chart and the week summary
                // chart both read weekList.
                UsageCharts.hourChart(hourList.value, modifier.fillMaxWidth().height(Dp(chartSizes.chartHeight)), composer, 8, 0)
                UsageCharts.dayChart(dayList.value, modifier.fillMaxWidth().height(Dp(chartSizes.chartHeight)), composer, 8, 0)
                UsageCharts.weekChart(weekList.value, modifier.fillMaxWidth().height(Dp(chartSizes.chartHeight)), composer, 8, 0)
                UsageCharts.weekSummaryChart(weekList.value, modifier.fillMaxWidth().height(Dp(chartSizes.chartHeight)), composer, 8, 0)
                // Closes the column opened before the content branch.
                composer.endNode()
            }
            composer.endReplaceableGroup()
            // The placeholder appears only when no category is selected, so each composition emits
            // either the column or the card, never both.
            if (category == null) {
                // The placeholder height is an adaptive size from a base of 200.
                val placeholderModifier = modifier.fillMaxWidth().height(Dp(ScalingFactorUtils.getAdaptiveSize(200f, null, composer, 54, 2)))
                if (isTraceInProgress()) {
                    traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                // The color scheme is read from a composition local so the card follows the active
                // theme.
                val colorScheme = composer.consume(ComposeBridge.LOCAL_COLOR_SCHEME)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // The placeholder card uses the scheme's surfaceVariant at half alpha (0.5).
                callComposable(composer) { Card(placeholderModifier, colors = CardDefaults.cardColors(colorScheme.surfaceVariant.copy(alpha = 0.5f)), content = PlaceholderContent) }
            }
            // Ends the trace section that was started when the body was not skipped.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
