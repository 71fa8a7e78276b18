/*
 * Holds fixed button labels as RowScope composable lambdas, so a button can take one directly as
 * its content.
 */
package app.debug.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** 统一更新服务控制卡片的按钮文字 */
object DebugUnifiedUpdateButtonContents {
    val stopUpdate: @Composable RowScope.() -> Unit = { Text("停止更新") }
    val manualUpdate: @Composable RowScope.() -> Unit = { Text("手动更新") }
    val autoRefresh: @Composable RowScope.() -> Unit = { Text("自动刷新") }
}
