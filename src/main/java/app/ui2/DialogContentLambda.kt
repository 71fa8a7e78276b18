/*
 * Recompose callback that holds every argument of a button call and replays it. Kind 0 calls
 * ComposeBridge.button, kind 1 calls outlinedButton and every other kind calls textButton, all
 * with the same saved arguments. In every branch, changedFlags is OR-ed with 1 and passed through
 * updateChangedFlags, while defaultChangedFlags is passed unchanged.
 */
package app.ui2

import androidx.compose.ui.Modifier
import app.compose.ComposeBridge
import androidx.compose.runtime.Composer
import app.compose.ComposeBridge.updateChangedFlags
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.ui.graphics.Shape

// 按 kind 以保存的参数重新调用三个组合函数之一。
class DialogContentLambda(
    val onDismiss: Function0<Unit>,
    val modifier: Modifier,
    val enabled: Boolean,
    val state: Shape,
    val colors: ButtonColors,
    val properties: ButtonElevation?,
    val typography: BorderStroke?,
    val scope: PaddingValues,
    val sheetState: MutableInteractionSource?,
    val content: Function3<Any?, Any?, Any?, Any?>,
    val changedFlags: Int,
    val defaultChangedFlags: Int,
    val kind: Int
) :
    kotlin.jvm.internal.Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    /**
     * Generic entry point: casts the arguments to Composer and Int and returns Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    /**
     * The changed parameter is not read. The saved changedFlags drive the call with the lowest bit
     * set, so a saved 6 becomes 7 before updateChangedFlags.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 0 or 1, including negative values, ends in textButton.
        when (kind){
            0 -> ComposeBridge.button(
                onDismiss, modifier, enabled, state, colors, properties, typography,
                scope, sheetState, content, composer, updateChangedFlags(changedFlags or 1), defaultChangedFlags
            )
            1 -> ComposeBridge.outlinedButton(
                onDismiss, modifier, enabled, state, colors, properties, typography,
                scope, sheetState, content, composer, updateChangedFlags(changedFlags or 1), defaultChangedFlags
            )
            else -> ComposeBridge.textButton(
                onDismiss, modifier, enabled, state, colors, properties, typography,
                scope, sheetState, content, composer, updateChangedFlags(changedFlags or 1), defaultChangedFlags
            )
        }
    }
}
