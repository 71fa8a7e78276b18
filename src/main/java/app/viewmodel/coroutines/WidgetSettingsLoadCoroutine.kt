/*
 * Loads the widget display-days setting into the settings UI state. It runs as a suspend lambda
 * whose CoroutineScope goes unused. It flags loading, reads the value from the settings
 * repository, then stores it; on any exception it logs and records an error.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.WidgetSettingsViewModel
import kotlinx.coroutines.CoroutineScope

class WidgetSettingsLoadCoroutine(private val viewModel: WidgetSettingsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)

        try {
            val widgetDisplayDays = viewModel.settingsRepository.loadWidgetDisplayDays()
            viewModel.uiState.value = viewModel.uiState.value.copy(
                widgetDisplayDays = widgetDisplayDays,
                isLoading = false
            )
            Log.d("WidgetSettingsViewModel", "当前Widget显示天数: $widgetDisplayDays")
        } catch (e: Exception) {
            Log.e("WidgetSettingsViewModel", "加载设置失败: ${e.message}", e)
            // Each copy rereads uiState.value, so fields changed since the loading flag was set
            // are kept.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isLoading = false,
                error = "加载设置失败: ${e.message}"
            )
        }
    }
}
