/*
 * Starts a manual run of the update service with the given context, then tells the view model that
 * the run was triggered.
 */
package app.debug.ui

import android.content.Context
import com.oblatia.app.service.UnifiedUpdateService
import com.oblatia.app.ui.debug.viewmodel.DebugUnifiedUpdateViewModel

/** Starts a manual update and notifies the view model. */
internal class ManualUpdateAction(
    private val context: Context,
    private val viewModel: DebugUnifiedUpdateViewModel,
) : Function0<Unit> {

    override fun invoke() {
        UnifiedUpdateService.triggerManualUpdate(context)
        viewModel.onManualUpdateTriggered()
    }
}
