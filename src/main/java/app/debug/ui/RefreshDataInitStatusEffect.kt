/*
 * Reloads the data-init debug status. It sets the state's flag to true, reads the
 * default-category, user-category and app counts from the repository, then stores them with the
 * flag false and logs them. Any exception instead leaves the flag false and the counts at zero,
 * and logs the message.
 */
package app.debug.ui

import com.oblatia.app.ui.debug.DebugDataInitViewModel

suspend fun RefreshDataInitStatusEffect(viewModel: DebugDataInitViewModel) {
    viewModel.mutableUiState.value = DebugDataInitUiState.copy(viewModel.mutableUiState.value, true, 0, 0, 0, null, 0x1e)
    try {
        // Default categories are counted by loading every row and taking the list size, while the
        // other two use count queries.
        val defaultCategories = viewModel.appRepository.defaultCategoryDao.getAll().size
        val userCategories = viewModel.appRepository.getUserCategoryCount()
        val appData = viewModel.appRepository.appDao.getCount()
        viewModel.mutableUiState.value = DebugDataInitUiState.copy(
            viewModel.mutableUiState.value, false, defaultCategories, userCategories, appData, null, 0x10
        )
        DebugDataInitViewModel.appendLog(viewModel, "📊 状态刷新完成 - 默认分类:${defaultCategories}, 用户分类:${userCategories}, 应用:${appData}")
    } catch (e: Exception) {
        viewModel.mutableUiState.value = DebugDataInitUiState.copy(viewModel.mutableUiState.value, false, 0, 0, 0, null, 0x1e)
        DebugDataInitViewModel.appendLog(viewModel, "❌ 状态刷新失败: ${e.message}")
    }
}
