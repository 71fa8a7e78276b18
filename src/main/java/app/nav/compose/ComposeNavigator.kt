/*
 * Navigator whose destinations are ComposableDestination instances built with
 * NavigatorDefaults.content; navigation and pops both go through the state returned by b().
 * popInProgress is true from a pop until the next d call completes, and DestinationResolver reads
 * it to choose between pop and forward transitions.
 */
package app.nav.compose

import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Navigator for [ComposableDestination]s. [popInProgress] is set after a pop and cleared after
 * navigating.
 */
@z2.g0_2("composable")
class ComposeNavigator : z2.h0_2() {
    val popInProgress: MutableState<Boolean> = mutableStateOf(false)

    override fun a(): z2.u_2 {
        return ComposableDestination(this, NavigatorDefaults.content)
    }

    override fun d(entries: List<NavBackStackEntry>, navOptions: z2.d0?) {
        for (entry in entries) {
            val state = b()
            val transitionsInProgress = state.c
            // Entries are matched by identity (===), so an equal but separate NavBackStackEntry
            // instance counts as absent.
            val value: Boolean = (transitionsInProgress.value as Iterable<*>).any { it === entry }
            val backStack = state.e
            // An entry that is both transitioning and on the back stack is passed over; any other
            // entry has the current last back stack entry and then itself written into the
            // transition set before state.g runs, so both sides of the change are marked.
            if (!value || (backStack.value as Iterable<*>).none { it === entry }) {
                // On an empty back stack this is null and only the incoming entry is recorded.
                val lastEntry = n6.v_2.a1(backStack.value as List<*>) as NavBackStackEntry?
                if (lastEntry != null) {
                    transitionsInProgress.i(n6.i0_2.S(transitionsInProgress.value as Set<*>, lastEntry))
                }
                transitionsInProgress.i(n6.i0_2.S(transitionsInProgress.value as Set<*>, entry))
                state.g(entry)
            }
        }
        // Cleared once after the whole list, including when entries is empty.
        popInProgress.value = false
    }

    override fun e(popUpTo: NavBackStackEntry, savedState: Boolean) {
        b().f(popUpTo, savedState)
        // Set only after b().f has returned.
        popInProgress.value = true
    }

    /** Marks [entry] as transitioning and moves it to STARTED; it must be on the back stack. */
    fun startTransition(entry: NavBackStackEntry) {
        val state = b()
        val transitionsInProgress = state.c
        // The transition set is updated before the membership check, so the update is kept even
        // when the check throws.
        transitionsInProgress.i(n6.i0_2.S(transitionsInProgress.value as Set<*>, entry))
        if (!state.h.g.contains(entry)) {
            throw IllegalStateException("Cannot transition entry that is not in the back stack")
        }
        entry.h(androidx.lifecycle.p_2.STARTED)
    }
}
