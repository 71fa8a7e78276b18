/*
 * Returns the untyped result of the view model repository's initial app data load.
 */
package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.OnboardingViewModel

class OnboardingLoadCoroutine(
    private val viewModel: OnboardingViewModel
) {

    suspend operator fun invoke(): Any? {
        return viewModel.repository.initAppData()
    }
}
