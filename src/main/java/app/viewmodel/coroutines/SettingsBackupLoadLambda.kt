/*
 * Loads backup information on the IO dispatcher and publishes it to the view model's backupInfo
 * flow. One suspension point splits the work: state 0 starts the load, and state 1 receives its
 * result. A failure at any stage (the load itself, a failed resumed result or a value that is not
 * a BackupInfo) writes an error message with the exception's text into the UI state instead, and
 * backupInfo keeps its old value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.ui.viewmodel.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.backup.BackupInfo
import app.backup.BackupInfoLoader
import app.data.repository.call
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsBackupLoadLambda(
    val model: SettingsViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    /**
     * 0 before the load starts and 1 while it is suspended; any other value makes invokeSuspend
     * throw.
     */
    var state: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SettingsBackupLoadLambda(model, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SettingsBackupLoadLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val m = model
        var value: Any? = null
        var e: Exception
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                // A load that failed while suspended is rethrown here and turned into the UI error
                // message.
                value = result.getOrThrow()
            } catch (e1: Exception) {
                e = e1
                val uiStateFlow = m.uiState
                // Each error path builds the new UI state from the current value of the flow,
                // together with a message carrying the exception text.
                uiStateFlow.value = (SettingsUiState.copy(uiStateFlow.value, "加载备份信息失败: ${e.message}", 1))
                return Unit
            }
        } else {
            result.getOrThrow()
            try {
                val manager = m.backupManager
                state = 1
                // withContext runs the loader on the IO dispatcher, off the caller's thread. The
                // value comes back directly or, after a suspension, through a resume at state 1.
                value = call(this) { withContext(Dispatchers.IO) { BackupInfoLoader(manager).load() } }
                if (value == coroutineSuspended) {
                    return coroutineSuspended
                }
            } catch (e1: Exception) {
                e = e1
                val uiStateFlow = m.uiState
                uiStateFlow.value = (SettingsUiState.copy(uiStateFlow.value, "加载备份信息失败: ${e.message}", 1))
                return Unit
            }
        }
        try {
            // A value of another type throws here and goes to the same error path below.
            val info = value as BackupInfo
            m.backupInfo.value = info
        } catch (e1: Exception) {
            e = e1
            val uiStateFlow = m.uiState
            uiStateFlow.value = (SettingsUiState.copy(uiStateFlow.value, "加载备份信息失败: ${e.message}", 1))
        }
        return Unit
    }
}
