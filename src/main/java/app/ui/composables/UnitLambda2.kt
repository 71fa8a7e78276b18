package app.ui.composables

/**
 * 共享的 Unit lambda 单例。
 */
object UnitLambda2 : () -> Unit {

    /**
     * The body is empty. This is a shared callback for places that need no action.
     */
    override fun invoke() {
        // 无操作
    }
}
