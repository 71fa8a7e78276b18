/*
 * Gives every destination the same enter animation: a fade-in over a 700 millisecond tween,
 * whatever the initial and target entries in the scope.
 */
package app.nav.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

/** Default enter transition for navigation destinations. */
object EnterFadeSpec : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? =
        fadeIn(tween(700))
}
