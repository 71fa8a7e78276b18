/*
 * Click handler that launches a coroutine in the given scope and returns at once; branch 0 runs
 * the init load and any other value runs the launch path.
 */
package app.debug.ui

import com.oblatia.app.ui.debug.DebugDataInitViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DebugDataInitButtonLambda(
    private val scope: CoroutineScope,
    private val viewModel: DebugDataInitViewModel,
    private val branch: Int
) : Function0<Unit> {
    override fun invoke() {
        if (branch == 0) {
            scope.launch(block = DebugDataInitLoadLambda(viewModel))
        } else {
            scope.launch(block = DebugDataInitLaunchLambda(viewModel))
        }
    }
}
