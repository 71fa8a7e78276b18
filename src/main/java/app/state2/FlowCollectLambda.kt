package app.state2

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into the produced state, each emitted value replacing the current one.
 */
class FlowCollectLambda(
    private val flow: Flow<Any?>,
    private val scope: ProduceStateScope<Any?>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument plays no part; collection runs in the calling coroutine.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Suspends until the flow completes or the coroutine is cancelled; each value overwrites
        // the state, so only the latest is kept.
        flow.collect { scope.value = it }
    }
}
