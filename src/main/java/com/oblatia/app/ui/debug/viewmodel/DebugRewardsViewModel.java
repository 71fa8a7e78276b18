/*
 * Loads reward and punishment records for a debug screen. The constructor seeds an empty list and
 * a false loading flag, then launches RewardsLoader with this ViewModel in viewModelScope. rewards
 * and loading are read-only views of mutableRewards and mutableLoading.
 */
package com.oblatia.app.ui.debug.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.oblatia.app.data.dao.RewardPunishmentUserDao;
import com.oblatia.app.data.entity.RewardPunishmentUserEntity;
import app.debug.consistency.RewardsLoader;
import app.debug.ui.ComposeScreensKt;
import androidx.lifecycle.ViewModelKt;
import java.util.List;

import dagger.hilt.android.lifecycle.HiltViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class DebugRewardsViewModel extends ViewModel {
    public final StateFlow<Boolean> loading;
    public final StateFlow<List<RewardPunishmentUserEntity>> rewards;
    public final MutableStateFlow<Boolean> mutableLoading;
    public final MutableStateFlow<List<RewardPunishmentUserEntity>> mutableRewards;
    public final RewardPunishmentUserDao rewardPunishmentUserDao;

    public DebugRewardsViewModel(RewardPunishmentUserDao rewardPunishmentUserDao) {
        this.rewardPunishmentUserDao = rewardPunishmentUserDao;
        this.mutableRewards = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.rewards = FlowKt.asStateFlow(this.mutableRewards);
        this.mutableLoading = StateFlowKt.MutableStateFlow(false);
        this.loading = FlowKt.asStateFlow(this.mutableLoading);
        // Launched last because viewModelScope dispatches immediately on the main thread, so the
        // loader may run before the constructor returns and needs every flow assigned; the scope
        // cancels it when the ViewModel is cleared.
        ComposeScreensKt.startCoroutineDefaults(ViewModelKt.getViewModelScope(this), null, 0, new RewardsLoader(this), 3);
    }
}
