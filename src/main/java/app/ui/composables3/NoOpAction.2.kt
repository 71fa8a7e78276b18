package app.ui.composables3

/**
 * No-op action callback.
 */
object NoOpAction : () -> Unit {
    /**
     * Does nothing, so it can fill any callback slot where no response is wanted.
     */
    override fun invoke() { }
}
