package com.oblatia.app.ui.debug;

import app.debug.ui.ComposeScreensKt;
import app.debug.ui.FixingUiState;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.oblatia.app.utils.DataValidationUtils;

import dagger.hilt.android.lifecycle.HiltViewModel;

import app.ui.chart.UiHelpers;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class DebugDataValidationViewModel extends ViewModel {

    public DebugDataValidationViewModel(DataValidationUtils dataValidationUtils) {
        ComposeScreensKt.checkParameterNotNull(dataValidationUtils, "dataValidationUtils");
        UiHelpers.wrapNullable(new FixingUiState());
    }
}
