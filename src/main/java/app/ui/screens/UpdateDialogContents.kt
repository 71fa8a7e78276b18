@file:JvmName("UpdateDialogContents")

package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.compose.callComposable
import app.debug.ui.ComposableLambda2
import app.ui.update.UpdateInfoCardLambda
import app.viewmodel.coroutines.DownloadStarted
import app.viewmodel.coroutines.DownloadState
import app.viewmodel.coroutines.Error
import com.oblatia.app.R
import update.UpdateInfo

// 更新对话框卡片里各状态的内容（ComposeLambda 第 4 种调用它们）；按钮文字是 ComposableLambda2 的 20–26

/** 使用情况权限页顶部的图标 */
fun OffTimeComposeUtils.permissionIcon(): ImageVector = Icons.Filled.Security

fun OffTimeComposeUtils.idleContent(composer: Composer, changed: Int) =
    callComposable(composer) { Text(stringResource(R.string.update_title), style = MaterialTheme.typography.titleLarge) }

fun OffTimeComposeUtils.emptyContent(onDismiss: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { message(stringResource(R.string.update_not_supported)); label(onDismiss, 20) }

fun OffTimeComposeUtils.successContent(onDismiss: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { message(stringResource(R.string.update_no_update)); label(onDismiss, 21) }

fun OffTimeComposeUtils.updateAvailableContent(
    info: UpdateInfo, download: DownloadState?, onDownload: () -> Unit, onBrowser: () -> Unit, onDismiss: () -> Unit,
    composer: Composer, changed: Int
) = callComposable(composer) {
    Text(stringResource(R.string.update_title), style = MaterialTheme.typography.titleLarge)
    @Suppress("UNCHECKED_CAST")
    for (kind in 0..1) Card(content = UpdateInfoCardLambda(info, kind) as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)
    when (download) {
        is DownloadStarted -> message(stringResource(R.string.update_downloading))
        is Error -> Text(download.message, color = MaterialTheme.colorScheme.error)
        else -> {}
    }
    Row(horizontalArrangement = Arrangement.SpaceEvenly) { label(onBrowser, 22, true); label(onDownload, 23); label(onDismiss, 24, true) }
}

fun OffTimeComposeUtils.errorContent(message: String, onRetry: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        Text(message, color = MaterialTheme.colorScheme.error)
        Row { label(onDismiss, 25, true); label(onRetry, 26) }
    }

@Composable
private fun message(text: String) = Text(text, style = MaterialTheme.typography.bodyLarge)

@Suppress("UNCHECKED_CAST")
@Composable
private fun label(onClick: () -> Unit, index: Int, plain: Boolean = false) {
    val content = ComposableLambda2(index) as @Composable RowScope.() -> Unit
    if (plain) TextButton(onClick, content = content) else Button(onClick, content = content)
}
