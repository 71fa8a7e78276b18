package serial.descriptors

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda

/**
 * Shared one-argument functions; [ordinal] selects which one runs.
 */
class DescriptorFactory(
    private val ordinal: Int
) : Lambda<Any>(1), (Any?) -> Any {
    /**
     * Ordinal 0 ignores its argument and returns Unit. Every other ordinal needs an AnimationVector2D, or
     * the cast throws ClassCastException.
     */
    override operator fun invoke(it: Any?): Any =
        when (ordinal) {
            // Empty builder block
            0 -> Unit
            else -> {
                val point = it as AnimationVector2D
                Offset(point.v1, point.v2)
            }
        }

    /**
     * Shared instances, so each variant is a single reused object.
     */
    companion object {
        @JvmField
        val FIRST_VARIANT = DescriptorFactory(0)
        @JvmField
        val SECOND_VARIANT = DescriptorFactory(1)
    }
}
