/*
 * Adapts a GoalRewardPunishmentViewModel to a single-argument callback whose behaviour is chosen
 * by variant. Variants 0 to 2 cast the argument, launch a view-model coroutine and return Unit at
 * once without waiting for that work. Any other variant turns a condition index into a comparison
 * symbol. Because the argument is typed Any, passing the wrong type for a variant throws
 * ClassCastException before anything is launched.
 */
package app.ui.composables

import androidx.lifecycle.viewModelScope
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel
import kotlinx.coroutines.launch

        class GoalRewardCallback(
            private val viewModel: GoalRewardPunishmentViewModel,
            private val variant: Int
        ) : Function1<Any, Any> {
            override fun invoke(value: Any): Any {
                return when (variant) {
                    0 -> {
                        val categoryIndex = value as Int
                        // Work runs in viewModelScope, so it is cancelled when the view model is
                        // cleared.
                        viewModel.viewModelScope.launch {
                            viewModel.setDefaultCategory(categoryIndex)
                        }
                        Unit
                    }
                    1 -> {
                        val relation = value as GoalRewardPunishmentUserEntity
                        viewModel.viewModelScope.launch {
                            viewModel.updateGoal(relation)
                        }
                        Unit
                    }
                    2 -> {
                        val categoryIndex = value as Int
                        viewModel.viewModelScope.launch {
                            viewModel.createCategoryGoal(categoryIndex)
                        }
                        Unit
                    }
                    else -> {
                        // Comparison symbol for the selected condition index
                        when (value as Int) {
                            // Index 0 yields ≤, and every other index, negatives included, yields
                            // ≥.
                            0 -> "≤"
                            else -> "≥"
                        }
                    }
                }
            }
        }
