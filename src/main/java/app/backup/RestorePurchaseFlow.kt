/*
 * Restores Alipay purchases through the manager's user repository and reports progress to a flow
 * collector. Loading is emitted first, then a SuccessResult carrying the restored count or an
 * ErrorResult.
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
 * 恢复支付宝购买
 * 将加载中、成功或失败的结果发送给 collector
 */
class RestorePurchaseFlow(private val manager: AlipayPaymentManager) {
    suspend operator fun invoke(collector: FlowCollector<PurchaseResult>) {
        Log.d(TAG, "🔄 开始恢复支付宝购买...")
        // This emit sits outside the try, so if it throws, the exception reaches the caller
        // instead of becoming an ErrorResult.
        collector.emit(Loading.INSTANCE)

        try {
            val result = manager.userRepository.restorePurchase()

            // fold turns a failed Result into an ErrorResult without throwing; the catch below
            // covers exceptions from the call itself or from either emit.
            result.fold(
                onSuccess = { response ->
                    Log.d(TAG, "🔄 支付宝恢复结果: 恢复了${response.restoredCount}个购买")
                    collector.emit(SuccessResult(
                        "恢复购买成功，共恢复${response.restoredCount}个有效购买", null
                    ))
                },
                onFailure = { error ->
                    collector.emit(ErrorResult("恢复购买失败: ${error.message}", null))
                }
            )
        } catch (e: Exception) {
            Log.e(TAG, "❌ 恢复购买异常", e)
            // A null exception message shows up as "null" in the text.
            collector.emit(ErrorResult("恢复购买失败: ${e.message}", null))
        }
    }
}
