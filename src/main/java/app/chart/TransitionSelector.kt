/*
 * Picks a d0 result for a d2_2 segment, depending on info. For info 0 it reads field c of
 * transition.o.a.b when b(PreEnter, Visible) holds, or of transition.p.a.b when b(Visible,
 * PostExit) holds. It falls back to a_2.d when that holder is null or neither check holds. Every
 * other info returns a_2.c for every segment.
 */
package app.chart

import androidx.compose.animation.a_2
import app.chart.p0_2
import app.chart.z0_2
import app.chart2.d0
import app.chart2.d2_2
import app.chart2.r1_2
import kotlin.jvm.internal.Lambda

class TransitionSelector(
    val transition: z0_2,
    val info: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return selectTransition(p1 as d2_2)
    }

    fun selectTransition(segment: d2_2): d0 {
        return when (info) {
            0 -> {
                transition.transitionTarget(segment) ?: a_2.d
            }

            else -> {
                segment.contentTransform()
            }
        }
    }

    private fun z0_2.transitionTarget(segment: d2_2): d0? {
        return if (segment.b(p0_2.PreEnter, p0_2.Visible)) {
            o.a.b?.c
        } else if (segment.b(p0_2.Visible, p0_2.PostExit)) {
            p.a.b?.c
        } else {
            a_2.d
        }
    }

    private fun d2_2.contentTransform(): r1_2 {
        return when {
            b(p0_2.PreEnter, p0_2.Visible) -> a_2.c
            b(p0_2.Visible, p0_2.PostExit) -> a_2.c
            else -> a_2.c
        }
    }

}
