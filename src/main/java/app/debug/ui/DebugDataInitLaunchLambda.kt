/*
 * The launched coroutine starts DebugDataInitObserveLambda in viewModelScope and then ends. The
 * observing coroutine follows the ViewModel's lifetime, not the caller's scope.
 */
package app.debug.ui

import androidx.lifecycle.viewModelScope
import com.oblatia.app.ui.debug.DebugDataInitViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DebugDataInitLaunchLambda(private val viewModel: DebugDataInitViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewModelScope.launch(block = DebugDataInitObserveLambda(viewModel))
    }
}
