package app.di

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.chart.ComposableScope
import app.debug.ui.AboutScreen
import app.debug.ui.DebugDataConsistencyScreen
import app.debug.ui.DebugScalingFactorScreen
import app.debug.ui.DebugSettingsScreen
import app.ui.chart.CursorColumnHelper
import app.ui.chart.UiHelpers
import app.ui.compose.ComposeNodeFactory
import app.ui.composables.LanguageSettingsScreen
import app.ui.composables3.CardRow
import app.ui.composables3.CategoryScreens
import app.ui.goals.GoalRewardScreens
import app.ui.screens.AppUiUtils
import app.ui.screens.DebugComposeUtils
import app.coroutine.result.AppUiHelpers
import app.coroutine.result.SectionHeader
import scheduler.ViewModelScopes

/**
 * Content of the navigation destinations; [routeIndex] selects which screen is shown.
 */
class NavGraphContent(
    @JvmField val navController: z2.a0_2,
    @JvmField val routeIndex: Int,
) : (ComposableScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * Only routeIndex decides which branch runs. The scope, entry and changed arguments are not
     * read here.
     */
    override fun invoke(
        scope: ComposableScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Each branch wraps navController in a new NavigationAction or NavigateAction with a code
        // number. Codes 4 to 11 appear with both classes, so keep the class and the code together
        // when moving a branch.
        when (routeIndex) {
            0 -> {
                GoalRewardScreens.GoalRewardOverviewScreen(
                    NavigationAction(navController, 1),
                    NavigationAction(navController, 2),
                    composer,
                    0,
                )
            }
            1 -> {
                SectionHeader.SectionListScreen(
                    NavigationAction(navController, 3),
                    NavCallbackLambda(navController, 0),
                    composer,
                    0,
                    0,
                )
            }
            2 -> {
                // The last argument is a bitmask of the argument positions passed as null. Here 2
                // (0b10) marks the second argument, which matches the null.
                CursorColumnHelper.CursorColumnScreen(NavigationAction(navController, 4), null, composer, 0, 2)
            }
            3 -> {
                DebugSettingsScreen(NavigationAction(navController, 5), null, composer, 0, 2)
            }
            4 -> {
                CategoryScreens.CategoryOverviewScreen(NavigationAction(navController, 6), null, composer, 0, 2)
            }
            5 -> {
                kotlin.jvm.internal.l_2.d(NavigationAction(navController, 7), null, composer, 0, 2)
            }
            6 -> {
                SectionHeader.SectionNavigationScreen(NavigationAction(navController, 8), null, composer, 0, 2)
            }
            7 -> {
                CardRow.CardRowScreen(NavigationAction(navController, 9), null, composer, 0, 2)
            }
            8 -> {
                UiHelpers.CategoryNavigationScreen(NavigationAction(navController, 10), null, composer, 0, 2)
            }
            9 -> {
                ViewModelScopes.ViewModelScopeScreen(NavigationAction(navController, 11), null, composer, 0, 2)
            }
            10 -> {
                // Mask 5 is 0b101, which marks the first and third arguments, both null. This
                // route passes code 0, while most neighbouring routes pass routeIndex + 2.
                SectionHeader.SectionHeaderScreen(null, NavigationAction(navController, 0), null, composer, 0, 5)
            }
            11 -> {
                AppUiUtils.AppUiScreen(NavigationAction(navController, 13), null, composer, 0, 2)
            }
            12 -> {
                AppUiUtils.AppUiSettingsScreen(NavigationAction(navController, 14), null, composer, 0, 2)
            }
            13 -> {
                CardRow.CardListScreen(NavigationAction(navController, 15), null, composer, 0, 2)
            }
            14 -> {
                DebugDataConsistencyScreen(NavigationAction(navController, 16), null, composer, 0, 2)
            }
            15 -> {
                // No argument is null here, so the mask is 0.
                DebugScalingFactorScreen(NavigationAction(navController, 17), composer, 0, 0)
            }
            16 -> {
                AppUiHelpers.debugPieChartTestScreen(NavigationAction(navController, 18), composer, 0, 0)
            }
            17 -> {
                DebugComposeUtils.debugDataCollectionScreen(NavigationAction(navController, 19), composer, 0, 0)
            }
            18 -> {
                ViewModelScopes.ViewModelStateScreen(NavigationAction(navController, 20), null, composer, 0, 2)
            }
            19 -> {
                kotlin.jvm.internal.l_2.c(NavigationAction(navController, 21), null, composer, 0, 2)
            }
            20 -> {
                UiHelpers.DebugAppsScreen(NavigationAction(navController, 22), null, composer, 0, 2)
            }
            21 -> {
                // Mask 1 marks the null first argument. The action sits second and carries code
                // 12.
                CategoryScreens.CategoriesScreen(null, NavigationAction(navController, 12), composer, 0, 1)
            }
            22 -> {
                // From this route on the wrapper is NavigateAction, with code routeIndex - 18 (22
                // gives 4). The else branch continues with 11.
                DebugComposeUtils.debugSessionsScreen(
                    NavigateAction(navController, 4),
                    null,
                    composer,
                    0,
                    2,
                )
            }
            23 -> {
                AppUiHelpers.debugTimerSessionsScreen(
                    NavigateAction(navController, 5),
                    null,
                    composer,
                    0,
                    2,
                )
            }
            24 -> {
                GoalRewardScreens.RewardsScreen(
                    NavigateAction(navController, 6),
                    null,
                    composer,
                    0,
                    2,
                )
            }
            25 -> {
                CategoryScreens.DebugDataInitScreen(NavigateAction(navController, 7), null, composer, 0, 2)
            }
            26 -> {
                kotlin.jvm.internal.l_2.g(NavigateAction(navController, 8), null, composer, 0, 2)
            }
            27 -> {
                CardRow.CardDetailScreen(NavigateAction(navController, 9), null, composer, 0, 2)
            }
            28 -> {
                // Mask 4 marks the null third argument. The 48 fills the slot where the other
                // calls pass 0.
                LanguageSettingsScreen(
                    NavigateAction(navController, 10),
                    ComposeNodeFactory.Default,
                    null,
                    composer,
                    48,
                    4,
                )
            }
            else -> {
                // Any routeIndex outside 0 to 28, negative values included, lands here.
                AboutScreen(NavigateAction(navController, 11), composer, 0)
            }
        }
    }
}
