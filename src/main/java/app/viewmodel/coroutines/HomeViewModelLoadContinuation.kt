/*
 * Keeps the locals that loadCategoryHourlyData needs across a suspension while it iterates items
 * and categories, including names, lists, an iterator and an index. When resumed, it saves the
 * incoming value, sets the top bit of resultFlags and re-enters loadCategoryHourlyData with null,
 * null, 0 and this object. The function then continues from the saved fields rather than from
 * those placeholder arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.viewmodel.HomeViewModel
import java.util.Iterator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HomeViewModelLoadContinuation(
    val model: HomeViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var homeViewModel: HomeViewModel? = null
    var categoryName: String? = null
    var packageName: String? = null
    var items: List<*>? = null
    var iterator: Iterator<*>? = null
    var category: AppCategoryEntity? = null
    var categoryList: List<*>? = null
    var index: Int = 0
    var result: Any? = null
    /**
     * Only the top bit is set on resume; the lower bits stay as the suspend function left them.
     */
    var resultFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed so the suspend function continues from its saved state
        resultFlags = resultFlags or Int.MIN_VALUE
        return model.loadCategoryHourlyData(null, null, 0, this)
    }
}
