package app.di

class NavigationAction(val navigator: z2.a0_2, val routeIndex: Int) : () -> Unit {
    override fun invoke() {
        // Indices 1–11 and 13–22 all call n(). Any index outside 0–28, including negatives, opens
        // widget_settings.
        when (this.routeIndex) {
            0 -> z2.l_2.m(this.navigator, "payment", null, 6)
            in 1..11, in 13..22 -> this.navigator.n()
            12 -> z2.l_2.m(this.navigator, "excluded_apps", null, 6)
            23 -> z2.l_2.m(this.navigator, "language_settings", null, 6)
            24 -> z2.l_2.m(this.navigator, "about", null, 6)
            25 -> z2.l_2.m(this.navigator, "goal_reward_punishment", null, 6)
            26 -> z2.l_2.m(this.navigator, "offline_timer", null, 6)
            27 -> z2.l_2.m(this.navigator, "usage_permission", null, 6)
            28 -> z2.l_2.m(this.navigator, "task_reminder", null, 6)
            else -> z2.l_2.m(this.navigator, "widget_settings", null, 6)
        }
    }
}
