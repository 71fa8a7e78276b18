package app.debug.ui

import com.oblatia.app.ui.debug.DebugDataValidationViewModel

/** 数据验证页面：验证日使用数据 */
suspend fun validateDailyUsage(vm: DebugDataValidationViewModel) {
    val state = vm.uiState.value
    vm.uiState.value = FixingUiState(true, state.validationReports, state.fixedRecordsCount, "正在验证…", false)
    vm.uiState.value = try {
        val reports = vm.dataValidationUtils.validate()
        FixingUiState(false, reports, state.fixedRecordsCount, if (reports.isEmpty()) "数据正常" else "发现 ${reports.size} 条异常记录", false)
    } catch (e: Exception) {
        FixingUiState(false, state.validationReports, state.fixedRecordsCount, "验证失败: ${e.message}", false)
    }
}

/** 数据验证页面：修复（删除）异常记录后重新验证 */
suspend fun fixDailyUsage(vm: DebugDataValidationViewModel) {
    val state = vm.uiState.value
    vm.uiState.value = FixingUiState(false, state.validationReports, state.fixedRecordsCount, "正在修复…", true)
    vm.uiState.value = try {
        val fixed = vm.dataValidationUtils.fixInvalidRecords()
        FixingUiState(false, vm.dataValidationUtils.validate(), fixed, "已修复 $fixed 条记录", false)
    } catch (e: Exception) {
        FixingUiState(false, state.validationReports, state.fixedRecordsCount, "修复失败: ${e.message}", false)
    }
}
