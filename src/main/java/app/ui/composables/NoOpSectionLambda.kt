package app.ui.composables

/**
 * 无操作 lambda。
 */
object NoOpSectionLambda : () -> Unit {

    /**
     * The body is empty. This is a shared no-op for section callbacks that need no action.
     */
    override fun invoke() {
        // 无操作
    }
}
