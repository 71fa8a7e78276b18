/*
 * Keeps one composable call's arguments in untyped slots so that the call can be run again. Each
 * secondary constructor fixes kind, 0 for the AnimatedVisibility arguments and 1 for the
 * AppCategoryManagement ones, and maps its parameters onto the shared slots. The two-argument
 * invoke unpacks the composer and the int and delegates to the typed invoke, which casts each slot
 * back to its type.
 */
package app.chart

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.compose.ComposeBridge.updateChangedFlags
import app.layout.CardScope
import app.ui.chart.ButtonCompose
import app.ui.composables3.CategoryScreens
import com.oblatia.app.data.entity.AppCategoryEntity

/**
 * Restart lambda that calls one of two composables again with its captured arguments;
 * [kind] selects which one.
 */
class CategoryContentLambda private constructor(
    val kind: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val flag: Boolean,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val changed: Int,
    val defaults: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /** Captures the arguments of [CategoryScreens.AppCategoryManagement]. */
    constructor(arg0: List<*>, arg1: List<*>, arg2: AppCategoryEntity, flag: Boolean, arg3: Function1<*, *>, arg4: Function2<*, *, *>, arg5: Function1<*, *>, changed: Int, defaults: Int) : this(
        kind = 1, arg0 = arg0, arg1 = arg1, arg2 = arg2, flag = flag, arg3 = arg3, arg4 = arg4, arg5 = arg5, changed = changed, defaults = defaults,
    )

    /** Captures the arguments of [ButtonCompose.AnimatedVisibility]. */
    constructor(arg0: CardScope, flag: Boolean, arg1: Modifier, arg2: SizeSpec, arg3: SlotSpec, arg4: String, arg5: v6.f_2<*, *, *, *>, changed: Int, defaults: Int) : this(
        kind = 0, arg0 = arg0, arg1 = arg1, arg2 = arg2, flag = flag, arg3 = arg3, arg4 = arg4, arg5 = arg5, changed = changed, defaults = defaults,
    )

    override fun invoke(o: Any?, o1: Any?): Any? {
        // The int arrives boxed, so it is read through Number; a first argument that is not a
        // Composer throws ClassCastException.
        invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Composer, i: Int) {
        // Only kind 0 selects AnimatedVisibility; 1 and any other value fall through to
        // AppCategoryManagement.
        when (kind) {
            // The i argument is unused: both calls get the stored changed mask with its lowest bit
            // set, passed through updateChangedFlags, plus the stored defaults.
            0 -> ButtonCompose.AnimatedVisibility(
                arg0 as CardScope, flag, arg1 as Modifier,
                arg2 as SizeSpec, arg3 as SlotSpec,
                arg4 as String, arg5 as v6.f_2<*, *, *, *>,
                composer, updateChangedFlags(changed or 1), defaults,
            )
            else -> CategoryScreens.AppCategoryManagement(
                arg0 as List<*>, arg1 as List<*>, arg2 as AppCategoryEntity, flag,
                arg3 as Function1<*, *>, arg4 as Function2<*, *, *>, arg5 as Function1<*, *>,
                composer, updateChangedFlags(changed or 1), defaults,
            )
        }
    }
}
