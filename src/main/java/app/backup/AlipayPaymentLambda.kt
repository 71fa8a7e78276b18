/*
 * Wraps an Alipay payV2 call as a suspend function that takes a coroutine scope and returns the
 * SDK's result map.
 */
package app.backup

import android.app.Activity
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.CoroutineScope

/**
 * Runs an Alipay payment for the given order string.
 */
class AlipayPaymentLambda(
    private val activity: Activity,
    private val orderInfo: String
) : suspend (CoroutineScope) -> Map<String, String> {
    override suspend operator fun invoke(scope: CoroutineScope): Map<String, String> {
        val alipay = PayTask(activity)
        // The result map is passed back as the SDK gives it; no status is checked or parsed here.
        val result = alipay.payV2(orderInfo, true)
        return result
    }
}
