/*
 * Computes a size or an offset for a p0_2 state, chosen by info. For info 0 it returns targetSize
 * wrapped in y1.j_2, replaced by the result of the size function held on transition.o for ordinal
 * 0 or on transition.p for ordinal 2, and left unchanged for ordinal 1. Any other info returns
 * computeOffset wrapped in y1.h_2. An ordinal outside 0 to 2 throws NoWhenBranchMatchedException.
 */
package app.chart

import app.chart.p0_2
import app.chart.z0_2
import kotlin.jvm.internal.Lambda

class OffsetLambda(
    val transition: z0_2,
    val targetSize: Long,
    val info: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (info) {
            0 -> {
                val state = p1 as p0_2
                val ordinal = state.ordinal
                var size = targetSize
                // When the selected holder or its function is null, the original targetSize is
                // kept.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val changeSize = transition.p.a.b
                        if (changeSize != null) {
                            val sizeFunction = changeSize.b
                            if (sizeFunction != null) {
                                // The packed size is wrapped in y1.j_2 for the call, and field a
                                // of the returned y1.j_2 is read back as the new size.
                                size = (sizeFunction.invoke(y1.j_2(size)) as y1.j_2).a
                            }
                        }
                    }
                } else {
                    val changeSize = transition.o.a.b
                    if (changeSize != null) {
                        val sizeFunction = changeSize.b
                        if (sizeFunction != null) {
                            size = (sizeFunction.invoke(y1.j_2(size)) as y1.j_2).a
                        }
                    }
                }
                y1.j_2(size)
            }

            1 -> {
                y1.h_2(computeOffset(p1 as p0_2))
            }

            else -> {
                y1.h_2(computeOffset(p1 as p0_2))
            }
        }
    }

    /**
     * For info 1 the offset is non-zero only when transition.t and transition.r0() are both
     * non-null and differ, the ordinal is 2, and transition.p.a.b is non-null. The offset then
     * combines, through y1.h_2.c, the results of r0().a and t.a for targetSize and the changed
     * size in left-to-right direction. Every other info checks the ordinal and returns 0.
     */
    fun computeOffset(state: p0_2): Long {
        var offset = 0L
        when (info) {
            1 -> {
                val size = targetSize
                if (transition.t != null && transition.r0() != null && transition.t != transition.r0()) {
                    val ordinal = state.ordinal
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val changeSize = transition.p.a.b
                        if (changeSize != null) {
                            val changedSize = (changeSize.b.invoke(y1.j_2(size)) as y1.j_2).a
                            val alignment = transition.r0()!!
                            val direction = y1.k_2.Ltr
                            val aligned = alignment.a(size, changedSize, direction)
                            val storedAlignment = transition.t!!
                            offset = y1.h_2.c(aligned, storedAlignment.a(size, changedSize, direction))
                        }
                    }
                }
                return offset
            }

            else -> {
                val ordinal = state.ordinal
                if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                    throw NoWhenBranchMatchedException()
                }
                return 0L
            }
        }
    }

}
