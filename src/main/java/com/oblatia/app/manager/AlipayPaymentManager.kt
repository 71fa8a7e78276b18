/*
 * Implements PaymentManager for Alipay. Availability depends only on whether the Alipay app is
 * installed, and the product list is fixed. Payment status comes from the server's premium flag
 * rather than from the order itself. Restore, sync and server verification hand this manager to
 * helper jobs.
 */
package com.oblatia.app.manager

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.backup.AlipayPaymentLambda
import app.backup.RestorePurchaseFlow
import app.backup.SyncPremiumStatusFlow
import app.backup.VerifyAlipayServerJob
import app.data.repository.UserRepository
import checkout.PayResult
import com.oblatia.app.manager.interfaces.PaymentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import payment.Idle
import payment.PaymentProduct
import payment.PurchaseResult
import payment.SuccessResult

/**
 * 支付宝支付管理器：调起支付宝支付，恢复购买、同步付费状态和服务器端验证都经由 UserRepository。
 */
class AlipayPaymentManager(private val context: Context, val userRepository: UserRepository) : PaymentManager {

    /** 已安装支付宝时才能调起支付 */
    override fun isPaymentAvailable(): Boolean = try {
        // getPackageInfo throws NameNotFoundException when the package is absent, and that
        // exception is what becomes false.
        context.packageManager.getPackageInfo(ALIPAY_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    override suspend fun getAvailableProducts(): List<PaymentProduct> = PRODUCTS

    /** 服务器确认付费时为成功，否则视为未完成 */
    override suspend fun queryPaymentStatus(orderId: String): PurchaseResult {
        // A failed status request (getOrNull gives null) and a non-premium answer both give Idle.
        // The orderId is only echoed back.
        val status = userRepository.getPremiumStatus().getOrNull()
        return if (status?.isPremium == true) SuccessResult(orderId, null) else Idle.INSTANCE
    }

    // payV2 blocks until the payment flow returns, so it runs off the main thread.
    override suspend fun pay(activity: Activity, productId: String): PayResult =
        withContext(Dispatchers.IO) { PayResult(AlipayPaymentLambda(activity, productId).invoke(this)) }

    /**
     * These are cold flows: the restore and sync jobs run only when collected, and run again on
     * each new collection.
     */
    fun restorePurchases(): Flow<PurchaseResult> = flow { RestorePurchaseFlow(this@AlipayPaymentManager).invoke(this) }

    fun syncPremiumStatus(): Flow<PurchaseResult> = flow { SyncPremiumStatusFlow(this@AlipayPaymentManager).invoke(this) }

    suspend fun verifyOnServer(authCode: String, authSign: String) = VerifyAlipayServerJob(this, authCode, authSign).invoke()

    companion object {
        const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

        // The price is kept as a display string.
        val PRODUCTS = listOf(PaymentProduct("offtime_premium", "OffTime 高级版", "解锁全部功能", "9.9"))
    }
}
