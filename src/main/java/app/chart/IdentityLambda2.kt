/*
 * A single shared function instance that returns its argument unchanged.
 */
package app.chart

class IdentityLambda2 : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    companion object {
        @JvmField
        val INSTANCE = IdentityLambda2()
    }

    override fun invoke(obj: Any?): Any? = obj
}
