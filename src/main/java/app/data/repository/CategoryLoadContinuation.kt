/*
 * Carries the fields that AppRepository.loadCategoryRuleCache keeps between suspension points: the
 * repository, two iterators, the current category, the last resumed value and a resume label. Each
 * resumption hands control straight back to that method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.data.repository

import com.oblatia.app.data.entity.AppCategoryEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [AppRepository.loadCategoryRuleCache].
 */
class CategoryLoadContinuation(
    @JvmField val repository: AppRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var savedRepository: AppRepository? = null
    @JvmField var outerIterator: Iterator<*>? = null
    @JvmField var innerIterator: Iterator<*>? = null
    @JvmField var category: AppCategoryEntity? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the sign bit of label is set, so its low bits are kept. The re-entered call gets
        // the stored result and this same object.
        label = label or Int.MIN_VALUE
        return repository.loadCategoryRuleCache(this)
    }
}
