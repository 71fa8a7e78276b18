package app.debug.ui

import com.oblatia.app.ui.debug.DebugDataInitViewModel

/**
 * A failed read leaves all three counts at their earlier values.
 */
suspend fun RefreshDataInitStatusEffect(viewModel: DebugDataInitViewModel) {
    // Raised before the reads; both the success path and the failure path clear it.
    viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)
    try {
        val defaultCategories = viewModel.appRepository.defaultCategoryDao.getAll().size
        val userCategories = viewModel.appRepository.getUserCategoryCount()
        val appData = viewModel.appRepository.appDao.getCount()
        // All three counts are written together, only after every read has succeeded.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = false,
            defaultCategoryCount = defaultCategories,
            userCategoryCount = userCategories,
            appDataCount = appData
        )
        viewModel.appendLog("📊 状态刷新完成 - 默认分类:${defaultCategories}, 用户分类:${userCategories}, 应用:${appData}")
    } catch (e: Exception) {
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false)
        viewModel.appendLog("❌ 状态刷新失败: ${e.message}")
    }
}
