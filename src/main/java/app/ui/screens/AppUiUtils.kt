package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Category
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.navigation.compose.currentBackStackEntryAsState
import kotlinx.coroutines.flow.first
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.oblatia.app.R
import com.oblatia.app.utils.findActivity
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
    private val tabs = listOf(
        Triple("home", R.string.nav_home, Icons.Filled.Home),
        Triple("stats", R.string.nav_stats, Icons.Filled.DateRange),
        Triple("categories", R.string.nav_categories, Icons.Filled.Category),
        Triple("settings", R.string.nav_settings, Icons.Filled.Settings)
    )

    /**
     * 应用根界面：首次启动进入引导页；试用期已过且未付费时只有付费页（订阅检查始终生效）。
     */
    @Composable
    fun OffTimeApp(firstLaunchManager: FirstLaunchManager, subscriptionManager: SubscriptionManager) {
        val skipCheck = remember { mutableStateOf(false) }
        val status = remember { mutableStateOf(SubscriptionStatus.TRIAL_ACTIVE) }
        val isPaid = remember { mutableStateOf(false) }
        val checks = remember { mutableStateOf(0) }
        LaunchedEffect(checks.value) { PaymentStatusChecker(subscriptionManager, skipCheck, status, isPaid).check() }
        if (status.value == SubscriptionStatus.TRIAL_EXPIRED && !isPaid.value) {
            // 付费页之外没有别的页面：返回（键或箭头）离开应用，付费成功后重新检查
            val activity = LocalContext.current.findActivity()
            OffTimeComposeUtils.PaymentScreen(onBack = { activity?.finish() }, onLoginSuccess = { checks.value++ })
            return
        }
        val navController = rememberNavController()
        LaunchedEffect(Unit) {
            navController.currentBackStackEntryFlow.first() // 等导航图建立
            if (!firstLaunchManager.isOnboardingCompleted()) {
                navController.navigate("onboarding") { popUpTo("home") { inclusive = true } }
            }
        }
        // 底部导航（原 ModernBottomNavigation 在 composables2/ComposeLambda.kt 中，未能编译）：首页、统计、分类、设置这些顶层页面没有别的入口
        val route = navController.currentBackStackEntryAsState().value?.destination?.route
        Scaffold(modifier = Modifier.fillMaxSize(), bottomBar = {
            if (tabs.any { it.first == route }) NavigationBar {
                tabs.forEach { (tab, label, icon) ->
                    NavigationBarItem(
                        selected = route == tab,
                        onClick = { navController.navigate(tab) { popUpTo("home"); launchSingleTop = true } },
                        icon = { Icon(icon, contentDescription = null) },
                        label = { Text(stringResource(label)) }
                    )
                }
            }
        }) { padding ->
            Surface(modifier = Modifier.fillMaxSize().padding(padding)) {
                AppNavigation.AppNavHost(navController)
            }
        }
    }

    /** 任务提醒页（导航 "task_reminder"） */
    @Composable
    fun taskReminderScreen(navigateBack: () -> Unit) = TaskReminderScreen(navigateBack)

    fun getSettingsIcon(): ImageVector = Icons.Filled.Settings
}
