/*
 * Holds every argument of one call to t4.a_2.a and, when invoked with a Composer as its first
 * argument, repeats that call with them. The second argument is ignored, and the changed flags get
 * bit 1 set and pass through updateChangedFlags before being handed on.
 */
package app.chart

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.compose.ComposeBridge.updateChangedFlags
import app.chart.a1_2
import app.chart.b1_2
import app.chart2.k2_2
import kotlin.jvm.internal.Lambda

class AnimatedContentLambda2(
    val state: k2_2,
    val itemContent: Function1<Any?, Any?>,
    val modifier: Modifier,
    val sizeSpec: a1_2,
    val slotSpec: b1_2,
    val onChange: Function2<Any?, Any?, Any?>,
    val contentLambda: Function3<Any?, Any?, Any?, Any?>,
    val changed: Int,
    val defaults: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        t4.a_2.a(
            state,
            itemContent,
            modifier,
            sizeSpec,
            slotSpec,
            onChange,
            contentLambda,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
        return Unit
    }

}
