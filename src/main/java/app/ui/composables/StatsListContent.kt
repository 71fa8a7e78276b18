/*
 * Renders a statistics panel as a lazy list item: the full statsPanel for variant 0 and
 * compactStatsPanel for any other variant. Both panels get the search query, list, loading and
 * enabled values, read from State during composition. Both also get handlers bound to the same
 * StatsViewModel. The variants differ only in the handlers they bind, StatsInputHandler 4 or 5 and
 * StatsActionLambda 1 or 2, so each panel's search and refresh actions reach the view model
 * through their own variants.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.screens.GoalRewardScreens
import com.oblatia.app.ui.viewmodel.StatsViewModel

        class StatsListContent(
            private val dimensions: app.theme.ResponsiveDimensions,
            private val searchQuery: State<*>,
            private val statsList: State<*>,
            private val isLoading: State<*>,
            private val isEnabled: State<*>,
            private val statsViewModel: StatsViewModel,
            private val variant: Int
        ) {
            @Composable
            fun renderItem(scope: LazyItemScope) {
                when (variant) {
                    0 -> GoalRewardScreens.statsPanel(
                        searchQuery = searchQuery.value,
                        statsList = statsList.value,
                        isLoading = isLoading.value,
                        isEnabled = isEnabled.value,
                        onSearchQueryChange = StatsInputHandler(statsViewModel, 4),
                        onRefreshData = StatsActionLambda(statsViewModel, 1),
                        dimensions = dimensions
                    )
                    else -> GoalRewardScreens.compactStatsPanel(
                        searchQuery = searchQuery.value,
                        statsList = statsList.value,
                        isLoading = isLoading.value,
                        isEnabled = isEnabled.value,
                        onSearchQueryChange = StatsInputHandler(statsViewModel, 5),
                        onRefreshData = StatsActionLambda(statsViewModel, 2),
                        dimensions = dimensions
                    )
                }
            }
        }
