/*
 * Shows real-time collection stats on a debug screen. The constructor takes the repository's
 * realTimeStats and statsFormat flows as they are and launches RealTimeStatsRefresh, built with
 * this ViewModel, in viewModelScope. The untyped and typed MutableStateFlow fields start with
 * fixed defaults, and any holder of this ViewModel can write them, the refresh coroutine included.
 */
package com.oblatia.app.ui.debug.viewmodel;

import app.debug.ui.ComposeScreensKt;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.debug.consistency.RealTimeStatsRefresh;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.StateFlowKt;

import app.data.repository.RealTimeStats;
import app.data.repository.SessionRepository;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class DebugRealTimeStatsViewModel extends ViewModel {
    public final SessionRepository appSessionRepository;
    public final Context context;
    /**
     * These five use raw MutableStateFlow types, so the compiler does not check what is stored in
     * them; the constructor seeds lists, false and an empty string.
     */
    public final MutableStateFlow mutableActive;
    public final MutableStateFlow mutableCurrentApp;
    public final MutableStateFlow mutableLoading;
    public final MutableStateFlow mutableSessions;
    public final MutableStateFlow mutableStats;
    /**
     * SimpleDateFormat is not thread-safe, so this shared HH:mm:ss formatter must not be used from
     * several threads at once.
     */
    public final SimpleDateFormat timeFormat;
    // Written by RealTimeStatsRefresh from the repository's collector stats.
    public final MutableStateFlow<String> mutableAccumulatedUsage = StateFlowKt.MutableStateFlow("0秒");
    /**
     * Field initializers like these run before the constructor body, so they are set before
     * RealTimeStatsRefresh starts.
     */
    public final MutableStateFlow<Boolean> mutableIsScreenOn = StateFlowKt.MutableStateFlow(false);
    public final MutableStateFlow<Long> mutableTotalEvents = StateFlowKt.MutableStateFlow(0L);
    public final MutableStateFlow<Double> mutableEventsPerSecond = StateFlowKt.MutableStateFlow(0.0);
    public final MutableStateFlow<Integer> mutableRetryQueueSize = StateFlowKt.MutableStateFlow(0);
    public final MutableStateFlow<String> mutableLastError = StateFlowKt.MutableStateFlow("无");
    public final MutableStateFlow<String> mutableTodayData = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<String> mutableStatsFormat = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<String> mutableLastUpdateTime = StateFlowKt.MutableStateFlow("");
    public final StateFlow<RealTimeStats> realTimeStats;
    public final Flow<String> statsFormat;

    public DebugRealTimeStatsViewModel(SessionRepository appSessionRepository, Context context) {
        ComposeScreensKt.checkParameterNotNull(appSessionRepository, "appSessionRepository");
        ComposeScreensKt.checkParameterNotNull(context, "context");
        this.appSessionRepository = appSessionRepository;
        this.context = context;
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        this.mutableStats = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.mutableSessions = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.mutableLoading = StateFlowKt.MutableStateFlow(false);
        this.mutableActive = StateFlowKt.MutableStateFlow(false);
        this.mutableCurrentApp = StateFlowKt.MutableStateFlow("");
        // The ViewModel exposes whatever flow objects the repository returns, so their values
        // follow the repository, not this class.
        this.realTimeStats = appSessionRepository.getRealTimeStats();
        this.statsFormat = appSessionRepository.getStatsFormat();
        // viewModelScope dispatches on Dispatchers.Main.immediate, so the refresh may begin
        // running before the constructor returns; every field it touches must be assigned above
        // this line.
        ComposeScreensKt.startCoroutineDefaults(ViewModelKt.getViewModelScope(this), null, 0, new RealTimeStatsRefresh(this), 3);
    }
}
