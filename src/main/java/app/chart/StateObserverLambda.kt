/*
 * Turns one observed State into a function whose behavior is picked by kind. Kinds 0, 5, 6 and 7
 * read the state as a number and apply it as alpha to a chart scope. Kinds 1 to 4 read it as a
 * callback or a size and use the argument with it. Every other kind reads it as a list and fills a
 * lazy column. The state is read on each call, so its current value is used.
 */
package app.chart

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.State
import app.content.CategoryContent
import app.content.GroupHeaderContent
import app.debug.consistency.DailyUsageGroup
import app.geometry.PointValue
import app.graphics.ChartDrawScope
import app.graphics.ChartScope
import app.keys.ItemContentFactory
import app.lazylist.LazyListBuilder
import app.lazylist.LazyListBuilderImpl
import app.node.SortKeyFunction
import app.ui.composables3.LazyItemsBuilder
import app.ui.composables3.ListItemContent
import app.unit.ChartSize
import app.unit.DensityScope
import app.unit.PackedOffset

class StateObserverLambda(
    val state: State<*>,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each kind appends items to the builder, either from a sorted copy of the state's list or
     * from the list as is. Item keys come from SortByField or LazyItemsBuilder wrappers.
     */
    fun fillLazyColumn(content: LazyListBuilder) {
        when (kind) {
            // Kind 8 adds one item bound to the state itself before the sorted entries.
            8 -> {
                LazyListBuilder.addItem(content, composableLambdaInstance(405832066, true, CategoryContent(state, 2)))
                val frequentItems = (state.value as List<Any?>).sortedWith(SortKeyFunction(2))
                (content as LazyListBuilderImpl).items(frequentItems.size, SortByField(frequentItems, 7), composableLambdaInstance(-1091073711, true, ListItemContent(frequentItems, 1)))
            }
            9 -> {
                val typeItems = (state.value as List<Any?>).sortedWith(SortKeyFunction(4))
                (content as LazyListBuilderImpl).items(typeItems.size, SortByField(typeItems, 8), composableLambdaInstance(-1091073711, true, ListItemContent(typeItems, 4)))
            }
            10 -> {
                val items = state.value as List<*>
                val key = ItemContentFactory.totalsKey
                (content as LazyListBuilderImpl).items(items.size, LazyItemsBuilder(key, items, 5), composableLambdaInstance(-632812321, true, ListItemContent(items, 5)))
            }
            11 -> {
                // one header item per group, followed by the group's entries
                for (day in state.value as List<DailyUsageGroup>) {
                    LazyListBuilder.addItem(content, composableLambdaInstance(-1159586279, true, GroupHeaderContent(day, 1)))
                    val dayItems = day.usageItems
                    (content as LazyListBuilderImpl).items(dayItems.size, SortByField(dayItems, 17), composableLambdaInstance(-1091073711, true, ListItemContent(dayItems, 6)))
                }
            }
            else -> {
                val items = state.value as List<*>
                val key = ItemContentFactory.entriesKey
                (content as LazyListBuilderImpl).items(items.size, LazyItemsBuilder(key, items, 8), composableLambdaInstance(-632812321, true, ListItemContent(items, 7)))
            }
        }
    }

    /**
     * Converts any Number, for example Int 1 to Float 1.0, before calling applyAlpha.
     */
    fun applyFloat(scope: ChartDrawScope) {
        (scope as ChartScope).applyAlpha((state.value as Number).toFloat())
    }

    /**
     * Kind 0 is the instance remembered by ComposeContentLambda, so there the alpha animation's
     * current value reaches the draw scope.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                applyFloat(p1 as ChartDrawScope)
                Unit
            }
            5 -> {
                applyFloat(p1 as ChartDrawScope)
                Unit
            }
            6 -> {
                applyFloat(p1 as ChartDrawScope)
                Unit
            }
            1 -> {
                (state.value as (Float) -> Unit).invoke((p1 as Number).toFloat())
                Unit
            }
            // Only kind 2 returns something other than Unit: the state's Float function applied to
            // the argument.
            2 -> (state.value as (Float) -> Float).invoke((p1 as Number).toFloat())
            3 -> {
                (state.value as (PointValue) -> Unit).invoke(p1 as PointValue)
                Unit
            }
            4 -> PackedOffset(kotlin.jvm.internal.l_2.h((p1 as DensityScope).toPixels((state.value as ChartSize).value), 0))
            7 -> {
                applyFloat(p1 as ChartDrawScope)
                Unit
            }
            else -> {
                // Kinds 8 to 11, and any other kind not listed above, end here and fill the lazy
                // column.
                fillLazyColumn(p1 as LazyListBuilder)
                Unit
            }
        }
}
