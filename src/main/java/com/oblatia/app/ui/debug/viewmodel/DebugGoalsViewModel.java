/*
 * Holds goal debug rows and a loading flag as MutableStateFlows with read-only StateFlow views,
 * and keeps the goal and category DAOs. The constructor only seeds an empty list and false and
 * launches no coroutine.
 */
package com.oblatia.app.ui.debug.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.oblatia.app.data.dao.AppCategoryDao;
import app.debug.consistency.GoalDebugData;
import java.util.List;
import com.oblatia.app.data.dao.GoalRewardPunishmentUserDao;

import dagger.hilt.android.lifecycle.HiltViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class DebugGoalsViewModel extends ViewModel {
    public final StateFlow<List<GoalDebugData>> goals;
    public final AppCategoryDao appCategoryDao;
    public final GoalRewardPunishmentUserDao goalRewardPunishmentUserDao;
    public final StateFlow<Boolean> loading;
    public final MutableStateFlow<List<GoalDebugData>> mutableGoals;
    public final MutableStateFlow<Boolean> mutableLoading;

    /**
     * Neither DAO is null-checked; both are stored as given and not read anywhere in this class.
     */
    public DebugGoalsViewModel(GoalRewardPunishmentUserDao goalRewardPunishmentUserDao, AppCategoryDao appCategoryDao) {
        this.goalRewardPunishmentUserDao = goalRewardPunishmentUserDao;
        this.appCategoryDao = appCategoryDao;
        this.mutableGoals = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        // goals mirrors mutableGoals, so writes to mutableGoals are what the screen sees through
        // goals.
        this.goals = FlowKt.asStateFlow(this.mutableGoals);
        this.mutableLoading = StateFlowKt.MutableStateFlow(false);
        this.loading = FlowKt.asStateFlow(this.mutableLoading);
    }
}
