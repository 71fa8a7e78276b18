/*
 * Shows a title and summary pair through one of three composables chosen by kind: StatItem for 0,
 * InfoCard for 1, and VersionInfoRow for any other value.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

class ArgsComposeLambda(
    private val kind: Int,
    private val title: String,
    private val summary: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (this.kind) {
            0 -> StatItem(this.title, this.summary)
            1 -> DebugScalingFactorScreenKt.InfoCard(this.title, this.summary, currentComposer, 1)
            else -> VersionInfoRow(this.title, this.summary)
        }
    }
}
