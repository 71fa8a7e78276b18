/*
 * Lambda that takes a Composer as its first argument and runs LinearProgressIndicator with the
 * captured arguments through callComposable; the second argument is not read and the result is
 * always Unit.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import app.compose.callComposable
import kotlin.jvm.internal.Lambda

/**
 * Recomposition callback that calls the LinearProgressIndicator again
 * with the captured arguments.
 */
class ComposableCallLambda(
    val action: () -> Float,
    val modifier: Modifier,
    val containerColor: Long,
    val contentColor: Long,
    val flags: StrokeCap,
    val elevation: Float,
    val callback: DrawScope.() -> Unit,
    val changedFlags: Int,
    val extraFlags: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        callComposable(composer) {
            // containerColor and contentColor are packed Long values turned into Color through
            // toULong, and elevation is wrapped as Dp before the call.
            LinearProgressIndicator(action, modifier, Color(containerColor.toULong()), Color(contentColor.toULong()), flags, Dp(elevation), callback)
        }
        return Unit
    }
}
