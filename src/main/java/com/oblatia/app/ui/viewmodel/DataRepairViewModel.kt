/*
 * Runs validation and repair of given dates in viewModelScope, each time publishing a fresh
 * DataRepairUiState: first one marking the work in progress, then one with the result or an error
 * message, while the fields not being updated are copied from the earlier state.
 */
package com.oblatia.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.DataRepairUiState
import com.oblatia.app.service.DataRepairService
import com.oblatia.app.utils.UsageDataValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 数据修复：校验某天的使用数据并修复
 */
@HiltViewModel
class DataRepairViewModel(
    private val dataRepairService: DataRepairService,
    private val usageDataValidator: UsageDataValidator
) : ViewModel() {
    val uiState = MutableStateFlow(DataRepairUiState())

    fun validateDates(dates: List<String>) {
        viewModelScope.launch {
            uiState.value = DataRepairUiState(true, false, uiState.value.validationReports, uiState.value.repairResult, uiState.value.repairReport, null)
            // The copied fields are read after the in-progress state was written; one failing date
            // discards every report of this call, and the previous reports stay.
            uiState.value = try {
                DataRepairUiState(false, false, dates.map { usageDataValidator.validateDate(it) }, uiState.value.repairResult, uiState.value.repairReport, null)
            } catch (e: Exception) {
                DataRepairUiState(false, false, uiState.value.validationReports, uiState.value.repairResult, uiState.value.repairReport, "校验失败: ${e.message}")
            }
        }
    }

    fun repairDate(date: String) {
        viewModelScope.launch {
            // The snapshot is taken before the repair, so the final state restores these reports
            // and results rather than any written meanwhile.
            val state = uiState.value
            uiState.value = DataRepairUiState(false, true, state.validationReports, state.repairResult, state.repairReport, null)
            uiState.value = try {
                val result = dataRepairService.repairDate(date)
                DataRepairUiState(false, false, state.validationReports, result, dataRepairService.generateReport(result), null)
            } catch (e: Exception) {
                DataRepairUiState(false, false, state.validationReports, state.repairResult, state.repairReport, "修复失败: ${e.message}")
            }
        }
    }
}
