package app.chart

import kotlin.jvm.internal.Lambda

/**
 * info 0 places target at an offset. Every other value draws target through t0.f_2.H.
 */
class DrawLambda(
    val target: Any?,
    val targetSize: Long,
    val targetSize2: Long,
    val block: Any?,
    val info: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (info) {
            0 -> {
                val scope = p1 as f1.x0_2
                val placeable = target as f1.y0_2
                // The x parts come from the upper 32 bits of targetSize and targetSize2 and are
                // added. The y parts come from y1.h_2.b and are added.
                val y = y1.h_2.b(targetSize)
                val sumY = y1.h_2.b(targetSize2) + y
                @Suppress("UNCHECKED_CAST")
                val layerBlock = block as Function1<Any?, Unit>?
                val offset = kotlin.jvm.internal.l_2.h(
                    (targetSize2 shr 32).toInt() + (targetSize shr 32).toInt(),
                    sumY,
                )
                f1.x0_2.c(scope, placeable)
                placeable.s0(y1.h_2.d(offset, placeable.o), 0.0f, layerBlock)
                Unit
            }

            else -> {
                // Here target must be an r0.q_2 and block a t0.g_2, otherwise a ClassCastException
                // follows.
                val drawScope = p1 as h1.h0_2
                drawScope.a()
                t0.f_2.H(
                    drawScope,
                    target as r0.q_2,
                    targetSize,
                    targetSize2,
                    0.0f,
                    block as t0.g_2,
                    104,
                )
                Unit
            }
        }
    }

}
