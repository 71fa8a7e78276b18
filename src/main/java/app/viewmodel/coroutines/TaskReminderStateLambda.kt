/*
 * Reads the reminder settings on the IO dispatcher through a ReminderSettingsLoader built on the
 * view model's repository. It then copies the morning and evening hours, minutes and enabled flags
 * into a TaskReminderUiState on the view model's state flow. State 0 starts the read and state 1
 * resumes with the loaded settings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import app.backup.ReminderSettingsLoader
import app.data.repository.call
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.backup.TaskReminderRepository
import app.backup.TaskReminderSettings
import com.oblatia.app.ui.viewmodel.TaskReminderViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Loads the stored reminder settings and publishes them as the UI state. */
class TaskReminderStateLambda(
    val viewModel: TaskReminderViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Resume point; any value other than 0 or 1 is rejected.
     */
    var state: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TaskReminderStateLambda(viewModel, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as TaskReminderStateLambda)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val repository: TaskReminderRepository = viewModel.repository
        var r: Any?
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed with the loaded settings; a read failure is rethrown to the caller, since
            // nothing here catches it.
            r = result.getOrThrow()
        } else {
            result.getOrThrow()
            // Set before the call so that a suspended read resumes into the branch above.
            state = 1
            r = call(this) { withContext(Dispatchers.IO, ReminderSettingsLoader(repository)) }
            if (r === suspended) {
                return suspended
            }
        }
        val settings = r as TaskReminderSettings
        val flow = viewModel.state
        // Arguments are positional: morning hour, morning minute, evening hour and evening minute,
        // then the morning and evening enabled flags.
        flow.value = TaskReminderUiState(
            settings.morningReminderHour,
            settings.morningReminderMinute,
            settings.eveningReminderHour,
            settings.eveningReminderMinute,
            settings.morningReminderEnabled,
            settings.eveningReminderEnabled
        )
        return Unit
    }
}
