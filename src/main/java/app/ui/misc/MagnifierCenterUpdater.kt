/*
 * One class serves two roles, chosen by kind. The non-zero kind builds a MagnifierElement and
 * gives it a kind-0 instance that shares density and center as its size callback. That callback
 * writes each size it receives into center, so the element and the state stay linked.
 */
package app.ui.misc

import androidx.compose.ui.Modifier
import android.os.Build
import androidx.compose.foundation.MagnifierElement
import androidx.compose.runtime.MutableState
import app.chart3.a2_2
import app.chart3.l1_2
import app.chart3.y1_2

/**
 * Kind 0 converts the packed size it gets with [density] and stores the result in [center].
 * Other kinds build a [MagnifierElement] for the given source center, which needs API level 28
 * or higher.
 */
class MagnifierCenterUpdater(
    val density: y1.b_2,
    val center: MutableState<y1.j_2>,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // The packed long is split into two parts. Its high 32 bits are reinterpreted as a
            // float, and the second part comes from y1.g_2.a; each part goes through density.L.
            val srcOffset = (arg as y1.g_2).a
            val dpCenter = o3.l0_2.c(
                density.L(Float.fromBits((srcOffset shr 32).toInt())),
                density.L(y1.g_2.a(srcOffset)),
            )
            center.value = y1.j_2(dpCenter)
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val sourceCenter = arg as () -> Any?
            val fallback = Modifier
            val centerLambda = o.b0_2(sourceCenter, 1)
            // Shares this instance's density and center, so each callback result lands in the same
            // state.
            val sizeLambda = MagnifierCenterUpdater(density, center, 0)
            // Throws before any element is built when l1_2.a() is false.
            if (!l1_2.a()) {
                throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
            }
            // API level 28 gets y1_2.a as its style; every other level gets a2_2.a.
            val platformStyle = if (Build.VERSION.SDK_INT == 28) y1_2.a else a2_2.a
            if (l1_2.a()) {
                MagnifierElement(
                    centerLambda,
                    null,
                    sizeLambda,
                    Float.NaN,
                    true,
                    9205357640488583168L,
                    Float.NaN,
                    Float.NaN,
                    true,
                    platformStyle,
                )
            } else {
                fallback
            }
        }
    }
}
