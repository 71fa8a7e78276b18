/*
 * Starts the view model's update loop at most once, using a flag stored on the view model.
 */
package app.debug.ui

import androidx.lifecycle.viewModelScope
import app.debug.consistency.UnifiedUpdateLoop
import com.oblatia.app.ui.debug.viewmodel.DebugUnifiedUpdateViewModel
import kotlinx.coroutines.launch

/**
 * 统一更新测试：仅在首次调用时于 viewModelScope 中启动更新循环
 */
class UnifiedUpdateCoroutine(
    private val viewModel: DebugUnifiedUpdateViewModel
) {
    operator fun invoke() {
        if (viewModel.started) return
        // Later calls return early even after the loop finishes, because nothing here clears the
        // flag.
        viewModel.started = true
        viewModel.viewModelScope.launch { UnifiedUpdateLoop(viewModel).run() }
    }
}
