/*
 * A flow whose collection depends on kind: kind 0 hands an array of flows and GoalCoroutine(0) to
 * j4.b_2.I, kind 1 emits the stored payload once, and kind 2 runs a builder block on a wrapped
 * collector.
 */
package app.goal

import i7.z_2
import java.io.Serializable
import kotlin.coroutines.coroutineContext
import app.nav.j0_2

class FlowCollectorWrapper private constructor(
    val kind: Int,
    val payload: Any?,
) : h7.g_2 {

    constructor(payload: Serializable, kind: Int) : this(kind, payload)

    constructor(block: suspend h7.h_2.() -> Unit) : this(2, block)

    override suspend fun b(collector: h7.h_2) {
        when (kind) {
            0 -> {
                // Combines the flows and emits through GoalCoroutine(0).
                val flows = payload as Array<h7.g_2>
                j4.b_2.I(j0_2(flows, 8), GoalCoroutine(0), collector, flows)
            }
            1 -> {
                collector.emit(payload)
            }
            else -> {
                val flowCollector = z_2(collector, coroutineContext)
                try {
                    (payload as suspend h7.h_2.() -> Unit).invoke(flowCollector)
                } finally {
                    // Release sits in finally, so it also happens when the block throws or the
                    // coroutine is cancelled.
                    flowCollector.releaseIntercepted()
                }
            }
        }
    }
}
