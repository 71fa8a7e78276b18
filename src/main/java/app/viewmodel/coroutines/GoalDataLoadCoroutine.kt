package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel
import kotlinx.coroutines.flow.combine

/**
 * 加载目标数据
 */
suspend fun GoalRewardPunishmentViewModel.loadGoalData() {
    // Any emission from either flow rebuilds and republishes the whole list.
    combine(
        sessionRepository.goalDao.observeGoals(),
        appRepository.categoryDao.observeActive()
    ) { goals, categories ->
        goals.map { goal ->
            val category = categories.find {
                // A goal whose category is not among the active ones keeps its own stored
                // category.
                it.id == goal.category.id
            } ?: goal.category

            val goalWithRealCategory = goal.copy(category = category)
            goalWithRealCategory
        }
    }.collect { list ->
        resultState.value = list
    }
}
