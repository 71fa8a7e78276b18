/*
 * Fetches premium status from the server through the manager's user repository and streams
 * Loading, then a success or error result, to the collector.
 */
package app.backup

import android.util.Log
import com.oblatia.app.manager.AlipayPaymentManager
import kotlinx.coroutines.flow.FlowCollector
import payment.ErrorResult
import payment.Loading
import payment.PurchaseResult
import payment.SuccessResult

private const val TAG = "AlipayPaymentManager"

/**
 * 同步支付宝付费状态
 * 从服务器获取付费状态，并将结果发送给 collector
 */
class SyncPremiumStatusFlow(private val manager: AlipayPaymentManager) {
    suspend operator fun invoke(collector: FlowCollector<PurchaseResult>) {
        Log.d(TAG, "🔄 开始同步支付宝付费状态...")
        // Emitted before the try, so an exception here is not converted into an ErrorResult.
        collector.emit(Loading.INSTANCE)

        try {
            val result = manager.userRepository.getPremiumStatus()

            // isPremium is only logged; the success message carries no status value, so collectors
            // cannot read the premium flag from this result.
            result.fold(
                onSuccess = { response ->
                    Log.d(TAG, "📊 服务器付费状态: isPremium=${response.isPremium}")
                    collector.emit(SuccessResult("付费状态同步完成", null))
                },
                onFailure = { error ->
                    Log.w(TAG, "⚠️ 获取服务器付费状态失败")
                    collector.emit(ErrorResult("同步付费状态失败: ${error.message}", null))
                }
            )
        } catch (e: Exception) {
            Log.e(TAG, "❌ 同步付费状态异常", e)
            // Exceptions thrown by the call or by an emit end here, with the same message prefix
            // as a failed Result.
            collector.emit(ErrorResult("同步付费状态失败: ${e.message}", null))
        }
    }
}
