package app.ui.composables3

/**
 * Shared callback that does nothing, for handlers that need a function but no action.
 */
internal object NoOpAction2 : () -> Unit {

    override fun invoke() {
    }
}
