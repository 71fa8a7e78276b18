package app.nav.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHostKt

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
     * The incoming changed flags are ignored; the flags captured on the first call are reused.
     */
    override fun invoke(p1: Any, p2: Any) {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Setting bit 0 of the changed flags forces NavHost to run instead of skipping with the
        // saved arguments.
        NavHostKt.NavHost(
            navController,
            startDestination,
            modifier,
            contentAlignment,
            route,
            enterTransition,
            exitTransition,
            popEnterTransition,
            popExitTransition,
            sizeTransform,
            builder,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changed or 1),
            RecomposeScopeImplKt.updateChangedFlags(changed1),
            defaults
        )
    }

}
