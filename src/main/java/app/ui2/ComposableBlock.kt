package app.ui2

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.compose.ComposeBridge.updateChangedFlags

/**
 * Calls j4.b_2.a again with the captured arguments. Only the first changed mask gets bit 1 set;
 * changed1 passes through unaltered and defaults goes as is.
 */
class ComposableBlock(val onClick: Function0<Unit>, val leadingContent: Function2<Composer, Int, Unit>?, val shape: Modifier?, val trailingContent: Function2<Composer, Int, Unit>?, val content: Function2<Composer, Int, Unit>?, val headlineContent: Function2<Composer, Int, Unit>?, val supportingContent: Function2<Composer, Int, Unit>?, val colors: r0.v0_2?, val containerColor: Long, val contentColor: Long, val borderColor: Long, val disabledColor: Long, val shadowElevation: Float, val border: b2.k_2?, val changed: Int, val changed1: Int, val defaults: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        j4.b_2.a(onClick, leadingContent, shape, trailingContent, content, headlineContent, supportingContent, colors, containerColor, contentColor, borderColor, disabledColor, shadowElevation, border, p1, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
    }
}
