/*
 * Dialog body built from two kinds of the same class. Kind 0 calls the optional title inside a
 * replace group and then the content. Any other kind calls k_2.b with k_2.c, k_2.d and a
 * remembered kind-0 instance of itself as the slot. Both branches skip when the changed flags
 * allow it and the composer is skipping, and both wrap their work in trace events while tracing is
 * on.
 */
package app.ui2

import app.compose.ComposeBridge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui2.k_2

/**
 * 对话框主体：kind 0 依次调用标题与内容插槽，其他 kind 用 k_2.b 包裹 kind 0。
 */
class DialogBodyLambda(
    val title: Function2<Any?, Any?, Any?>?,
    val content: Function2<Any?, Any?, Any?>,
    val kind: Int
) :
    kotlin.jvm.internal.Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    /**
     * Generic Function2 entry point. The second argument must be a Number, and the result is
     * always Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        val zero: Int = 0
        when (kind){
            0 -> {
                // Skips only when the low two bits of changed equal 2 and the composer reports
                // skipping. For example, changed 6 gives 6 and 3 = 2, so it may skip, while
                // changed 3 gives 3 and never skips.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1887135077, changed, -1,
                            "androidx.compose.material3.AlertDialogImpl.<anonymous>.<anonymous>.<anonymous> (AlertDialog.kt:258)"
                        )
                    }
                    // The conditional title call has its own replace group, so the groups after it
                    // keep the same position whether title is null or not.
                    composer.startReplaceGroup(1497073862)
                    // Both slots get changed 0, so this caller passes them no change information.
                    title?.invoke(composer, zero)
                    composer.endReplaceGroup()
                    content.invoke(composer, zero)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1163543932, changed, -1,
                            "androidx.compose.material3.AlertDialogImpl.<anonymous>.<anonymous> (AlertDialog.kt:254)"
                        )
                    }
                    // Kind 0 is wrapped by rememberComposableLambda under key 1887135077, the same
                    // key kind 0 uses for its trace event, so one instance is kept across
                    // recompositions; k_2.b receives 438 as its changed value.
                    k_2.b(
                        k_2.c,
                        k_2.d,
                        ComposeBridge.rememberComposableLambda(1887135077, true, DialogBodyLambda(title, content, 0), composer, 54),
                        composer,
                        438
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
