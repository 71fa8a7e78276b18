/*
 * Composable content that draws a settings row from a title resource, subtitle, icon resource,
 * checked flag and change callback, choosing the implementation by mode.
 */
package app.ui.composables3

import androidx.compose.runtime.Composable
import app.coroutine.result.AppUiHelpers

internal class SettingsItemLambda(
    private val titleRes: Int,
    private val subtitle: String,
    private val iconRes: Int,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val mode: Int
) {

    @Composable
    operator fun invoke() {
        // Both branches receive the same five arguments in the same order; any mode other than 0,
        // such as 1, takes AppUiHelpers.directEditTimeUnit.
        when (mode) {
            0 -> kotlin.jvm.internal.l_2.j(titleRes, subtitle, iconRes, checked, onCheckedChange)
            else -> AppUiHelpers.directEditTimeUnit(titleRes, subtitle, iconRes, checked, onCheckedChange)
        }
    }
}
