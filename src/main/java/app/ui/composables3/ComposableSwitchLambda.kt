/*
 * Composable content that picks one of seventeen parameterless composables by an integer mode, so
 * one class can carry any of these fixed content blocks.
 */
package app.ui.composables3

import androidx.compose.runtime.Composable
import app.coroutine.result.AppUiHelpers
import app.debug.ui.TableInfoCard
import app.ui.chart.emptyChartPlaceholder
import app.ui.composables.InfoCard
import app.ui.composables.RestartNotificationCard
import app.ui.composables.emptyGoalState
import app.ui.screens.ScreenComposeUtils

internal class ComposableSwitchLambda(
    private val mode: Int
) {

    @Composable
    operator fun invoke() {
        // Modes 0 to 15 each map to exactly one composable; any other value, including negatives
        // and 16 or above, shows RestartNotificationCard.
        when (mode) {
            0 -> emptyChartPlaceholder()
            1 -> ChartPanel.ChartPanelContent()
            // Modes 2 through 7 all call helpers on AppUiHelpers, so renumbering these branches
            // changes which helper each existing mode value reaches.
            2 -> AppUiHelpers.compatibilityTest()
            3 -> AppUiHelpers.entertainmentAppTest()
            4 -> AppUiHelpers.multiCategoryTest()
            5 -> AppUiHelpers.noDataTest()
            6 -> AppUiHelpers.performanceMetricsCard()
            7 -> AppUiHelpers.studyAppTest()
            8 -> TableInfoCard()
            9 -> ScreenComposeUtils.updateCheckingContent()
            10 -> CategoryScreens.EmptyStateCard()
            11 -> CategoryScreens.OperationHint()
            12 -> CategoryScreens.TotalUsageHint()
            13 -> kotlin.jvm.internal.l_2.e()
            14 -> emptyGoalState()
            15 -> InfoCard()
            else -> RestartNotificationCard()
        }
    }
}
