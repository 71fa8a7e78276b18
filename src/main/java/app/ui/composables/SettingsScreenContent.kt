/*
 * Captures eleven callbacks and a SettingsViewModel so SettingsScreen can be drawn again later
 * through a plain (Composer, Int) function. Invoking it with a Composer reuses exactly the
 * captured values.
 */
package app.ui.composables

import androidx.compose.runtime.Composer
import app.compose.callComposable
import app.debug.ui.SettingsScreen
import com.oblatia.app.ui.viewmodel.SettingsViewModel

class SettingsScreenContent(
    private val onSave: Function0<Unit>,
    private val onCancel: Function0<Unit>,
    private val onRetry: Function0<Unit>,
    private val onDismissError: Function0<Unit>,
    private val onSuccessClear: Function0<Unit>,
    private val onShowSnackbar: Function0<Unit>,
    private val onShowDeleteConfirm: Function0<Unit>,
    private val onBack: Function0<Unit>,
    private val onTitle: Function0<Unit>,
    private val onSubtitle: Function0<Unit>,
    private val onShowTitle: Function0<Unit>,
    private val viewModel: SettingsViewModel,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    /** Recomposes the screen with the captured arguments; the changed words are not needed there. */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // All eleven callbacks share the type Function0<Unit>, so passing them out of order would
        // still compile. Keep this order the same as the constructor and the order SettingsScreen
        // expects.
        callComposable(composer) { SettingsScreen(onSave, onCancel, onRetry, onDismissError, onSuccessClear, onShowSnackbar, onShowDeleteConfirm, onBack, onTitle, onSubtitle, onShowTitle, viewModel) }
    }
}
