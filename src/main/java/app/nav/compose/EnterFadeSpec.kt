package app.nav.compose

/** Default enter transition for navigation destinations. */
object EnterFadeSpec : (k.p_2) -> Any? {

    /**
     * Uses the same 700 argument as the exit spec; change both together to keep them matched.
     */
    override fun invoke(scope: k.p_2): Any? =
        androidx.compose.animation.a_2.b(t4.c_2.y0(700, 0, null, 6), 2)
}
