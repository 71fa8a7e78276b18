package app.ui.home

import androidx.compose.runtime.MutableState

/**
 * Collects the interactions of [source] and keeps [state] true while any tracked one is active.
 */
class CategoryCollectLambda(
    val source: p.k_2,
    val state: MutableState<Boolean>
) : suspend (e7.e0) -> Unit {

    override suspend fun invoke(scope: e7.e0) {
        // Each invocation starts with an empty list, so no interaction counts as active at first.
        val list = ArrayList<Any?>()
        val interactions = (source as p.l_2).a
        val collector = HomeEventHandler(0, list, state)
        h7.o0_2.k(interactions, collector)
    }
}
