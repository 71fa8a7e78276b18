/*
 * Supplies a debug screen with timer-session records and app categories. Three MutableStateFlows,
 * each with a read-only StateFlow view, start as two empty lists and false. The constructor then
 * launches TimerSessionsLoader with this ViewModel in viewModelScope. That loader is the only work
 * started here, and both DAOs are kept as public fields.
 */
package com.oblatia.app.ui.debug.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.oblatia.app.data.dao.AppCategoryDao;
import com.oblatia.app.data.dao.TimerSessionUserDao;
import com.oblatia.app.data.entity.AppCategoryEntity;
import com.oblatia.app.data.entity.TimerSessionUserEntity;
import app.debug.consistency.TimerSessionsLoader;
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
public final class DebugTimerSessionsViewModel extends ViewModel {
    public final StateFlow<List<AppCategoryEntity>> categories;
    public final StateFlow<Boolean> loading;
    public final StateFlow<List<TimerSessionUserEntity>> sessions;
    public final AppCategoryDao appCategoryDao;
    public final MutableStateFlow<List<AppCategoryEntity>> mutableCategories;
    public final MutableStateFlow<Boolean> mutableLoading;
    public final MutableStateFlow<List<TimerSessionUserEntity>> mutableSessions;
    public final TimerSessionUserDao timerSessionUserDao;

    /**
     * Neither DAO is null-checked; a null one goes unnoticed until something dereferences it.
     */
    public DebugTimerSessionsViewModel(TimerSessionUserDao timerSessionUserDao, AppCategoryDao appCategoryDao) {
        this.timerSessionUserDao = timerSessionUserDao;
        this.appCategoryDao = appCategoryDao;
        this.mutableSessions = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.sessions = FlowKt.asStateFlow(this.mutableSessions);
        this.mutableCategories = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.categories = FlowKt.asStateFlow(this.mutableCategories);
        this.mutableLoading = StateFlowKt.MutableStateFlow(false);
        this.loading = FlowKt.asStateFlow(this.mutableLoading);
        // Started after all six flows exist, since viewModelScope's immediate main dispatcher can
        // begin the loader before the constructor returns; clearing the ViewModel cancels it.
        ComposeScreensKt.startCoroutineDefaults(ViewModelKt.getViewModelScope(this), null, 0, new TimerSessionsLoader(this), 3);
    }
}
