package app.di

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as ComposableScope
import app.debug.ui.AboutScreen
import app.debug.ui.DebugScalingFactorScreenKt.DebugScalingFactorScreen
import app.debug.ui.*
import app.compose.callComposable
import app.ui.chart.DebugAppsScreen
import androidx.navigation.NavHostController
import app.ui.compose.ComposeNodeFactory
import app.ui.composables.LanguageSettingsScreen
import app.ui.composables3.CardRow
import app.ui.composables3.CategoryScreens
import app.ui.goals.GoalRewardScreens
import app.ui.screens.DebugComposeUtils
import app.coroutine.result.AppUiHelpers
import app.coroutine.result.SectionHeader

/**
 * Content of the navigation destinations; [routeIndex] selects which screen is shown.
 */
class NavGraphContent(
    @JvmField val navController: NavHostController,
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
                callComposable(composer) { DebugMainScreen(NavigationAction(navController, 3), NavCallbackLambda(navController, 0)) }
            }
            2 -> {
                callComposable(composer) { DebugUsageScreen(NavigationAction(navController, 4)) }
            }
            3 -> {
                callComposable(composer) { DebugSettingsScreen(NavigationAction(navController, 5)) }
            }
            4 -> {
                callComposable(composer) { DebugSummaryTablesScreen(NavigationAction(navController, 6)) }
            }
            5 -> {
                callComposable(composer) { DebugSummaryUsageScreen(NavigationAction(navController, 7), 0) }
            }
            6 -> {
                callComposable(composer) { DebugSummaryUsageScreen(NavigationAction(navController, 8), 1) }
            }
            7 -> {
                callComposable(composer) { DebugSummaryUsageScreen(NavigationAction(navController, 9), 2) }
            }
            8 -> {
                callComposable(composer) { DebugRewardPunishmentScreen(NavigationAction(navController, 10), 1) }
            }
            9 -> {
                callComposable(composer) { DebugRewardPunishmentScreen(NavigationAction(navController, 11), 2) }
            }
            10 -> {
                // Mask 5 is 0b101, which marks the first and third arguments, both null. This
                // route passes code 0, while most neighbouring routes pass routeIndex + 2.
                SectionHeader.SectionHeaderScreen(null, NavigationAction(navController, 0), null, composer, 0, 5)
            }
            11 -> {
                callComposable(composer) { DebugRewardPunishmentScreen(NavigationAction(navController, 13), 0) }
            }
            12 -> {
                callComposable(composer) { DebugGoalsScreen(NavigationAction(navController, 14)) }
            }
            13 -> {
                callComposable(composer) { DebugCategoriesScreen(NavigationAction(navController, 15)) }
            }
            14 -> {
                callComposable(composer) { DebugDataConsistencyScreen(NavigationAction(navController, 16)) }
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
                callComposable(composer) { DebugDiagnosisScreen(NavigationAction(navController, 20)) }
            }
            19 -> {
                callComposable(composer) { DebugDataValidationScreen(NavigationAction(navController, 21)) }
            }
            20 -> {
                callComposable(composer) { DebugAppsScreen(NavigationAction(navController, 22)) }
            }
            21 -> {
                // The action carries code 12.
                callComposable(composer) { CategoryScreens.CategoriesScreen(null, NavigationAction(navController, 12)) }
            }
            22 -> {
                // From this route on the wrapper is NavigateAction, with code routeIndex - 18 (22
                // gives 4). The else branch continues with 11.
                callComposable(composer) { DebugSessionsScreen(NavigateAction(navController, 4)) }
            }
            23 -> {
                callComposable(composer) { DebugTimerSessionsScreen(NavigateAction(navController, 5)) }
            }
            24 -> {
                callComposable(composer) { DebugRewardsScreen(NavigateAction(navController, 6)) }
            }
            25 -> {
                callComposable(composer) { DebugDataInitScreen(NavigateAction(navController, 7)) }
            }
            26 -> {
                callComposable(composer) { DebugUnifiedUpdateScreen(NavigateAction(navController, 8)) }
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
