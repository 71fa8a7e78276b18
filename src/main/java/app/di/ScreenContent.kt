/*
 * Renders one navigation destination, chosen by caseIndex, and wires each screen's callbacks to
 * action objects bound to the same NavController. Each NavigateAction gets an index that picks, at
 * click time, either a route or a back-stack pop.
 */
package app.di

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope as ComposableScope
import app.coroutine.result.AppUiHelpers
import app.debug.ui.SettingsScreen
import app.debug.ui.WidgetSettingsScreen
import app.ui.chart.OfflineTimerScreen
import app.ui.composables.GoalRewardPunishmentScreen
import app.ui.screens.AppUiUtils
import app.ui.screens.OffTimeComposeUtils
import scheduler.ViewModelScopes

// Destination content for the navigation graph, chosen by caseIndex.
class ScreenContent(private val navigator: NavController, private val caseIndex: Int) {
    @Composable
    fun ComposableScope.renderScreen(entry: NavBackStackEntry) {
        // Any caseIndex outside 0 to 6, negative included, renders the login screen.
        when (caseIndex) {
            // NavigateAction 12 navigates to "home" with ItemContentFactory options, while 13 only
            // pops the back stack.
            0 -> ViewModelScopes.mainScreen(onNavigateToSettings = NavigateAction(navigator, 12), onStartOffTime = NavigateAction(navigator, 13))
            // NavigateAction indices 0 to 3 route to debug_main, onboarding, payment and login in
            // that order.
            1 -> SettingsScreen(NavigationAction(navigator, 25), NavigationAction(navigator, 26), NavigationAction(navigator, 27), NavigationAction(navigator, 28), NavigationAction(navigator, 29), NavigateAction(navigator, 0), NavigateAction(navigator, 1), NavigateAction(navigator, 2), NavigateAction(navigator, 3), NavigationAction(navigator, 23), NavigationAction(navigator, 24))
            2 -> GoalRewardPunishmentScreen(onNavigateBack = NavigateAction(navigator, 14))
            3 -> AppUiUtils.taskReminderScreen(navigateBack = NavigateAction(navigator, 15))
            4 -> WidgetSettingsScreen(onBack = NavigateAction(navigator, 16))
            5 -> OfflineTimerScreen(onNavigateBack = NavigateAction(navigator, 17))
            // Both 18 and 19 pop the back stack, so login success here returns to the previous
            // screen.
            6 -> OffTimeComposeUtils.PaymentScreen(onBack = NavigateAction(navigator, 18), onLoginSuccess = NavigateAction(navigator, 19))
            else -> AppUiHelpers.loginScreen(onLoginSuccess = NavigateAction(navigator, 20), onNavigateToRegister = NavigateAction(navigator, 21))
        }
    }
}
