package app.debug.ui

/**
 * 空操作单例 lambda
 */
object NoOpLambda : () -> Unit {
    /**
     * Does nothing; one shared instance serves as an empty () -> Unit callback.
     */
    override fun invoke() {}
}
