/*
 * Fills a lazy list with six statistics items and a usage trend section, in a fixed order. The
 * constructor takes the view model, dimensions and a flat list of State holders. invoke hands them
 * unread to three renderers: StatsListItemLambda for the first two items, StatsItemContent for the
 * next two and StatsListContent for the last two. Within each pair, a trailing 0 or 1 tells the
 * two calls apart.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.theme.ResponsiveDimensions
import com.oblatia.app.ui.viewmodel.StatsViewModel
import app.ui.screens.GoalRewardScreens

internal class StatsLazyContent(
    private val dimensions: ResponsiveDimensions,
    private val firstItemFirst: State<*>,
    private val firstItemSecond: State<*>,
    private val firstItemThird: State<*>,
    private val viewModel: StatsViewModel,
    private val secondItemFirst: State<*>,
    private val secondItemSecond: State<*>,
    private val secondItemThird: State<*>,
    private val thirdItemFirst: State<*>,
    private val sharedItemSecond: State<*>,
    private val thirdItemThird: State<*>,
    private val thirdItemFourth: State<*>,
    private val sharedItemFifth: State<*>,
    private val fourthItemFirst: State<*>,
    private val fourthItemThird: State<*>,
    private val fourthItemFourth: State<*>,
    private val fifthItemFirst: State<*>,
    private val fifthItemSecond: State<*>,
    private val fifthItemThird: State<*>,
    private val fifthItemFourth: State<*>,
    private val sixthItemFirst: State<*>,
    private val sixthItemSecond: State<*>,
    private val sixthItemThird: State<*>,
    private val sixthItemFourth: State<*>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The renderer is created inside the item's content lambda, so a new one is built each
        // time that item composes, and renderItem receives the LazyItemScope as this.
        scope.item(
            content = { StatsListItemLambda(dimensions, firstItemFirst, firstItemSecond, firstItemThird, viewModel, 0).renderItem(this) }
        )
        // The trend section sits second, between the two StatsListItemLambda items, and reordering
        // these calls changes the on-screen order.
        scope.item { GoalRewardScreens.UsageTrendSection(viewModel, dimensions) }
        scope.item(
            content = { StatsListItemLambda(dimensions, secondItemFirst, secondItemSecond, secondItemThird, viewModel, 1).renderItem(this) }
        )
        // The third and fourth items share their second and fifth states
        scope.item(
            content = { StatsItemContent(
                dimensions, thirdItemFirst, sharedItemSecond, thirdItemThird, thirdItemFourth, viewModel,
                sharedItemFifth, 0
            ).renderItem(this) }
        )
        scope.item(
            content = { StatsItemContent(
                dimensions, fourthItemFirst, sharedItemSecond, fourthItemThird, fourthItemFourth, viewModel,
                sharedItemFifth, 1
            ).renderItem(this) }
        )
        // Apart from their state groups, the last two items differ only in the trailing index, 0
        // here and 1 below.
        scope.item(
            content = { StatsListContent(
                dimensions, fifthItemFirst, fifthItemSecond, fifthItemThird, fifthItemFourth, viewModel, 0
            ).renderItem(this) }
        )
        scope.item(
            content = { StatsListContent(
                dimensions, sixthItemFirst, sixthItemSecond, sixthItemThird, sixthItemFourth, viewModel, 1
            ).renderItem(this) }
        )
    }
}
