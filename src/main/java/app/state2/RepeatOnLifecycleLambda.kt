/*
 * Fills produced state from a flow only while a lifecycle is at least minState. repeatOnLifecycle
 * starts a new ProduceStateLambda collection each time the lifecycle reaches that state and
 * cancels it when the lifecycle falls below.
 */
package app.state2

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * Producer that collects [flow] into the produced state while the lifecycle is at least [minState].
 */
class RepeatOnLifecycleLambda(
    private val lifecycleOwner: Lifecycle,
    private val minState: Lifecycle.State,
    private val context: CoroutineContext,
    private val flow: Flow<Any?>
) : suspend (ProduceStateScope<Any?>) -> Unit {

    override suspend operator fun invoke(scope: ProduceStateScope<Any?>) {
        // require throws IllegalArgumentException before any collection starts.
        require(minState != Lifecycle.State.INITIALIZED) {
            "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
        }
        // For a lifecycle that is already destroyed, this returns at once and leaves the state at
        // its initial value.
        if (lifecycleOwner.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        lifecycleOwner.repeatOnLifecycle(minState, ProduceStateLambda(context, flow, scope))
    }
}
