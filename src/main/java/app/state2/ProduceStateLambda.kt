package app.state2

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Collects [flow] into the produced state, switching to [context] first unless it is empty.
 */
class ProduceStateLambda(
    private val context: CoroutineContext,
    private val flow: Flow<Any?>,
    private val scope: ProduceStateScope<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Equality with EmptyCoroutineContext means no context elements were supplied.
        if (context == EmptyCoroutineContext) {
            // No context given: collect directly in the current coroutine.
            flow.collect { scope.value = it }
        } else {
            // Collect within the given context.
            withContext(context, FlowCollectLambda(flow, scope))
        }
    }
}
