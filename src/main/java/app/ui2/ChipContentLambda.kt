/*
 * Composable chip body that, unless skipped, takes two values from colors by enabled (c and d when
 * enabled, g and h otherwise). It passes them, with the captured content lambdas, shape,
 * background colour, elevation and border, to y0_2.e inside an optional trace section.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui2.l0_2
import app.ui2.y0_2
import kotlin.jvm.internal.Lambda

/**
 * Chip body: draws the chip content with the colours picked from
 * [colors] according to [enabled].
 */
class ChipContentLambda(
    val leadingContent: (Composer, Int) -> Unit,
    val shape: m1.h0_2,
    val backgroundColor: Long,
    val trailingContent: (Composer, Int) -> Unit,
    val labelContent: (Composer, Int) -> Unit,
    val colors: l0_2,
    val enabled: Boolean,
    val elevation: Float,
    val border: q.n0_2?,

    ) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val i = (p2 as Number).toInt()
        // Only the low two bits of i are tested: 2 with a skipping composer reuses the previous
        // output, while 0, 1 or 3 always draw the body.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1985962652, i, -1, "androidx.compose.material3.Chip.<anonymous> (Chip.kt:1976)")
            }
            val leading = if (enabled) colors.c else colors.g
            val trailing = if (enabled) colors.d else colors.h
            y0_2.e(leadingContent,shape,backgroundColor,trailingContent,null,
                labelContent,leading,trailing,elevation, border, composer, 0x6000)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

}
