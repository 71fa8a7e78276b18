/*
 * For info 0, returns whether both state.d() and state.h() equal PostExit; for any other info,
 * returns state.b().
 */
package app.chart

import app.chart.p0_2
import app.chart2.k2_2
import kotlin.jvm.internal.Lambda

class StateLambda(
    val state: k2_2,
    val info: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (info) {
            0 -> {
                state.d() == p0_2.PostExit && state.h() == p0_2.PostExit
            }
            else -> {
                state.b()
            }
        }
    }

}
