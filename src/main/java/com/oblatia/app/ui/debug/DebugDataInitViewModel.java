/*
 * Backs a debug data-initialization screen. It holds a DebugDataInitUiState in a MutableStateFlow,
 * exposes it read-only through uiState, and starts RefreshDataInitStatusEffect in viewModelScope
 * from the constructor. appendLog timestamps a message and stores it in the state's log list,
 * capped at the newest twenty lines.
 */
package com.oblatia.app.ui.debug;

import app.debug.ui.ComposeScreensKt;
import app.debug.ui.DebugDataInitUiState;
import app.debug.ui.RefreshDataInitStatusEffectKt;
import kotlin.coroutines.Continuation;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.StateFlowKt;

import app.data.repository.AppRepository;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class DebugDataInitViewModel extends ViewModel {
    public final AppRepository appRepository;
    public final MutableStateFlow<DebugDataInitUiState> mutableUiState;
    public final StateFlow<DebugDataInitUiState> uiState;

    public DebugDataInitViewModel(AppRepository appRepository) {
        ComposeScreensKt.checkParameterNotNull(appRepository, "appRepository");
        this.appRepository = appRepository;
        this.mutableUiState = StateFlowKt.MutableStateFlow(new DebugDataInitUiState(false, 0, 0, 0, CollectionsKt.emptyList()));
        this.uiState = FlowKt.asStateFlow(this.mutableUiState);
        // Called last so every field the effect reads is already assigned; viewModelScope cancels
        // the coroutine when the ViewModel is cleared.
        launchInit();
    }

    public static final void appendLog(DebugDataInitViewModel model, String message) {
        // Dereferences model so a null argument fails here with NullPointerException.
        model.getClass();
        // Each line is prefixed with the local wall-clock time, so message "done" at 14:05:09
        // becomes "[14:05:09] done".
        String line = "[" + new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()) + "] " + message;
        MutableStateFlow state = model.mutableUiState;
        DebugDataInitUiState value = (DebugDataInitUiState) state.getValue();
        List list = CollectionsKt.plus(((DebugDataInitUiState) state.getValue()).logs, line);
        int size = list.size();
        List logs;
        // Keep only the 20 most recent log lines
        if (20 >= size) {
            logs = CollectionsKt.toList(list);
        } else {
            ArrayList lastLines = new ArrayList<>(20);
            // With 21 lines, i runs from 1 to 20, so only the oldest line, at index 0, is dropped.
            for (int i = size - 20; i < size; i++) {
                lastLines.add(list.get(i));
            }
            logs = lastLines;
        }
        // Publishing a new state object is what makes uiState collectors see the updated log list.
        state.setValue(DebugDataInitUiState.copy(value, false, 0, 0, 0, logs, 15));
    }

    public final void launchInit() {
        ComposeScreensKt.startCoroutineDefaults(ViewModelKt.getViewModelScope(this), null, 0, (scope, continuation) -> RefreshDataInitStatusEffectKt.RefreshDataInitStatusEffect(this, (Continuation) continuation), 3);
    }
}
