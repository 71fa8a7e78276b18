package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

object AppUiUtils {
    /** 任务提醒页（导航 "task_reminder"） */
    @Composable
    fun taskReminderScreen(navigateBack: () -> Unit) = TaskReminderScreen(navigateBack)

    fun getSettingsIcon(): ImageVector = Icons.Filled.Settings
}
