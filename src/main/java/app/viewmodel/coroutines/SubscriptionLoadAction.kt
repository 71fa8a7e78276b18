/*
 * Publishes the loaded subscription state to subscriptionInfo. On an exception the old info
 * remains, only uiState.error is set and isLoading is not touched.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.SettingsViewModel

class SubscriptionLoadAction(@JvmField val viewModel: SettingsViewModel) {

    suspend fun run() {
        try {
            val loaded = viewModel.subscriptionManager.getSubscriptionState()
            viewModel.subscriptionInfo.value = loaded
        } catch (e: Exception) {
            val stateFlow = viewModel.uiState
            val source = stateFlow.value
            stateFlow.value = source.copy(error = "加载订阅信息失败: ${e.message}")
        }
    }
}
