package app.debug.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.nav.compose.PermissionActionLambda
import app.ui.composables.PermissionStatePoller
import app.ui.composables.SettingsTaskLauncher
import app.ui.update.UpdateDialog
import com.oblatia.app.R
import com.oblatia.app.ui.viewmodel.SettingsViewModel

/**
 * 设置页：账户与订阅、权限状态、备份与恢复，以及各功能页的入口。
 * 回调顺序与导航图一致：目标奖惩、离线计时、使用权限、任务提醒、小组件、调试、引导、付费、登录、语言、关于。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onGoalRewardPunishment: () -> Unit,
    onOfflineTimer: () -> Unit,
    onUsagePermission: () -> Unit,
    onTaskReminder: () -> Unit,
    onWidgetSettings: () -> Unit,
    onDebug: () -> Unit,
    onOnboarding: () -> Unit,
    onPayment: () -> Unit,
    onLogin: () -> Unit,
    onLanguage: () -> Unit,
    onAbout: () -> Unit,
    viewModel: SettingsViewModel = viewModel()
) {
    val context = LocalContext.current
    val user by viewModel.currentUser.collectAsState()
    val subscription by viewModel.subscriptionInfo.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val backupRunning by viewModel.loadingState.collectAsState()
    val granted = List(6) { remember { mutableStateOf(false) } }
    var showUpdate by remember { mutableStateOf(false) }
    if (showUpdate) UpdateDialog(onDismiss = { showUpdate = false })
    LaunchedEffect(Unit) {
        PermissionStatePoller(context, granted[0], granted[1], granted[2], granted[3], granted[4], granted[5]).poll()
    }
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.nav_settings)) }) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    val current = user
                    if (current != null && current.isLoggedIn) {
                        Text(current.nickname.ifEmpty { current.phoneNumber }, style = MaterialTheme.typography.titleMedium)
                        TextButton(onClick = SettingsTaskLauncher(viewModel, 2)) { Text(stringResource(R.string.settings_logout)) }
                    } else {
                        Text(stringResource(R.string.settings_not_logged_in), style = MaterialTheme.typography.titleMedium)
                        TextButton(onClick = onLogin) { Text(stringResource(R.string.settings_login_register)) }
                    }
                    subscription?.let {
                        Text(
                            when {
                                it.isPremium -> stringResource(R.string.settings_premium)
                                it.isInTrial -> stringResource(R.string.settings_trial_days, it.trialDaysRemaining)
                                else -> stringResource(R.string.settings_trial_expired)
                            }
                        )
                        if (!it.isPremium) OutlinedButton(onClick = onPayment) { Text(stringResource(R.string.settings_upgrade)) }
                    }
                }
            }
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.settings_permission_management), fontWeight = FontWeight.Bold)
                    // 每行打开它的授权页，与首版权限卡片的按钮相同：使用情况访问进使用权限页，其余经 PermissionActionLambda
                    val rowActions = listOf<() -> Any?>(onUsagePermission, PermissionActionLambda(context, 7), PermissionActionLambda(context, 8),
                        PermissionActionLambda(context, 9), PermissionActionLambda(context, 10), PermissionActionLambda(context, 4))
                    listOf(R.string.permission_usage_stats, R.string.permission_query_packages, R.string.permission_notification,
                        R.string.permission_auto_start, R.string.permission_background_run, R.string.permission_vibrate).forEachIndexed { i, label ->
                        Row(Modifier.fillMaxWidth().clickable { rowActions[i]() }, horizontalArrangement = Arrangement.SpaceBetween) {
                            Text(stringResource(label))
                            Text(
                                stringResource(if (granted[i].value) R.string.permission_granted else R.string.permission_denied),
                                color = if (granted[i].value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
                            )
                        }
                    }
                    TextButton(onClick = onUsagePermission) { Text(stringResource(R.string.settings_manage)) }
                }
            }
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.settings_backup), fontWeight = FontWeight.Bold)
                    uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(onClick = SettingsTaskLauncher(viewModel, 0), enabled = !backupRunning) { Text(stringResource(R.string.settings_manual_backup)) }
                        OutlinedButton(onClick = SettingsTaskLauncher(viewModel, 1), enabled = !backupRunning) { Text(stringResource(R.string.settings_restore)) }
                    }
                }
            }
            Card(Modifier.fillMaxWidth()) {
                Column {
                    listOf(
                        R.string.settings_goal_reward_punishment to onGoalRewardPunishment,
                        R.string.settings_offline_timer to onOfflineTimer,
                        R.string.settings_task_reminder to onTaskReminder,
                        R.string.settings_widget to onWidgetSettings,
                        R.string.settings_language to onLanguage,
                        R.string.settings_rerun_onboarding to onOnboarding,
                        R.string.settings_debug to onDebug,
                        R.string.update_title to { showUpdate = true },
                        R.string.settings_about to onAbout
                    ).forEachIndexed { i, (label, onClick) ->
                        if (i > 0) HorizontalDivider()
                        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(stringResource(label), style = MaterialTheme.typography.bodyLarge)
                        }
                    }
                }
            }
        }
    }
}
