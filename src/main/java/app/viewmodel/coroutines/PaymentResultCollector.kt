/*
 * Maps each purchase result onto the payment view model's UI state, copying the current state so
 * unrelated fields are kept. Loading turns the spinner on. Success first upgrades the user and
 * marks the payment successful only when the upgrade reports no error. An error result shows its
 * own message, and idle is reported as a cancellation.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.PaymentViewModel
import payment.PurchaseResult

class PaymentResultCollector(
    private val viewModel: PaymentViewModel
) : kotlinx.coroutines.flow.FlowCollector<PurchaseResult> {
    override suspend fun emit(value: PurchaseResult) {
        handleResult(value)
    }
    
    private suspend fun handleResult(result: PurchaseResult) {
        android.util.Log.d("PaymentViewModel", "📥 收到支付结果: $result")
        when (result) {
            is payment.Loading -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)
            }
            is payment.SuccessResult -> {
                val upgradeResult = viewModel.userRepository.upgrade()
                // The upgrade failure arrives as a value, not a thrown exception. A completed
                // payment can still end here with an error message and isPaymentSuccess left
                // unset.
                val error = upgradeResult.exceptionOrNull()
                if (error == null) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, isPaymentSuccess = true)
                    // The subscription is refreshed only after the upgrade succeeds and the
                    // success flag is set.
                    viewModel.refreshSubscription()
                } else {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        isLoading = false,
                        errorMessage = "Upgrade failed: ${error.message}"
                    )
                }
            }
            is payment.ErrorResult -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, errorMessage = result.message)
            }
            is payment.Idle -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, errorMessage = "Payment cancelled")
            }
        }
    }
}
