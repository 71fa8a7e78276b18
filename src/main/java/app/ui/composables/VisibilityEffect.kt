/*
 * Calls onVisible once per run, only if payment already reports success.
 */
package app.ui.composables

import androidx.compose.runtime.State
import app.viewmodel.coroutines.PaymentUiState
import kotlinx.coroutines.CoroutineScope

internal class VisibilityEffect(
    private val onVisible: () -> Unit,
    private val uiState: State<PaymentUiState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reads the State's current value a single time and does not wait for success.
        if (uiState.value.isPaymentSuccess) {
            onVisible()
        }
    }
}
