/*
 * Coroutine body that collects the a flow of source, which must be a p.l_2, into items through
 * InteractionListCollector(items, 2).
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList

class ChartStateCollector(val source: p.k_2, val items: SnapshotStateList<Any>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val interactions = (source as p.l_2).a
        interactions.collect(InteractionListCollector(items, 2))
    }
}
