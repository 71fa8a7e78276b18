/*
 * Runs a suspend block as a prioritized mutation: it claims the holder's current-mutation slot,
 * cancelling the previous holder unless that one outranks it. It then runs the block under the
 * holder's mutex, so these blocks do not overlap.
 */
package app.chart2

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PriorityMutationLambda(
    @JvmField val mutatePriority: Int,
    @JvmField val holder: MutationGuard,
    @JvmField val block: suspend () -> Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val currentJob = scope.coroutineContext[Job]!!
        val mutation = Mutation(mutatePriority, currentJob)
        val hold = holder.currentMutation
        while (true) {
            val old = hold.get()
            if (old != null && PriorityOrder.compare(mutation.priority, old.priority) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (hold.compareAndSet(old, mutation)) {
                if (old != null) {
                    old.job.cancel(InterruptedMutationException())
                }
                break
            }
        }
        val mutex = holder.mutex
        mutex.lock(null)
        return try {
            // Releases the slot only while this mutation still owns it, leaving a newer mutation's
            // claim in place.
            try { block() } finally { while (!hold.compareAndSet(mutation, null) && hold.get() === mutation) {} }
        } finally {
            mutex.unlock(null)
        }
    }
}
