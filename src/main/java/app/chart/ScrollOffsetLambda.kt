package app.chart

import androidx.compose.animation.core.Transition
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** Layout lambda that measures the content and may report a zero size when [predicate] rejects the target state. */
class ScrollOffsetLambda(
    val predicate: Function1<Any?, Any?>,
    val scrollState: Transition<*>,
) : kotlin.jvm.internal.Lambda<MeasureResult>(3), Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(scope: MeasureScope, placeable: Measurable, constraints: Constraints): MeasureResult {
        val p = placeable.measure(constraints)
        // Content is always measured and placed. The reported size is 0 by 0 only when scope.t()
        // holds (lookahead) and the predicate rejects the target state.
        val offset = if (scope.isLookingAhead) {
            val target = scrollState.targetState
            if (!(predicate.invoke(target) as Boolean)) 0L else (p.width.toLong() shl 32) or p.height.toLong()
        } else {
            (p.width.toLong() shl 32) or p.height.toLong()
        }
        // Width is taken from the high 32 bits of the packed size.
        val width = (offset shr 32).toInt(); val height = offset.toInt()
        @Suppress("UNCHECKED_CAST")
        return scope.layout(width, height, emptyMap(), PainterLambda(p, 1) as Placeable.PlacementScope.() -> Unit)
    }
}
