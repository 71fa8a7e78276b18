/*
 * Launches WidgetSettingsLoadCoroutine as a new coroutine in the widget settings view model's
 * scope and returns at once. The load is cancelled with the view model, not with the caller's
 * scope.
 */
package app.ui.composables

import androidx.lifecycle.viewModelScope
import com.oblatia.app.ui.viewmodel.WidgetSettingsViewModel
import app.viewmodel.coroutines.WidgetSettingsLoadCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WidgetSettingsRefresh(val viewModel: WidgetSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewModelScope.launch(block = WidgetSettingsLoadCoroutine(viewModel = viewModel))
    }
}
