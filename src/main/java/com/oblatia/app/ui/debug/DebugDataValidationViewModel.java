/*
 * Backs a debug screen that checks and repairs daily usage data. validateData and fixData each
 * launch a coroutine in viewModelScope that runs validateDailyUsage or fixDailyUsage with this
 * ViewModel. uiState, a mutable FixingUiState flow exposed directly, starts from a default
 * instance.
 */
package com.oblatia.app.ui.debug;

import app.debug.ui.ComposeScreensKt;
import app.debug.ui.DataValidationJobsKt;
import app.debug.ui.FixingUiState;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.oblatia.app.utils.DataValidationUtils;

import dagger.hilt.android.lifecycle.HiltViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class DebugDataValidationViewModel extends ViewModel {
    public final DataValidationUtils dataValidationUtils;
    public final MutableStateFlow<FixingUiState> uiState;

    public DebugDataValidationViewModel(DataValidationUtils dataValidationUtils) {
        ComposeScreensKt.checkParameterNotNull(dataValidationUtils, "dataValidationUtils");
        this.dataValidationUtils = dataValidationUtils;
        this.uiState = StateFlowKt.MutableStateFlow(new FixingUiState());
    }

    /**
     * Each call starts a new coroutine; nothing here stops validateData and fixData, or repeated
     * calls, from running at the same time.
     */
    public final void validateData() {
        ComposeScreensKt.startCoroutineDefaults(ViewModelKt.getViewModelScope(this), null, 0, (scope, continuation) -> DataValidationJobsKt.validateDailyUsage(this, (Continuation) continuation), 3);
    }

    public final void fixData() {
        ComposeScreensKt.startCoroutineDefaults(ViewModelKt.getViewModelScope(this), null, 0, (scope, continuation) -> DataValidationJobsKt.fixDailyUsage(this, (Continuation) continuation), 3);
    }
}
