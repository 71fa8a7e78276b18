package com.oblatia.app.ui.debug.viewmodel;

import app.debug.ui.ComposeScreensKt;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.debug.consistency.RealTimeStatsRefresh;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.text.SimpleDateFormat;
import java.util.Locale;

import flow.MutableStateHolder;

import collections.EmptyValue;

import scheduler.ViewModelScopes;

import app.ui.chart.UiHelpers;

import app.data.repository.SessionRepository;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class DebugRealTimeStatsViewModel extends ViewModel {
    public final SessionRepository appSessionRepository;
    public final Context context;
    public final MutableStateHolder mutableActive;
    public final MutableStateHolder mutableCurrentApp;
    public final MutableStateHolder mutableLoading;
    public final MutableStateHolder mutableSessions;
    public final MutableStateHolder mutableStats;
    public final SimpleDateFormat timeFormat;

    public DebugRealTimeStatsViewModel(SessionRepository appSessionRepository, Context context) {
        ComposeScreensKt.checkParameterNotNull(appSessionRepository, "appSessionRepository");
        ComposeScreensKt.checkParameterNotNull(context, "context");
        this.appSessionRepository = appSessionRepository;
        this.context = context;
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // One HH:mm:ss formatter is kept for reuse. SimpleDateFormat is not thread-safe, so use it
        // from one thread at a time.
        this.timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        this.mutableStats = UiHelpers.wrapNullable(EmptyValue.INSTANCE);
        this.mutableSessions = UiHelpers.wrapNullable(EmptyValue.INSTANCE);
        this.mutableLoading = UiHelpers.wrapNullable(false);
        this.mutableActive = UiHelpers.wrapNullable(false);
        // The current app starts as an empty string until the refresh writes one.
        this.mutableCurrentApp = UiHelpers.wrapNullable("");
        // Launched after every holder is set, because the refresh writes to them.
        ComposeScreensKt.startCoroutineDefaults(ViewModelScopes.getViewModelScope(this), null, 0, new RealTimeStatsRefresh(this, null), 3);
    }
}
