package com.oblatia.app.ui.debug.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.oblatia.app.data.dao.AppCategoryDao;
import com.oblatia.app.data.dao.GoalRewardPunishmentUserDao;

import dagger.hilt.android.lifecycle.HiltViewModel;

import flow.MutableStateHolder;
import flow.ReadOnlyLiveData;

import collections.EmptyValue;

import app.ui.chart.UiHelpers;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class DebugGoalsViewModel extends ViewModel {
    public final ReadOnlyLiveData goals;
    public final AppCategoryDao appCategoryDao;
    public final GoalRewardPunishmentUserDao goalRewardPunishmentUserDao;
    public final ReadOnlyLiveData loading;
    public final MutableStateHolder mutableGoals;
    public final MutableStateHolder mutableLoading;

    public DebugGoalsViewModel(GoalRewardPunishmentUserDao goalRewardPunishmentUserDao, AppCategoryDao appCategoryDao) {
        this.goalRewardPunishmentUserDao = goalRewardPunishmentUserDao;
        this.appCategoryDao = appCategoryDao;
        this.mutableGoals = UiHelpers.wrapNullable(EmptyValue.INSTANCE);
        // The screen observes goals. Writes go only through mutableGoals.
        this.goals = new ReadOnlyLiveData(this.mutableGoals);
        this.mutableLoading = UiHelpers.wrapNullable(false);
        this.loading = new ReadOnlyLiveData(this.mutableLoading);
    }
}
