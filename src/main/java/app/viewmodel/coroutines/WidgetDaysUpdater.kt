/*
 * Saves the widget display day count through the settings repository and mirrors it into uiState.
 * On failure it logs the error and puts the message in uiState.error instead.
 */
package app.viewmodel.coroutines

import android.util.Log
import com.oblatia.app.ui.viewmodel.WidgetSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun CoroutineScope.updateWidgetDays(viewModel: WidgetSettingsViewModel, days: Int) {
      try {
        viewModel.settingsRepository.setWidgetDisplayDays(days)
        // uiState changes only after the save returns, so a failed save leaves the previous day
        // count in place.
        viewModel.uiState.value = viewModel.uiState.value.copy(widgetDisplayDays = days)
        Log.d("WidgetSettingsViewModel", "更新Widget显示天数为: $days")
      } catch (e: Exception) {
        Log.e("WidgetSettingsViewModel", "更新设置失败: ${e.message}", e)
        viewModel.uiState.value = viewModel.uiState.value.copy(error = "更新设置失败: ${e.message}")
      }
}

/** Starts [updateWidgetDays] as a launch block. */
class WidgetDaysUpdater(val viewModel: WidgetSettingsViewModel, val days: Int, continuation: Continuation<Any?>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the update on the scope it is given, using the fixed view model and day count.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.updateWidgetDays(viewModel, days)
}
