package com.oblatia.app.ui.debug.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.oblatia.app.data.dao.AppCategoryDao;
import com.oblatia.app.data.dao.TimerSessionUserDao;

import dagger.hilt.android.lifecycle.HiltViewModel;

import flow.MutableStateHolder;
import flow.ReadOnlyLiveData;

import collections.EmptyValue;

import app.ui.chart.UiHelpers;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class DebugTimerSessionsViewModel extends ViewModel {
    public final ReadOnlyLiveData categories;
    public final ReadOnlyLiveData loading;
    public final ReadOnlyLiveData sessions;
    public final AppCategoryDao appCategoryDao;
    public final MutableStateHolder mutableCategories;
    public final MutableStateHolder mutableLoading;
    public final MutableStateHolder mutableSessions;
    public final TimerSessionUserDao timerSessionUserDao;

    public DebugTimerSessionsViewModel(TimerSessionUserDao timerSessionUserDao, AppCategoryDao appCategoryDao) {
        this.timerSessionUserDao = timerSessionUserDao;
        this.appCategoryDao = appCategoryDao;
        this.mutableSessions = UiHelpers.wrapNullable(EmptyValue.INSTANCE);
        // Each mutable holder is exposed to the UI only through its read-only wrapper.
        this.sessions = new ReadOnlyLiveData(this.mutableSessions);
        this.mutableCategories = UiHelpers.wrapNullable(EmptyValue.INSTANCE);
        this.categories = new ReadOnlyLiveData(this.mutableCategories);
        this.mutableLoading = UiHelpers.wrapNullable(false);
        this.loading = new ReadOnlyLiveData(this.mutableLoading);
    }
}
