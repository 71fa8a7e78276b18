/*
 * Keeps the repository controllers whose b accepts the spec, wraps each in a flow, combines them
 * with FlowCollectorWrapper kind 0 and collects into p.f_2 with the callback and spec.
 */
package app.goal

import androidx.work.impl.model.WorkSpec
import kotlin.coroutines.EmptyCoroutineContext
import app.goal.e_2
import app.goal.h_2

class WorkSpecCollector(
    val repository: h_2,
    val spec: WorkSpec,
    val callback: e_2,
) : suspend (e7.e0) -> Unit {
    override suspend fun invoke(scope: e7.e0) {
        val matching = repository.a.filter { (it as t3.d_2).b(spec) }
        val flows = matching.map { controller ->
            h7.c_2(t3.c_2(controller as t3.d_2, null), EmptyCoroutineContext, -2, g7.a_2.SUSPEND)
        }.toList<h7.g_2>().toTypedArray()
        a6.h1_2.a0(FlowCollectorWrapper(flows, 0))
            .b(p.f_2(6, callback, spec))
    }
}
