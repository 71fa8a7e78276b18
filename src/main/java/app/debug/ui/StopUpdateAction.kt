/*
 * Stops the unified update with the given context, then tells the view model it stopped, in that
 * order on each invoke.
 */
package app.debug.ui

import android.content.Context

import com.oblatia.app.service.UnifiedUpdateService
import com.oblatia.app.ui.debug.viewmodel.DebugUnifiedUpdateViewModel

/**
 * 停止统一更新的操作
 */
class StopUpdateAction(
    val context: Context,
    val viewModel: DebugUnifiedUpdateViewModel
) : Function0<Unit> {
    override fun invoke() {
        UnifiedUpdateService.stopUnifiedUpdate(context)
        viewModel.onUpdateStopped()
    }
}
