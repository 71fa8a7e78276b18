package app.ui.composables

import com.oblatia.app.ui.viewmodel.OnboardingViewModel

class OnboardingActionRunner(
    val viewModel: OnboardingViewModel,
    val actionKind: Int
) : () -> Unit {
    override operator fun invoke() {
        // Kind 0 advances one step. Any other value starts the data initialization in
        // viewModelScope, so it outlives the caller.
        when (actionKind) {
            0 -> viewModel.goToNextStep()
            else -> viewModel.initializeData()
        }
    }
}
