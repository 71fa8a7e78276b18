package com.oblatia.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.AppSettingsRepository
import app.viewmodel.coroutines.WidgetDaysUpdater
import app.viewmodel.coroutines.WidgetSettingsLoadCoroutine
import app.viewmodel.coroutines.WidgetSettingsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** 桌面小部件设置：显示天数 */
class WidgetSettingsViewModel(val settingsRepository: AppSettingsRepository) : ViewModel() {
    val uiState = MutableStateFlow(WidgetSettingsUiState(7, null, false))

    init {
        viewModelScope.launch(block = WidgetSettingsLoadCoroutine(this))
    }

    fun updateWidgetDisplayDays(days: Int) = viewModelScope.launch(block = WidgetDaysUpdater(this, days))
}
