/*
 * Turns an animation scope into a transition object for navigation. Each node yielded for the
 * destination is asked in turn, and the first non-null result wins. A node whose transition lambda
 * is null and a lambda that returns null are treated the same way: the walk moves on to the next
 * node.
 */
package app.nav.compose

import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.MutableState

/**
 * Resolves the enter (kind 0) or exit (other kinds) transition of a navigation change. The
 * destination's hierarchy is walked for the first [ComposableDestination] declaring one; if none
 * does, [fallbackResolver] is used, or [defaultResolver] while a pop is in progress.
 */
class DestinationResolver(
    val navState: ComposeNavigator,
    val defaultResolver: (Any?) -> Any?,
    val fallbackResolver: (Any?) -> Any?,
    val popping: MutableState<Boolean>,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // Throws ClassCastException if the argument is not this scope type; the destination casts
        // on the following lines likewise require a ComposableDestination.
        val scope = o as k.u_2
        var resolved: Any? = null
        when (kind) {
            0 -> {
                // The enter case reads its destination from scope.c(), the exit case from
                // scope.a().
                val destination = (scope.c() as NavBackStackEntry).b as ComposableDestination
                // The forward branch needs both the navigator's pop flag and the popping state to
                // be false; if either is set, the pop variant below runs.
                if (!navState.popInProgress.value && !o3.l0_2.g(popping)) {
                    // Nodes that are not ComposableDestination produce null and are skipped, so
                    // only composable nodes can supply a transition.
                    for (node in androidx.lifecycle.w_2.h(destination)) {
                        val transition = if (node is ComposableDestination) {
                            node.enterTransition?.invoke(scope)
                        } else {
                            null
                        }
                        if (transition != null) {
                            resolved = transition
                            break
                        }
                    }
                    return resolved ?: fallbackResolver(scope)
                }
                for (node in androidx.lifecycle.w_2.h(destination)) {
                    val transition = if (node is ComposableDestination) {
                        node.popEnterTransition?.invoke(scope)
                    } else {
                        null
                    }
                    if (transition != null) {
                        resolved = transition
                        break
                    }
                }
                return resolved ?: defaultResolver(scope)
            }
            else -> {
                val destination = (scope.a() as NavBackStackEntry).b as ComposableDestination
                if (!navState.popInProgress.value && !o3.l0_2.g(popping)) {
                    for (node in androidx.lifecycle.w_2.h(destination)) {
                        val transition = if (node is ComposableDestination) {
                            node.exitTransition?.invoke(scope)
                        } else {
                            null
                        }
                        if (transition != null) {
                            resolved = transition
                            break
                        }
                    }
                    return resolved ?: fallbackResolver(scope)
                }
                for (node in androidx.lifecycle.w_2.h(destination)) {
                    val transition = if (node is ComposableDestination) {
                        node.popExitTransition?.invoke(scope)
                    } else {
                        null
                    }
                    if (transition != null) {
                        resolved = transition
                        break
                    }
                }
                return resolved ?: defaultResolver(scope)
            }
        }
    }
}
