/*
 * Shows the update-check dialog. It collects the view model's check state and download state, and
 * starts one check coroutine when composed. Whenever either state changes, it rebuilds the card,
 * whose content is a ScreenCardLambda of kind 4 given the dismiss callback, both states and the
 * view model.
 */
package app.ui.update

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chart.ScreenCardLambda
import app.compose.ComposeBridge
import app.compose.asFunction
import com.oblatia.app.ui.viewmodel.UpdateViewModel

/** 检查更新对话框：打开时检查一次；有新版本时显示版本信息、更新内容和下载按钮 */
@Composable
fun UpdateDialog(onDismiss: () -> Unit, viewModel: UpdateViewModel = viewModel()) {
    // Both states are kept as State objects, not unwrapped, so that the card lambda can read their
    // current values itself.
    val state = viewModel.uiState.collectAsState()
    val download = viewModel.downloadState.collectAsState()
    // Keyed on the view model, so the check runs once per view-model instance while the dialog
    // stays composed. Leaving composition cancels it.
    LaunchedEffect(viewModel) { UpdateCheckCoroutine(viewModel).run() }
    // 对话框卡片的内容是 ScreenCardLambda 第 4 种（按状态显示检查中、无更新、新版本信息或错误）
    Dialog(onDismissRequest = onDismiss) {
        // 状态一变就重建卡片：对话框窗口里，卡片内容对状态的读取在负载下有时触发不了重组
        key(state.value, download.value) { Card(Modifier.fillMaxWidth().padding(16.dp), elevation = CardDefaults.cardElevation(8.dp),
            content = asFunction(ComposeBridge.rememberComposableLambda(-1959358334, true, ScreenCardLambda(onDismiss, state, download, viewModel, 4), currentComposer, 0))) }
    }
}
