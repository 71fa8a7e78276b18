/*
 * Gives the goals screen its flows and entry points, each handing the view model to a helper
 * coroutine: load and setCategoryRewardEnabled launch in viewModelScope, while updateGoal,
 * createCategoryGoal and setDefaultCategory suspend in the caller's coroutine so it can wait for
 * them.
 */
package com.oblatia.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.AppRepository
import app.data.repository.GoalRepository
import app.viewmodel.coroutines.CategoryRewardToggleCoroutine
import app.viewmodel.coroutines.CreateCategoryGoalCoroutine
import app.viewmodel.coroutines.GoalCategoryItem
import app.viewmodel.coroutines.GoalDataLoader
import app.viewmodel.coroutines.GoalSetDefaultCategory
import app.viewmodel.coroutines.GoalUpdateLambda
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** 目标、奖励与惩罚：每个分类的目标、默认分类、奖罚开关 */
class GoalRewardPunishmentViewModel(val appRepository: AppRepository, val goalRepository: GoalRepository) : ViewModel() {
    val repository get() = goalRepository
    val loadingState = MutableStateFlow(false)
    val resultState = MutableStateFlow<List<GoalCategoryItem>>(emptyList())
    /**
     * firstState is also read as categoryIdState and starts at 0; secondState, read as
     * _rewardToggleState, maps a category id to a Boolean and starts empty.
     */
    val firstState = MutableStateFlow(0)
    val secondState = MutableStateFlow<Map<Int, Boolean>>(emptyMap())
    val categoryIdState get() = firstState
    val _rewardToggleState get() = secondState

    /**
     * GoalDataLoader itself is the launched block, built anew on each call.
     */
    fun load() = viewModelScope.launch(block = GoalDataLoader(this))

    suspend fun updateGoal(goal: GoalRewardPunishmentUserEntity) = GoalUpdateLambda(this, goal)()

    suspend fun createCategoryGoal(categoryId: Int) = CreateCategoryGoalCoroutine(this, categoryId).run()

    suspend fun setDefaultCategory(categoryId: Int) = GoalSetDefaultCategory(this, categoryId)()

    fun setCategoryRewardEnabled(categoryId: Int, enabled: Boolean) =
        viewModelScope.launch { CategoryRewardToggleCoroutine(this@GoalRewardPunishmentViewModel, categoryId, enabled).execute() }
}
