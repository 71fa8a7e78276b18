package com.oblatia.app.ui.debug;

import app.debug.ui.ComposeScreensKt;
import app.debug.ui.FixingUiState;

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
}
