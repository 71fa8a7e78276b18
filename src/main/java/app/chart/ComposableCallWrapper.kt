/*
 * Calls one of five composables again with arguments captured from an earlier call. Four untyped
 * slots plus a lambda hold the arguments, and kind picks both the function to call and how each
 * slot is cast back. The secondary constructors store their arguments in the slot order that their
 * kind's branch reads. The generic invoke only unpacks the Composer and the changed Int.
 */
package app.chart

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.compose.ComposeBridge.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * Recompose lambda that calls a composable again with the captured arguments.
 *
 * @param lambda the captured function argument
 * @param changedFlags the changed flags of the original call
 * @param defaultFlags the default flags of the original call
 * @param kind selects which composable is called
 */
class ComposableCallWrapper(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val lambda: Function<*>,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Fills the slots for kind 2: modifier goes into second and action into third, matching the
     * casts in branch 2.
     */
    constructor(
        source: b2.p_2,
        action: Function0<*>,
        modifier: Modifier,
        options: n.c_2,
        callback: Function1<*, *>,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(source, modifier, action, options, callback, changedFlags, defaultFlags, 2)

    /**
     * Fills the slots for kind 3: modifier goes into second and otherItems into third. Branch 3
     * passes the modifier after the callback.
     */
    constructor(
        items: List<*>,
        otherItems: List<*>,
        text: String,
        callback: Function1<*, *>,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(items, modifier, otherItems, text, callback, changedFlags, defaultFlags, 3)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // The flags passed on are the captured changedFlags with the value-1 bit set, run through
        // updateChangedFlags.
        val flags = updateChangedFlags(changedFlags or 1)
        // Kinds 0–3 have their own branch. Kind 4 and any other value, negative ones included,
        // reach else, which casts second to a List rather than a Modifier. A slot holding the
        // wrong type throws ClassCastException.
        when (kind) {
            0 -> t4.b_2.e(
                first,
                second as Modifier,
                third as l.d0,
                fourth as String,
                lambda as Function3<*, *, *, *>,
                composer,
                flags,
                defaultFlags
            )
            1 -> t4.b_2.f(
                first as l.k2_2,
                second as Modifier,
                third as l.d0,
                fourth as Function1<*, *>,
                lambda as Function3<*, *, *, *>,
                composer,
                flags,
                defaultFlags
            )
            2 -> n.r_2.c(
                first as b2.p_2,
                third as Function0<*>,
                second as Modifier,
                fourth as n.c_2,
                lambda as Function1<*, *>,
                composer,
                flags,
                defaultFlags
            )
            3 -> z5.r_2.n(
                first as List<*>,
                third as List<*>,
                fourth as String,
                lambda as Function1<*, *>,
                second as Modifier,
                composer,
                flags,
                defaultFlags
            )
            else -> z5.r_2.b(
                first as List<*>,
                second as List<*>,
                third as Function2<*, *, *>,
                fourth as String,
                lambda as Function1<*, *>,
                composer,
                flags,
                defaultFlags
            )
        }
    }
}
