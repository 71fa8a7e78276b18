package app.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.composables3.punishmentDetailsCard
import app.ui.composables3.rewardDetailsCard
import com.oblatia.app.ui.viewmodel.StatsViewModel

        /**
         * Renders one lazy-list item as a reward card (variant 0) or a punishment card (any other
         * variant), built from the same stats, search and filter state.
         */
        class StatsItemContent(
            private val dimensions: app.theme.ResponsiveDimensions,
            private val monthlyStats: State<List<com.oblatia.app.ui.viewmodel.CategoryStats>>,
            private val weeklyStats: State<List<com.oblatia.app.ui.viewmodel.CategoryStats>>,
            private val searchQuery: State<String>,
            private val filterState: State<Boolean>,
            private val statsViewModel: StatsViewModel,
            private val filterItems: State<List<com.oblatia.app.data.entity.AppCategoryEntity>>,
            private val variant: Int
        ) {
            @Composable
            fun renderItem(scope: LazyItemScope) {
                // The State values are read during composition, so a change to any of them
                // recomposes this item.
                when (variant) {
                    // The cards route search input through different StatsInputHandler variants: 2
                    // for reward, 3 for punishment.
                    0 -> rewardDetailsCard(
                        monthlyStats = monthlyStats.value,
                        weeklyStats = weeklyStats.value,
                        searchQuery = searchQuery.value,
                        filterState = filterState.value,
                        onSearchQueryChange = StatsInputHandler(statsViewModel, 2),
                        filterItems = filterItems.value,
                        dimensions = dimensions
                    )
                    else -> punishmentDetailsCard(
                        monthlyStats = monthlyStats.value,
                        weeklyStats = weeklyStats.value,
                        searchQuery = searchQuery.value,
                        filterState = filterState.value,
                        onSearchQueryChange = StatsInputHandler(statsViewModel, 3),
                        filterItems = filterItems.value,
                        dimensions = dimensions
                    )
                }
            }
        }
