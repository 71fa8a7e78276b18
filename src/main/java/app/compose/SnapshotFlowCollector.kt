/*
 * Builds a snapshot flow over state through r.o_2 and hands it to .b along with an m.i0_2 that
 * holds state0, target, scope and owner. The finally block also runs when the coroutine is
 * cancelled.
 */
package app.compose

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.compose.i0_2
import app.compose.z0_2

class SnapshotFlowCollector(
    val state0: z0_2,
    val state: State<*>,
    val target: s1.h0_2,
    val scope: a0.q0_2,
    val owner: s1.m_2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            snapshotFlow(r.o_2(state, 2)).b(
                m.i0_2(this.state0, this.target, this.scope, this.owner, 1)
            )
        } finally {
            // Runs whether collection completes or fails
            i0_2.e(this.state0)
        }
    }
}
