package app.nav.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHostKt

/**
 * Calls `NavHost` again with the captured arguments. `kind` is stored but never read.
 */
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
        // Setting bit 1 of the changed flags makes `NavHost` recompose rather than skip.
        // `updateChangedFlags` rewrites the captured flags so they can be passed on again, and
        // `defaultFlags` passes through unchanged.
        NavHostKt.NavHost(navController, graph, modifier, alignment, enterTransition, exitTransition,
            popEnterTransition, popExitTransition, sizeTransform,
            composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
