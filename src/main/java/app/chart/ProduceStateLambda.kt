/*
 * Feeds a snapshot flow built from StateLambda over the transition into a kind-0
 * ProduceStateCollector, which writes the Boolean result into the produce-state scope.
 */
package app.chart

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.chart2.TransitionState

/** Collects snapshots of the transition into the produced state. */
class ProduceStateLambda(
    val source: TransitionState,
    val state: State<*>,
) {
    suspend fun invoke(scope: ProduceStateScope<Boolean>) {
        val flow = snapshotFlow(StateLambda(source, 0))
        flow.b(
            ProduceStateCollector(scope, source, state, 0),
        )
    }
}
