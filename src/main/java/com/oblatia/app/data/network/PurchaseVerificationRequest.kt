package com.oblatia.app.data.network

// 购买验证请求
data class PurchaseVerificationRequest(
    val platform: String,
    val productId: String,
    val purchaseToken: String,
    val orderId: String? = null
)
