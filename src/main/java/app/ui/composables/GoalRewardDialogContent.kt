/*
 * Passes the visibility flag, the goal UI state and both callbacks unchanged to
 * AppUiUtils.PaymentSection, adding nothing of its own.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.ui.screens.AppUiUtils
import app.viewmodel.coroutines.GoalUiState

@Composable
fun GoalRewardDialogContent(
    visible: Boolean,
    state: GoalUiState,
    onChange: (GoalUiState) -> Unit,
    onDismiss: () -> Unit
) {

    AppUiUtils.PaymentSection(visible, state, onChange, onDismiss)
}
