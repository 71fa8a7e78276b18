package app.ui3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import kotlin.jvm.internal.Lambda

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
        // The callback must return an Offset.
        1 -> callback() as Offset
        2 -> {
            // The range is always 0 to 1, and value must be a SemanticsPropertyReceiver.
            val info = ProgressBarRangeInfo((callback() as Number).toFloat(), 0f..1f)
            (value as SemanticsPropertyReceiver).progressBarRangeInfo = info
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
