package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.di.NavGraphContent
import app.di.ScreenContent
import app.ui.composables.ExcludedAppsScreen
import app.ui.screens.GoalRewardScreens
import com.oblatia.app.utils.findActivity
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * 应用导航：每个路由对应 ScreenContent / NavGraphContent 中的页面。
 */
object AppNavigation {

    /** ScreenContent 的页面，按其 caseIndex */
    private val screenRoutes = listOf(
        "onboarding", "settings", "goal_reward_punishment", "task_reminder",
        "widget_settings", "offline_timer", "payment", "login"
    )

    /** NavGraphContent 的页面：路由 → routeIndex */
    private val graphRoutes = mapOf(
        "usage_permission" to 0, "debug_main" to 1, "debug_usage" to 2, "debug_settings" to 3, "debug_summary_tables" to 4,
        "debug_summary_usage_user" to 5, "debug_summary_usage_week" to 6, "debug_summary_usage_month" to 7,
        "debug_reward_punishment_week" to 8, "debug_reward_punishment_month" to 9, "home" to 10,
        "debug_reward_punishment_user" to 11, "debug_goals" to 12, "debug_categories" to 13,
        "debug_data_consistency" to 14, "debug_scaling_factor" to 15, "debug_pie_chart_test" to 16,
        "debug_data_collection" to 17, "debug_diagnosis" to 18, "debug_data_validation" to 19,
        "debug_apps" to 20, "categories" to 21, "debug_sessions" to 22, "debug_timer_sessions" to 23,
        "debug_rewards" to 24, "debug_data_init" to 25, "debug_unified_update" to 26,
        "debug_real_time_stats" to 27, "language_settings" to 28, "about" to 29
    )

    @Composable
    fun AppNavHost(navController: NavHostController) {
        NavHost(navController = navController, startDestination = "home") {
            screenRoutes.forEachIndexed { index, route ->
                destination(route) { entry -> with(ScreenContent(navController, index)) { renderScreen(entry) } }
            }
            graphRoutes.forEach { (route, index) ->
                val content = NavGraphContent(navController, index)
                destination(route) { entry -> content(this, entry, currentComposer, 0) }
            }
            // 统计页（底部导航进入）
            destination("stats") { GoalRewardScreens.StatsScreen(null, currentComposer, 0, 1) }
            // 分类页打开的排除应用页
            destination("excluded_apps") { ExcludedAppsScreen({ navController.popBackStack() }) }
        }
    }

    private fun NavGraphBuilder.destination(
        route: String,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
    ) = composable(route) { entry -> HiltEntry(entry) { content(entry) } }

    /**
     * 页面里的 viewModel() 由 Hilt 的工厂创建（返回栈条目自身的工厂不能构造带参数的 ViewModel）。
     */
    @Composable
    private fun HiltEntry(entry: NavBackStackEntry, content: @Composable () -> Unit) {
        val activity = LocalView.current.context.findActivity()!!
        val owner = remember(entry) {
            object : ViewModelStoreOwner by entry, HasDefaultViewModelProviderFactory {
                override val defaultViewModelProviderFactory: ViewModelProvider.Factory =
                    HiltViewModelFactory.createInternal(activity, entry.defaultViewModelProviderFactory)
                override val defaultViewModelCreationExtras: CreationExtras = entry.defaultViewModelCreationExtras
            }
        }
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)
    }
}
