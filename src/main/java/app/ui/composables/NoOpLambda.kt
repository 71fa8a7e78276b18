package app.ui.composables

/**
 * 无操作 lambda。
 */
object NoOpLambda : () -> Unit {

    /**
     * The body is empty. It is passed where a callback is required but nothing should happen.
     */
    override fun invoke() {
        // 无操作
    }
}
