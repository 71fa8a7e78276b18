/*
 * Renders one goal category card of a lazy list by index. It reads the current selection and rules
 * map from their State holders during composition, so the card recomposes when either changes.
 * Increase, edit and delete callbacks pass straight through. Selection changes go to the view
 * model through GoalRewardCallback variant 0, and dropdown closing goes through DispatchLambda
 * variant 15.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.chart.DispatchLambda
import app.viewmodel.coroutines.GoalCategoryItem
import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel

        class GoalRewardListContent(
            private val items: List<GoalCategoryItem>,
            private val onIncrease: (Int) -> Unit,
            private val onEdit: (Int) -> Unit,
            private val onDelete: (Int) -> Unit,
            private val selectedIndex: State<Int>,
            private val rulesMap: State<Map<String, String>>,
            private val viewModel: GoalRewardPunishmentViewModel
        ) {
            @Composable
            operator fun invoke(scope: LazyItemScope, index: Int) {
                // items[index] throws for an index outside items, so the list's item count must
                // equal items.size.
                goalCategoryCard(
                    item = items[index],
                    selectedIndex = selectedIndex.value,
                    rulesMap = rulesMap.value,
                    onIncrease = onIncrease,
                    onEdit = onEdit,
                    onDelete = onDelete,
                    updateSelectedCategoryIndex = GoalRewardCallback(viewModel, 0),
                    closeAllCalculationDropdowns = DispatchLambda(viewModel, 15)
                )
            }
        }
