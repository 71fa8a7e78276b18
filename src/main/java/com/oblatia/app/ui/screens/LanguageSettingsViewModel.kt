/*
 * Remembers the language in use when the view model is built; each change is saved through
 * LocaleUtils and flags a restart only while it differs from that start language.
 */
package com.oblatia.app.ui.screens

import androidx.lifecycle.ViewModel
import app.ui.composables.UiState
import com.oblatia.app.utils.LocaleUtils
import kotlinx.coroutines.flow.MutableStateFlow

/** 语言设置：保存所选语言；与启动时的语言不同则需要重启 */
class LanguageSettingsViewModel(val localeUtils: LocaleUtils) : ViewModel() {
    private val startLanguage = localeUtils.getCurrentLanguage()
    val uiState = MutableStateFlow(UiState(startLanguage, false))

    fun onLanguageChanged(code: String) {
        localeUtils.setLanguage(code)
        uiState.value = UiState(code, code != startLanguage)
    }
}
