/*
 * Recompose callback that calls k_2.b again with the saved horizontal, vertical and content
 * values, sending changedFlags with its lowest bit set through updateChangedFlags.
 */
package app.ui2

import androidx.compose.runtime.Composer
import app.compose.ComposeBridge.updateChangedFlags
import app.ui2.k_2

// 重组时以保存的两个间距和内容重新调用 k_2.b。
class PaddedContentLambda(
    val horizontal: Float,
    val vertical: Float,
    val content: Function2<Any?, Any?, Any?>,
    val changedFlags: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Only the first argument is used, cast to Composer; the second is neither read nor cast.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        k_2.b(horizontal, vertical, content, composer, updateChangedFlags(changedFlags or 1))
        return Unit
    }
}
