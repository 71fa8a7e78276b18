/*
 * Hosts the onboarding flow. The view model's step index, clamped to a valid range, selects an
 * OnboardingStep, and OnboardingContentLambda renders that page inside a Scaffold. Permission
 * flags are remembered MutableStates. The usage, package-query, notification, vibration and
 * foreground-service flags are written by OnboardingPermissionPoller, which runs for as long as
 * the same view model stays composed. The overlay, battery and exact-alarm flags are re-read each
 * time the page changes. The poller learns which permission to watch from pollerStep, which is
 * derived from the current page.
 */
package app.ui.composables

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.oblatia.app.R
import com.oblatia.app.ui.viewmodel.OnboardingViewModel

/** 首次设置：顶栏（返回、跳过）与按步骤切换的页面（OnboardingContentLambda） */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun OnboardingScreen(onFinish: () -> Unit, onBack: () -> Unit, viewModel: OnboardingViewModel = viewModel()) {
    val context = LocalContext.current
    val stepIndex = viewModel.uiState.collectAsState()
    // Clamping keeps the lookup in range: index -1 gives WELCOME and 99 gives COMPLETED, the last
    // of the 8 entries at index 7.
    val pageState = remember { derivedStateOf { OnboardingStep.entries[stepIndex.value.coerceIn(0, OnboardingStep.entries.size - 1)] } }
    val hasNotificationAccess = remember { mutableStateOf(false) }
    val hasUsageAccess = remember { mutableStateOf(false) }
    val hasOverlayAccess = remember { mutableStateOf(false) }
    val hasBatteryAccess = remember { mutableStateOf(false) }
    val hasExactAlarmAccess = remember { mutableStateOf(false) }
    val packageQuery = remember { mutableStateOf(false) }
    val vibrate = remember { mutableStateOf(false) }
    val foregroundService = remember { mutableStateOf(false) }
    // Only a grant calls back into the view model; a denial leaves the notification flag to the
    // poller.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.onNotificationPermissionGranted()
    }
    // The poller advances by its own step ordinals (1 usage access, 3 notifications; 2, 4 and 5 gate
    // steps these pages don't have), so the page is handed on as its gate
    val pollerStep = remember { derivedStateOf { when (pageState.value) {
        OnboardingStep.USAGE_ACCESS -> PollerGate.USAGE_STATS
        OnboardingStep.NOTIFICATION_ACCESS -> PollerGate.NOTIFICATIONS
        else -> PollerGate.NONE
    } } }
    // The poller runs in this effect's scope, is cancelled when the screen leaves composition, and
    // restarts only if a different view model is passed. It receives pollerStep as State, so it
    // can follow page changes without being restarted.
    LaunchedEffect(viewModel) {
        OnboardingPermissionPoller(context, viewModel, hasUsageAccess, packageQuery, hasNotificationAccess, vibrate, foregroundService, pollerStep).invoke(this)
    }
    // This effect runs on entry and on each page change only; coming back from a system settings
    // screen to the same page does not re-run it.
    LaunchedEffect(pageState.value) {
        hasOverlayAccess.value = Settings.canDrawOverlays(context)
        hasBatteryAccess.value = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
        // Before API 31, exact alarms count as granted, and AlarmManager.canScheduleExactAlarms is
        // only called on 31 and later, where it exists.
        hasExactAlarmAccess.value = Build.VERSION.SDK_INT < 31 || (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
    }
    val initializing = viewModel.isInitializing.collectAsState()
    val progress = viewModel.initProgress.collectAsState()
    val message = viewModel.initMessage.collectAsState()
    val body = OnboardingContentLambda(pageState, onFinish, viewModel, hasNotificationAccess, context, hasUsageAccess, hasOverlayAccess,
        launcher, hasBatteryAccess, hasExactAlarmAccess, initializing, progress, message)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.onboarding_title)) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
                actions = {
                    // 欢迎页和初始化页不能跳过
                    if (pageState.value != OnboardingStep.WELCOME && pageState.value != OnboardingStep.INITIALIZING) {
                        // Skip advances the step whatever the current permission flags say.
                        TextButton(onClick = { viewModel.goToNextStep() }) { Text(stringResource(R.string.onboarding_skip)) }
                    }
                }
            )
        },
        content = body as @Composable (PaddingValues) -> Unit
    )
}

/**
 * Entry order sets the ordinals (USAGE_STATS 1, PACKAGE_QUERY 2, NOTIFICATIONS 3), which match the
 * poller step numbers described above, so inserting or reordering entries changes what the poller
 * watches.
 */
private enum class PollerGate { NONE, USAGE_STATS, PACKAGE_QUERY, NOTIFICATIONS }
