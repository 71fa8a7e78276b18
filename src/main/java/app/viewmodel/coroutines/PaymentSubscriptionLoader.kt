/*
 * Loads the user's subscription for the payment screen. It sets the loading flag, fetches from
 * userRepository and maps the result into SubscriptionInfo, then clears the flag. If the fetch
 * throws, it stores an error message instead.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.PaymentViewModel

/**
 * Loads subscription information for the payment screen and publishes it to [paymentUiState].
 */
class PaymentSubscriptionLoader(private val viewModel: PaymentViewModel) {
    suspend fun load() {
        val paymentUiState = viewModel.paymentUiState
        // Each update copies the current state value, so fields not named here, such as an earlier
        // errorMessage, stay unchanged.
        paymentUiState.value = paymentUiState.value.copy(isLoading = true)
        try {
            val subscriptionInfo = viewModel.userRepository.getUserSubscription()
            // A null result stores a null subscriptionInfo rather than an error.
            paymentUiState.value = paymentUiState.value.copy(
                isLoading = false,
                subscriptionInfo = subscriptionInfo?.let {
                    SubscriptionInfo(
                        it.isPremium,
                        it.subscriptionStatus,
                        it.remainingTrialDays,
                        it.isTrialExpired,
                        it.paymentTime,
                        it.paymentAmount
                    )
                }
            )
        } catch (e: Exception) {
            paymentUiState.value = paymentUiState.value.copy(
                isLoading = false,
                errorMessage = "Failed to load subscription info: ${e.message}"
            )
        }
    }
}
