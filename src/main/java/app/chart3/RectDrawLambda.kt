package app.chart3

import kotlin.jvm.internal.Lambda

/**
 * Draws the content and then the shape with [brush]: filled, filled inside the inset clip,
 * or with [stroke] between [start] and [end], depending on [isFull] and [threshold].
 */
class RectDrawLambda(
    @JvmField val isFull: Boolean,
    @JvmField val brush: r0.q_2,
    @JvmField val color: Long,
    @JvmField val threshold: Float,
    @JvmField val inset: Float,
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val stroke: t0.j_2
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val drawScope = obj as h1.h0_2
        drawScope.a()
        // A full fill ignores threshold and inset.
        if (isFull) {
            t0.f_2.m0(drawScope, brush, 0L, 0L, color, null, 246)
        } else {
            val brightness = q0.a_2.b(color)
            // Darker colors are filled inside the clip, which is inset on all four sides.
            if (brightness < threshold) {
                val right = q0.f_2.d(drawScope.e()) - inset
                val bottom = q0.f_2.b(drawScope.e()) - inset
                val drawContext = drawScope.a.b
                val previousSize = drawContext.e()
                drawContext.a().o()
                // The finally restores the state saved above even if the fill throws.
                try {
                    // 裁剪到内缩区域后填充
                    drawContext.a.a(inset, inset, right, bottom, 0)
                    t0.f_2.m0(drawScope, brush, 0L, 0L, color, null, 246)
                } finally {
                    a0.j_2.x(drawContext, previousSize)
                }
            } else {
                // At or above the threshold, the stroke is drawn between start and end.
                t0.f_2.m0(drawScope, brush, start, end, androidx.compose.foundation.a_2.l(threshold, color), stroke, 208)
            }
        }
    }
}
