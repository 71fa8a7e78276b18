/*
 * Picks one summary-tables debug screen by index and passes the same back callback and view model
 * to it. Indices 0 through 5 each map to a fixed screen, and any other value falls to the section
 * screen.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import app.ui.chart.UiHelpers
import app.ui.composables3.CardRow
import app.ui.composables3.CategoryScreens
import app.ui.screens.AppUiUtils
import app.coroutine.result.SectionHeader
import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel
import scheduler.ViewModelScopes

@Composable
fun SummaryTablesComposable(
    index: Int,
    onBack: () -> Unit,
    viewModel: DebugSummaryTablesViewModel
) {
    // For example, index 6 and index -1 both render SummaryTablesSectionScreen.
    when (index) {
        0 -> ViewModelScopes.SummaryTablesScreen(onBack, viewModel)
        1 -> AppUiUtils.DebugRewardPunishmentUserScreen(onBack, viewModel)
        2 -> UiHelpers.DebugRewardPunishmentWeekScreen(onBack, viewModel)
        3 -> CategoryScreens.DebugSummaryTablesScreen(onBack, viewModel)
        4 -> CardRow.SummaryTablesCardScreen(onBack, viewModel)
        5 -> kotlin.jvm.internal.l_2.d(onBack, viewModel)
        else -> SectionHeader.SummaryTablesSectionScreen(onBack, viewModel)
    }
}
