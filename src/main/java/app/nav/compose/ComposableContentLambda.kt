/*
 * Wraps a NavHost call in a composable function object: invoke fills in a fallback for each null
 * setting it handles, then renders the host through callComposable with the given composer.
 */
package app.nav.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composer
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.compose.callComposable

class ComposableContentLambda(
    private val navController: NavHostController,
    private val graph: NavGraph,
    private val modifier: Modifier?,
    private val alignment: Alignment?,
    private val enterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition)?,
    private val exitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition)?,
    private val popEnterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition)?,
    private val popExitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition)?,
    private val sizeTransform: ((AnimatedContentTransitionScope<NavBackStackEntry>) -> SizeTransform?)?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Null transitions take NavHost's own defaults.
        val enter = enterTransition ?: { fadeIn(animationSpec = tween(700)) }
        val exit = exitTransition ?: { fadeOut(animationSpec = tween(700)) }
        callComposable(composer) {
            // A null modifier becomes the empty Modifier and a null alignment becomes TopStart,
            // while sizeTransform is passed through unchanged, null included.
            NavHost(navController, graph, modifier ?: Modifier, alignment ?: Alignment.TopStart, enter, exit,
                popEnterTransition ?: enter, popExitTransition ?: exit, sizeTransform)
        }
    }
}
