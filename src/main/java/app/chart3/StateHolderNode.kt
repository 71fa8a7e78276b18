/*
 * Keeps an s.z_2 handle for a node. J reads the current container through a case-0 DispatchLambda
 * that writes into an ObjectRef, and onReset releases the handle with c() and drops it.
 */
package app.chart3

import kotlin.jvm.internal.Ref

class StateHolderNode :
    k0.m_2(),
    h1.h_2,
    h1.h1_2 {
    var holder: s.z_2? = null
    override val shouldAutoInvalidate: Boolean
        get() = false
    var needsRefresh: Boolean = false

    // Re-reads the container and, if needed, swaps the held handle for a new one.
    override fun J() {
        val containerRef = Ref.ObjectRef<Any?>()
        t4.c_2.e0(this, DispatchLambda(0, containerRef, this))
        val container = containerRef.element as f1.v0_2?
        if (needsRefresh) {
            holder?.c()
            val newHolder: s.z_2?
            if (container != null) {
                newHolder = container as s.z_2
                newHolder.b()
            } else {
                newHolder = null
            }
            this@StateHolderNode.holder = newHolder
        }
    }

    override fun onReset() {
        holder?.c()
        holder = null
    }
}
