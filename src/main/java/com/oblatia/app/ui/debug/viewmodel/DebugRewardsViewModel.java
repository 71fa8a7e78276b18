package com.oblatia.app.ui.debug.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.oblatia.app.data.dao.RewardPunishmentUserDao;

import dagger.hilt.android.lifecycle.HiltViewModel;

import flow.MutableStateHolder;
import flow.ReadOnlyLiveData;

import collections.EmptyValue;

import app.ui.chart.UiHelpers;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class DebugRewardsViewModel extends ViewModel {
    public final ReadOnlyLiveData loading;
    public final ReadOnlyLiveData rewards;
    public final MutableStateHolder mutableLoading;
    public final MutableStateHolder mutableRewards;
    public final RewardPunishmentUserDao rewardPunishmentUserDao;

    public DebugRewardsViewModel(RewardPunishmentUserDao rewardPunishmentUserDao) {
        this.rewardPunishmentUserDao = rewardPunishmentUserDao;
        this.mutableRewards = UiHelpers.wrapNullable(EmptyValue.INSTANCE);
        // The UI reads rewards. Only code holding mutableRewards can change the list.
        this.rewards = new ReadOnlyLiveData(this.mutableRewards);
        this.mutableLoading = UiHelpers.wrapNullable(false);
        this.loading = new ReadOnlyLiveData(this.mutableLoading);
    }
}
