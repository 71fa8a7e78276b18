/*
 * Keeps resultState in step with goals and categories: whenever either observed source emits, each
 * goal is paired with its matching category and the paired list replaces the state.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel
import kotlinx.coroutines.flow.combine

/**
 * 加载目标数据
 */
suspend fun GoalRewardPunishmentViewModel.loadGoalData() {
    // combine emits only after both sources have produced a first value.
    combine(
        goalRepository.dao.observeGoals(),
        appRepository.categoryDao.observeAll()
    ) { goals, categories ->
        goals.mapNotNull { goal ->
            // A goal whose category no longer exists is left out.
            val category = categories.find { it.id == goal.catId } ?: return@mapNotNull null

            val goalWithRealCategory = GoalCategoryItem(category, goal)
            goalWithRealCategory
        }
    }.collect { list ->
        resultState.value = list
    }
}
