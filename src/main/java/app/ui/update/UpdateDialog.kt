package app.ui.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.viewmodel.coroutines.DownloadStarted
import app.viewmodel.coroutines.Error
import app.viewmodel.coroutines.Error2
import app.viewmodel.coroutines.Loading
import app.viewmodel.coroutines.Success
import app.viewmodel.coroutines.UpdateAvailable
import com.oblatia.app.R
import com.oblatia.app.ui.viewmodel.UpdateViewModel
import kotlinx.coroutines.launch

/** 检查更新对话框：打开时检查一次；有新版本时显示版本信息、更新内容和下载按钮 */
@Suppress("UNCHECKED_CAST")
@Composable
fun UpdateDialog(onDismiss: () -> Unit, viewModel: UpdateViewModel = viewModel()) {
    val state by viewModel.uiState.collectAsState()
    val download by viewModel.downloadState.collectAsState()
    val scope = rememberCoroutineScope()
    LaunchedEffect(viewModel) { UpdateCheckCoroutine(viewModel).run() }
    val current = state
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.update_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                when (current) {
                    is Loading -> CircularProgressIndicator()
                    is Success -> Text(stringResource(R.string.update_no_update))
                    is Error2 -> Text(current.message, color = MaterialTheme.colorScheme.error)
                    is UpdateAvailable -> {
                        Card(Modifier.fillMaxWidth(), content = UpdateInfoCardLambda(current.updateInfo, 0) as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)
                        Card(Modifier.fillMaxWidth(), content = UpdateInfoCardLambda(current.updateInfo, 1) as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)
                        when (val d = download) {
                            is DownloadStarted -> Text(stringResource(R.string.update_downloading))
                            is Error -> Text(d.message, color = MaterialTheme.colorScheme.error)
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
        },
        confirmButton = {
            when (current) {
                is UpdateAvailable -> Button(onClick = UpdateActionLambda(viewModel, current, 0), enabled = download !is DownloadStarted) { Text(stringResource(R.string.update_download)) }
                is Error2 -> Button(onClick = { scope.launch { UpdateCheckCoroutine(viewModel).run() } }) { Text(stringResource(R.string.update_retry)) }
                else -> TextButton(onClick = onDismiss) { Text(stringResource(R.string.update_close)) }
            }
        },
        dismissButton = {
            if (current is UpdateAvailable) TextButton(onClick = UpdateActionLambda(viewModel, current, 1)) { Text(stringResource(R.string.update_open_browser)) }
        }
    )
}
