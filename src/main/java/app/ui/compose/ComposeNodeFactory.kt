package app.ui.compose

/**
 * Default for optional `() -> Unit` callbacks of screens (e.g. the language screen's
 * onRestartRequired): does nothing.
 */
class ComposeNodeFactory private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val Default = ComposeNodeFactory()
    }
}
