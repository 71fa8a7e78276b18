package app.ui.composables

import androidx.lifecycle.viewModelScope
import com.oblatia.app.ui.viewmodel.OnboardingViewModel
import app.viewmodel.coroutines.OnboardingRefreshJob
import kotlinx.coroutines.launch

class OnboardingActionRunner(
    val viewModel: OnboardingViewModel,
    val actionKind: Int
) : () -> Unit {
    override operator fun invoke() {
        // Kind 0 advances one step. Any other value launches the refresh job in viewModelScope, so
        // it outlives the caller.
        when (actionKind) {
            0 -> viewModel.goToNextStep()
            else -> viewModel.viewModelScope.launch(block = OnboardingRefreshJob(viewModel = viewModel))
        }
    }
}
