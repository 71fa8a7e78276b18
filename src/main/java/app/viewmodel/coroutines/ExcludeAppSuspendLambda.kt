/*
 * Runs a coroutine body that marks one package as excluded through the repository DAO, stamped
 * with the current time, then refreshes the categories view model. Label 0 starts the update, and
 * label 1 resumes after the update has suspended, then goes on to the refresh. Any exception from
 * the update, from the resumed result or from the refresh is logged, and the body returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import android.util.Log
import app.data.repository.AppRepository
import app.data.repository.call
import com.oblatia.app.ui.viewmodel.CategoriesViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class ExcludeAppSuspendLambda(
    val packageName: String,
    val categoriesViewModel: CategoriesViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * The resume point is 0 before the DAO call and 1 once that call has been issued; any other
     * value makes invokeSuspend throw.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ExcludeAppSuspendLambda(packageName, categoriesViewModel, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ExcludeAppSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val unit = Unit
        val model = categoriesViewModel
        val pkg = packageName
        // Any exception from the exclusion steps is handed out of this block and logged below
        val e: Exception = run failure@{
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    result.getOrThrow()
                } catch (ex: Exception) {
                    return@failure ex
                }
            } else {
                result.getOrThrow()
                try {
                    Log.d("CategoriesViewModel", "手动排除应用: $pkg")
                    val repository: AppRepository = model.repository
                    // This is set before the call so that when a suspended DAO call resumes this
                    // object, it enters the label 1 branch and does not repeat the update.
                    label = 1
                    val excludeResult = call(this) { repository.dao.setExcluded(pkg, true, System.currentTimeMillis()) }
                    // A result that did not suspend is turned into Unit first, so only a real
                    // suspension returns COROUTINE_SUSPENDED; otherwise control falls through to
                    // the success step.
                    if ((if (excludeResult != COROUTINE_SUSPENDED) unit else excludeResult) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                } catch (ex: Exception) {
                    return@failure ex
                }
            }
            try {
                Log.d("CategoriesViewModel", "应用排除成功: $pkg")
                model.refresh()
                return unit
            } catch (ex: Exception) {
                ex
            }
        }
        Log.e("CategoriesViewModel", "排除应用失败: ${e.message}", e)
        return Unit
    }
}
