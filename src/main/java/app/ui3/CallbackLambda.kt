package app.ui3

import geometry.OffsetUtils
import kotlin.jvm.internal.Lambda
import semantics.ProgressRange
import semantics.SemanticsKeys
import semantics.SemanticsReceiver

/**
 * One-argument adapter around a no-argument [callback]; [ordinal] selects the behaviour.
 */
class CallbackLambda(
    private val callback: () -> Any?,
    private val ordinal: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Other ordinals ignore the argument and return the callback's result.
     */
    override operator fun invoke(value: Any?): Any? = when (ordinal) {
        0 -> {
            callback()
            Unit
        }
        // The callback must return OffsetUtils. Its packed value is rewrapped.
        1 -> OffsetUtils((callback() as OffsetUtils).packedValue)
        2 -> {
            // The range is always 0 to 1, and value must be a SemanticsReceiver.
            val info = ProgressRange((callback() as Number).toFloat(), 0f..1f)
            SemanticsKeys.progressRange.set(value as SemanticsReceiver, info)
            Unit
        }
        3 -> {
            // A null result leaves the list unchanged and returns false.
            val f = callback() as Float?
            if (f == null) {
                false
            } else {
                (value as MutableList<Any?>).add(f)
                true
            }
        }
        else -> callback()
    }
}
