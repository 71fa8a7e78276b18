/*
 * Carries the state of SessionRepository.syncUsage between suspension points: the current app, its
 * package, app and category names, the app list, a time range and the last resumed value.
 * Resumption calls syncUsage again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.data.repository

import com.oblatia.app.data.entity.AppInfoEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [SessionRepository.syncUsage].
 */
class UsageSyncContinuation(
    @JvmField val outer: SessionRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var savedRepository: SessionRepository? = null
    @JvmField var app: AppInfoEntity? = null
    @JvmField var packageName: String? = null
    @JvmField var appName: String? = null
    @JvmField var categoryName: String? = null
    @JvmField var apps: ArrayList<Any?>? = null
    @JvmField var startTime: Long = 0
    @JvmField var endTime: Long = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Every argument but outer is null or zero here. The call relies on this continuation's
        // fields, and the label has its sign bit set first.
        return SessionRepository.syncUsage(outer, null, null, 0L, 0L, 0, null, null, this)
    }
}
