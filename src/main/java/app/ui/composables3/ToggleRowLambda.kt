/*
 * Composable content that forwards title, subtitle and icon resources, an enabled flag and a
 * three-int selection callback unchanged to AppUiHelpers.directEditCountdownDisplay.
 */
package app.ui.composables3

import androidx.compose.runtime.Composable
import app.coroutine.result.AppUiHelpers

internal class ToggleRowLambda(
    private val titleRes: Int,
    private val subtitleRes: Int,
    private val iconRes: Int,
    private val enabled: Boolean,
    private val onSelect: (Int, Int, Int) -> Unit
) {

    @Composable
    operator fun invoke() {
        AppUiHelpers.directEditCountdownDisplay(titleRes, subtitleRes, iconRes, enabled, onSelect)
    }
}
