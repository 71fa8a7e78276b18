package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui2.s3_2
import kotlin.jvm.internal.Lambda

/**
 * Recomposition callback that calls the composable in [s3_2] again
 * with the captured arguments.
 */
class ComposableCallLambda(
    val action: () -> Unit,
    val modifier: k0.n_2,
    val containerColor: Long,
    val contentColor: Long,
    val flags: Int,
    val elevation: Float,
    val callback: (Any?) -> Unit,
    val changedFlags: Int,
    val extraFlags: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The lowest bit is set on top of the captured changed flags before the call. extraFlags
        // passes through unchanged, and p2 is ignored.
        val updated = updateChangedFlags(changedFlags or 0x1)
        s3_2.b(action, modifier, containerColor, contentColor, flags, elevation, callback, composer, updated, extraFlags)
        return Unit
    }
}
