/*
 * Keeps the locals that loadCategoryData needs across a suspension while it walks a category list,
 * such as the list, its iterator, the current entry and an index. When resumed, it stores the
 * incoming value in result, sets the top bit of resultFlags and calls loadCategoryData again with
 * null and this object. That call reads its progress back from these fields rather than from its
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel.coroutines

import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.ui.viewmodel.HomeViewModel
import java.util.Iterator
import java.util.List
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HomeViewModelCategoryContinuation(
    val model: HomeViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var homeViewModel: HomeViewModel? = null
    var categoryName: String? = null
    var categoryList: List<*>? = null
    var iterator: Iterator<*>? = null
    var category: AppCategoryEntity? = null
    var index: Int = 0
    var result: Any? = null
    /**
     * Only the top bit is changed on resume; the lower bits keep whatever the suspend function
     * stored there.
     */
    var resultFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed so the suspend function continues from its saved state
        resultFlags = resultFlags or Int.MIN_VALUE
        return model.loadCategoryData(null, this)
    }
}
