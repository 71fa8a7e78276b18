/*
 * Supplies the exit animation for every destination, ignoring the scope it receives. It is a 700
 * ms fade out, with no delay and fast-out-slow-in easing, ending fully transparent.
 */
package app.nav.compose

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

object ExitTransitionSpec : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {


    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        val transition = androidx.compose.animation.fadeOut(tween(700, 0, FastOutSlowInEasing), 0f)
        return transition
    }
}
