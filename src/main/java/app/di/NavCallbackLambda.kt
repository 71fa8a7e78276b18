package app.di

import androidx.navigation.NavController

/** Route callback of a destination: kind 0 opens the route it is given (the debug center's tools). */
class NavCallbackLambda(private val navController: NavController, private val kind: Int) : (String) -> Unit {
    override fun invoke(route: String) {
        navController.navigate(route)
    }
}
