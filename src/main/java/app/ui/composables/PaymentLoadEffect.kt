package app.ui.composables

import com.oblatia.app.ui.viewmodel.PaymentViewModel
import kotlinx.coroutines.CoroutineScope

class PaymentLoadEffect(
    val viewModel: PaymentViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The passed scope is unused; each invocation calls viewModel.refreshSubscription() once.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.refreshSubscription()
    }
}
