package app.chart

import app.chart2.TransitionState
import scheduler.ViewModelScopes

/** Layout lambda that measures the content and may report a zero size when [predicate] rejects the target state. */
class ScrollOffsetLambda(
    val predicate: Function1<Any?, Any?>,
    val scrollState: TransitionState,
) : kotlin.jvm.internal.Lambda<Any?>(3), v6.f_2<f1.l0_2, f1.i0_2, y1.a_2, Any> {
    override fun invoke(scope: f1.l0_2, placeable: f1.i0_2, constraints: y1.a_2): Any {
        val p = placeable.c(constraints.a)
        // Content is always measured and placed. The reported size is 0 by 0 only when scope.t()
        // holds and the predicate rejects the target state.
        val offset = if (scope.t()) {
            val target = scrollState.targetState()
            if (!(predicate.invoke(target) as Boolean)) 0L else ViewModelScopes.packSize(p.a, p.b)
        } else {
            ViewModelScopes.packSize(p.a, p.b)
        }
        // Width is taken from the high 32 bits of the packed size.
        val width = (offset shr 32).toInt(); val height = y1.j_2.b(offset)
        return scope.d0(width, height, n6.y_2.a, PainterLambda(p, 1))
    }
}
