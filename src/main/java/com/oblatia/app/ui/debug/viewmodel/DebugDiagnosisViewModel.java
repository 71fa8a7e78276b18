/*
 * Runs a diagnosis for a debug screen: runDiagnosis launches a DiagnosisRunner, built with this
 * ViewModel, in viewModelScope. The static access$ methods hand out the four DAOs and the two
 * mutable flows. diagnosis and loading are read-only views of those flows for the UI.
 */
package com.oblatia.app.ui.debug.viewmodel;

import app.debug.ui.ComposeScreensKt;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.debug.consistency.DiagnosisResult;
import app.debug.consistency.DiagnosisRunner;

import com.oblatia.app.data.dao.AppCategoryDao;
import com.oblatia.app.data.dao.DailyUsageDao;
import com.oblatia.app.data.dao.GoalRewardPunishmentUserDao;
import com.oblatia.app.data.dao.RewardPunishmentUserDao;

import dagger.hilt.android.lifecycle.HiltViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class DebugDiagnosisViewModel extends ViewModel {
    public final StateFlow<DiagnosisResult> diagnosis;
    public final AppCategoryDao appCategoryDao;
    public final DailyUsageDao dailyUsageDao;
    public final GoalRewardPunishmentUserDao goalRewardPunishmentUserDao;
    public final StateFlow<Boolean> loading;
    public final MutableStateFlow<DiagnosisResult> mutableDiagnosis;
    public final MutableStateFlow<Boolean> mutableLoading;
    public final RewardPunishmentUserDao rewardPunishmentUserDao;

    /**
     * The DAOs are stored without null checks, so a null one shows up only when it is used.
     */
    public DebugDiagnosisViewModel(AppCategoryDao appCategoryDao, DailyUsageDao dailyUsageDao, GoalRewardPunishmentUserDao goalRewardPunishmentUserDao, RewardPunishmentUserDao rewardPunishmentUserDao) {
        this.appCategoryDao = appCategoryDao;
        this.dailyUsageDao = dailyUsageDao;
        this.goalRewardPunishmentUserDao = goalRewardPunishmentUserDao;
        this.rewardPunishmentUserDao = rewardPunishmentUserDao;
        // Starting result before any diagnosis has run: a 未知 label, an empty string and false.
        this.mutableDiagnosis = StateFlowKt.MutableStateFlow(new DiagnosisResult("未知", "", false));
        this.diagnosis = FlowKt.asStateFlow(this.mutableDiagnosis);
        // loading starts false; the constructor launches nothing, so the first diagnosis waits for
        // a runDiagnosis call.
        this.mutableLoading = StateFlowKt.MutableStateFlow(false);
        this.loading = FlowKt.asStateFlow(this.mutableLoading);
    }

    /**
     * Each call launches another DiagnosisRunner and does not cancel earlier runs, so overlapping
     * runs can finish in any order and the last to write mutableDiagnosis wins.
     */
    public final void runDiagnosis() {
        ComposeScreensKt.startCoroutineDefaults(ViewModelKt.getViewModelScope(this), null, 0, new DiagnosisRunner(this), 3);
    }

    /**
     * The accessors return the fields unchanged; because the fields are public, direct reads give
     * the same objects.
     */
    public static final AppCategoryDao access$getAppCategoryDao$p(DebugDiagnosisViewModel debugDiagnosisViewModel) {
        return debugDiagnosisViewModel.appCategoryDao;
    }

    public static final DailyUsageDao access$getDailyUsageDao$p(DebugDiagnosisViewModel debugDiagnosisViewModel) {
        return debugDiagnosisViewModel.dailyUsageDao;
    }

    public static final GoalRewardPunishmentUserDao access$getGoalRewardPunishmentUserDao$p(DebugDiagnosisViewModel debugDiagnosisViewModel) {
        return debugDiagnosisViewModel.goalRewardPunishmentUserDao;
    }

    /**
     * Hands out the writable flow, so whoever calls this can replace the result seen through
     * diagnosis.
     */
    public static final MutableStateFlow access$getMutableDiagnosis$p(DebugDiagnosisViewModel debugDiagnosisViewModel) {
        return debugDiagnosisViewModel.mutableDiagnosis;
    }

    public static final MutableStateFlow access$getMutableLoading$p(DebugDiagnosisViewModel debugDiagnosisViewModel) {
        return debugDiagnosisViewModel.mutableLoading;
    }

    public static final RewardPunishmentUserDao access$getRewardPunishmentUserDao$p(DebugDiagnosisViewModel debugDiagnosisViewModel) {
        return debugDiagnosisViewModel.rewardPunishmentUserDao;
    }
}
