/*
 * Gives every destination the same exit animation: a fade-out over a 700 millisecond tween,
 * whatever the initial and target entries in the scope.
 */
package app.nav.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/** Default exit transition for navigation destinations. */
object ExitFadeSpec : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? =
        fadeOut(tween(700))
}
