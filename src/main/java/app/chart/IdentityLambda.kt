package app.chart

/** Returns its argument unchanged. */
object IdentityLambda : kotlin.jvm.internal.m_2(1), v6.c_2<Any?, Any?> {
    /**
     * Returns the same reference, with nothing copied or cast.
     */
    override fun invoke(it: Any?): Any? = it
}
