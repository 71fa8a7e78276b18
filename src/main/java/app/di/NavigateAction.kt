package app.di

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.ui.items.ItemContentFactory

// Navigation callback whose target is chosen by caseIndex.
class NavigateAction(private val navigator: NavController, private val caseIndex: Int) : () -> Unit {
    /**
     * Indices 0 to 3 open fixed routes and 12 opens "home" with options from navOptions; every
     * other index, negative or unlisted included, only pops the back stack.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> navigator.navigate("debug_main")
            1 -> navigator.navigate("onboarding")
            2 -> navigator.navigate("payment")
            3 -> navigator.navigate("login")
            4 -> navigator.popBackStack()
            5 -> navigator.popBackStack()
            6 -> navigator.popBackStack()
            7 -> navigator.popBackStack()
            8 -> navigator.popBackStack()
            9 -> navigator.popBackStack()
            10 -> navigator.popBackStack()
            11 -> navigator.popBackStack()
            // The options are built from ItemContentFactory.INSTANCE on every invoke.
            12 -> navigator.navigate("home", navOptions(ItemContentFactory.INSTANCE))
            13 -> navigator.popBackStack()
            14 -> navigator.popBackStack()
            15 -> navigator.popBackStack()
            16 -> navigator.popBackStack()
            17 -> navigator.popBackStack()
            18 -> navigator.popBackStack()
            19 -> navigator.popBackStack()
            20 -> navigator.popBackStack()
            else -> navigator.popBackStack()
        }
    }
}
