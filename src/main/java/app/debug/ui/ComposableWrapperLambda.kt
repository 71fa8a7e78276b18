package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Recomposes one of the debug screens with its captured back action. */
internal class ComposableWrapperLambda(
    private val onBack: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, i: Int) {
        // Only 0 and 1 select a specific screen. Every other value, including negatives, shows
        // DebugScalingFactorScreen.
        when (variant) {
            0 -> DebugDataCollectionScreen(onBack)
            1 -> DebugPieChartTestScreen(onBack)
            else -> DebugScalingFactorScreen(onBack)
        }
    }
}
