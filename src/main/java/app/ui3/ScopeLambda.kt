package app.ui3

/**
 * Stores the received value on [outer], then runs [callback] with its item.
 */
class ScopeLambda(
    private val outer: MediaSequence,
    private val callback: suspend (ScopeItem) -> Unit
) : suspend (ScopeValue) -> Unit {
    override suspend operator fun invoke(it: ScopeValue) {
        // The value is stored before the callback runs, so outer already holds it during the call.
        outer.scopeValue = it
        callback(outer.scopeItem)
    }
}
