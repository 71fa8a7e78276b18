/*
 * Writes the subscription manager's status into the shared state; unlike PaymentStatusChecker it
 * has no skip flag and no try/catch.
 */
package app.di

import androidx.compose.runtime.MutableState
import app.backup.SubscriptionManager
import app.backup.SubscriptionStatus

/**
 * 查询订阅状态并写入界面状态。
 */
class PaymentStatusLoader(
    val subscriptionManager: SubscriptionManager,
    val statusState: MutableState<SubscriptionStatus>
) {
    suspend fun load() {
        statusState.value = subscriptionManager.getStatus()
    }
}
