/*
 * Emits a single null value into the wrapped flow collector when invoked.
 */
package app.viewmodel.coroutines

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectContinuation(private val collector: FlowCollector<Any?>) {

    suspend operator fun invoke() = collector.emit(null)
}
