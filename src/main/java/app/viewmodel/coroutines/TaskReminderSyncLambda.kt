@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.TaskReminderViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.backup.EveningReminderTimeLambda
import app.data.repository.call
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a new evening reminder hour and minute on the IO dispatcher, then reschedules the reminder
 * if the UI state says the evening reminder is enabled. A single suspension separates the save
 * from the reschedule, and state records whether the save is still pending. A failed save is
 * rethrown by getOrThrow, so the reschedule never runs after one.
 */
class TaskReminderSyncLambda(
    val model: TaskReminderViewModel,
    val hour: Int,
    val minute: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    var state: Int = 0

    /**
     * Carries hour and minute into the new instance, so a run uses the time captured when the
     * lambda was built.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val hourValue = hour
        val minute = this.minute
        return TaskReminderSyncLambda(model, hourValue, minute, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as TaskReminderSyncLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val unit = Unit
        val m = model
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val repo = m.reminderManager
            state = 1
            val r = call(this) { withContext(Dispatchers.IO, EveningReminderTimeLambda(repo, hour, minute)) }
            // Only the suspension marker causes an early return; any completed save result is
            // treated as Unit.
            if ((if (r != coroutineSuspended) unit else r) == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        // The enabled flag is read after the save, from the UI state at that moment, rather than
        // captured when the lambda was created.
        if ((m.uiState.value as TaskReminderUiState).eveningReminderEnabled) {
            m.reminderManager.rescheduleReminder()
        }
        return unit
    }
}
