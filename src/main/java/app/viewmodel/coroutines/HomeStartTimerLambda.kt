/*
 * Starts a countdown for the currently selected category in two phases around one suspension. Step
 * 0 reads the selection, saves its id in categoryId and asks the settings store to merge or create
 * a recent session; step 1 resumes with that session. When a session exists, the category's
 * session state is marked running with the punishment minutes converted to seconds. A countdown
 * coroutine is then launched in the view model scope, and its job is written back into the same
 * session state. Failures are logged and end the coroutine with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import android.util.Log
import app.data.repository.call
import androidx.lifecycle.viewModelScope
import com.oblatia.app.data.entity.TimerSessionUserEntity
import com.oblatia.app.ui.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Creates a timer session for the selected category and starts its countdown. */
class HomeStartTimerLambda(
    val viewModel: HomeViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Carries the selected category id across the suspension, because the local id is lost when
     * the method returns.
     */
    var categoryId: Int = 0
    /**
     * 0 before the session request, 1 while it is suspended; any other value is rejected.
     */
    var step: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        HomeStartTimerLambda(viewModel, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as HomeStartTimerLambda)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var id: Int
        val queried: Any?
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resuming: the id is restored from the field saved before suspending.
            id = categoryId
            queried = try {
                // A failure of the session request is rethrown here, then only logged.
                result.getOrThrow()
            } catch (e: Exception) {
                Log.e("HomeViewModel", "\u5f00\u59cb\u5b9a\u65f6\u8ba1\u65f6\u5931\u8d25", e)
                return Unit
            }
        } else {
            result.getOrThrow()
            queried = try {
                // With no category selected, the coroutine ends without requesting a session.
                val value = viewModel.selectedCategoryState.value ?: return Unit
                id = value.id
                Log.d(
                    "HomeViewModel",
                    "\u5f00\u59cb\u5b9a\u65f6\u8ba1\u65f6: \u5206\u7c7b=" + value.name + ", \u65f6\u957f=" +
                        viewModel.punishmentState.value + "\u5206\u949f"
                )
                // Saved before the suspending call so that step 1 can restore it.
                categoryId = id
                step = 1
                val r = call(this) { viewModel.settingsStore.mergeOrCreateRecentSession(id) }
                if (r === suspended) {
                    return suspended
                }
                r
            } catch (e: Exception) {
                Log.e("HomeViewModel", "\u5f00\u59cb\u5b9a\u65f6\u8ba1\u65f6\u5931\u8d25", e)
                return Unit
            }
        }
        try {
            // A null session means none was created or merged, and only an error is logged.
            val entity = queried as TimerSessionUserEntity?
            if (entity != null) {
                val now = System.currentTimeMillis()
                // punishmentState holds minutes; for example, 25 gives 1500 seconds for both the
                // initial and the remaining time.
                val seconds = viewModel.punishmentState.value * 60
                // The state is reset to start now, with no paused time, and it takes the new
                // session's id.
                viewModel.applyDailyUsage(
                    id,
                    viewModel.sessionStateOf(id).copy(
                        isRunning = true,
                        isPaused = false,
                        startTime = now,
                        pausedDuration = 0L,
                        lastPauseTime = 0L,
                        sessionId = entity.id,
                        initialSeconds = seconds,
                        remainingSeconds = seconds
                    )
                )
                // The countdown is launched only after the running state is stored. Its job is
                // then written in a second update, built from the state read at that point, so the
                // fields set above are kept.
                val job = viewModel.viewModelScope.launch { HomeCountdownLambda(viewModel, id)() }
                viewModel.applyDailyUsage(
                    id,
                    viewModel.sessionStateOf(id).copy(job = job)
                )
                Log.d("HomeViewModel", "\u5b9a\u65f6\u8ba1\u65f6\u5f00\u59cb\u6210\u529f: sessionId=" + entity.id)
            } else {
                Log.e("HomeViewModel", "\u521b\u5efa\u5b9a\u65f6\u8ba1\u65f6\u5668\u4f1a\u8bdd\u5931\u8d25")
            }
        } catch (e: Exception) {
            Log.e("HomeViewModel", "\u5f00\u59cb\u5b9a\u65f6\u8ba1\u65f6\u5931\u8d25", e)
        }
        return Unit
    }
}
