/*
 * Fetches the subscription status on each check call, stores it in statusState and derives
 * isPaidState from it.
 */
package app.di

import android.util.Log
import androidx.compose.runtime.MutableState
import app.backup.SubscriptionManager
import app.backup.SubscriptionStatus

/**
 * 查询订阅状态并更新付费相关的界面状态。
 */
class PaymentStatusChecker(
    val subscriptionManager: SubscriptionManager,
    val skipCheck: MutableState<Boolean>,
    val statusState: MutableState<SubscriptionStatus>,
    val isPaidState: MutableState<Boolean>
) {
    suspend fun check() {
        // 设置了跳过时不查询
        if (skipCheck.value) return
        try {
            statusState.value = subscriptionManager.getStatus()
            // Only PREMIUM counts as paid; every other status sets isPaidState to false.
            isPaidState.value = when (statusState.value) {
                SubscriptionStatus.PREMIUM -> true
                else -> false
            }
        } catch (e: Exception) {
            // If getStatus throws, neither state is assigned, so both keep their previous values.
            Log.e("MainActivity", "检查付费状态失败", e)
        }
    }
}
