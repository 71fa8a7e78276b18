/*
 * Saves the morning reminder switch on the IO dispatcher and then applies it. When enabled is true
 * it schedules the reminder; otherwise it cancels the unique work named morning_reminder_work. One
 * suspension point, tracked in state, separates saving from applying. Because getOrThrow rethrows
 * a failed save on resume, scheduling or cancelling happens only after the save has completed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.TaskReminderViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.backup.MorningReminderToggleLambda
import app.data.repository.call
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskReminderScheduleLambda(
    val model: TaskReminderViewModel,
    val enabled: Boolean,
    continuation: Continuation<Any?>? = null
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    var state: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies the enabled flag into the new instance, so each run applies the value captured
        // when the lambda was made.
        return TaskReminderScheduleLambda(model, enabled, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as TaskReminderScheduleLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val unit = Unit
        val enabledValue = enabled
        val m = model
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rethrows a failed save, so neither branch below runs after a failed save.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val repo = m.reminderManager
            state = 1
            val r = call(this) { withContext(Dispatchers.IO, MorningReminderToggleLambda(repo, enabledValue)) }
            // Any result other than the suspension marker is treated as Unit; only the marker
            // makes this return early.
            if ((if (r != coroutineSuspended) unit else r) == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        if (enabledValue) {
            m.reminderManager.scheduleReminder()
        } else {
            // Cancels the unique morning reminder work on the work manager's task thread
            val workManager = m.reminderManager.workManager
            workManager.cancelUniqueWork("morning_reminder_work")
        }
        return unit
    }
}
