/*
 * Saves the reminder switch on the IO dispatcher through an EveningReminderToggleLambda, then acts
 * on the repository's work. True schedules the evening reminder, and false cancels the unique work
 * named evening_reminder_work. The switch value is a constructor field copied into each instance
 * made by create, and state records whether the write is still pending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import app.backup.EveningReminderToggleLambda
import app.data.repository.call
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.backup.TaskReminderRepository
import com.oblatia.app.ui.viewmodel.TaskReminderViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Stores the reminder switch, then schedules or cancels the evening reminder work. */
class TaskReminderToggleLambda(
    val viewModel: TaskReminderViewModel,
    val enabled: Boolean,
    continuation: Continuation<Any?>? = null
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the write, 1 after resuming from it; any other value is rejected.
     */
    var state: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TaskReminderToggleLambda(viewModel, enabled, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as TaskReminderToggleLambda)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A failed write is rethrown here, so scheduling and cancelling are both skipped.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val repository: TaskReminderRepository = viewModel.repository
            // Set before the call so that a suspended write resumes into the branch above.
            state = 1
            val r = call(this) { withContext(Dispatchers.IO, EveningReminderToggleLambda(repository, enabled)) }
            if ((if (r !== COROUTINE_SUSPENDED) Unit else r) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Runs only after the write has completed, so the stored switch is always updated before
        // the work is scheduled or cancelled.
        if (enabled) {
            viewModel.repository.scheduleEveningReminder()
        } else {
            viewModel.repository.workManager.cancelUniqueWork("evening_reminder_work")
        }
        return Unit
    }
}
