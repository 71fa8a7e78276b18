/*
 * Suspend lambda that loads the debug settings directly in the caller's coroutine.
 */
package app.debug.ui

import com.oblatia.app.ui.viewmodel.DebugSettingsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the debug settings when launched.
 */
internal class DebugSettingsCoroutine(
    private val viewModel: DebugSettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSettings()
    }
}
