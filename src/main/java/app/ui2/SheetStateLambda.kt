/*
 * Two behaviours over one owner, chosen by kind. Kind 0 looks up an x3_2 on owner through t4.c_2.O
 * under y3_2.b_4 and returns its b, or j4.a_2.e. Any other kind keeps owner.q in step with that
 * lookup: it hands an existing q to owner.s0 when the lookup is null, and builds a panel when an
 * entry exists but q is missing.
 */
package app.ui2

import app.ui2.g1_2
import app.ui2.i1_2
import app.ui2.x3_2
import app.ui2.y3_2

// kind 0 返回当前条目的值或默认值；其他 kind 按是否存在条目来挂载或移除节点。
class SheetStateLambda(
    val owner: i1_2,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind){
            // A null lookup and a null b both fall back to j4.a_2.e.
            0 -> (t4.c_2.O(owner, y3_2.b_4) as x3_2?)
                ?.b
                ?: j4.a_2.e
            else -> {
                val existing = t4.c_2.O(owner, y3_2.b_4) as x3_2?
                if (existing == null) {
                    owner.q?.let { owner.s0(it) }
                } else if (owner.q == null) {
                    val first = g1_2(owner, 0)
                    val second = SheetStateLambda(owner, 0)
                    val source = owner.c
                    val bounded = owner.d
                    val radius = owner.o
                    @Suppress("UNUSED_VARIABLE")
                    val defaultSpec: l.p2_2 = f0.w_2.a
                    // f0.b0_2.a chooses between f0.d_2 and f0.b_2, which receive the same five
                    // arguments.
                    val panel: f0.y_2 = if (f0.b0_2.a) {
                        f0.d_2(source, bounded, radius, first, second)
                    } else {
                        f0.b_2(source, bounded, radius, first, second)
                    }
                    // The panel goes to owner.r0 before it is stored in q.
                    owner.r0(panel)
                    owner.q = panel
                }
                // Every non-zero kind returns Unit.
                return Unit
            }
        }
    }
}
