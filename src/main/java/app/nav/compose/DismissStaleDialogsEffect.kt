/*
 * Runs as a coroutine effect. It reads the in-progress transition set and the dialog back stack
 * only at the moment it is invoked, and it reports finished transitions back through
 * ComposeBridge.
 */
package app.nav.compose

import app.compose.ComposeBridge
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import kotlinx.coroutines.CoroutineScope

/** Completes the transition of every entry that is neither on the back stack nor waiting to be disposed. */
class DismissStaleDialogsEffect(
    private val transitionsInProgress: State<Set<NavBackStackEntry>>,
    private val dialogNavigator: DialogNavigator,
    private val dialogsToDispose: SnapshotStateList<NavBackStackEntry>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // The loop walks the set value captured here, so an empty set makes the effect do nothing.
        for (navBackStackEntry in transitionsInProgress.value) {
            // Being in either collection keeps the transition open. For example, an entry already
            // gone from the dialog back stack but still listed in dialogsToDispose is skipped.
            if (!(ComposeBridge.dialogBackStack(dialogNavigator).value.contains(navBackStackEntry) || dialogsToDispose.contains(navBackStackEntry))) {
                ComposeBridge.dialogTransitionComplete(dialogNavigator, navBackStackEntry)
            }
        }
    }
}
