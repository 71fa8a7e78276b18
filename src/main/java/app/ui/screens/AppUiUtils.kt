package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.backup.SubscriptionManager
import app.backup.SubscriptionStatus
import app.di.PaymentStatusChecker
import app.navigation.AppNavigation
import com.oblatia.app.utils.FirstLaunchManager
import androidx.compose.ui.graphics.vector.ImageVector

object AppUiUtils {
    /**
     * 应用根界面：首次启动进入引导页；试用期已过且未付费时进入付费页（订阅检查始终生效）。
     */
    @Composable
    fun OffTimeApp(firstLaunchManager: FirstLaunchManager, subscriptionManager: SubscriptionManager) {
        val navController = rememberNavController()
        val skipCheck = remember { mutableStateOf(false) }
        val status = remember { mutableStateOf(SubscriptionStatus.TRIAL_ACTIVE) }
        val isPaid = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            if (!firstLaunchManager.isOnboardingCompleted()) {
                navController.navigate("onboarding") { popUpTo("home") { inclusive = true } }
                return@LaunchedEffect
            }
            PaymentStatusChecker(subscriptionManager, skipCheck, status, isPaid).check()
            if (status.value == SubscriptionStatus.TRIAL_EXPIRED && !isPaid.value) navController.navigate("payment")
        }
        Surface(modifier = Modifier.fillMaxSize()) {
            AppNavigation.AppNavHost(navController)
        }
    }

    /** 任务提醒页（导航 "task_reminder"） */
    @Composable
    fun taskReminderScreen(navigateBack: () -> Unit) = TaskReminderScreen(navigateBack)

    fun getSettingsIcon(): ImageVector = Icons.Filled.Settings
}
