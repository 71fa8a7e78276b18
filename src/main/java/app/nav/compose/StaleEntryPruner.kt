/*
 * Once the navigation transition has settled, reports to the navigator that each back stack entry
 * finished its transition. It then drops every id-keyed value except the target entry's.
 */
package app.nav.compose

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import kotlinx.coroutines.CoroutineScope

class StaleEntryPruner(
    private val transition: Transition<NavBackStackEntry>,
    private val entries: MutableMap<String, Float>,
    private val backStackState: State<List<NavBackStackEntry>>,
    private val holder: ComposeNavigator
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (transition.currentState == transition.targetState) {
            backStackState.value.forEach { entry ->
                holder.onTransitionComplete(entry)
            }
            // filterKeys makes a copy of the keys first, so the map is not changed while it is
            // being iterated. For example, {a: 0, b: 1} with target b leaves {b: 1}.
            val staleEntries = entries.filterKeys { it != transition.targetState.id }
            val iterator = staleEntries.entries.iterator()
            while (iterator.hasNext()) {
                val (key, _) = iterator.next()
                entries.remove(key)
            }
        }
    }
}
