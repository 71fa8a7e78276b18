/*
 * Restartable composable body that draws the debug apps content with onClick and viewModel. Stage
 * 0 draws CardRow and any other stage draws DebugAppsPanel. The index argument of invoke is
 * ignored.
 */
package app.debug.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import app.panels.DebugAppsPanel
import app.ui.composables3.CardRow
import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel

public class DebugAppsScreenComposable(
    private val onClick: () -> Unit,
    private val viewModel: DebugAppsViewModel,
    private val changedFlags: Int,
    private val bitmask: Int,
    private val stage: Int
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, index: Int) {
        if (stage == 0) {
            // changedFlags has its low bit ORed in before updateChangedFlags, so 0 arrives as 1
            // and 6 as 7; bitmask passes through unchanged.
            CardRow.render(onClick, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1), bitmask)
        } else {
            DebugAppsPanel.render(onClick, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1), bitmask)
        }
    }
}
