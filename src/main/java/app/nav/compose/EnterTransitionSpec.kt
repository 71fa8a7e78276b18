/*
 * Supplies the enter animation for every destination, ignoring the scope it receives. It is a 700
 * ms fade in, with no delay and fast-out-slow-in easing, starting from fully transparent.
 */
package app.nav.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

object EnterTransitionSpec : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {


    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        val transition = androidx.compose.animation.fadeIn(tween(700, 0, FastOutSlowInEasing), 0f)
        return transition
    }
}
