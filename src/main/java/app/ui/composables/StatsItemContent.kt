/*
 * Renders one of two statistics detail cards as a lazy list item: rewardDetailsCard for variant 0
 * and punishmentDetailsCard for any other variant. Both cards get the same values, read from the
 * State holders during composition, so the item recomposes when any of them changes. Both also get
 * the shared view model and dimensions. Apart from the card itself, the only difference is the
 * search handler: StatsInputHandler variant 2 for rewards and variant 3 for punishments.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.composables3.punishmentDetailsCard
import app.ui.composables3.rewardDetailsCard
import com.oblatia.app.ui.viewmodel.StatsViewModel

        class StatsItemContent(
            private val dimensions: app.theme.ResponsiveDimensions,
            private val monthlyStats: State<*>,
            private val weeklyStats: State<*>,
            private val searchQuery: State<*>,
            private val filterState: State<*>,
            private val statsViewModel: StatsViewModel,
            private val filterItems: State<*>,
            private val variant: Int
        ) {
            @Composable
            fun renderItem(scope: LazyItemScope) {
                when (variant) {
                    0 -> rewardDetailsCard(
                        monthlyStats = monthlyStats.value,
                        weeklyStats = weeklyStats.value,
                        searchQuery = searchQuery.value,
                        filterState = filterState.value,
                        onSearchQueryChange = StatsInputHandler(statsViewModel, 2),
                        filterItems = filterItems.value,
                        viewModel = statsViewModel,
                        dimensions = dimensions
                    )
                    else -> punishmentDetailsCard(
                        monthlyStats = monthlyStats.value,
                        weeklyStats = weeklyStats.value,
                        searchQuery = searchQuery.value,
                        filterState = filterState.value,
                        onSearchQueryChange = StatsInputHandler(statsViewModel, 3),
                        filterItems = filterItems.value,
                        viewModel = statsViewModel,
                        dimensions = dimensions
                    )
                }
            }
        }
