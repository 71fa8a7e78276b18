/*
 * Wraps a NavHost call as a two-argument function that takes a Composer and an integer, so it can
 * be stored and invoked later. Every NavHost argument is captured at construction and passed
 * unchanged on each call. The untyped transition, size and builder functions are cast back to
 * NavHost's receiver lambda types only at the moment of the call.
 */
package app.nav.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import app.compose.callComposable

/** Recomposes the navigation host with the arguments it was first called with. */
class SettingsContentLambda(
    private val navController: NavHostController,
    private val startDestination: String,
    private val modifier: Modifier,
    private val contentAlignment: Alignment,
    private val route: String?,
    private val enterTransition: (Any) -> Any,
    private val exitTransition: (Any) -> Any,
    private val popEnterTransition: (Any) -> Any,
    private val popExitTransition: (Any) -> Any,
    private val sizeTransform: ((Any) -> Any)?,
    private val builder: (Any) -> Any,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Any, Any) -> Unit {

    /**
     * These casts are unchecked because function types are erased. A function of the wrong shape
     * therefore passes the cast and fails only when NavHost invokes it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any) {
        // p1 must be the Composer of the running composition; any other object throws
        // ClassCastException here.
        val composer = p1 as Composer
        (p2 as Number).toInt()
        callComposable(composer) {
            // sizeTransform may be null, and the nullable cast lets that null reach NavHost
            // unchanged.
            NavHost(navController, startDestination, modifier, contentAlignment, route,
                enterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                exitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
                popEnterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                popExitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
                sizeTransform as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)?,
                builder as NavGraphBuilder.() -> Unit)
        }
    }

}
