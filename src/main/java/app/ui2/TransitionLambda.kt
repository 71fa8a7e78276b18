/*
 * Single-argument lambda with two modes, fixed by which constructor ran. Kind 0 writes three float
 * values and the a field of colorState's value into an r0.s0_2 scope. Kind 1 sets two BooleanRefs
 * and hands a back-stack entry to the controller's q. The four untyped fields hold different types
 * for each kind, so every read in invoke casts to the type that kind stored.
 */
package app.ui2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Graphics-layer block (kind 0) or back-stack pop callback (kind 1), chosen by the constructor. */
class TransitionLambda : Lambda<Any?>, (Any?) -> Any? {
    val kind: Int
    val enabled: Boolean
    val flag: Any?          // kind 0: transition state; kind 1: first BooleanRef
    val colorState: Any?    // kind 0: MutableState with the transform origin; kind 1: second BooleanRef
    val alphaState: Any?    // kind 0: State with the scale; kind 1: controller that pops the entry
    val fadeState: Any?     // kind 0: State with the alpha; kind 1: saved-state deque

    constructor(shared: Boolean, colorSel: l.y0_2, isMaximized: MutableState<*>, alignSel: l.f2_2, contSel: l.f2_2) : super(1) {
        kind = 0
        enabled = shared
        flag = colorSel
        colorState = isMaximized
        alphaState = alignSel
        fadeState = contSel
    }

    constructor(assigned: Ref.BooleanRef, dirty: Ref.BooleanRef, navController: NavController, enableNav: Boolean, options: n6.o_2) : super(1) {
        kind = 1
        flag = assigned
        colorState = dirty
        alphaState = navController
        enabled = enableNav
        fadeState = options
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as r0.f0_2
                val f: Float
                val r: Float
                val g: Float
                // When enabled is false, the values follow the states: alphaState supplies both of
                // the first two and fadeState the third. When enabled is true, flag.b() picks 1,
                // 1, 1 if true or 0.8, 0.8, 0 if false.
                if (!enabled) {
                    f = ((alphaState as State<*>).value as Number).toFloat()
                    r = ((alphaState as State<*>).value as Number).toFloat()
                    g = ((fadeState as State<*>).value as Number).toFloat()
                } else {
                    val rec = (flag as l.y0_2).b() as Boolean
                    f = if (rec) 1f else 0.8f
                    r = if (rec) 1f else 0.8f
                    g = if (rec) 1f else 0f
                }
                val layerScope = scope as r0.s0_2
                layerScope.d(f)
                layerScope.f(r)
                layerScope.a(g)
                // colorState must hold an r0.z0_2; its a field is the value passed to k.
                layerScope.k(((colorState as MutableState<*>).value as r0.z0_2).a)
            }
            else -> {
                // Both refs are set to true before q is called, so they already read true even if
                // q throws.
                val e = p1 as NavBackStackEntry
                (flag as Ref.BooleanRef).element = true
                (colorState as Ref.BooleanRef).element = true
                (alphaState as NavController).q(e, enabled, fadeState as n6.o_2)
            }
        }
        return Unit
    }
}
