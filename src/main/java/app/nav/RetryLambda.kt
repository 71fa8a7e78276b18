package app.nav

import androidx.lifecycle.viewModelScope
import app.ui.update.UpdateCheckCoroutine
import com.oblatia.app.ui.viewmodel.UpdateViewModel
import kotlinx.coroutines.launch

/** 更新对话框的“重试”：再检查一次更新（kind 14 是更新对话框用的那一种） */
class RetryLambda(private val viewModel: UpdateViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { UpdateCheckCoroutine(viewModel).run() }
    }
}
