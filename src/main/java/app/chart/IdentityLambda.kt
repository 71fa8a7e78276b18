package app.chart

/** Returns its argument unchanged. */
object IdentityLambda : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Returns the same reference, with nothing copied or cast.
     */
    override fun invoke(it: Any?): Any? = it
}
