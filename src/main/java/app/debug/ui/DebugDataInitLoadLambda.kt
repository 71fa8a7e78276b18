/*
 * Suspends on viewModel.launchInit() inside whatever scope launched it; the scope argument is not
 * used.
 */
package app.debug.ui

import com.oblatia.app.ui.debug.DebugDataInitViewModel
import kotlinx.coroutines.CoroutineScope

class DebugDataInitLoadLambda(private val viewModel: DebugDataInitViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.launchInit()
    }
}
