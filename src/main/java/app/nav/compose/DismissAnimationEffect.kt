package app.nav.compose

import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.nav.back.BackProgressCollector
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * Follows a back gesture: prepares the top two entries, collects the gesture progress and pops the
 * top entry once the gesture completes. A cancelled gesture only clears the in-progress flag.
 */
class DismissAnimationEffect(
    private val composeNavigator: ComposeNavigator,
    private val progress: MutableFloatState,
    private val backStack: State<List<NavBackStackEntry>>,
    private val inPredictiveBack: MutableState<Boolean>,
) : suspend (Flow<BackEventCompat>) -> Unit {

    override suspend fun invoke(p1: Flow<BackEventCompat>) {
        progress.floatValue = 0f
        // Needs a non-empty back stack (throws otherwise) and, below, at least two entries for the
        // previous one.
        val currentEntry = backStack.value.lastOrNull()!!
        composeNavigator.prepareForTransition(currentEntry)
        composeNavigator.prepareForTransition(backStack.value[backStack.value.size - 2])
        try {
            // Returns only when the gesture completes; a cancelled gesture ends in the
            // CancellationException below.
            p1.collect(BackProgressCollector(inPredictiveBack, progress))
            inPredictiveBack.value = false
            // The in-progress flag is cleared before the pop.
            composeNavigator.popBackStack(currentEntry, false)
        } catch (e: CancellationException) {
            // A cancelled gesture leaves both entries on the stack; only the flag is reset.
            inPredictiveBack.value = false
        }
    }
}
