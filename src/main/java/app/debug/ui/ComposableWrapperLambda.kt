/*
 * Picks one of three debug screens by variant and draws it with the captured back action. Only the
 * scaling factor screen is called directly with the composer, changed flags and defaults.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.ComposeBridge.updateChangedFlags
import app.compose.callComposable

/** Recomposes one of the debug screens with its captured back action. */
internal class ComposableWrapperLambda(
    private val onBack: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Any variant other than 0 or 1 falls through to the scaling factor screen.
        when (variant) {
            0 -> callComposable(composer) { DebugDataCollectionScreen(onBack) }
            1 -> callComposable(composer) { DebugPieChartTestScreen(onBack) }
            else -> DebugScalingFactorScreenKt.DebugScalingFactorScreen(onBack, composer, updateChangedFlags(changed or 1), defaults)
        }
    }
}
