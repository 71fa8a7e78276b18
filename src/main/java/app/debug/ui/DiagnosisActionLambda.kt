/*
 * Callback object for a diagnosis button, fixed to one action by the actionIndex given at
 * construction.
 */
package app.debug.ui

import androidx.lifecycle.viewModelScope
import app.debug.consistency.DiagnosisCoroutine
import com.oblatia.app.ui.debug.viewmodel.DebugDiagnosisViewModel
import kotlinx.coroutines.launch

/**
 * 诊断页面按钮操作：0 运行诊断，其余在 viewModelScope 中启动协程
 */
class DiagnosisActionLambda(
    private val viewModel: DebugDiagnosisViewModel,
    private val actionIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Index 0 calls runDiagnosis directly. Any other value, including negatives, launches a
        // coroutine that is cancelled when the view model is cleared.
        when (actionIndex) {
            0 -> viewModel.runDiagnosis()
            else -> viewModel.viewModelScope.launch { viewModel.DiagnosisCoroutine() }
        }
    }
}
