/*
 * Acts as a no-argument function over a NavController, where the route index fixed at construction
 * decides which single navigation call each invocation makes.
 */
package app.di

import androidx.navigation.NavController

class NavigationAction(val navigator: NavController, val routeIndex: Int) : () -> Unit {
    override fun invoke() {
        // Indices 1–11 and 13–22 all pop the back stack. Any index outside 0–28, including negatives, opens
        // widget_settings.
        when (this.routeIndex) {
            0 -> this.navigator.navigate("payment")
            in 1..11, in 13..22 -> this.navigator.popBackStack()
            // 12 sits between the two pop ranges, so it is the only index below 23, besides 0,
            // that navigates forward.
            12 -> this.navigator.navigate("excluded_apps")
            23 -> this.navigator.navigate("language_settings")
            24 -> this.navigator.navigate("about")
            25 -> this.navigator.navigate("goal_reward_punishment")
            26 -> this.navigator.navigate("offline_timer")
            27 -> this.navigator.navigate("usage_permission")
            28 -> this.navigator.navigate("task_reminder")
            else -> this.navigator.navigate("widget_settings")
        }
    }
}
