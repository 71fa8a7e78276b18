/*
 * Counts uiState.countDown from 60 down to 1, one step per second, then sets it to 0.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.startLoginCountdown(viewModel: LoginViewModel) {
    repeat(60) { i ->
        viewModel.uiState.value = viewModel.uiState.value.copy(countDown = 60 - i)
        kotlinx.coroutines.delay(1000L)
    }
    viewModel.uiState.value = viewModel.uiState.value.copy(countDown = 0)
}
