package app.ui.composables

import android.content.Context

import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.viewmodel.HomeViewModel
import com.oblatia.app.utils.HomeLayoutSpacing
import com.oblatia.app.utils.OptimizedChartSizes
import com.oblatia.app.utils.ScalingFactorUtils

import actions.ActionLambda
import app.ui.misc.Alignments
import callbacks.ContentLambda
import cardstyle.CardStyles
import colors.ColorUtils
import composeutil.ComposeFunctions
import details.CategoryDetails
import handlers.CategoryActionLambda
import layouts.Arrangements
import layouts.ColumnPolicies
import layouts.RowPolicies
import lazyitems.ItemScope
import material.ChipDefaultsHolder
import material.Chips
import material.ThemeLocals
import modifier.ModifierCompanion
import nodeupdate.NodeUpdates
import sections.ScreenSections
import theme.AppTheme
import uinode.NodeSetters
import widgets.EmptyStates
import widgets.UsageCharts

/**
 * Item content for one list entry. It keeps State objects rather than values so every read happens
 * inside invoke and recomposes this item when a value changes.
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
) : Function3<ItemScope, Composer, Int, Unit> {
    override fun invoke(item: ItemScope, composer: Composer, changed: Int) {
        var changed2 = changed
        // If the caller has not said whether item changed, ask the composer: 4 marks it changed, 2
        // unchanged.
        if ((changed2 and 14) == 0) {
            changed2 = changed2 or (if (composer.changed(item)) 4 else 2)
        }
        // The whole body is skipped only when the composer is skipping and the item bits say
        // unchanged; otherwise everything below is rebuilt.
        if (((changed2 and 91) xor 18) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(252936586, changed2, -1, "com.oblatia.app.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:209)")
            }
            val category = selectedCategory.value
            // This group encloses the whole category branch, so it opens and closes the same way
            // whether category is null or not.
            composer.startReplaceableGroup(-138959498)
            val modifier = ModifierCompanion.INSTANCE
            if (category != null) {
                val columnModifier = androidx.compose.foundation.layout.c_2.f(modifier)
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spaced(layoutSpacing.itemSpacing), Alignments.homeColumn, composer, 0)
                val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = ComposeFunctions.materializeModifier(composer, columnModifier)
                val nodeFactory = NodeSetters.nodeFactory
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                // Opens the column node. It stays open until the endNode after the charts, so the
                // header, the chip row and all four charts become its children.
                composer.startReusableNode()
                // On first composition a fresh node is created; on later passes the existing node
                // at this slot is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val columnUpdater = Updater.constructor_impl(composer)
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                Updater.set_impl_2(columnUpdater, localMap, setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // one, so an unchanged node is not touched.
                if (columnUpdater.inserting || columnUpdater.rememberedValue() != keyHash) {
                    NodeUpdates.applyKeyHash(keyHash, columnUpdater, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                Updater.set_impl_2(columnUpdater, materialized, setModifier)
                // A true isLoading shows the full category content, and false shows the detail
                // view. The two groups have distinct keys, so switching replaces the content
                // rather than reusing its slots.
                if (isLoading.value) {
                    composer.startReplaceableGroup(-2015098752)
                    ScreenSections.homeCategoryContent(chartYear.value, chartMonth.value, chartDay.value, showLimitOne.value, showLimitTwo.value, showLimitThree.value, showLimitFour.value, category.id, category.name, goalValue.value, goalName.value, goalUnit.value, chartStart.value, chartEnd.value, HomeActionLambda(viewModel, 10), HomeActionLambda(viewModel, 11), HomeActionLambda(viewModel, 12), categoryList.value, showEmpty.value, usageList.value, showUsage.value, ContentLambda(15, category, viewModel), showHint.value, showTip.value, showTrend.value, showHeader, trendMin.value, trendMax.value, trendStep.value, HomeActionLambda(viewModel, 13), HomeActionLambda(viewModel, 14), showWeekly.value, showMonthly.value, showYearly.value, showFooter, weekStart.value, weekEnd.value, weekCount.value, HomeActionLambda(viewModel, 15), androidx.compose.foundation.layout.c_2.f(modifier), composer, 0, 1090519040, 0, 805306368, 0, 0)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-2015095242)
                    CategoryDetails.categoryDetail(topList.value, bottomList.value, category.name, extraList.value, CategoryActionLambda(category, viewModel, selectedCategory, 25), androidx.compose.foundation.layout.c_2.f(modifier), composer, 200776, 0)
                    composer.endReplaceableGroup()
                }
                val rowModifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.c_2.f(modifier), 0.0f, ScalingFactorUtils.scaledDp(2, composer, 54), 1)
                val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowArrangement, Alignments.chipRow, composer, 54)
                val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = ComposeFunctions.materializeModifier(composer, rowModifier)
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                // The row is a second node nested in the column. Its endNode comes before the
                // charts, so the charts sit below the row in the column.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The row reuses the same setters and node factory as the column; only its policy,
                // locals, key hash and modifier differ.
                val rowUpdater = NodeUpdates.initNode(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap)
                if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                    NodeUpdates.applyKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash)
                }
                Updater.set_impl_2(rowUpdater, rowMaterialized, setModifier)
                // The three period labels appear as chips in this fixed order.
                val periods = ComposeFunctions.arrayToList(arrayOf("\u65e5", "\u5468", "\u6708"))
                // The context is read once, outside the loop, and passed to every chip label.
                val context: Context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())
                composer.startReplaceableGroup(-2015093335)
                for (period in periods) {
                    // A chip is selected only when selectedDay equals its label exactly. A value
                    // matching no label leaves every chip unselected.
                    val selected = selectedDay.value == period
                    val chipModifier = androidx.compose.foundation.layout.b_2.q(modifier, 0.0f, 0.0f, ScalingFactorUtils.scaledDp(8, composer, 54), 0.0f, 11)
                    val selectedContainer = AppTheme.colors(composer).chipSelectedContainer
                    val selectedLabel = AppTheme.colors(composer).chipSelectedLabel
                    val chipColors = ChipDefaultsHolder.chipColors(AppTheme.colors(composer).chipContainer, AppTheme.colors(composer).chipLabel, selectedContainer, selectedLabel, composer, 3452)
                    Chips.filterChip(selected, ActionLambda(20, viewModel, period), ComposableLambdaKt.composableLambda(composer, -1608703563, true, ContentLambda(16, context, period)), chipModifier, false, null, null, null, chipColors, null, null, null, composer, 384, 0, 3824)
                }
                composer.endReplaceableGroup()
                composer.endNode()
                // All four charts share chartSizes.chartHeight. weekList feeds both the week chart
                // and the week summary chart.
                UsageCharts.hourChart(hourList.value, androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.f(modifier), chartSizes.chartHeight), composer, 8, 0)
                UsageCharts.dayChart(dayList.value, androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.f(modifier), chartSizes.chartHeight), composer, 8, 0)
                UsageCharts.weekChart(weekList.value, androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.f(modifier), chartSizes.chartHeight), composer, 8, 0)
                UsageCharts.weekSummaryChart(weekList.value, androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.f(modifier), chartSizes.chartHeight), composer, 8, 0)
                composer.endNode()
            }
            composer.endReplaceableGroup()
            // The placeholder sits outside the group above and is drawn only when no category is
            // selected, at a scaled height of 200.
            if (category == null) {
                val placeholderModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.f(modifier), ScalingFactorUtils.scaledDp(200, composer, 54))
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                }
                val colorScheme = composer.consume(ThemeLocals.localColorScheme)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                // The placeholder card uses the scheme's placeholderTint at half alpha (0.5).
                EmptyStates.placeholderCard(placeholderModifier, null, CardStyles.colors(ColorUtils.withAlpha(colorScheme.placeholderTint, 0.5f), composer, 0), null, null, PlaceholderContent.INSTANCE, composer, 196608, 26)
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
