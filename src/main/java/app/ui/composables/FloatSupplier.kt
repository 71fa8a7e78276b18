/*
 * Wraps a fixed Float as a Function0, so every call returns the same captured value.
 */
package app.ui.composables

class FloatSupplier(private val value: Float) : Function0<Float> {
    override fun invoke(): Float = value
}
