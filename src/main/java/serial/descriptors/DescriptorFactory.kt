package serial.descriptors

import app.chart2.ChartPoint
import geometry.OffsetUtils
import kotlin.jvm.internal.Lambda
import offsets.packOffset

/**
 * Shared one-argument functions; [ordinal] selects which one runs.
 */
class DescriptorFactory(
    private val ordinal: Int
) : Lambda<Any>(1), (Any?) -> Any {
    /**
     * Ordinal 0 ignores its argument and returns Unit. Every other ordinal needs a ChartPoint, or
     * the cast throws ClassCastException.
     */
    override operator fun invoke(it: Any?): Any =
        when (ordinal) {
            // Empty builder block
            0 -> Unit
            else -> {
                val point = it as ChartPoint
                OffsetUtils(packOffset(point.x, point.y))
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
