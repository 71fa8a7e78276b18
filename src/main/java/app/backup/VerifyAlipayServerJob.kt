/*
 * Asks the server to verify an Alipay payment and logs the outcome. Nothing is returned or
 * emitted, so success and failure are visible only in the log.
 */
package app.backup

import android.util.Log
import com.oblatia.app.manager.AlipayPaymentManager

private const val TAG = "AlipayPaymentManager"

/**
 * 在服务器端验证支付宝支付结果并记录日志。
 */
class VerifyAlipayServerJob(
    private val manager: AlipayPaymentManager,
    private val authCode: String,
    private val authSign: String
) {
    suspend operator fun invoke() {
        try {
            Log.d(TAG, "🔍 开始支付宝服务器端验证...")
            // authSign is passed in both of the last two argument positions.
            val result = manager.userRepository.verifyPurchase(
                "alipay", authCode, authSign, authSign
            )

            if (result.isSuccess) {
                Log.d(TAG, "✅ 支付宝服务器端验证成功")
                // getOrNull returns the success value, printed through its string form.
                Log.d(TAG, "验证结果: ${result.getOrNull()}")
            } else {
                Log.e(TAG, "❌ 支付宝服务器端验证失败: ${result.exceptionOrNull()?.message}")
            }
        } catch (e: Exception) {
            Log.e(TAG, "❌ 支付宝服务器端验证异常", e)
        }
    }
}
